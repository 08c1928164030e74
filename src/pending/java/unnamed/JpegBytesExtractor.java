/*
 * Produces the JPEG bytes of a captured image. When the registry holds an
 * IncorrectJpegMetadataQuirk, the quirk produces them; otherwise the whole buffer of the first
 * plane is copied.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class JpegBytesExtractor {
    public final IncorrectJpegMetadataQuirk jpegQuirk;

    public JpegBytesExtractor(QuirkRegistry quirkRegistry) {
        // The quirk is looked up once, at construction; a null result selects the plain copy path
        // for every call.
        this.jpegQuirk = (IncorrectJpegMetadataQuirk) quirkRegistry.find(IncorrectJpegMetadataQuirk.class);
    }

    public byte[] extractJpeg(androidx.camera.core.d imageProxy) {
        IncorrectJpegMetadataQuirk quirk = this.jpegQuirk;
        if (quirk != null) {
            return quirk.f(imageProxy);
        }
        ByteBuffer buffer = imageProxy.C()[0].a();
        ((Buffer) buffer).rewind();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        return data;
    }
}

/*
 * Compresses the Bitmap inside an ImagePacket to JPEG at the requested quality. It returns a new
 * packet holding those bytes, a format code, and the original EXIF, size, crop, rotation,
 * transform and capture result. apply lets the encoder run as a PacketOperation by casting its
 * input to EncodeRequest.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public class JpegBitmapEncoder implements PacketOperation {

    // Output format code: 4101 when the bitmap carries a gainmap, 256 otherwise.
    public static int flagsFor(Bitmap bitmap) {
        // The version check runs first and short-circuits, so Bitmap.hasGainmap, added in API 34,
        // is never called on older devices.
        if (Build.VERSION.SDK_INT >= 34 && GainmapSupport.hasGainmap(bitmap)) {
            return 4096 + 5;
        }
        return 256;
    }

    public ImagePacket encode(EncodeRequest encodeRequest) {
        ImagePacket image = encodeRequest.getImage();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) image.getData()).compress(Bitmap.CompressFormat.JPEG, encodeRequest.getQuality(), stream);
        byte[] bytes = stream.toByteArray();
        ExifData exif = image.getExif();
        // A packet without EXIF fails here with a NullPointerException, after compression has run
        // but before any packet is built.
        Objects.requireNonNull(exif);
        return ImagePacket.of(bytes, exif, JpegBitmapEncoder.flagsFor((Bitmap) image.getData()), image.getSize(),
            image.getCropRect(), image.getRotationDegrees(), image.getSensorToBufferTransform(),
            image.getCameraCaptureResult());
    }

    @Override
    public Object apply(Object object) {
        return this.encode((EncodeRequest) object);
    }

    public static abstract class EncodeRequest {
        public static EncodeRequest create(ImagePacket image, int quality) {
            return new EncodeRequestImpl(image, quality);
        }

        public abstract int getQuality();

        public abstract ImagePacket getImage();
    }

    public static abstract class GainmapSupport {
        public static boolean hasGainmap(Bitmap bitmap) {
            return bitmap.hasGainmap();
        }
    }
}

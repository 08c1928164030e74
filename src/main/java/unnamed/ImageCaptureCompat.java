/*
 * Decides whether a captured image can be handled here: the device quirks must allow the rotation
 * capture option, and the image format must be one of ImageUtil's JPEG formats.
 */
package unnamed;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.camera.core.internal.utils.ImageUtil;

public class ImageCaptureCompat {
    /**
     * Rotation support is checked first, so the image format is read only when the quirk allows
     * rotation.
     */
    public boolean isFormatSupported(androidx.camera.core.ImageProxy image) {
        return this.isRotationOptionSupported() && ImageUtil.isJpegFormats(image.getFormat());
    }

    public boolean isRotationOptionSupported() {
        ImageCaptureRotationOptionQuirk quirk = (ImageCaptureRotationOptionQuirk)DeviceQuirks.get(ImageCaptureRotationOptionQuirk.class);
        // Without the quirk the option counts as supported; with it, the quirk's check against
        // OPTION_ROTATION decides.
        return quirk == null || quirk.isSupported(CaptureConfig.OPTION_ROTATION);
    }
}

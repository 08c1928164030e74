package unnamed;

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

public class ImageCaptureCompat {
    public boolean isFormatSupported(androidx.camera.core.d image) {
        // Requires both that the rotation option is usable and that the image format is accepted.
        return this.isRotationOptionSupported() && ImageFormats.isSupported(image.getFormat());
    }

    public boolean isRotationOptionSupported() {
        ImageCaptureRotationOptionQuirk quirk = (ImageCaptureRotationOptionQuirk)Quirks.get(ImageCaptureRotationOptionQuirk.class);
        // Without the quirk the option counts as supported; with it, the quirk's check against
        // DEFAULT decides.
        return quirk == null || quirk.e(RotationOption.DEFAULT);
    }
}

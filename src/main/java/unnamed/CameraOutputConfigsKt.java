/*
 * Thin static wrappers for Camera2 output setup: one builds an OutputConfiguration from a size and
 * class with no surface yet, others attach a surface to it or turn on surface sharing, and
 * finalizeSession hands the finished list to the capture session. Each wrapper calls getClass() on
 * its arguments first, so a null argument raises NullPointerException before the platform call.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;
import android.view.Surface;

import java.util.List;

public final class CameraOutputConfigsKt {

    public static final OutputConfiguration createOutputConfiguration(Size size, Class clazz) {
        size.getClass();
        clazz.getClass();
        return new OutputConfiguration(size, clazz);
    }

    public static final void addSurfaceTo(OutputConfiguration outputConfiguration, Surface surface) {
        outputConfiguration.getClass();
        surface.getClass();
        outputConfiguration.addSurface(surface);
    }

    public static final void enableSurfaceSharing(OutputConfiguration outputConfiguration) {
        outputConfiguration.getClass();
        outputConfiguration.enableSurfaceSharing();
    }


    public static final void finalizeSession(CameraCaptureSession cameraCaptureSession, List list) {
        try {
            cameraCaptureSession.getClass();
            list.getClass();
            cameraCaptureSession.finalizeOutputConfigurations(list);
        } catch (Throwable throwable) {
            // Any throwable, including the checked CameraAccessException of
            // finalizeOutputConfigurations, is rethrown unchanged; the leading throw only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Reicht geprüfte Ausnahmen weiter, ohne sie in der Signatur zu deklarieren
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public static final CameraOutputConfigsKt INSTANCE = new CameraOutputConfigsKt();
}

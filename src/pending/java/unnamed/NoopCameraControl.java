/*
 * Implements CameraController with no effect. Setters and reset do nothing, isActive and isRunning
 * report false, getCamera returns null, and handleGesture reports every gesture as not handled.
 */
package unnamed;

public final class NoopCameraControl implements CameraController {

    @Override
    public void setCallback(CameraSession.Callback callback) {
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void setTorch(boolean torchOn) {
    }

    @Override
    public void setFlash(boolean flashOn) {
    }

    @Override
    public androidx.camera.core.d getCamera() {
        return null;
    }

    @Override
    public boolean handleGesture(TouchGesture gesture, CameraSession camera) {
        return false;
    }
}

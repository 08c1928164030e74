/*
 * Opens cameras by wrapping the CameraManager fetched once from a Context in a new Camera2Device
 * for each requested camera id.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public class Camera2Provider implements CameraProvider {
    public final CameraManager cameraManager;

    public Camera2Provider(Context context) {
        cameraManager = context.getSystemService(CameraManager.class);
    }

    @Override
    public CameraHandle open(String cameraId) {
        return new Camera2Device(cameraManager, cameraId);
    }
}

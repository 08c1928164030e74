/*
 * Declares one method that returns a camera2 CaptureRequest.Builder for a given template type.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public interface CaptureRequestProvider {
    CaptureRequest.Builder createRequestBuilder(int templateType);
}

/*
 * Forwards a requested frame rate to an Android View through View.setRequestedFrameRate.
 */
package unnamed;

import android.view.View;

public final class ViewFrameRateHelper {

    public static final ViewFrameRateHelper INSTANCE = new ViewFrameRateHelper();

    public static final void setFrameRate(View view, float frameRate) {
        view.setRequestedFrameRate(frameRate);
    }
}

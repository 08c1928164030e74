/*
 * WindowCallback base whose onWindowChanged does nothing unless a subclass overrides it.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCallbackAdapter implements WindowCallback {

    @Override
    public void onWindowChanged(Window window) {
        // No adjustment by default.
    }
}

/*
 * Holds a single Android View to expose it as a ViewHandle.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper implements ViewHandle {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}

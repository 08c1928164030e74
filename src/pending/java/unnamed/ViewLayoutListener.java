/*
 * Extends ViewLayoutBase with one callback that takes a child view and its layout values.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutListener extends ViewLayoutBase {

    public abstract void onLayoutChild(View view, int pos, int left, int top, int z, int layoutHeight, int[] interval);
}

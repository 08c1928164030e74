/*
 * A view group that takes no space and does no layout: it measures to zero and ignores layout
 * requests. It hides its children from getChildCount unless childrenVisible is set and stops child
 * invalidation from travelling upward. Clipping is turned off so children can draw beyond its
 * bounds, and drawChildInto draws a child onto the native canvas behind a Compose canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class LayoutSuppressingViewGroup extends ViewGroup {
    public boolean childrenVisible;

    public LayoutSuppressingViewGroup(Context context) {
        super(context);
        this.setClipChildren(false);
        this.setClipToPadding(false);
        this.setTag(ResourceIds5.resourceId, Boolean.TRUE);
    }

    public final void drawChildInto(androidx.compose.ui.graphics.Canvas canvas, View view, long drawingTime) {
        super.drawChild(androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(canvas), view, drawingTime);
    }

    @Override  // android.view.ViewGroup
    public int getChildCount() {
        // While childrenVisible is false, code that walks children through getChildCount sees
        // none.
        return this.childrenVisible ? super.getChildCount() : 0;
    }

    @Override  // android.view.View
    public void forceLayout() {
    }

    @Override  // android.view.View
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Returning null ends invalidation here instead of passing it to ancestors.
        return null;
    }

    @Override  // android.view.View
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override  // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(0, 0);
    }

    @Override  // android.view.View
    public void requestLayout() {
    }
}

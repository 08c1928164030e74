/*
 * View group whose drawing hooks have empty bodies, so neither child drawing nor display-list
 * dispatch produces any output.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

/** View group that draws nothing. */
public final class NoOpDrawView extends LayoutSuppressingViewGroup {

    public NoOpDrawView(Context context) {
        super(context);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {}

    @Override
    public final void dispatchGetDisplayList() {}
}

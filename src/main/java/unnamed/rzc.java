/*
 * A RippleDrawable whose color is set through b() and cached as a jz1 in s. When r is false,
 * isProjected reports true only while getDirtyBounds runs.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

public final class rzc extends RippleDrawable {
    public jz1 s;
    public boolean t;
    public final boolean r;

    public rzc(boolean r) {
        // The mask layer is a ColorDrawable only when r is true. Otherwise the ripple has no mask.
        super(ColorStateList.valueOf(-16777216), null, r ? new ColorDrawable(-1) : null);
        this.r = r;
    }

    public final long a(long l, float f) {
        // Below API 28 the alpha factor is doubled before jt9.i with 1.0F, so 0.3 becomes 0.6
        // there.
        return ColorGlue.copyAlpha(l, jt9.i(Build.VERSION.SDK_INT < 28 ? f * 2.0F : f, 1.0F));
    }

    public final void b(long l, float f) {
        long color = a(l, f);
        jz1 current = this.s;
        // setColor is called only when no color is cached yet or the new color differs, which
        // avoids redundant color-state updates.
        if (current == null ? true : !ColorGlue.equal(current.w(), color)) {
            this.s = jz1.i(color);
            setColor(ColorStateList.valueOf(ColorGlue.toArgb(color)));
        }
    }

    @Override
    public Rect getDirtyBounds() {
        // t is raised only around the super call and always cleared afterwards, so isProjected
        // returns true only during that call.
        if (!r) {
            t = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        t = false;
        return dirtyBounds;
    }

    @Override
    public boolean isProjected() {
        return t;
    }
}

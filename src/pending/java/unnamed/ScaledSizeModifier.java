/*
 * Measures its content at a size scaled from the incoming constraints and places it at the origin.
 * Each axis is scaled only when its check on the constraints passes and direction does not exclude
 * it: Vertical leaves width alone and Horizontal leaves height alone. The scaled size is clamped
 * into the incoming range and used as both bounds, so the child gets a fixed size on that axis.
 */
package unnamed;


import androidx.compose.ui.Modifier;
import kotlin.Unit;
public final class ScaledSizeModifier extends Modifier.c implements cs6 {
    public vx3 direction;
    public float scale;

    public ScaledSizeModifier(vx3 direction, float scale) {
        this.direction = direction;
        this.scale = scale;
    }

    public static Unit placeAtOrigin(u39 placeable, u39.a scope) {
        u39.a.N(scope, placeable, 0, 0, 0.0f, 4, null);
        return Unit.INSTANCE;
    }

    public final void setDirection(vx3 direction) {
        this.direction = direction;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public jt7 c(kt7 measureScope, ft7 measurable, long constraints) {
        int minWidth;
        int maxWidth;
        int minHeight;
        int maxHeight;

        // Example: with maximum 300, minimum 0 and scale 0.5, width becomes 150 for both bounds;
        // scale 1.5 gives 450, which is clamped to 300.
        if (a43.h(constraints) && this.direction != vx3.Vertical) {
            int scaledWidth = Math.round(a43.l(constraints) * this.scale);
            int minimum = a43.n(constraints);
            int maximum = a43.l(constraints);
            if (scaledWidth < minimum) {
                scaledWidth = minimum;
            }
            if (scaledWidth > maximum) {
                scaledWidth = maximum;
            }
            minWidth = scaledWidth;
            maxWidth = scaledWidth;
        } else {
            minWidth = a43.n(constraints);
            maxWidth = a43.l(constraints);
        }
        if (a43.g(constraints) && this.direction != vx3.Horizontal) {
            int scaledHeight = Math.round(a43.k(constraints) * this.scale);
            int minimum = a43.m(constraints);
            int maximum = a43.k(constraints);
            if (scaledHeight < minimum) {
                scaledHeight = minimum;
            }
            if (scaledHeight > maximum) {
                scaledHeight = maximum;
            }
            minHeight = scaledHeight;
            maxHeight = scaledHeight;
        } else {
            minHeight = a43.m(constraints);
            maxHeight = a43.k(constraints);
        }
        u39 placeable = measurable.T(c43.a(minWidth, maxWidth, minHeight, maxHeight));

        return kt7.I1(measureScope, placeable.H0(), placeable.y0(), null,
                item -> placeAtOrigin(placeable, (u39.a) item), 4, null);
    }
}

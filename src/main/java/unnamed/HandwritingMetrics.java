/*
 * Reads two scaled handwriting distances from an Android ViewConfiguration and returns them as
 * floats, through one shared stateless instance.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class HandwritingMetrics {
    public static final HandwritingMetrics INSTANCE = new HandwritingMetrics();

    public final float gestureLineMargin(ViewConfiguration configuration) {
        return (float)configuration.getScaledHandwritingGestureLineMargin();
    }

    public final float handwritingSlop(ViewConfiguration configuration) {
        return configuration.getScaledHandwritingSlop();
    }
}

// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// foundation layout BoxKt: b = Box(modifier), h = maybeCachedBoxMeasurePolicy (@PublishedApi internal).
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

public final class gw0 {
    private gw0() {}

    public static void b(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed);
    }

    public static MeasurePolicy h(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}

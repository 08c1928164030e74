// Joins the names the call screens (AnrufOberflaech*.kt, ContactRowContent.kt, LazyItemRenderer.kt) use to the real
// Compose library (pass-through, GLUE-FINDINGS §4.5): foundation-layout's column/row measure policies and
// ColumnScopeInstance are internal to Kotlin callers, public to Java. GlueCompose.kt forwards its names here.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

public final class CallScreenLayouts {
    private CallScreenLayouts() {}

    /** ColumnScopeInstance.INSTANCE */
    public static final ColumnScope COLUMN_SCOPE = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

    /** ColumnKt.columnMeasurePolicy(Arrangement.Vertical, Alignment.Horizontal, Composer, int) */
    public static androidx.compose.ui.layout.MeasurePolicy column(Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** RowKt.rowMeasurePolicy(Arrangement.Horizontal, Alignment.Vertical, Composer, int) */
    public static androidx.compose.ui.layout.MeasurePolicy row(Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

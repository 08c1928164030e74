/*
 * Builds a filled circular Compose vector icon on the first call and keeps it in a static field,
 * so later calls return that same ImageVector instance.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons.Filled;

public abstract class MaterialIcons {
    /**
     * Null until the first getFiberManualRecord call; afterwards it holds the built icon.
     */
    public static ImageVector cachedFiberManualRecord;

    /** Builds the icon on first use and caches it. */
    public static final ImageVector getFiberManualRecord(Filled icons) {
        ImageVector cached = MaterialIcons.cachedFiberManualRecord;
        if (cached != null) {
            return cached;
        }
        // The viewport is 24 by 24 units, and the default size in both directions is h44.j(24.0f).
        ImageVector.Builder builder = VectorIcons.builder(
                "Filled.FiberManualRecord", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0,
                false, 96, null);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor fill = VectorIcons.solidColor(VectorIcons.black(), null);
        int strokeCap = VectorIcons.butt();
        int strokeJoin = VectorIcons.bevel();
        PathBuilder pathBuilder = new PathBuilder();
        // Draws a circle of radius 8 centred at (12, 12): it moves to the left edge (4, 12), arcs
        // 16 units right to (20, 12), then arcs 16 units back, each arc covering half the circle.
        pathBuilder.moveTo(12.0f, 12.0f);
        pathBuilder.moveToRelative(-8.0f, 0.0f);
        pathBuilder.arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f);
        pathBuilder.arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f);
        ImageVector icon = VectorIcons.addPath(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f,
                        strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null)
                .build();
        MaterialIcons.cachedFiberManualRecord = icon;
        return icon;
    }
}

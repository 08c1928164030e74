/*
 * Builds the auto-mirrored outlined ShowChart icon as a 24 by 24 ImageVector on the first request
 * and caches it in a static field, so later calls return that same instance. The shape is one
 * filled black path with butt caps and bevel joins.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons;

public abstract class ShowChartIcon {
    /**
     * Null until the first getShowChartIcon call; it is set after building and then returned as it
     * is.
     */
    public static ImageVector _showChart;

    public static final ImageVector getShowChartIcon(Icons.AutoMirrored.Outlined icons) {
        ImageVector existing = _showChart;
        if (existing != null) {
            return existing;
        }
        ImageVector.Builder builder = VectorIcons.builder("AutoMirrored.Outlined.ShowChart", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, true, 96, null);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int strokeCap = VectorIcons.butt();
        int strokeJoin = VectorIcons.bevel();
        PathBuilder pathBuilder = new PathBuilder();
        // Traces the outline of a thick polyline out and back: from (3.5,18.49) to (9.5,12.48),
        // (13.5,16.48) and (22,6.92), then back through (20.59,5.51), (13.5,13.48), (9.5,9.48) and
        // (2,16.99) to the start.
        pathBuilder.moveTo(3.5f, 18.49f);
        pathBuilder.lineToRelative(6.0f, -6.01f);
        pathBuilder.lineToRelative(4.0f, 4.0f);
        pathBuilder.lineTo(22.0f, 6.92f);
        pathBuilder.lineToRelative(-1.41f, -1.41f);
        pathBuilder.lineToRelative(-7.09f, 7.97f);
        pathBuilder.lineToRelative(-4.0f, -4.0f);
        pathBuilder.lineTo(2.0f, 16.99f);
        pathBuilder.lineToRelative(1.5f, 1.5f);
        pathBuilder.close();
        ImageVector imageVector = VectorIcons.addPath(builder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        _showChart = imageVector;
        return imageVector;
    }
}

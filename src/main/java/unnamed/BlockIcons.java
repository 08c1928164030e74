/*
 * Builds the outlined block icon once as a 24 by 24 vector and caches it in a static field, so
 * later calls return the same ImageVector object.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons.Outlined;

public abstract class BlockIcons {
    public static ImageVector cached;

    public static final ImageVector blockIcon(Outlined $this$blockIcon) {
        ImageVector existing = cached;
        if (existing != null) {
            return existing;
        }
        // A 24 dp size with a 24 by 24 viewport, so each path coordinate maps one unit to one dp.
        ImageVector.Builder builder = VectorIcons.builder("Outlined.Block", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor fill = VectorIcons.solidColor(VectorIcons.black(), null);
        int strokeCap = VectorIcons.butt();
        int strokeJoin = VectorIcons.bevel();
        // Outline circle with a diagonal bar
        PathBuilder path = new PathBuilder();
        path.moveTo(12.0f, 2.0f);
        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        path.close();
        // Upper-left inner region: it arcs from the left edge toward the top and is closed by the
        // diagonal from about 16.9, 5.69 to 5.69, 16.9.
        path.moveTo(4.0f, 12.0f);
        path.curveToRelative(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f);
        path.curveToRelative(1.85f, 0.0f, 3.55f, 0.63f, 4.9f, 1.69f);
        path.lineTo(5.69f, 16.9f);
        path.curveTo(4.63f, 15.55f, 4.0f, 13.85f, 4.0f, 12.0f);
        path.close();
        // Matching lower-right region, bounded by the parallel diagonal from 7.1, 18.31 to 18.31,
        // 7.1.
        path.moveTo(12.0f, 20.0f);
        path.curveToRelative(-1.85f, 0.0f, -3.55f, -0.63f, -4.9f, -1.69f);
        path.lineTo(18.31f, 7.1f);
        path.curveTo(19.37f, 8.45f, 20.0f, 10.15f, 20.0f, 12.0f);
        path.curveToRelative(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f);
        path.close();
        ImageVector icon = VectorIcons.addPath(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // The icon is stored before it is returned, so the paths are built only on the first call.
        cached = icon;
        return icon;
    }
}

/*
 * Lazily builds a filled 24x24 vector icon of a check mark inside a circle and caches it in a
 * static field. On the first call, getCheckCircle sets up a builder with a black solid fill, butt
 * caps and bevel joins. It traces two closed subpaths, stores the built icon in cachedIcon and
 * returns it. Later calls return that same instance without rebuilding. The Filled argument is
 * never read.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;


import androidx.compose.material.icons.Icons.Filled;
import androidx.compose.ui.graphics.vector.ImageVector;
public abstract class CheckCircleIcon {
    /**
     * Null until getCheckCircle first completes; afterwards it holds the built icon.
     */
    public static ImageVector cachedIcon;

    public static final ImageVector getCheckCircle(Filled icons) {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        // The 24x24 viewport matches the coordinate space used by every path command below.
        ImageVector.Builder builder = VectorIcons.builder("Filled.CheckCircle", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor fill = VectorIcons.solidColor(VectorIcons.black(), null);
        int strokeCap = VectorIcons.butt();
        int strokeJoin = VectorIcons.bevel();
        PathBuilder pathBuilder = new PathBuilder();
        // Circle of radius 10 centred at (12,12), drawn as four cubic segments: top (12,2), left
        // (2,12), bottom (12,22) via relative (10,10), right (22,12) via relative (10,-10), then
        // back to the top.
        pathBuilder.moveTo(12.0f, 2.0f);
        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
        pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        pathBuilder.close();
        // Check mark: (10,17) to (5,12), a 1.41 diagonal step to (6.41,10.59), back to the inner
        // corner (10,14.17), up to (17.59,6.58), over to (19,8), then down by (-9,9) to the start.
        pathBuilder.moveTo(10.0f, 17.0f);
        pathBuilder.lineToRelative(-5.0f, -5.0f);
        pathBuilder.lineToRelative(1.41f, -1.41f);
        pathBuilder.lineTo(10.0f, 14.17f);
        pathBuilder.lineToRelative(7.59f, -7.59f);
        pathBuilder.lineTo(19.0f, 8.0f);
        pathBuilder.lineToRelative(-9.0f, 9.0f);
        pathBuilder.close();
        ImageVector icon = VectorIcons.addPath(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // The icon is cached before it is returned, so the path is built once per process.
        cachedIcon = icon;
        icon.getClass();
        return icon;
    }
}

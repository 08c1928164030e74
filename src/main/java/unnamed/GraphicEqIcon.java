/*
 * Builds on first call a 24 by 24 vector icon of five filled vertical bars, symmetric about x 12,
 * and keeps it in a static field so later calls return the same instance.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons.Outlined;

public abstract class GraphicEqIcon {

    /**
     * Null until the first call stores the built icon.
     */
    public static ImageVector cachedIcon;

    public static final ImageVector getGraphicEq(Outlined mailIcons) {
        ImageVector tint = cachedIcon;
        if (tint != null) {
            tint.getClass();
            return tint;
        }
        ImageVector.Builder imageVectorBuilder = VectorIcons.builder("Outlined.GraphicEq", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int pathFillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int strokeCap = VectorIcons.butt();
        int strokeJoin = VectorIcons.bevel();
        PathBuilder pathbuilder = new PathBuilder();
        // Five separate shapes follow, each ending with close().
        pathbuilder.moveTo(7.0f, 18.0f);
        // With the moveTo above: bar x 7..9, y 6..18, going right 2, up to y 6, left, then down
        // 12.
        pathbuilder.horizontalLineToRelative(2.0f);
        pathbuilder.lineTo(9.0f, 6.0f);
        pathbuilder.lineTo(7.0f, 6.0f);
        pathbuilder.verticalLineToRelative(12.0f);
        pathbuilder.close();
        // Tallest bar, centered: x 11..13, y 2..22.
        pathbuilder.moveTo(11.0f, 22.0f);
        pathbuilder.horizontalLineToRelative(2.0f);
        pathbuilder.lineTo(13.0f, 2.0f);
        pathbuilder.horizontalLineToRelative(-2.0f);
        pathbuilder.verticalLineToRelative(20.0f);
        pathbuilder.close();
        // Short left-edge bar, x 3..5, y 10..14.
        pathbuilder.moveTo(3.0f, 14.0f);
        pathbuilder.horizontalLineToRelative(2.0f);
        pathbuilder.verticalLineToRelative(-4.0f);
        pathbuilder.lineTo(3.0f, 10.0f);
        pathbuilder.verticalLineToRelative(4.0f);
        pathbuilder.close();
        // Mirror of the first bar about x 12: x 15..17, y 6..18.
        pathbuilder.moveTo(15.0f, 18.0f);
        pathbuilder.horizontalLineToRelative(2.0f);
        pathbuilder.lineTo(17.0f, 6.0f);
        pathbuilder.horizontalLineToRelative(-2.0f);
        pathbuilder.verticalLineToRelative(12.0f);
        pathbuilder.close();
        // Mirror of the x 3..5 bar at x 19..21, traced up first; no bars overlap, so the tracing
        // direction does not change the fill.
        pathbuilder.moveTo(19.0f, 10.0f);
        pathbuilder.verticalLineToRelative(4.0f);
        pathbuilder.horizontalLineToRelative(2.0f);
        pathbuilder.verticalLineToRelative(-4.0f);
        pathbuilder.horizontalLineToRelative(-2.0f);
        pathbuilder.close();
        // All five shapes share one node list, filled with the solid color built above.
        ImageVector icon = VectorIcons.addPath(imageVectorBuilder, pathbuilder.getNodes(), pathFillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedIcon = icon;
        icon.getClass();
        return icon;
    }
}

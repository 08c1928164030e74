/*
 * Builds, once, a 24 by 24 outlined outbox image from two black filled paths and caches it in a
 * static field; later calls return the cached instance, and the Outlined argument is not read. The
 * first path is an upward arrow, the second a rounded frame with an open tray across its lower
 * part.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons.Outlined;

public abstract class OutboxIcon {
    public static ImageVector cachedIcon;

    public static final ImageVector getOutbox(Outlined mailIcons) {
        ImageVector tint = cachedIcon;
        if (tint != null) {
            return tint;
        }
        ImageVector.Builder imageVectorBuilder = VectorIcons.builder("Outlined.Outbox", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = VectorKt.getDefaultFillType();
        VectorIcons colors = VectorIcons.INSTANCE;
        SolidColor solidColor = VectorIcons.solidColor(colors.black(), null);
        VectorIcons caps = VectorIcons.INSTANCE;
        int cap = caps.butt();
        VectorIcons joins = VectorIcons.INSTANCE;
        int join = joins.bevel();
        PathBuilder pathBuilder = new PathBuilder();
        // Arrow: a 2-unit-wide shaft from (11,14) up to (11,9.83); the head edges run out to
        // (16,10) and (8,10) and meet at the tip (12,6), returning via (9.41,11.41).
        pathBuilder.moveTo(11.0f, 9.83f);
        pathBuilder.lineToRelative(0.0f, 4.17f);
        pathBuilder.lineToRelative(2.0f, 0.0f);
        pathBuilder.lineToRelative(0.0f, -4.17f);
        pathBuilder.lineToRelative(1.59f, 1.58f);
        pathBuilder.lineToRelative(1.41f, -1.41f);
        pathBuilder.lineToRelative(-4.0f, -4.0f);
        pathBuilder.lineToRelative(-4.0f, 4.0f);
        pathBuilder.lineToRelative(1.41f, 1.41f);
        pathBuilder.close();
        VectorIcons.addPath(imageVectorBuilder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int fillType2 = VectorKt.getDefaultFillType();
        SolidColor solidColor2 = VectorIcons.solidColor(colors.black(), null);
        int cap2 = caps.butt();
        int join2 = joins.bevel();
        PathBuilder pathBuilder2 = new PathBuilder();
        // Outer frame: square from (3,3) to (21,21) whose corners are rounded with radius 2.
        pathBuilder2.moveTo(19.0f, 3.0f);
        pathBuilder2.horizontalLineTo(5.0f);
        pathBuilder2.curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
        pathBuilder2.verticalLineToRelative(14.0f);
        pathBuilder2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder2.horizontalLineToRelative(14.0f);
        pathBuilder2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder2.verticalLineTo(5.0f);
        pathBuilder2.curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f);
        pathBuilder2.close();
        // Lower band from y 16 to 19 between x 5 and 19, its top edge dipping in a curve to y 18
        // at x 12.
        pathBuilder2.moveTo(19.0f, 19.0f);
        pathBuilder2.horizontalLineTo(5.0f);
        pathBuilder2.verticalLineToRelative(-3.0f);
        pathBuilder2.horizontalLineToRelative(3.02f);
        pathBuilder2.curveToRelative(0.91f, 1.21f, 2.35f, 2.0f, 3.98f, 2.0f);
        pathBuilder2.reflectiveCurveToRelative(3.06f, -0.79f, 3.98f, -2.0f);
        pathBuilder2.horizontalLineTo(19.0f);
        pathBuilder2.verticalLineTo(19.0f);
        pathBuilder2.close();
        // Inner panel from (5,5) to (19,14) whose bottom edge bulges to y 16 at x 12, leaving a
        // 2-unit curved strip between this panel and the band below.
        pathBuilder2.moveTo(19.0f, 14.0f);
        pathBuilder2.horizontalLineToRelative(-4.18f);
        pathBuilder2.curveToRelative(-0.41f, 1.16f, -1.51f, 2.0f, -2.82f, 2.0f);
        pathBuilder2.reflectiveCurveToRelative(-2.4f, -0.84f, -2.82f, -2.0f);
        pathBuilder2.horizontalLineTo(5.0f);
        pathBuilder2.verticalLineTo(5.0f);
        pathBuilder2.horizontalLineToRelative(14.0f);
        pathBuilder2.verticalLineTo(14.0f);
        pathBuilder2.close();
        ImageVector icon = VectorIcons.addPath(imageVectorBuilder, pathBuilder2.getNodes(), fillType2, "", solidColor2, 1.0f, null, 1.0f, 1.0f, cap2, join2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedIcon = icon;
        return icon;
    }
}

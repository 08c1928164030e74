/*
 * Builds on first call a 24 by 24 vector icon of a bell crossed by a diagonal slash, and caches it
 * in a static field for later calls. The four shapes are a small round at the bottom, the upper
 * bell outline, the slash joined to the lower bell, and an inner region that cuts a hole in that
 * last shape.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons.Outlined;

public abstract class NotificationsOffIcon {

    public static ImageVector cachedIcon;

    public static final ImageVector getNotificationsOff(Outlined mailIcons) {
        ImageVector tint = cachedIcon;
        if (tint != null) {
            tint.getClass();
            return tint;
        }
        ImageVector.Builder imageVectorBuilder = VectorIcons.builder("Outlined.NotificationsOff", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int pathFillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int strokeCap = VectorIcons.butt();
        int strokeJoin = VectorIcons.bevel();
        PathBuilder pathbuilder = new PathBuilder();
        // First of four shapes, each ending with close(). Keep the pairs of numbers in each call
        // together when editing.
        pathbuilder.moveTo(12.0f, 22.0f);
        // Bottom round: curve to (14,20), line back to (10,20), then curve back to (12,22).
        pathbuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathbuilder.horizontalLineToRelative(-4.0f);
        pathbuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathbuilder.close();
        pathbuilder.moveTo(12.0f, 6.5f);
        pathbuilder.curveToRelative(2.49f, 0.0f, 4.0f, 2.02f, 4.0f, 4.5f);
        pathbuilder.verticalLineToRelative(0.1f);
        pathbuilder.lineToRelative(2.0f, 2.0f);
        pathbuilder.lineTo(18.0f, 11.0f);
        pathbuilder.curveToRelative(0.0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f);
        pathbuilder.lineTo(13.5f, 4.0f);
        pathbuilder.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
        // reflectiveCurveToRelative mirrors the previous curve's second control point, so the top
        // round stays symmetric about x 12.
        pathbuilder.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
        pathbuilder.verticalLineToRelative(0.68f);
        pathbuilder.curveToRelative(-0.24f, 0.06f, -0.47f, 0.15f, -0.69f, 0.23f);
        pathbuilder.lineToRelative(1.64f, 1.64f);
        pathbuilder.curveToRelative(0.18f, -0.02f, 0.36f, -0.05f, 0.55f, -0.05f);
        pathbuilder.close();
        // Slash with the lower bell: down the left side to (4,19), along the base, then back up
        // the diagonal.
        pathbuilder.moveTo(5.41f, 3.35f);
        pathbuilder.lineTo(4.0f, 4.76f);
        pathbuilder.lineToRelative(2.81f, 2.81f);
        pathbuilder.curveTo(6.29f, 8.57f, 6.0f, 9.74f, 6.0f, 11.0f);
        pathbuilder.verticalLineToRelative(5.0f);
        pathbuilder.lineToRelative(-2.0f, 2.0f);
        pathbuilder.verticalLineToRelative(1.0f);
        // Ends the base at x 18.24, on the line y = x + 0.76 that the slash's lower edge follows
        // from (4,4.76).
        pathbuilder.horizontalLineToRelative(14.24f);
        pathbuilder.lineToRelative(1.74f, 1.74f);
        // The 1.41 step across the slash matches the offset from (5.41,3.35) to (4,4.76), so both
        // slash ends are square to it.
        pathbuilder.lineToRelative(1.41f, -1.41f);
        pathbuilder.lineTo(5.41f, 3.35f);
        pathbuilder.close();
        // Runs opposite to the shape above, so under the default non-zero fill rule this region is
        // left empty.
        pathbuilder.moveTo(16.0f, 17.0f);
        pathbuilder.lineTo(8.0f, 17.0f);
        pathbuilder.verticalLineToRelative(-6.0f);
        pathbuilder.curveToRelative(0.0f, -0.68f, 0.12f, -1.32f, 0.34f, -1.9f);
        pathbuilder.lineTo(16.0f, 16.76f);
        pathbuilder.lineTo(16.0f, 17.0f);
        pathbuilder.close();
        ImageVector icon = VectorIcons.addPath(imageVectorBuilder, pathbuilder.getNodes(), pathFillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedIcon = icon;
        icon.getClass();
        return icon;
    }
}

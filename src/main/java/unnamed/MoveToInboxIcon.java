/*
 * Lazily builds the outlined "move to inbox" vector icon as a single filled path on a 24×24
 * viewport. The result is then kept in a static field, so later calls return the same ImageVector.
 * The path has four closed subpaths: a downward arrow, an outer rounded frame, and two inner tray
 * outlines.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;


import androidx.compose.material.icons.Icons.Outlined;
import androidx.compose.ui.graphics.vector.ImageVector;
public abstract class MoveToInboxIcon {

    // Cache for the material icon, built on first use
    public static ImageVector cachedIcon = null;

    /**
     * The Outlined receiver is not read; it only ties the getter to that icon set.
     */
    public static final ImageVector getMoveToInbox(Outlined icons) {
        // Return the cached icon if it already exists
        ImageVector icon = cachedIcon;
        if (icon != null) {
            return icon;
        }

        // Build the icon if it does not exist yet
        ImageVector.Builder builder = VectorIcons.builder(
                "Outlined.MoveToInbox",
                h44.j(24.0F),
                h44.j(24.0F),
                24.0F,
                24.0F,
                0L,
                0,
                false,
                96,
                null
        );

        // Uses the default fill type, a solid black fill, and butt caps with bevel joins.
        int fillType = VectorKt.getDefaultFillType();
        SolidColor fill = VectorIcons.solidColor(VectorIcons.black(), null);
        int strokeCap = VectorIcons.butt();
        int strokeJoin = VectorIcons.bevel();

        PathBuilder pathBuilder = new PathBuilder();
        // A downward arrow whose tip lands at (12, 13).
        pathBuilder.moveTo(16.0F, 9.0F);
        pathBuilder.horizontalLineToRelative(-2.55F);
        pathBuilder.lineTo(13.45F, 6.0F);
        pathBuilder.horizontalLineToRelative(-2.9F);
        pathBuilder.verticalLineToRelative(3.0F);
        pathBuilder.lineTo(8.0F, 9.0F);
        pathBuilder.lineToRelative(4.0F, 4.0F);
        pathBuilder.close();
        // The outer frame spans 3 to 21 on both axes, with corners rounded by curves of about 2
        // units.
        pathBuilder.moveTo(19.0F, 3.0F);
        pathBuilder.lineTo(4.99F, 3.0F);
        pathBuilder.curveTo(3.88F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
        pathBuilder.verticalLineToRelative(14.0F);
        pathBuilder.curveToRelative(0.0F, 1.1F, 0.88F, 2.0F, 1.99F, 2.0F);
        pathBuilder.lineTo(19.0F, 21.0F);
        pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        pathBuilder.lineTo(21.0F, 5.0F);
        pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        pathBuilder.close();
        // The lower tray region from y 16 to 19, with a curved notch in its top edge.
        pathBuilder.moveTo(19.0F, 19.0F);
        pathBuilder.lineTo(5.0F, 19.0F);
        pathBuilder.verticalLineToRelative(-3.0F);
        pathBuilder.horizontalLineToRelative(3.56F);
        pathBuilder.curveToRelative(0.69F, 1.19F, 1.97F, 2.0F, 3.45F, 2.0F);
        pathBuilder.reflectiveCurveToRelative(2.75F, -0.81F, 3.45F, -2.0F);
        pathBuilder.lineTo(19.0F, 16.0F);
        pathBuilder.verticalLineToRelative(3.0F);
        pathBuilder.close();
        // The upper region from y 5 to 14 inside the frame; its bottom edge dips around the centre
        // through reflective curves.
        pathBuilder.moveTo(19.0F, 14.0F);
        pathBuilder.horizontalLineToRelative(-4.99F);
        pathBuilder.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
        pathBuilder.reflectiveCurveToRelative(-2.0F, -0.9F, -2.0F, -2.0F);
        pathBuilder.lineTo(5.0F, 14.0F);
        pathBuilder.lineToRelative(-0.01F, -9.0F);
        pathBuilder.lineTo(19.0F, 5.0F);
        pathBuilder.verticalLineToRelative(9.0F);
        pathBuilder.close();

        // Adds the path nodes with full fill and stroke alpha and a stroke width of 1. Trim start,
        // end and offset are all 0.
        ImageVector vector = VectorIcons.addPath(
                builder,
                pathBuilder.getNodes(),
                fillType,
                "",
                fill,
                1.0F,
                null,
                1.0F,
                1.0F,
                strokeCap,
                strokeJoin,
                1.0F,
                0.0F,
                0.0F,
                0.0F,
                14336,
                null
        ).build();
        // Stores the icon so the path is built only on the first call that finds the cache empty.
        cachedIcon = vector;

        return vector;
    }
}

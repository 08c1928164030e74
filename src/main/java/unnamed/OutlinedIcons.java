/*
 * Builds and caches a filter-list ImageVector drawn on a 24 by 24 viewport. The first call draws
 * three stacked horizontal bars that narrow from top to bottom and stores the result in a static
 * field. Later calls return that stored icon without rebuilding it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;


import androidx.compose.material.icons.Icons.Outlined;
import androidx.compose.ui.graphics.vector.ImageVector;
public abstract class OutlinedIcons {
    public static ImageVector filterListIcon;

    public static final ImageVector getFilterListIcon(Outlined mailIcons) {
        // A non-null cached icon returns at once, so the path below is assembled only while the
        // field is null.
        ImageVector tint = filterListIcon;
        if (tint != null) {
            return tint;
        }
        // The 24.0 viewport values set the coordinate space that the path points below use.
        ImageVector.Builder builder = VectorIcons.builder("Outlined.FilterList", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int strokeCap = VectorIcons.butt();
        int strokeJoin = VectorIcons.bevel();
        PathBuilder pathBuilder = new PathBuilder();
        // Bottom bar: start at (10,18), go 4 right to (14,18), up 2 to (14,16), 4 left to (10,16),
        // then down 2 and close, giving a bar 4 wide.
        pathBuilder.moveTo(10.0f, 18.0f);
        pathBuilder.horizontalLineToRelative(4.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineToRelative(-4.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.close();
        // Top bar spans x 3 to 21 between y 6 and 8, so it is 18 wide.
        pathBuilder.moveTo(3.0f, 6.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.horizontalLineToRelative(18.0f);
        pathBuilder.lineTo(21.0f, 6.0f);
        pathBuilder.lineTo(3.0f, 6.0f);
        pathBuilder.close();
        // Middle bar spans x 6 to 18 between y 11 and 13, so it is 12 wide; the widths run 18, 12
        // and 4 from top to bottom.
        pathBuilder.moveTo(6.0f, 13.0f);
        pathBuilder.horizontalLineToRelative(12.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.lineTo(6.0f, 11.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.close();
        ImageVector icon = VectorIcons.addPath(builder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // Storing the icon here is what turns later calls into plain field reads.
        filterListIcon = icon;
        return icon;
    }
}

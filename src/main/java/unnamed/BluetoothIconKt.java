/*
 * Builds the outlined Bluetooth icon as a 24 by 24 vector on the first call and keeps it in a
 * static field. Later calls return that same ImageVector without rebuilding it. The shape is three
 * closed subpaths, the outer rune and two small triangles, filled with solid black.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;


import androidx.compose.material.icons.Icons.Outlined;
public abstract class BluetoothIconKt {

    /**
     * Cache for the built icon: null until getBluetooth has run once, then the instance that each
     * later call returns.
     */
    public static ImageVector bluetoothIcon;

    /**
     * Returns the cached icon when one exists. Otherwise it builds the path, stores the result and
     * returns it.
     */
    public static final ImageVector getBluetooth(Outlined icons) {
        ImageVector imageVector = bluetoothIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // The 24 by 24 viewport is the coordinate space of every point given to the path builder
        // below.
        ImageVector.Builder builder = VectorIcons.builder("Outlined.Bluetooth", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int strokeCap = VectorIcons.butt();
        int strokeJoin = VectorIcons.bevel();
        PathBuilder pathBuilder = new PathBuilder();
        // The first subpath traces the outer rune, starting at the right tip. The relative steps
        // at its end come back to the start: from (12, 22), adding (5.71, -5.71) gives (17.71,
        // 16.29), adding (-4.3, -4.29) gives (13.41, 12.0), and adding (4.3, -4.29) gives (17.71,
        // 7.71).
        pathBuilder.moveTo(17.71f, 7.71f);
        pathBuilder.lineTo(12.0f, 2.0f);
        pathBuilder.horizontalLineToRelative(-1.0f);
        pathBuilder.verticalLineToRelative(7.59f);
        pathBuilder.lineTo(6.41f, 5.0f);
        pathBuilder.lineTo(5.0f, 6.41f);
        pathBuilder.lineTo(10.59f, 12.0f);
        pathBuilder.lineTo(5.0f, 17.59f);
        pathBuilder.lineTo(6.41f, 19.0f);
        pathBuilder.lineTo(11.0f, 14.41f);
        pathBuilder.lineTo(11.0f, 22.0f);
        pathBuilder.horizontalLineToRelative(1.0f);
        pathBuilder.lineToRelative(5.71f, -5.71f);
        pathBuilder.lineToRelative(-4.3f, -4.29f);
        pathBuilder.lineToRelative(4.3f, -4.29f);
        pathBuilder.close();
        // The second subpath is the upper triangle with corners (13, 5.83), (14.88, 7.71) and (13,
        // 9.59).
        pathBuilder.moveTo(13.0f, 5.83f);
        pathBuilder.lineToRelative(1.88f, 1.88f);
        pathBuilder.lineTo(13.0f, 9.59f);
        pathBuilder.lineTo(13.0f, 5.83f);
        pathBuilder.close();
        // The third subpath is the lower triangle. From (13, 18.17), a vertical step of -3.76
        // reaches (13, 14.41), and (1.88, 1.88) leads back to (14.88, 16.29).
        pathBuilder.moveTo(14.88f, 16.29f);
        pathBuilder.lineTo(13.0f, 18.17f);
        pathBuilder.verticalLineToRelative(-3.76f);
        pathBuilder.lineToRelative(1.88f, 1.88f);
        pathBuilder.close();
        // Adds all three subpaths as one path with the black fill and the default fill type, then
        // builds the immutable icon.
        ImageVector icon = VectorIcons.addPath(builder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // Storing the icon before returning it is what lets the null check above skip the build on
        // later calls.
        bluetoothIcon = icon;
        return icon;
    }
}

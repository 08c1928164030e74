/*
 * Builds the outlined, auto-mirrored "Send" ImageVector once and keeps it in a static field, so
 * later calls return the same instance. The icon is 24 by 24 units and is drawn as a single
 * black-filled path made with VectorIcons helpers.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons;

public abstract class SendIcon {
    /**
     * Null until the first getSendIcon call fills it. Once set, it is returned without rebuilding.
     */
    public static ImageVector cachedSendIcon;

    public static final ImageVector getSendIcon(Icons.AutoMirrored.Outlined composer) {
        ImageVector cached = cachedSendIcon;
        if (cached != null) {
            cached.getClass();
            return cached;
        }
        ImageVector.Builder builder = VectorIcons.builder(
                "AutoMirrored.Outlined.Send", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f,
                0L, 0, true, 96, null
        );
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int strokeCap = VectorIcons.butt();
        int strokeJoin = VectorIcons.bevel();
        PathBuilder pathBuilder = new PathBuilder();
        // The first subpath is a small wedge from (4.01, 6.03) to (11.52, 9.25) and back. The
        // moveToRelative then jumps to (11.51, 14.75) for a second wedge down to x 4.
        pathBuilder.moveTo(4.01f, 6.03f);
        pathBuilder.lineToRelative(7.51f, 3.22f);
        pathBuilder.lineToRelative(-7.52f, -1.0f);
        pathBuilder.lineToRelative(0.01f, -2.22f);
        pathBuilder.moveToRelative(7.5f, 8.72f);
        pathBuilder.lineTo(4.0f, 17.97f);
        pathBuilder.verticalLineToRelative(-2.22f);
        pathBuilder.lineToRelative(7.51f, -1.0f);
        // The outer arrow runs down the left edge, has a notch at (17, 12) made by the two 15-unit
        // relative lines, and reaches its tip at (23, 12).
        pathBuilder.moveTo(2.01f, 3.0f);
        pathBuilder.lineTo(2.0f, 10.0f);
        pathBuilder.lineToRelative(15.0f, 2.0f);
        pathBuilder.lineToRelative(-15.0f, 2.0f);
        pathBuilder.lineToRelative(0.01f, 7.0f);
        pathBuilder.lineTo(23.0f, 12.0f);
        pathBuilder.lineTo(2.01f, 3.0f);
        pathBuilder.close();
        // The finished path is added with solid black at full opacity before build() makes the
        // immutable vector.
        ImageVector icon = VectorIcons.addPath(
                builder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null,
                1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null
        ).build();
        // The cache is stored before returning, so only the first call runs the path code.
        cachedSendIcon = icon;
        icon.getClass();
        return icon;
    }
}

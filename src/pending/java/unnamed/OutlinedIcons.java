package unnamed;


import androidx.compose.material.icons.Icons.Outlined;
import androidx.compose.ui.graphics.vector.ImageVector;
/**
 * Icons are built on first request and cached in static fields.
 */
public abstract class OutlinedIcons {
    public static ImageVector filterListIcon;

    public static final ImageVector getFilterListIcon(Outlined mailIcons) {
        // A cached icon is returned as is. Otherwise the icon is built once and stored, so later
        // calls get the same object.
        ImageVector tint = filterListIcon;
        if (tint != null) {
            return tint;
        }
        ImageVector.a builder = new ImageVector.a("Outlined.FilterList", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = e4e.a();
        ojb solidColor = new ojb(jz1.b.a(), null);
        int strokeCap = vtb.a.a();
        int strokeJoin = wtb.a.a();
        xz8 pathBuilder = new xz8();
        pathBuilder.j(10.0f, 18.0f);
        pathBuilder.g(4.0f);
        pathBuilder.o(-2.0f);
        pathBuilder.g(-4.0f);
        pathBuilder.o(2.0f);
        pathBuilder.b();
        pathBuilder.j(3.0f, 6.0f);
        pathBuilder.o(2.0f);
        pathBuilder.g(18.0f);
        pathBuilder.h(21.0f, 6.0f);
        pathBuilder.h(3.0f, 6.0f);
        pathBuilder.b();
        pathBuilder.j(6.0f, 13.0f);
        pathBuilder.g(12.0f);
        pathBuilder.o(-2.0f);
        pathBuilder.h(6.0f, 11.0f);
        pathBuilder.o(2.0f);
        pathBuilder.b();
        ImageVector icon = ImageVector.a.d(builder, pathBuilder.e(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // The cache is set before returning, so the build above runs again only while the field is
        // null.
        filterListIcon = icon;
        return icon;
    }
}

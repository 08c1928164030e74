package unnamed;


import androidx.compose.material.icons.Icons.Filled;
import androidx.compose.ui.graphics.vector.ImageVector;
public abstract class CheckCircleIcon {
    public static ImageVector cachedIcon;

    public static final ImageVector getCheckCircle(Filled icons) {
        // Built on the first call and returned from the static cache afterwards.
        ImageVector cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        // Path coordinates below are in the 24x24 viewport set here.
        ImageVector.a builder = new ImageVector.a("Filled.CheckCircle", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = e4e.a();
        ojb fill = new ojb(jz1.b.a(), null);
        int strokeCap = vtb.a.a();
        int strokeJoin = wtb.a.a();
        xz8 pathBuilder = new xz8();
        // First subpath draws the circle.
        pathBuilder.j(12.0f, 2.0f);
        pathBuilder.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        pathBuilder.m(4.48f, 10.0f, 10.0f, 10.0f);
        pathBuilder.m(10.0f, -4.48f, 10.0f, -10.0f);
        pathBuilder.l(17.52f, 2.0f, 12.0f, 2.0f);
        pathBuilder.b();
        // Second subpath draws the check mark.
        pathBuilder.j(10.0f, 17.0f);
        pathBuilder.i(-5.0f, -5.0f);
        pathBuilder.i(1.41f, -1.41f);
        pathBuilder.h(10.0f, 14.17f);
        pathBuilder.i(7.59f, -7.59f);
        pathBuilder.h(19.0f, 8.0f);
        pathBuilder.i(-9.0f, 9.0f);
        pathBuilder.b();
        ImageVector icon = ((ImageVector.a) null).d(builder, pathBuilder.e(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        cachedIcon = icon;
        icon.getClass();
        return icon;
    }
}

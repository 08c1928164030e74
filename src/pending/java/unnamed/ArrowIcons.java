package unnamed;


import androidx.compose.ui.graphics.vector.ImageVector;
public abstract class ArrowIcons {

    /**
     * Lazily filled cache without a lock. Concurrent first calls may each build an icon, and the
     * last assignment is kept.
     */
    public static ImageVector keyboardArrowRightIcon;

    // Erzeugt das Pfeil-Icon beim ersten Aufruf und speichert es zwischen.
    public static final ImageVector getKeyboardArrowRight(m06 composer) {
        ImageVector imageVector = keyboardArrowRightIcon;
        if (imageVector == null) {
            // Path coordinates below are in this 24 by 24 viewport.
            ImageVector.a imageVectorBuilder = new ImageVector.a("AutoMirrored.Outlined.KeyboardArrowRight", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, true, 96, null);
            int fillType = e4e.a();
            ojb solidColor = new ojb(jz1.b.a(), null);
            int strokeCap = vtb.a.a();
            int strokeJoin = wtb.a.a();
            xz8 pathBuilder = new xz8();
            pathBuilder.j(8.59f, 16.59f);
            pathBuilder.h(13.17f, 12.0f);
            pathBuilder.h(8.59f, 7.41f);
            pathBuilder.h(10.0f, 6.0f);
            // From (10, 6) the relative steps go to (16, 12), (10, 18) and (8.59, 16.59), closing
            // the shape at its start point.
            pathBuilder.i(6.0f, 6.0f);
            pathBuilder.i(-6.0f, 6.0f);
            pathBuilder.i(-1.41f, -1.41f);
            pathBuilder.b();
            // composer is not read, so every caller gets the same cached vector.
            ImageVector built = ImageVector.a.d(imageVectorBuilder, pathBuilder.e(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
            keyboardArrowRightIcon = built;
            imageVector = built;
        }
        return imageVector;
    }
}

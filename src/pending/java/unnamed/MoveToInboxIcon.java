package unnamed;


import androidx.compose.material.icons.Icons.Outlined;
import androidx.compose.ui.graphics.vector.ImageVector;
/**
 * Holds one icon built lazily and kept in a static field for the life of the class.
 */
public abstract class MoveToInboxIcon {

    // Cache for the material icon, built on first use
    public static ImageVector cachedIcon = null;

    /**
     * Returns the icon in cachedIcon, and builds and stores it only when that field is still null.
     */
    public static final ImageVector getMoveToInbox(Outlined icons) {
        // Return the cached icon if it already exists
        ImageVector icon = cachedIcon;
        if (icon != null) {
            return icon;
        }

        // Build the icon if it does not exist yet
        ImageVector.a builder = new ImageVector.a(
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

        int fillType = e4e.a();
        ojb fill = new ojb(jz1.b.a(), null);
        int strokeCap = vtb.a.a();
        int strokeJoin = wtb.a.a();

        // Every coordinate below falls within 0 to 24, matching the 24.0F sizes given to the
        // builder. Changing those sizes changes the scale of the whole path.
        xz8 pathBuilder = new xz8();
        pathBuilder.j(16.0F, 9.0F);
        pathBuilder.g(-2.55F);
        pathBuilder.h(13.45F, 6.0F);
        pathBuilder.g(-2.9F);
        pathBuilder.o(3.0F);
        pathBuilder.h(8.0F, 9.0F);
        pathBuilder.i(4.0F, 4.0F);
        pathBuilder.b();
        pathBuilder.j(19.0F, 3.0F);
        pathBuilder.h(4.99F, 3.0F);
        pathBuilder.c(3.88F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
        pathBuilder.o(14.0F);
        pathBuilder.d(0.0F, 1.1F, 0.88F, 2.0F, 1.99F, 2.0F);
        pathBuilder.h(19.0F, 21.0F);
        pathBuilder.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        pathBuilder.h(21.0F, 5.0F);
        pathBuilder.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        pathBuilder.b();
        pathBuilder.j(19.0F, 19.0F);
        pathBuilder.h(5.0F, 19.0F);
        pathBuilder.o(-3.0F);
        pathBuilder.g(3.56F);
        pathBuilder.d(0.69F, 1.19F, 1.97F, 2.0F, 3.45F, 2.0F);
        pathBuilder.m(2.75F, -0.81F, 3.45F, -2.0F);
        pathBuilder.h(19.0F, 16.0F);
        pathBuilder.o(3.0F);
        pathBuilder.b();
        pathBuilder.j(19.0F, 14.0F);
        pathBuilder.g(-4.99F);
        pathBuilder.d(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
        pathBuilder.m(-2.0F, -0.9F, -2.0F, -2.0F);
        pathBuilder.h(5.0F, 14.0F);
        pathBuilder.i(-0.01F, -9.0F);
        pathBuilder.h(19.0F, 5.0F);
        pathBuilder.o(9.0F);
        pathBuilder.b();

        ImageVector vector = ImageVector.a.d(
                builder,
                pathBuilder.e(),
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
        ).f();
        // The icon is stored before it is returned, so later calls skip the build. Setting the
        // field back to null forces a rebuild.
        cachedIcon = vector;

        return vector;
    }
}

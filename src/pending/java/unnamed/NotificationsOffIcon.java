package unnamed;

public abstract class NotificationsOffIcon {

    /**
     * Built on first use and cached. Unsynchronized, so concurrent first calls may each build an
     * icon; the last write wins.
     */
    public static Tint cachedIcon;

    /**
     * mailIcons is not read; it only scopes the call.
     */
    public static final Tint getNotificationsOff(MailIcons mailIcons) {
        Tint tint = cachedIcon;
        if (tint != null) {
            tint.getClass();
            return tint;
        }
        // 24x24 dp icon with a 24x24 viewport. Every coordinate below is in those viewport units.
        Tint.ImageVectorBuilder imageVectorBuilder = new Tint.ImageVectorBuilder("Outlined.NotificationsOff", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int pathFillType = FillTypes.defaultFillType();
        SolidColor solidColor = new SolidColor(IdGenerator.Companion.defaultColor(), null);
        int strokeCap = StrokeCap.a.a();
        int strokeJoin = StrokeJoin.a.a();
        PathBuilder pathbuilder = new PathBuilder();
        // First of four shapes, each ending with b(). Keep the pairs of numbers in each call
        // together when editing.
        pathbuilder.j(12.0f, 22.0f);
        pathbuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathbuilder.g(-4.0f);
        pathbuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathbuilder.b();
        pathbuilder.j(12.0f, 6.5f);
        pathbuilder.d(2.49f, 0.0f, 4.0f, 2.02f, 4.0f, 4.5f);
        pathbuilder.o(0.1f);
        pathbuilder.i(2.0f, 2.0f);
        pathbuilder.h(18.0f, 11.0f);
        pathbuilder.d(0.0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f);
        pathbuilder.h(13.5f, 4.0f);
        pathbuilder.d(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
        pathbuilder.m(-1.5f, 0.67f, -1.5f, 1.5f);
        pathbuilder.o(0.68f);
        pathbuilder.d(-0.24f, 0.06f, -0.47f, 0.15f, -0.69f, 0.23f);
        pathbuilder.i(1.64f, 1.64f);
        pathbuilder.d(0.18f, -0.02f, 0.36f, -0.05f, 0.55f, -0.05f);
        pathbuilder.b();
        // Third shape, in the same viewport units.
        pathbuilder.j(5.41f, 3.35f);
        pathbuilder.h(4.0f, 4.76f);
        pathbuilder.i(2.81f, 2.81f);
        pathbuilder.c(6.29f, 8.57f, 6.0f, 9.74f, 6.0f, 11.0f);
        pathbuilder.o(5.0f);
        pathbuilder.i(-2.0f, 2.0f);
        pathbuilder.o(1.0f);
        pathbuilder.g(14.24f);
        pathbuilder.i(1.74f, 1.74f);
        pathbuilder.i(1.41f, -1.41f);
        pathbuilder.h(5.41f, 3.35f);
        pathbuilder.b();
        pathbuilder.j(16.0f, 17.0f);
        pathbuilder.h(8.0f, 17.0f);
        pathbuilder.o(-6.0f);
        pathbuilder.d(0.0f, -0.68f, 0.12f, -1.32f, 0.34f, -1.9f);
        pathbuilder.h(16.0f, 16.76f);
        pathbuilder.h(16.0f, 17.0f);
        pathbuilder.b();
        // The result is cached in cachedIcon, so this path data is built at most once unless two
        // calls race.
        Tint icon = ((Tint.ImageVectorBuilder) null).addPath$default(imageVectorBuilder, pathbuilder.e(), pathFillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedIcon = icon;
        icon.getClass();
        return icon;
    }
}

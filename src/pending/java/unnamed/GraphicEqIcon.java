package unnamed;

public abstract class GraphicEqIcon {

    /**
     * Built on first use and cached. Unsynchronized, so concurrent first calls may each build an
     * icon; the last write wins.
     */
    public static Tint cachedIcon;

    /**
     * mailIcons is not read; it only scopes the call.
     */
    public static final Tint getGraphicEq(MailIcons mailIcons) {
        Tint tint = cachedIcon;
        if (tint != null) {
            tint.getClass();
            return tint;
        }
        // 24x24 dp icon with a 24x24 viewport. Path coordinates below use those viewport units.
        Tint.ImageVectorBuilder imageVectorBuilder = new Tint.ImageVectorBuilder("Outlined.GraphicEq", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int pathFillType = FillTypes.defaultFillType();
        SolidColor solidColor = new SolidColor(IdGenerator.Companion.defaultColor(), null);
        int strokeCap = StrokeCap.a.a();
        int strokeJoin = StrokeJoin.a.a();
        PathBuilder pathbuilder = new PathBuilder();
        // Five separate shapes follow, each ending with b().
        pathbuilder.j(7.0f, 18.0f);
        pathbuilder.g(2.0f);
        pathbuilder.h(9.0f, 6.0f);
        pathbuilder.h(7.0f, 6.0f);
        pathbuilder.o(12.0f);
        pathbuilder.b();
        pathbuilder.j(11.0f, 22.0f);
        pathbuilder.g(2.0f);
        pathbuilder.h(13.0f, 2.0f);
        pathbuilder.g(-2.0f);
        pathbuilder.o(20.0f);
        pathbuilder.b();
        pathbuilder.j(3.0f, 14.0f);
        pathbuilder.g(2.0f);
        pathbuilder.o(-4.0f);
        pathbuilder.h(3.0f, 10.0f);
        pathbuilder.o(4.0f);
        pathbuilder.b();
        pathbuilder.j(15.0f, 18.0f);
        pathbuilder.g(2.0f);
        pathbuilder.h(17.0f, 6.0f);
        pathbuilder.g(-2.0f);
        pathbuilder.o(12.0f);
        pathbuilder.b();
        pathbuilder.j(19.0f, 10.0f);
        pathbuilder.o(4.0f);
        pathbuilder.g(2.0f);
        pathbuilder.o(-4.0f);
        pathbuilder.g(-2.0f);
        pathbuilder.b();
        // The built icon is stored in cachedIcon so later calls skip path construction.
        Tint icon = ((Tint.ImageVectorBuilder) null).addPath$default(imageVectorBuilder, pathbuilder.e(), pathFillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedIcon = icon;
        icon.getClass();
        return icon;
    }
}

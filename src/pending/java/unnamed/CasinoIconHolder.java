package unnamed;

public abstract class CasinoIconHolder {
    public static IconVector casinoIcon;

    /**
     * Built on first call and cached in a static field; later calls return the same instance and
     * ignore icons.
     */
    public static final IconVector getCasinoIcon(MailIcons icons) {
        IconVector cached = CasinoIconHolder.casinoIcon;
        if(cached != null) {
            return cached;
        }
        // A 24 by 24 dp icon on a 24 by 24 unit viewport, so every coordinate below is in dp.
        IconVector.Builder builder = new IconVector.Builder("Outlined.Casino", DpKt.dp(24.0f), DpKt.dp(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);

        // Frame
        int frameFillType = PathFillDefaults.nonZero();
        SolidColor frameColor = new SolidColor(IdGenerator.source.getColor(), null);
        int frameCap = StrokeCaps.Companion.butt();
        int frameJoin = StrokeJoins.Companion.miter();
        IconPathBuilder frame = new IconPathBuilder();
        // The outer rounded square spans 3 to 21 with 2-unit corner curves.
        frame.moveTo(19.0f, 3.0f);
        frame.lineTo(5.0f, 3.0f);
        frame.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        frame.verticalLineToRelative(14.0f);
        frame.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        frame.horizontalLineToRelative(14.0f);
        frame.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        frame.lineTo(21.0f, 5.0f);
        frame.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        frame.close();
        // The inner square from 5 to 19 runs opposite to the outer one, so the nonzero fill leaves
        // it hollow. Reversing it would fill the face.
        frame.moveTo(19.0f, 19.0f);
        frame.lineTo(5.0f, 19.0f);
        frame.lineTo(5.0f, 5.0f);
        frame.horizontalLineToRelative(14.0f);
        frame.verticalLineToRelative(14.0f);
        frame.close();
        IconVector.Builder.addPath(builder, frame.getNodes(), frameFillType, "", frameColor, 1.0f, null, 1.0f, 1.0f, frameCap, frameJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        // Pips
        int bottomLeftFillType = PathFillDefaults.nonZero();
        SolidColor bottomLeftColor = new SolidColor(IdGenerator.source.getColor(), null);
        int bottomLeftCap = StrokeCaps.Companion.butt();
        int bottomLeftJoin = StrokeJoins.Companion.miter();
        IconPathBuilder pipBottomLeft = new IconPathBuilder();
        // Each pip is a circle of radius 1.5. The relative move goes to its left edge, and two
        // half arcs of 3 units close it.
        pipBottomLeft.moveTo(7.5f, 16.5f);
        pipBottomLeft.moveToRelative(-1.5f, 0.0f);
        pipBottomLeft.arcToRelative(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f);
        pipBottomLeft.arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f);
        IconVector.Builder.addPath(builder, pipBottomLeft.getNodes(), bottomLeftFillType, "", bottomLeftColor, 1.0f, null, 1.0f, 1.0f, bottomLeftCap, bottomLeftJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        int topLeftFillType = PathFillDefaults.nonZero();
        SolidColor topLeftColor = new SolidColor(IdGenerator.source.getColor(), null);
        int topLeftCap = StrokeCaps.Companion.butt();
        int topLeftJoin = StrokeJoins.Companion.miter();
        IconPathBuilder pipTopLeft = new IconPathBuilder();
        pipTopLeft.moveTo(7.5f, 7.5f);
        pipTopLeft.moveToRelative(-1.5f, 0.0f);
        pipTopLeft.arcToRelative(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f);
        pipTopLeft.arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f);
        IconVector.Builder.addPath(builder, pipTopLeft.getNodes(), topLeftFillType, "", topLeftColor, 1.0f, null, 1.0f, 1.0f, topLeftCap, topLeftJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        int centerFillType = PathFillDefaults.nonZero();
        SolidColor centerColor = new SolidColor(IdGenerator.source.getColor(), null);
        int centerCap = StrokeCaps.Companion.butt();
        int centerJoin = StrokeJoins.Companion.miter();
        IconPathBuilder pipCenter = new IconPathBuilder();
        // The centre pip at 12,12 together with the four corner pips at 7.5 and 16.5 gives a
        // five-pip face.
        pipCenter.moveTo(12.0f, 12.0f);
        pipCenter.moveToRelative(-1.5f, 0.0f);
        pipCenter.arcToRelative(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f);
        pipCenter.arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f);
        IconVector.Builder.addPath(builder, pipCenter.getNodes(), centerFillType, "", centerColor, 1.0f, null, 1.0f, 1.0f, centerCap, centerJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        int bottomRightFillType = PathFillDefaults.nonZero();
        SolidColor bottomRightColor = new SolidColor(IdGenerator.source.getColor(), null);
        int bottomRightCap = StrokeCaps.Companion.butt();
        int bottomRightJoin = StrokeJoins.Companion.miter();
        IconPathBuilder pipBottomRight = new IconPathBuilder();
        pipBottomRight.moveTo(16.5f, 16.5f);
        pipBottomRight.moveToRelative(-1.5f, 0.0f);
        pipBottomRight.arcToRelative(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f);
        pipBottomRight.arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f);
        IconVector.Builder.addPath(builder, pipBottomRight.getNodes(), bottomRightFillType, "", bottomRightColor, 1.0f, null, 1.0f, 1.0f, bottomRightCap, bottomRightJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        int topRightFillType = PathFillDefaults.nonZero();
        SolidColor topRightColor = new SolidColor(IdGenerator.source.getColor(), null);
        int topRightCap = StrokeCaps.Companion.butt();
        int topRightJoin = StrokeJoins.Companion.miter();
        IconPathBuilder pipTopRight = new IconPathBuilder();
        pipTopRight.moveTo(16.5f, 7.5f);
        pipTopRight.moveToRelative(-1.5f, 0.0f);
        pipTopRight.arcToRelative(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f);
        pipTopRight.arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f);
        // The last addPath returns the builder, so build() finishes the icon with all six paths in
        // drawing order.
        IconVector icon = IconVector.Builder.addPath(builder, pipTopRight.getNodes(), topRightFillType, "", topRightColor, 1.0f, null, 1.0f, 1.0f, topRightCap, topRightJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        CasinoIconHolder.casinoIcon = icon;
        return icon;
    }
}

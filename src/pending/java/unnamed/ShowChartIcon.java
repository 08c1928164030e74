package unnamed;

public abstract class ShowChartIcon {
    public static ImageVector _showChart;

    /**
     * Builds the 24×24 icon on first use and caches it in _showChart. Every later call returns
     * that same instance.
     */
    public static final ImageVector getShowChartIcon(AutoMirroredOutlinedIcons icons) {
        ImageVector existing = _showChart;
        if (existing != null) {
            return existing;
        }
        ImageVector.ImageVectorBuilder builder = new ImageVector.ImageVectorBuilder("AutoMirrored.Outlined.ShowChart", DpUnits.toDp(24.0f), DpUnits.toDp(24.0f), 24.0f, 24.0f, 0L, 0, true, 96, null);
        int fillType = VectorDefaults.defaultFillType();
        SolidColor solidColor = new SolidColor(ColorValue.Companion.black(), null);
        int strokeCap = LineCap.Companion.defaultCap();
        int strokeJoin = LineJoin.Companion.defaultJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // One closed outline traces the zigzag chart line, and it is filled with solid black.
        pathBuilder.moveTo(3.5f, 18.49f);
        pathBuilder.relativeLineTo(6.0f, -6.01f);
        pathBuilder.relativeLineTo(4.0f, 4.0f);
        pathBuilder.lineTo(22.0f, 6.92f);
        pathBuilder.relativeLineTo(-1.41f, -1.41f);
        pathBuilder.relativeLineTo(-7.09f, 7.97f);
        pathBuilder.relativeLineTo(-4.0f, -4.0f);
        pathBuilder.lineTo(2.0f, 16.99f);
        pathBuilder.relativeLineTo(1.5f, 1.5f);
        pathBuilder.close();
        ImageVector imageVector = ImageVector.ImageVectorBuilder.addPathDefault(builder, pathBuilder.getCommands(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // The cache must be stored before returning, or each call rebuilds the vector.
        _showChart = imageVector;
        return imageVector;
    }
}

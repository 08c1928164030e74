/*
 * Builds the outlined block icon once as a 24 by 24 vector and caches it in a static field, so
 * later calls return the same Tint object.
 */
package unnamed;

public abstract class BlockIcons {
    public static Tint cached;

    public static final Tint blockIcon(MailIcons $this$blockIcon) {
        Tint existing = cached;
        if (existing != null) {
            return existing;
        }
        // A 24 dp size with a 24 by 24 viewport, so each path coordinate maps one unit to one dp.
        Tint.ImageVectorBuilder builder = new Tint.ImageVectorBuilder("Outlined.Block", DpUnits.dp(24.0f), DpUnits.dp(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = VectorDefaults.defaultFillType();
        SolidBrush fill = new SolidBrush(ColorValues.Companion.black(), null);
        int strokeCap = StrokeCapValues.Companion.butt();
        int strokeJoin = StrokeJoinValues.Companion.bevel();
        // Outline circle with a diagonal bar
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(12.0f, 2.0f);
        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        path.close();
        // Upper-left inner region: it arcs from the left edge toward the top and is closed by the
        // diagonal from about 16.9, 5.69 to 5.69, 16.9.
        path.moveTo(4.0f, 12.0f);
        path.curveToRelative(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f);
        path.curveToRelative(1.85f, 0.0f, 3.55f, 0.63f, 4.9f, 1.69f);
        path.lineTo(5.69f, 16.9f);
        path.curveTo(4.63f, 15.55f, 4.0f, 13.85f, 4.0f, 12.0f);
        path.close();
        // Matching lower-right region, bounded by the parallel diagonal from 7.1, 18.31 to 18.31,
        // 7.1.
        path.moveTo(12.0f, 20.0f);
        path.curveToRelative(-1.85f, 0.0f, -3.55f, -0.63f, -4.9f, -1.69f);
        path.lineTo(18.31f, 7.1f);
        path.curveTo(19.37f, 8.45f, 20.0f, 10.15f, 20.0f, 12.0f);
        path.curveToRelative(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f);
        path.close();
        Tint icon = Tint.ImageVectorBuilder.addPath$default(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // The icon is stored before it is returned, so the paths are built only on the first call.
        cached = icon;
        return icon;
    }
}

/*
 * Builds a 24 by 24 outlined icon once and keeps it in a static field: a rounded square frame with
 * a square hole, plus five round pips set like the five face of a die. The first call of
 * getCasinoIcon adds every path to one ImageVector builder, builds it and stores the result. Each
 * later call returns that stored instance without drawing anything.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons.Outlined;

public abstract class CasinoIconHolder {
    /**
     * Null until the first getCasinoIcon call finishes; from then on it holds the value that every
     * call returns.
     */
    public static ImageVector casinoIcon;

    public static final ImageVector getCasinoIcon(Outlined icons) {
        ImageVector cached = CasinoIconHolder.casinoIcon;
        if(cached != null) {
            return cached;
        }
        // Name "Outlined.Casino" and a 24 by 24 viewport; every coordinate below is in these
        // viewport units.
        ImageVector.Builder builder = VectorIcons.builder("Outlined.Casino", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);

        // Frame
        int frameFillType = VectorKt.getDefaultFillType();
        SolidColor frameColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int frameCap = VectorIcons.butt();
        int frameJoin = VectorIcons.bevel();
        PathBuilder frame = new PathBuilder();
        // The outer outline spans 3 to 21 on both axes, with corners rounded by radius 2; for
        // example, the curve after the top edge runs from (5,3) to (3,5).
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
        // The inner square spans 5 to 19, so the frame is a 2-unit border around a 14-unit
        // opening.
        frame.moveTo(19.0f, 19.0f);
        frame.lineTo(5.0f, 19.0f);
        frame.lineTo(5.0f, 5.0f);
        frame.horizontalLineToRelative(14.0f);
        frame.verticalLineToRelative(14.0f);
        frame.close();
        VectorIcons.addPath(builder, frame.getNodes(), frameFillType, "", frameColor, 1.0f, null, 1.0f, 1.0f, frameCap, frameJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        // Pips
        int bottomLeftFillType = VectorKt.getDefaultFillType();
        SolidColor bottomLeftColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int bottomLeftCap = VectorIcons.butt();
        int bottomLeftJoin = VectorIcons.bevel();
        PathBuilder pipBottomLeft = new PathBuilder();
        // Each pip moves to its centre and steps 1.5 left to its edge. Two half-circle arcs of
        // radius 1.5 then go 3 right and 3 back, giving a full circle; here from (6,16.5) to
        // (9,16.5) and back.
        pipBottomLeft.moveTo(7.5f, 16.5f);
        pipBottomLeft.moveToRelative(-1.5f, 0.0f);
        pipBottomLeft.arcToRelative(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f);
        pipBottomLeft.arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f);
        VectorIcons.addPath(builder, pipBottomLeft.getNodes(), bottomLeftFillType, "", bottomLeftColor, 1.0f, null, 1.0f, 1.0f, bottomLeftCap, bottomLeftJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        int topLeftFillType = VectorKt.getDefaultFillType();
        SolidColor topLeftColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int topLeftCap = VectorIcons.butt();
        int topLeftJoin = VectorIcons.bevel();
        PathBuilder pipTopLeft = new PathBuilder();
        // Pip centres sit at 7.5, 12 and 16.5, so each corner pip is 4.5 units from the middle pip
        // on each axis.
        pipTopLeft.moveTo(7.5f, 7.5f);
        pipTopLeft.moveToRelative(-1.5f, 0.0f);
        pipTopLeft.arcToRelative(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f);
        pipTopLeft.arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f);
        VectorIcons.addPath(builder, pipTopLeft.getNodes(), topLeftFillType, "", topLeftColor, 1.0f, null, 1.0f, 1.0f, topLeftCap, topLeftJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        int centerFillType = VectorKt.getDefaultFillType();
        SolidColor centerColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int centerCap = VectorIcons.butt();
        int centerJoin = VectorIcons.bevel();
        PathBuilder pipCenter = new PathBuilder();
        pipCenter.moveTo(12.0f, 12.0f);
        pipCenter.moveToRelative(-1.5f, 0.0f);
        pipCenter.arcToRelative(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f);
        pipCenter.arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f);
        VectorIcons.addPath(builder, pipCenter.getNodes(), centerFillType, "", centerColor, 1.0f, null, 1.0f, 1.0f, centerCap, centerJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        int bottomRightFillType = VectorKt.getDefaultFillType();
        SolidColor bottomRightColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int bottomRightCap = VectorIcons.butt();
        int bottomRightJoin = VectorIcons.bevel();
        PathBuilder pipBottomRight = new PathBuilder();
        pipBottomRight.moveTo(16.5f, 16.5f);
        pipBottomRight.moveToRelative(-1.5f, 0.0f);
        pipBottomRight.arcToRelative(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f);
        pipBottomRight.arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f);
        VectorIcons.addPath(builder, pipBottomRight.getNodes(), bottomRightFillType, "", bottomRightColor, 1.0f, null, 1.0f, 1.0f, bottomRightCap, bottomRightJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        int topRightFillType = VectorKt.getDefaultFillType();
        SolidColor topRightColor = VectorIcons.solidColor(VectorIcons.black(), null);
        int topRightCap = VectorIcons.butt();
        int topRightJoin = VectorIcons.bevel();
        PathBuilder pipTopRight = new PathBuilder();
        pipTopRight.moveTo(16.5f, 7.5f);
        pipTopRight.moveToRelative(-1.5f, 0.0f);
        pipTopRight.arcToRelative(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f);
        pipTopRight.arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f);
        // build() is called only on the last addPath result, after all six paths are on the shared
        // builder.
        ImageVector icon = VectorIcons.addPath(builder, pipTopRight.getNodes(), topRightFillType, "", topRightColor, 1.0f, null, 1.0f, 1.0f, topRightCap, topRightJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // Stored before returning so later calls take the early return at the top.
        CasinoIconHolder.casinoIcon = icon;
        return icon;
    }
}

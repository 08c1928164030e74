/*
 * Builds the outlined unchecked radio-button icon on first request and keeps it in a static field,
 * so later calls return the same ImageVector. The icon is 24 by 24 dp and has a 24 by 24 viewport.
 * It is drawn as two closed circular subpaths centred on (12, 12), one of radius 10 and one of
 * radius 8.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.material.icons.Icons.Outlined;

public abstract class OutlinedIcons2 {
    public static ImageVector cachedRadioButtonUnchecked;

    public static final ImageVector getRadioButtonUnchecked(Outlined materialIconsOutlined) {
        // Returns the cached vector once it has been built; there is no locking, so two first
        // calls running at once may each build an instance.
        ImageVector tint = cachedRadioButtonUnchecked;
        if (tint != null) return tint;
        ImageVector.Builder builder = VectorIcons.builder("Outlined.RadioButtonUnchecked",
                Dp.j(24.0f), Dp.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int pathFillType = VectorKt.getDefaultFillType();
        PathBuilder path = new PathBuilder();
        // The outer circle starts at the top point (12, 2) and passes through (2, 12), (12, 22)
        // and (22, 12) before closing.
        path.moveTo(12.0f, 2.0f);
        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        path.close();
        // The inner circle starts at (12, 20) and runs in the opposite direction to the outer one,
        // so under the default non-zero fill rule the inner disc stays empty and a ring 2 units
        // wide remains.
        path.moveTo(12.0f, 20.0f);
        path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
        path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
        path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
        path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
        path.close();
        // Butt caps and bevel joins are passed as the stroke settings, while the shape itself is
        // filled solid black at full alpha.
        int intValue = VectorIcons.butt();
        int intValue2 = VectorIcons.bevel();
        ImageVector addPath$default = VectorIcons.addPath(builder, path.getNodes(), pathFillType,
                "", VectorIcons.solidColor(VectorIcons.black(), null), 1.0f, null, 1.0f, 1.0f, intValue,
                intValue2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedRadioButtonUnchecked = addPath$default;
        return addPath$default;
    }
}

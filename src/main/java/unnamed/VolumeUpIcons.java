/*
 * Builds a 24 by 24 vector image named "AutoMirrored.Filled.VolumeUp" on the first call. It keeps
 * the result in a static field, so later calls return the same ImageVector. The shape is one path of
 * three closed subpaths, filled with a SolidColor and drawn with butt caps and bevel joins.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons;

public abstract class VolumeUpIcons {
    /**
     * Null until the first getVolumeUp call, then holds the built result.
     */
    public static ImageVector cachedVolumeUp;

    public static final ImageVector getVolumeUp(Icons.AutoMirrored.Filled icons) {
        ImageVector tint = cachedVolumeUp;
        // On a cache hit the stored ImageVector is returned at once, and no builder is created.
        if (tint != null)  {
            return tint;
        } else {
            ImageVector.Builder imageVectorBuilder = VectorIcons.builder(
                    "AutoMirrored.Filled.VolumeUp",
                    h44.j(24.0F),
                    h44.j(24.0F),
                    24.0F, 24.0F, 0L, 0,
                    true,
                    96,
                    null);
            int fillType = VectorKt.getDefaultFillType();
            SolidColor fill = VectorIcons.solidColor(VectorIcons.black(), null);
            int strokeCap = VectorIcons.butt();
            int strokeJoin = VectorIcons.bevel();
            PathBuilder path = new PathBuilder();
            // The first subpath runs from (3,9) down to (3,15), right to (7,15), by (5,5) to
            // (12,20), up to (12,4), then back through (7,9) to the start.
            path.moveTo(3.0F, 9.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(4.0F);
            path.lineToRelative(5.0F, 5.0F);
            path.lineTo(12.0F, 4.0F);
            path.lineTo(7.0F, 9.0F);
            path.lineTo(3.0F, 9.0F);
            path.close();
            // In the second subpath, the curve ends 2.5 left and 4.03 up at (14,7.97). It then
            // drops 8.05 to (14,16.02) and curves back by (2.5,-4.02) to (16.5,12).
            path.moveTo(16.5F, 12.0F);
            path.curveToRelative(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
            path.verticalLineToRelative(8.05F);
            path.curveToRelative(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
            path.close();
            // The third subpath goes up 2.06 to (14,5.29), curves to (19,12) and makes a mirrored
            // curve to (14,18.71). It then drops 2.06 to (14,20.77), curves out to (21,12) and
            // mirrors back to (14,3.23).
            path.moveTo(14.0F, 3.23F);
            path.verticalLineToRelative(2.06F);
            path.curveToRelative(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
            path.reflectiveCurveToRelative(-2.11F, 5.85F, -5.0F, 6.71F);
            path.verticalLineToRelative(2.06F);
            path.curveToRelative(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
            path.reflectiveCurveToRelative(-2.99F, -7.86F, -7.0F, -8.77F);
            path.close();

            // All three subpaths go in as one command list, so they share a single fill and stroke
            // setup.
            ImageVector volumeUp = VectorIcons.addPath(
                            imageVectorBuilder,
                            path.getNodes(),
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
                            null)
                    .build();
            // The result is stored before returning, so only the first call pays for building the
            // path.
            cachedVolumeUp = volumeUp;
            return volumeUp;
        }
    }
}

/*
 * Builds an outlined two-layer icon once and keeps it in the static cachedLayers field, so every
 * later getLayers call returns that same ImageVector. The three closed subpaths below go into one
 * PathBuilder and are added to the builder as a single path with one SolidColor brush.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;


import androidx.compose.material.icons.Icons.Outlined;
import androidx.compose.ui.graphics.vector.ImageVector;
public abstract class LayersIcons {
    public static ImageVector cachedLayers;

    public static final ImageVector getLayers(Outlined icons) {
        ImageVector value = cachedLayers;
        if (value != null) {
            return value;
        }
        ImageVector.Builder builder = VectorIcons.builder("Outlined.Layers", h44.j((float) 24.0), h44.j((float) 24.0), (float) 24.0, (float) 24.0, 0L, 0, false, 96, null);
        int pathFillType = VectorKt.getDefaultFillType();
        SolidColor brush = VectorIcons.solidColor(VectorIcons.black(), null);
        int strokeCap = VectorIcons.butt();
        int strokeJoin = VectorIcons.bevel();
        PathBuilder pathBuilder = new PathBuilder();
        // Lower chevron band. Each relative move adds to the previous point, e.g. 11.99 - 7.37 =
        // 4.62, which gives corners (4.62, 12.81), (12, 21.07), (21, 14.07) and (19.37, 12.8).
        pathBuilder.moveTo((float) 11.99, (float) 18.54);
        pathBuilder.lineToRelative((float) -7.37, (float) -5.73);
        pathBuilder.lineTo((float) 3.0, (float) 14.07);
        pathBuilder.lineToRelative((float) 9.0, (float) 7.0);
        pathBuilder.lineToRelative((float) 9.0, (float) -7.0);
        pathBuilder.lineToRelative((float) -1.63, (float) -1.27);
        pathBuilder.close();
        pathBuilder.moveTo((float) 12.0, (float) 16.0);
        pathBuilder.lineToRelative((float) 7.36, (float) -5.73);
        pathBuilder.lineTo((float) 21.0, (float) 9.0);
        pathBuilder.lineToRelative((float) -9.0, (float) -7.0);
        pathBuilder.lineToRelative((float) -9.0, (float) 7.0);
        pathBuilder.lineToRelative((float) 1.63, (float) 1.27);
        pathBuilder.lineTo((float) 12.0, (float) 16.0);
        pathBuilder.close();
        // The inner diamond is traced top, right, bottom, left, which is the opposite turn to the
        // outer outline above it. Under a non-zero fill rule it therefore stays unpainted and the
        // upper layer appears hollow.
        pathBuilder.moveTo((float) 12.0, (float) 4.53);
        pathBuilder.lineTo((float) 17.74, (float) 9.00);
        pathBuilder.lineTo((float) 12.0, (float) 13.47);
        pathBuilder.lineTo((float) 6.26, (float) 9.0);
        pathBuilder.lineTo((float) 12.0, (float) 4.53);
        pathBuilder.close();
        ImageVector.Builder withPath = VectorIcons.addPath(builder, pathBuilder.getNodes(), pathFillType, "", brush, (float) 1.0, null, (float) 1.0, (float) 1.0, strokeCap, strokeJoin, (float) 1.0, (float) 0.0, (float) 0.0, (float) 0.0, 14336, null);
        value = withPath.build();
        cachedLayers = value;
        return value;
    }
}

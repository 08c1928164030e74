/*
 * Lazily builds the outlined key vector icon on the first call and returns the same cached
 * ImageVector afterwards, whatever Outlined value is passed in.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons.Outlined;

public abstract class KeyIcon {
   public static ImageVector cachedIcon;

   public static final ImageVector getKeyIcon(Outlined icons) {
      ImageVector icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         // Default size and viewport are both 24 by 24, and the path coordinates below stay within
         // x 1 to 23 and y 6 to 18.
         ImageVector.Builder builder = VectorIcons.builder("Outlined.Key", h44.j(24.0F),
            h44.j(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
         int fillType = VectorKt.getDefaultFillType();
         SolidColor fill = VectorIcons.solidColor(VectorIcons.black(), null);
         int strokeCap = VectorIcons.butt();
         int strokeJoin = VectorIcons.bevel();
         PathBuilder path = new PathBuilder();
         // The first closed subpath is the key outline: a round bow of radius 6 centred on (7,12)
         // and a blade reaching x=23, with a zigzag edge between y=14 and y=16.
         path.moveTo(21.0F, 10.0F);
         path.horizontalLineToRelative(-8.35F);
         path.curveTo(11.83F, 7.67F, 9.61F, 6.0F, 7.0F, 6.0F);
         path.curveToRelative(-3.31F, 0.0F, -6.0F, 2.69F, -6.0F, 6.0F);
         path.reflectiveCurveToRelative(2.69F, 6.0F, 6.0F, 6.0F);
         path.curveToRelative(2.61F, 0.0F, 4.83F, -1.67F, 5.65F, -4.0F);
         path.horizontalLineTo(13.0F);
         path.lineToRelative(2.0F, 2.0F);
         path.lineToRelative(2.0F, -2.0F);
         path.lineToRelative(2.0F, 2.0F);
         path.lineToRelative(4.0F, -4.04F);
         path.lineTo(21.0F, 10.0F);
         path.close();
         // The second closed subpath is a circle of radius 3 around (7,12), which forms the hole
         // inside the bow.
         path.moveTo(7.0F, 15.0F);
         path.curveToRelative(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
         path.curveToRelative(0.0F, -1.65F, 1.35F, -3.0F, 3.0F, -3.0F);
         path.reflectiveCurveToRelative(3.0F, 1.35F, 3.0F, 3.0F);
         path.curveTo(10.0F, 13.65F, 8.65F, 15.0F, 7.0F, 15.0F);
         path.close();
         // Static default-argument overload, reached through the glue holder.
         icon = (VectorIcons.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F,
            null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null)).build();
         // Later calls check this static field first, so the path is rebuilt only while the field
         // is null.
         cachedIcon = icon;
         return icon;
      }
   }
}

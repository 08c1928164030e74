/*
 * Builds a 24 by 24 outlined forward-arrow vector icon on first use and keeps it in a static
 * field. Later calls return that same instance without building it again.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons;

public abstract class ForwardIconKt {

   public static ImageVector cachedIcon;

   /**
    * The icons receiver only selects this extension-style accessor; the method body never reads
    * it.
    */
   public static final ImageVector getForward(Icons.AutoMirrored.Outlined icons) {
      ImageVector cached = ForwardIconKt.cachedIcon;
      if (cached != null) {
         cached.getClass();
         return cached;
      }

      ImageVector.Builder builder = VectorIcons.builder("AutoMirrored.Outlined.Forward", h44.j(24.0F), h44.j(24.0F), 24.0F, 24.0F, 0L, 0, true, 96, null);
      int blendMode = VectorKt.getDefaultFillType();
      SolidColor fill = VectorIcons.solidColor(VectorIcons.black(), null);
      int strokeCap = VectorIcons.butt();
      int strokeJoin = VectorIcons.bevel();
      PathBuilder path = new PathBuilder();
      // This first subpath traces the inner arrow outline, from (14, 8.83) to the tip (17.17, 12),
      // back along the shaft to x = 6, and up to (14, 8.83). It forms the hollow inside the outer
      // arrow drawn next.
      path.moveTo(14.0F, 8.83F);
      path.lineTo(17.17F, 12.0F);
      path.lineTo(14.0F, 15.17F);
      path.verticalLineTo(14.0F);
      path.horizontalLineTo(6.0F);
      path.verticalLineToRelative(-4.0F);
      path.horizontalLineToRelative(8.0F);
      path.verticalLineTo(8.83F);
      // This second subpath is the outer arrow: a shaft from x = 4 to 12 between y = 8 and 16, and
      // a head from (12, 4) to the tip (20, 12) to (12, 20).
      path.moveTo(12.0F, 4.0F);
      path.verticalLineToRelative(4.0F);
      path.horizontalLineTo(4.0F);
      path.verticalLineToRelative(8.0F);
      path.horizontalLineToRelative(8.0F);
      path.verticalLineToRelative(4.0F);
      path.lineToRelative(8.0F, -8.0F);
      path.lineToRelative(-8.0F, -8.0F);
      path.close();
      ImageVector icon = VectorIcons.addPath(builder, path.getNodes(), blendMode, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
      // The icon is stored before returning, so the next call takes the cached branch.
      ForwardIconKt.cachedIcon = icon;
      icon.getClass();
      return icon;
   }
}

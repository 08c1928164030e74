/*
 * Builds the outlined forum icon, two overlapping speech bubbles on a 24 by 24 viewport, as a
 * Compose vector. It keeps the result in a static field so later calls reuse the same ImageVector.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;


import androidx.compose.material.icons.Icons.Outlined;
import androidx.compose.ui.graphics.vector.ImageVector;
public abstract class ForumIconKt {
   public static ImageVector forumIcon;

   // Builds the icon on first use and caches it.
   public static final ImageVector getForumIcon(Outlined icons) {
      ImageVector cached = forumIcon;
      if (cached != null) {
         return cached;
      }
      ImageVector.Builder builder = VectorIcons.builder("Outlined.Forum", h44.j(24.0F), h44.j(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
      int fillType = VectorKt.getDefaultFillType();
      SolidColor fill = VectorIcons.solidColor(VectorIcons.black(), null);
      int strokeCap = VectorIcons.butt();
      int strokeJoin = VectorIcons.bevel();
      PathBuilder path = new PathBuilder();
      // Two subpaths, each closed by close(), make up the outline.
      path.moveTo(15.0F, 4.0F);
      // From (15,4) this traces the inner edge of the front bubble down to its tail corner at
      // (4,12.17) and back to the start.
      path.verticalLineToRelative(7.0F);
      path.lineTo(5.17F, 11.0F);
      path.lineTo(4.0F, 12.17F);
      path.lineTo(4.0F, 4.0F);
      path.horizontalLineToRelative(11.0F);
      // Outer edge of the front bubble from (16,2): left along the top, down the left side to a
      // tail point at (2,17), then right and up the right side.
      path.moveToRelative(1.0F, -2.0F);
      path.lineTo(3.0F, 2.0F);
      path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
      path.verticalLineToRelative(14.0F);
      path.lineToRelative(4.0F, -4.0F);
      path.horizontalLineToRelative(10.0F);
      path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.lineTo(17.0F, 3.0F);
      path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
      path.close();
      // Rear bubble: from (21,6) it steps in to x=19, runs down and across to (6,15), then along
      // the bottom to a tail corner at (22,22) and up the right side.
      path.moveTo(21.0F, 6.0F);
      path.horizontalLineToRelative(-2.0F);
      path.verticalLineToRelative(9.0F);
      path.lineTo(6.0F, 15.0F);
      path.verticalLineToRelative(2.0F);
      path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
      path.horizontalLineToRelative(11.0F);
      path.lineToRelative(4.0F, 4.0F);
      path.lineTo(22.0F, 7.0F);
      path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
      path.close();
      // All contours go into one path filled solid black, and the vector is then built.
      ImageVector icon = VectorIcons.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
      // Later calls return this instance from the null check above.
      forumIcon = icon;
      return icon;
   }
}

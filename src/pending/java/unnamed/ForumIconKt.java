package unnamed;


import androidx.compose.material.icons.Icons.Outlined;
import androidx.compose.ui.graphics.vector.ImageVector;
/**
 * Builds the icon once and keeps it in the static field; the icons argument is not read.
 */
public abstract class ForumIconKt {
   public static ImageVector forumIcon;

   // Builds the icon on first use and caches it.
   public static final ImageVector getForumIcon(Outlined icons) {
      ImageVector cached = forumIcon;
      if (cached != null) {
         return cached;
      }
      // The size and viewport are both 24 units, so the path coordinates below use that 24x24
      // grid.
      ImageVector.a builder = new ImageVector.a("Outlined.Forum", h44.j(24.0F), h44.j(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
      int fillType = e4e.a();
      ojb fill = new ojb(jz1.b.a(), null);
      int strokeCap = vtb.a.a();
      int strokeJoin = wtb.a.a();
      xz8 path = new xz8();
      // Two subpaths, each closed by b(), make up the outline.
      path.j(15.0F, 4.0F);
      path.o(7.0F);
      path.h(5.17F, 11.0F);
      path.h(4.0F, 12.17F);
      path.h(4.0F, 4.0F);
      path.g(11.0F);
      path.k(1.0F, -2.0F);
      path.h(3.0F, 2.0F);
      path.d(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
      path.o(14.0F);
      path.i(4.0F, -4.0F);
      path.g(10.0F);
      path.d(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.h(17.0F, 3.0F);
      path.d(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
      path.b();
      path.j(21.0F, 6.0F);
      path.g(-2.0F);
      path.o(9.0F);
      path.h(6.0F, 15.0F);
      path.o(2.0F);
      path.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
      path.g(11.0F);
      path.i(4.0F, 4.0F);
      path.h(22.0F, 7.0F);
      path.d(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
      path.b();
      ImageVector icon = ImageVector.a.d(builder, path.e(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
      // Storing the icon before returning means later calls take the early return.
      forumIcon = icon;
      return icon;
   }
}

/*
 * Holds fixed button styling values, built once in the static initializer and read through the
 * getters on INSTANCE: colors taken from xz1, sizes made by h44.j, one shape from l9a.c and a bwc
 * text style. Most state-named colors are aliases, so getPrimaryActive returns xz1.Primary.
 */
package unnamed;

public final class ButtonTokens {
   public static final ButtonTokens INSTANCE;
   public static final xz1 primaryColor;
   public static final float borderWidth;
   public static final k9a shapeSmall;
   public static final xz1 surfaceColor;
   public static final float tonalElevation;
   public static final float minHeight;
   public static final w4b cornerNone;
   public static final xz1 primaryAccent;
   public static final xz1 primaryHover;
   public static final xz1 primaryPressed;
   public static final xz1 primaryFocused;
   public static final float largeHeight;
   public static final float iconSize;
   public static final xz1 onSurface;
   public static final xz1 onSurfacePressed;
   public static final xz1 onSurfaceVariant;
   public static final xz1 onSurfaceDisabled;
   public static final xz1 primaryDisabled;
   public static final xz1 primaryDragged;
   public static final xz1 primaryActive;
   public static final xz1 primaryOutline;
   public static final xz1 onSurfaceHover;
   public static final xz1 onSurfaceFocus;
   public static final xz1 onSurfaceVariantAlt;
   public static final xz1 onSurfaceHidden;
   public static final bwc titleSmallStyle;

   public final xz1 getPrimaryColor() {
      return primaryColor;
   }

   public final float getBorderWidth() {
      return borderWidth;
   }

   public final k9a getShapeSmall() {
      return shapeSmall;
   }

   public final xz1 getPrimaryActive() {
      return primaryActive;
   }

   public final xz1 getSurfaceColor() {
      return surfaceColor;
   }

   public final float getMinHeight() {
      return minHeight;
   }

   public final bwc getTitleSmallStyle() {
      return titleSmallStyle;
   }

   static {
      ButtonTokens instance = new ButtonTokens();
      INSTANCE = instance;
      primaryColor = xz1.Primary;
      // Border width and the small shape's corner size come from the same 3.0F, so changing one
      // alone makes them differ.
      borderWidth = h44.j(3.0F);
      shapeSmall = l9a.c(h44.j(3.0F));
      surfaceColor = xz1.Surface;
      tonalElevation = ue4.a.a();
      minHeight = h44.j(48.0F);
      cornerNone = w4b.CornerNone;
      // Each primary alias reads one assigned earlier, so all eight resolve to xz1.Primary; a
      // static final field cannot be read before it is assigned, so moving a line above its source
      // will not compile.
      primaryAccent = primaryColor;
      primaryHover = primaryAccent;
      primaryPressed = primaryHover;
      primaryFocused = primaryPressed;
      largeHeight = h44.j(64.0F);
      iconSize = h44.j(24.0F);
      onSurface = xz1.OnSurface;
      // onSurfacePressed, Disabled, Hover, Focus and Hidden all chain back to xz1.OnSurface, and
      // onSurfaceVariantAlt copies xz1.OnSurfaceVariant.
      onSurfacePressed = onSurface;
      onSurfaceVariant = xz1.OnSurfaceVariant;
      onSurfaceDisabled = onSurfacePressed;
      primaryDisabled = primaryFocused;
      primaryDragged = primaryDisabled;
      primaryActive = primaryDragged;
      primaryOutline = primaryActive;
      onSurfaceHover = onSurfaceDisabled;
      onSurfaceFocus = onSurfaceHover;
      onSurfaceVariantAlt = onSurfaceVariant;
      onSurfaceHidden = onSurfaceFocus;
      titleSmallStyle = bwc.TitleSmall;
   }
}

/*
 * Constant design tokens pairing color roles with opacity fractions. Every icon color from
 * disabledIconColor through successIconColor resolves, link by link, to the OnSurfaceVariant role.
 * Only the disabled-icon color and opacity have instance getters.
 */
package unnamed;

public final class SurfaceTokens {

    public static final SurfaceTokens INSTANCE = new SurfaceTokens();

    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;

    /**
     * Opacities are fractions from 0 to 1; 0.1 gives the hover overlay one tenth of full strength.
     */
    public static final float hoverOpacity = 0.1f;


    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;

    public static final float disabledOpacity = 0.38f;


    /**
     * Each field in this chain reads the one declared before it, and static fields initialize in
     * textual order; moving a field above the one it reads would make it null.
     */
    public static final ColorRole disabledIconColor = SurfaceTokens.onSurfaceVariantColor;

    public static final float disabledIconOpacity = 0.38f;


    public static final ColorRole hoverIconColor = SurfaceTokens.disabledIconColor;

    public static final ColorRole focusIconColor = SurfaceTokens.hoverIconColor;

    public static final ColorRole pressedIconColor = SurfaceTokens.focusIconColor;

    public static final ColorRole selectedIconColor = SurfaceTokens.pressedIconColor;

    public static final ColorRole activeIconColor = SurfaceTokens.selectedIconColor;

    public static final ColorRole errorIconColor = SurfaceTokens.activeIconColor;

    public static final ColorRole warningIconColor = SurfaceTokens.errorIconColor;

    public static final ColorRole successIconColor = SurfaceTokens.warningIconColor;

    /**
     * Instance getters for static values, reachable through INSTANCE.
     */
    public final ColorRole getDisabledIconColor() {
        return disabledIconColor;
    }

    public final float getDisabledIconOpacity() {
        return disabledIconOpacity;
    }
}

package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

/**
 * Helper for setting {@link MenuItem} features: an {@link ExtendedMenuItem} takes the call
 * itself, any other item goes through {@link Impl}.
 */
public abstract class MenuItemCompat {

    /**
     * Set a numeric shortcut for this item.
     *
     * @param number The numeric shortcut key.
     * @param numericModifiers The meta modifier flags.
     */
    public static void setNumericShortcut(MenuItem item, char number, int numericModifiers) {
        // An ExtendedMenuItem handles the shortcut itself. Any other item uses the platform setter
        // through Impl.
        if (item instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) item).setNumericShortcut(number, numericModifiers);
        } else {
            MenuItemCompat.Impl.setNumericShortcut(item, number, numericModifiers);
        }
    }

    /**
     * Set an alphabetic shortcut for this item.
     *
     * @param alphabeticChar The alphabetic shortcut key.
     * @param alphabeticModifiers The modifier flags.
     */
    public static void setAlphabeticShortcut(
            MenuItem item, char alphabeticChar, int alphabeticModifiers) {
        if (item instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) item).setAlphabeticShortcut(alphabeticChar, alphabeticModifiers);
        } else {
            MenuItemCompat.Impl.setAlphabeticShortcut(item, alphabeticChar, alphabeticModifiers);
        }
    }

    /** Change the icon tint list. */
    public static void setIconTintList(MenuItem item, ColorStateList tint) {
        // Tint list and tint mode are set separately; each call replaces only its own setting.
        if (item instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) item).setIconTintList(tint);
        } else {
            MenuItemCompat.Impl.setIconTintList(item, tint);
        }
    }

    /** Change the icon tint mode. */
    public static void setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        if (item instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) item).setIconTintMode(tintMode);
        } else {
            MenuItemCompat.Impl.setIconTintMode(item, tintMode);
        }
    }

    /**
     * Sets the MenuItem's tooltip text.
     */
    public static void setTooltipText(MenuItem item, CharSequence tooltipText) {
        if (item instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) item).setTooltipText(tooltipText);
        } else {
            MenuItemCompat.Impl.setTooltipText(item, tooltipText);
        }
    }

    /**
     * Set a content description for the MenuItem's view.
     */
    public static void setContentDescription(MenuItem item, CharSequence contentDescription) {
        if (item instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) item).setContentDescription(contentDescription);
        } else {
            MenuItemCompat.Impl.setContentDescription(item, contentDescription);
        }
    }

    /**
     * Each method calls the platform MenuItem setter directly and returns its result. The
     * MenuItemCompat wrappers discard that result. Modifier-flag shortcuts, icon tint, tooltip and
     * content description on MenuItem are platform API level 26 methods.
     */
    public abstract static class Impl {
        public static MenuItem setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
            return item.setNumericShortcut(numericChar, numericModifiers);
        }

        public static MenuItem setAlphabeticShortcut(
                MenuItem item, char alphaChar, int alphaModifiers) {
            return item.setAlphabeticShortcut(alphaChar, alphaModifiers);
        }

        public static MenuItem setIconTintList(MenuItem item, ColorStateList tint) {
            return item.setIconTintList(tint);
        }

        public static MenuItem setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
            return item.setIconTintMode(tintMode);
        }

        public static MenuItem setTooltipText(MenuItem item, CharSequence tooltipText) {
            return item.setTooltipText(tooltipText);
        }

        public static MenuItem setContentDescription(
                MenuItem item, CharSequence contentDescription) {
            return item.setContentDescription(contentDescription);
        }
    }
}

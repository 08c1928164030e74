/*
 * Sets up edge-to-edge system bars on a window. It lets content extend behind the bars, takes each
 * bar's color from its style for the given dark-mode flag, and disables contrast enforcement on
 * the status bar. It sets the bar icon appearance from the same flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class DefaultSystemBarStyle extends SystemBarStyler {
    @Override
    public void apply(SystemBarStyleSpec statusBarStyle, SystemBarStyleSpec navigationBarStyle, Window window, View view, boolean statusBarIsInDarkMode, boolean navigationBarIsInDarkMode) {
        WindowUtils.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getColor(statusBarIsInDarkMode));
        window.setNavigationBarColor(navigationBarStyle.getColor(navigationBarIsInDarkMode));
        window.setStatusBarContrastEnforced(false);
        // Contrast enforcement on the navigation bar stays on only when the style's contrast is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.getContrast() == 0);
        InsetsControllerCompat insetsControllerCompat = new InsetsControllerCompat(window, view);
        // Light appearance is requested when a bar is not in dark mode; in the standard insets API
        // this means dark icons.
        insetsControllerCompat.setAppearanceLightStatusBars(!statusBarIsInDarkMode);
        insetsControllerCompat.setAppearanceLightNavigationBars(!navigationBarIsInDarkMode);
    }
}

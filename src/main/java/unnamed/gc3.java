// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// foundation DarkThemeKt: a = isSystemInDarkTheme (value-returning composable, no group of its own).
package unnamed;

import androidx.compose.runtime.Composer;

public final class gc3 {
    private gc3() {}

    public static boolean a(Composer composer, int changed) {
        return androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composer, changed);
    }
}

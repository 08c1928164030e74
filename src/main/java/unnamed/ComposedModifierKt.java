// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// ui ComposedModifierKt: e = materializeModifier.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public class ComposedModifierKt {
    ComposedModifierKt() {}

    public static Modifier e(Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
}

// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// runtime ComposablesKt: b = getCurrentCompositeKeyHashCode (Long key hash, runtime >= 1.9), d = invalidApplier.
package unnamed;

import androidx.compose.runtime.Composer;

public class ComposablesKt {
    ComposablesKt() {}

    public static long b(Composer composer, int changed) {
        return androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed);
    }

    public static void d() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}

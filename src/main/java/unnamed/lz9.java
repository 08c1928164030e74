// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// runtime RecomposeScopeImplKt: a = updateChangedFlags (internal).
package unnamed;

public final class lz9 {
    private lz9() {}

    public static int a(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

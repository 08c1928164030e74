// Joins the names the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// foundation-layout BoxScopeInstance (Kotlin-internal): nw0.a = BoxScopeInstance.INSTANCE.
package unnamed;

import androidx.compose.foundation.layout.BoxScope;

public final class nw0 {
    private nw0() {}

    public static final BoxScope a = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
}

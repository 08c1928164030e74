// Joins the names the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// foundation-layout RowScopeInstance (Kotlin-internal): y9a.a = RowScopeInstance.INSTANCE.
package unnamed;

import androidx.compose.foundation.layout.RowScope;

public final class y9a {
    private y9a() {}

    public static final RowScope a = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
}

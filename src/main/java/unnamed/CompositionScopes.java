// Joins the name the compiled-shape call screen uses (kc4.k) to the real Compose library (pass-through,
// GLUE-FINDINGS §4.5): runtime EffectsKt.createCompositionCoroutineScope (@PublishedApi internal, public to Java),
// the scope rememberCoroutineScope remembers.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CompositionScopes {
    private CompositionScopes() {}

    public static CoroutineScope create(CoroutineContext context, Composer composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}

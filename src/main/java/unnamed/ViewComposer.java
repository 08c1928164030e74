/*
 * Abstraction for creating the Recomposer that drives composition inside a View; Companion.DEFAULT
 * creates a lifecycle-aware window recomposer with an empty coroutine context.
 */
package unnamed;

import android.view.View;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;
import kotlin.coroutines.EmptyCoroutineContext;

/** Erzeugt die Komposition für eine View. */
public interface ViewComposer {
    /**
     * Gives access to the default implementation through the interface itself.
     */
    Companion COMPANION = Companion.INSTANCE;

    Recomposer createComposition(View view);

    /** Standard-Implementierung. */
    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final ViewComposer DEFAULT = view -> createDefault(view);

        public static Recomposer createDefault(View view) {
            return WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer(view, EmptyCoroutineContext.INSTANCE, null);
        }

        public final ViewComposer getDefault() {
            return DEFAULT;
        }
    }
}

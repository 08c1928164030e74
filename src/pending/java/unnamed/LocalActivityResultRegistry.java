/*
 * Resolves the RegistryOwner for the current composition. It first reads a composition local whose
 * default is null. If none is provided, it walks the Context wrapper chain of the local context.
 * Each branch opens a replaceable group with its own key before the single shared end call. Trace
 * events wrap the work only while tracing is active.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class LocalActivityResultRegistry {

    public static final LocalActivityResultRegistry INSTANCE = new LocalActivityResultRegistry();

    /**
     * The default factory returns null, so reading the local where nothing provides it yields null
     * and triggers the context search.
     */
    public static final ProvidableLocal localRegistry = CompositionLocalFactory.compositionLocalOf(null,
            LocalActivityResultRegistry::defaultRegistry,
            1,
            null
    );

    public static RegistryOwner defaultRegistry() {
        return null;
    }

    public final RegistryOwner getCurrent(final ComposerHandle composer, final int changed) {
        // The start here is paired with the end at the bottom, under the same tracing check.
        if (CompositionTracing.isTraceInProgress()) {
            CompositionTracing.traceEventStart(1418020823, changed, -1, "androidx.activity.compose" +
                    ".LocalActivityResultRegistryOwner" + ".<get-current> (ActivityResultRegistry.kt:48)");
        }
        RegistryOwner owner = (RegistryOwner) composer.consume(localRegistry);
        if (owner == null) {
            // Each branch opens its own group with a distinct key, and both are closed by the one
            // endReplaceableGroup below, keeping the group structure balanced.
            composer.startReplaceableGroup(1213380307);
            Context context = (Context) composer.consume(AndroidCompositionLocals.getLocalContext());

            // walk the wrapper chain to the first context that is an owner
            Context found;
            while (true) {
                // Only contexts that are ContextWrappers are checked for RegistryOwner; the first
                // non-wrapper ends the search with null.
                if (context instanceof ContextWrapper) {
                    if (context instanceof RegistryOwner) {
                        found = context;
                        break;
                    }

                    // Moves one level down the chain toward the base context.
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    found = null;
                    break;
                }
            }

            owner = (RegistryOwner) found;
        } else {
            composer.startReplaceableGroup(1213379439);
        }

        composer.endReplaceableGroup();
        if (CompositionTracing.isTraceInProgress()) {
            CompositionTracing.traceEventEnd();
        }

        return owner;
    }
}

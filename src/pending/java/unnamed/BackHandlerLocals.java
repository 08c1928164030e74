/*
 * Supplies the back-press dispatcher owner to composable code. A composition local with a null
 * default holds an owner that was provided explicitly. getCurrentOnBackPressedDispatcherOwner
 * falls back first to the owner found from the current View, then to the nearest owner in the
 * Context chain, and it can still return null.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class BackHandlerLocals {
    public static final BackHandlerLocals INSTANCE = new BackHandlerLocals();
    /**
     * The default is null, so when no value is provided the lookup moves on to the fallbacks.
     */
    public static final ProvidableLocal LocalOnBackPressedDispatcherOwner = CompositionLocalFactory.compositionLocalOfDefault(null, BackHandlerLocals::getDefault, 1, null);

    public static OnBackPressedDispatcherOwner getDefault() {
        return null;
    }

    // provided owner, else the view tree's owner, else the nearest owning context
    public final OnBackPressedDispatcherOwner getCurrentOnBackPressedDispatcherOwner(GroupComposer composer, int changed) {
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(-2068013981, changed, -1, "androidx.activity.compose.LocalOnBackPressedDispatcherOwner.<get-current> (BackHandler.kt:59)");
        }
        // Each branch opens a group with its own key and endGroup closes it, which keeps the
        // composer's groups balanced whichever path runs.
        OnBackPressedDispatcherOwner owner = (OnBackPressedDispatcherOwner) composer.consume(LocalOnBackPressedDispatcherOwner);
        if (owner == null) {
            composer.startGroup(1208426157);
            owner = ViewTreeBackDispatcher.findOwner((View) composer.consume(AndroidCompositionLocals.getLocalView()));
        } else {
            composer.startGroup(1208423708);
        }
        composer.endGroup();
        if (owner == null) {
            composer.startGroup(1208428160);
            Context context = (Context) composer.consume(AndroidCompositionLocals.getLocalContext());
            // Unwraps ContextWrappers until one implements the owner interface or the context is
            // no longer a wrapper. The result is kept only if it is still a ContextWrapper, which
            // after this loop means it is an owner.
            while (context instanceof ContextWrapper && !(context instanceof OnBackPressedDispatcherOwner)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            owner = context instanceof ContextWrapper ? (OnBackPressedDispatcherOwner) context : null;
        } else {
            composer.startGroup(1208423789);
        }
        composer.endGroup();
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd();
        }
        return owner;
    }
}

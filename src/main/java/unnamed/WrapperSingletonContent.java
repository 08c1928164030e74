/*
 * A two-argument Compose lambda that renders nothing. When the composer says the body should run,
 * it only opens and closes a trace section; otherwise it skips to the end of its group.
 * WrapperSingletons wraps INSTANCE into the shared composable lambda.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class WrapperSingletonContent extends Lambda implements Function2 {
    public static final WrapperSingletonContent INSTANCE = new WrapperSingletonContent();

    public WrapperSingletonContent() {
        super(2);
    }

    /**
     * Generic Function2 entry point: unboxes the arguments, runs the typed overload and returns
     * Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // shouldExecute gets whether the low two bits of changed differ from 2, plus the lowest
        // bit. When it returns false, the group is skipped instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                // The trace key here is the same number used to create the lambda in
                // WrapperSingletons.
                ComposerTracing.traceEventStart(-1759434350, changed, -1, "androidx.compose.ui.platform.ComposableSingletons$Wrapper_androidKt.lambda$-1759434350.<anonymous> (Wrapper.android.kt:103)");
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}

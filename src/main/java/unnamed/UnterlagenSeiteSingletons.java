/*
 * Holds shared composable lambdas for a documents page. Each static field wraps one of the static
 * methods below through ComposableLambdaFactory.composableLambda under a fixed int key. The
 * getters return those same instances, so callers reuse one object instead of building a new
 * lambda on every call. Every body follows the same order: check the scope for null, ask the
 * composer whether to run, open a trace event only while tracing is active, emit the content,
 * close the trace, or else skip the whole group.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
public final class UnterlagenSeiteSingletons {
    /**
     * The sole instance serves only as the receiver for the instance getters, because all lambdas
     * are static.
     */
    public static final UnterlagenSeiteSingletons INSTANCE = new UnterlagenSeiteSingletons();

    /**
     * The same key is passed to traceEventStart inside unterlagenButton, which links this lambda
     * to its trace event.
     */
    public static Function3 unterlagenLambda = ComposableLambdaFactory.composableLambda(
            2020684025,
            false,
            (Function3) (scope, composer, changed) -> unterlagenButton((ColumnScope) scope, (Composer) composer, (Integer) changed));

    public static Function3 pageCloseButtonLambda = ComposableLambdaFactory.composableLambda(
            1892759346,
            false,
            (Function3) (scope, composer, changed) -> pageCloseButton((ColumnScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Built the same way as pageCloseButtonLambda, and both render the label "Schließen". This
     * class gives it no getter, so callers reach it through the static field.
     */
    public static Function3 closeButtonLambda = ComposableLambdaFactory.composableLambda(
            -1934760913,
            false,
            (Function3) (scope, composer, changed) -> closeButton((ColumnScope) scope, (Composer) composer, (Integer) changed));

    public final Function3 getPageCloseButtonLambda() {
        return pageCloseButtonLambda;
    }

    public final Function3 getUnterlagenLambda() {
        return unterlagenLambda;
    }

    /**
     * Renders the single text "Schließen". Its body matches pageCloseButton apart from the key and
     * the trace label.
     */
    public static Unit closeButton(ColumnScope columnScope, Composer composer, int changed) {
        // getClass() throws a NullPointerException on a null scope, so a missing scope fails
        // before the composer is touched.
        columnScope.getClass();
        // The body runs unless bits 0 and 4 of changed read exactly 16. For changed = 16, 16 & 17
        // = 16 and the body is skipped; for 17 or 0 the result differs from 16 and it runs.
        // changed & 1 is passed as the second argument.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Start and end of the trace sit under the same isTraceInProgress check, so each start
            // gets its matching end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1934760913,
                        changed,
                        -1,
                        "com.acmeworks.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenSeiteKt.lambda$-1934760913.<anonymous> (UnterlagenSeite.kt:230)");
            }
            MailText.text(
                    "Schließen",
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what this group emitted last time, so the text stays unchanged rather
            // than being emitted again.
            composer.skipToGroupEnd();
        }
        // Unit.INSTANCE is returned whether the body ran or was skipped, so the wrapping lambda
        // always has the same result.
        return Unit.INSTANCE;
    }

    /**
     * Emits an icon painted from MailIcons.documents and then the text "Unterlagen", both inside
     * the caller's column.
     */
    public static Unit unterlagenButton(ColumnScope columnScope, Composer composer, int changed) {
        columnScope.getClass();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        2020684025,
                        changed,
                        -1,
                        "com.acmeworks.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenSeiteKt.lambda$2020684025.<anonymous> (UnterlagenSeite.kt:128)");
            }
            // The icon is emitted before the text, so in the caller's column it comes first.
            MailIconKt.icon(
                    VectorPainters.rememberVector(MailIcons.documents),
                    null,
                    null,
                    0L,
                    composer,
                    48,
                    12);
            MailText.text(
                    "Unterlagen",
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as closeButton under its own key. This is the content returned by
     * getPageCloseButtonLambda.
     */
    public static Unit pageCloseButton(ColumnScope columnScope, Composer composer, int changed) {
        columnScope.getClass();
        // Same skip rule as closeButton: only a changed value whose bits 0 and 4 read exactly 16
        // skips the body.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1892759346,
                        changed,
                        -1,
                        "com.acmeworks.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenSeiteKt.lambda$1892759346.<anonymous> (UnterlagenSeite.kt:204)");
            }
            MailText.text(
                    "Schließen",
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

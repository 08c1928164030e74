/*
 * Holds one shared composable lambda: a scope-free label that prints a hint about allowed
 * addresses. It is wrapped once under a fixed key and returned through its getter, so every caller
 * reuses the same instance.
 */
package unnamed;


import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class VPlattformAnmeldungSingletons {
    public static final VPlattformAnmeldungSingletons INSTANCE = new VPlattformAnmeldungSingletons();

    /**
     * The key given here is repeated in traceEventStart, which pairs this lambda with its trace
     * event.
     */
    public static Function2 allowedAddressesHintLambda = ComposableLambdaFactory.composableLambda(
            1662987985,
            false,
            (Function2) (composer, changed) -> allowedAddressesHint((Composer) composer, (Integer) changed));

    public final Function2 getAllowedAddressesHintLambda() {
        return allowedAddressesHintLambda;
    }

    /**
     * Runs unless changed & 3 equals 2. changed = 2 skips and keeps the earlier text, while 0, 1
     * or 3 emit it again.
     */
    public static Unit allowedAddressesHint(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1662987985,
                        changed,
                        -1,
                        "com.acmeworks.dashboard.verwaltung.finanzen.ComposableSingletons$VPlattformAnmeldungKt.lambda$1662987985.<anonymous> (VPlattformAnmeldung.kt:79)");
            }
            // The hint is one fixed string, and nothing here splits or checks addresses.
            MailText.text(
                    "Erlaubte Adressen (eine je Zeile, z. B. www.example.com)",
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
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}

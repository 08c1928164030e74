/*
 * Holds two fixed pieces of composable content for shift building blocks: the label text "Grund
 * (freiwillig)" and the button text "Abbrechen". Each lambda is created once into a static field
 * through ComposableLambdaKt.b, with its own integer key. The getters return those same fields, so
 * every composition reuses the same lambda objects.
 */
package unnamed;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.TextKt;
public final class ShiftBuildingBlocksComposables {

    /**
     * The single instance whose getters expose the two lambdas.
     */
    public static final ShiftBuildingBlocksComposables companion = new ShiftBuildingBlocksComposables();

    public static Function2 reasonLabelLambda = ComposableLambdaKt.b(-649553696, false,
            (Function2) (composer, changed) -> reasonLabel((Composer) composer, (Integer) changed));

    public static Function3 cancelButtonLambda = ComposableLambdaKt.b(-802977615, false,
            (Function3) (scope, composer, changed) -> cancelButton((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Draws the text only when composer.shouldExecute agrees, given whether i & 3 differs from 2.
     * Otherwise it skips to the end of the group and leaves the previous output in place.
     */
    public static Unit reasonLabel(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-649553696, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtBausteineKt.lambda$-649553696.<anonymous> (SchichtBausteine.kt:222)");
            }
            // Shows the fixed optional-reason label; every other text parameter is left at its
            // default.
            TextKt.h("Grund (freiwillig)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same pattern as reasonLabel, but tests i & 17 against 16 instead of i & 3
     * against 2.
     */
    public static Unit cancelButton(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-802977615, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtBausteineKt.lambda$-802977615.<anonymous> (SchichtBausteine.kt:232)");
            }
            // Shows the fixed cancel text inside the row the caller provides.
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getReasonLabelLambda() {
        return reasonLabelLambda;
    }

    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }
}

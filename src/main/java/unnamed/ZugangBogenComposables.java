/*
 * Holds ten fixed composable lambdas, each showing one German label through TextKt.h. Eight take a
 * RowScope and supply button contents such as "Anlegen", "Speichern" and "Abbrechen". Two take no
 * scope and show the discard question and a hint line. Each static field wraps its render method
 * with s32.b and an int key, and callers reach the lambdas through the getters. Every render
 * method follows the same shape: it asks Composer.shouldExecute, then either draws its text or
 * calls skipToGroupEnd.
 */
package unnamed;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.TextKt;
public final class ZugangBogenComposables {
    public static final ZugangBogenComposables INSTANCE = new ZugangBogenComposables();
    /**
     * The int key given to s32.b matches the key that renderCreateButton passes to ComposerKt.m
     * and writes into its trace string. The same pairing holds for every field below, so change
     * both together.
     */
    public static Function3 createLambda = s32.b(-2050799755, false,
            (Function3) (scope, composer, changed) -> renderCreateButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Wraps renderSaveButton under key -805652932. The false argument is the same for all ten
     * fields.
     */
    public static Function3 saveLambda = s32.b(-805652932, false,
            (Function3) (scope, composer, changed) -> renderSaveButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * A Function2 over the composer and the change flags only, because renderDiscardPrompt takes
     * no RowScope.
     */
    public static Function2 discardLambda = s32.b(1385687732, false,
            (Function2) (composer, changed) -> renderDiscardPrompt((Composer) composer, (Integer) changed));
    /**
     * Wraps renderHint under key 1512472512, and is the only other Function2 besides
     * discardLambda.
     */
    public static Function2 hintLambda = s32.b(1512472512, false,
            (Function2) (composer, changed) -> renderHint((Composer) composer, (Integer) changed));
    /**
     * Wraps renderShareLinkButton under key 1618617163.
     */
    public static Function3 shareLinkLambda = s32.b(1618617163, false,
            (Function3) (scope, composer, changed) -> renderShareLinkButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Wraps renderChangeButton under key 1677476049.
     */
    public static Function3 changeLambda = s32.b(1677476049, false,
            (Function3) (scope, composer, changed) -> renderChangeButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Wraps renderCloseButton under key 1836008612.
     */
    public static Function3 closeLambda = s32.b(1836008612, false,
            (Function3) (scope, composer, changed) -> renderCloseButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Wraps renderCancelButton under key 361662209.
     */
    public static Function3 cancelLambda = s32.b(361662209, false,
            (Function3) (scope, composer, changed) -> renderCancelButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Wraps renderContinueButton under key 614415705.
     */
    public static Function3 continueLambda = s32.b(614415705, false,
            (Function3) (scope, composer, changed) -> renderContinueButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Wraps renderSendEmailButton under key 786704585.
     */
    public static Function3 sendEmailLambda = s32.b(786704585, false,
            (Function3) (scope, composer, changed) -> renderSendEmailButton((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Shows "Abbrechen". The first argument to shouldExecute is whether ($changed & 17) differs
     * from 16, and the second is the low bit of $changed. A false result skips the whole group, so
     * no text is emitted.
     */
    public static Unit renderCancelButton(RowScope button, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            // ComposerKt.m and ComposerKt.l are both gated on ComposerKt.j(), so each m call is
            // followed by its matching l after the text call.
            if (ComposerKt.j()) {
                ComposerKt.m(361662209, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$361662209.<anonymous> (ZugangBogen.kt:447)");
            }
            // The trailing arguments 6, 0, 262142 are identical in every text call of this class.
            // A new label should copy them unchanged.
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Ändern" and uses the same skip test as renderCancelButton.
     */
    public static Unit renderChangeButton(RowScope button, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1677476049, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$1677476049.<anonymous> (ZugangBogen.kt:339)");
            }
            TextKt.h("Ändern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Schließen" and uses the same skip test as renderCancelButton.
     */
    public static Unit renderCloseButton(RowScope button, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1836008612, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$1836008612.<anonymous> (ZugangBogen.kt:743)");
            }
            TextKt.h("Schließen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Weiter bearbeiten" and uses the same skip test as renderCancelButton.
     */
    public static Unit renderContinueButton(RowScope button, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(614415705, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$614415705.<anonymous> (ZugangBogen.kt:639)");
            }
            TextKt.h("Weiter bearbeiten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Anlegen". Its key is the only negative one besides renderSaveButton's, and it must
     * still match createLambda.
     */
    public static Unit renderCreateButton(RowScope button, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-2050799755, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$-2050799755.<anonymous> (ZugangBogen.kt:244)");
            }
            TextKt.h("Anlegen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Änderungen verwerfen?". Like renderHint, it tests ($changed & 3) against 2 instead of
     * the 17/16 mask used by the RowScope variants.
     */
    public static Unit renderDiscardPrompt(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1385687732, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$1385687732.<anonymous> (ZugangBogen.kt:637)");
            }
            TextKt.h("Änderungen verwerfen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows one fixed explanatory sentence and uses the same 3/2 skip test as renderDiscardPrompt.
     */
    public static Unit renderHint(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1512472512, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$1512472512.<anonymous> (ZugangBogen.kt:592)");
            }
            TextKt.h("Erscheint nach dem Anmelden, bis er sie wegklickt. Leer nimmt sie zurück.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Speichern" and uses the same skip test as renderCancelButton.
     */
    public static Unit renderSaveButton(RowScope button, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-805652932, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$-805652932.<anonymous> (ZugangBogen.kt:450)");
            }
            TextKt.h("Speichern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Per E-Mail senden" and uses the same skip test as renderCancelButton.
     */
    public static Unit renderSendEmailButton(RowScope button, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(786704585, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$786704585.<anonymous> (ZugangBogen.kt:330)");
            }
            TextKt.h("Per E-Mail senden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Link persönlich weitergeben" and uses the same skip test as renderCancelButton.
     */
    public static Unit renderShareLinkButton(RowScope button, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1618617163, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$1618617163.<anonymous> (ZugangBogen.kt:331)");
            }
            TextKt.h("Link persönlich weitergeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the current value of its public static field. Reassigning a field
     * therefore changes what every later caller gets.
     */
    public final Function3 getCancelLambda() {
        return cancelLambda;
    }

    public final Function3 getChangeLambda() {
        return changeLambda;
    }

    public final Function3 getCloseLambda() {
        return closeLambda;
    }

    public final Function3 getContinueLambda() {
        return continueLambda;
    }

    public final Function3 getCreateLambda() {
        return createLambda;
    }

    public final Function2 getDiscardLambda() {
        return discardLambda;
    }

    public final Function2 getHintLambda() {
        return hintLambda;
    }

    public final Function3 getSaveLambda() {
        return saveLambda;
    }

    public final Function3 getSendEmailLambda() {
        return sendEmailLambda;
    }

    public final Function3 getShareLinkLambda() {
        return shareLinkLambda;
    }
}

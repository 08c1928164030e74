/*
 * Holds fixed pieces of a Jetpack Compose screen for recording and withdrawing terminations:
 * labels, prompts, button captions, a list header and a loading hint. Each piece is a static
 * method that passes one constant German string to TextKt.h, TeamScreensKt.teamHeader or
 * VtSchulungEditorKt.HintText. Each method is wrapped once into a static field through s32.b under
 * its own integer key, and the getters hand out those shared objects. Every body follows one
 * pattern: decide through composer.shouldExecute whether to run, then either run between the
 * optional ComposerKt calls or jump with skipToGroupEnd.
 */
package unnamed;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.TextKt;
public final class KuendigungenComposables {
    public static final KuendigungenComposables INSTANCE = new KuendigungenComposables();
    /**
     * The key given to s32.b is the same number the method passes to ComposerKt.m, so a new entry
     * needs one fresh key used in both places. The false argument is the same for every entry
     * here.
     */
    public static Function3 kuendigungenHeaderLambda = s32.b(-667096665, false,
            (Function3) (scope, composer, changed) -> kuendigungenHeader((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Function2 entries receive only the composer and the changed flags. Function3 entries also
     * receive a LazyItemScope or RowScope receiver, which their bodies never use.
     */
    public static Function2 eingangLabelLambda = s32.b(199386358, false,
            (Function2) (composer, changed) -> eingangLabel((Composer) composer, (Integer) changed));
    public static Function2 vertragsendeLabelLambda = s32.b(-2069502227, false,
            (Function2) (composer, changed) -> vertragsendeLabel((Composer) composer, (Integer) changed));
    public static Function2 grundOptionalLabelLambda = s32.b(1766829550, false,
            (Function2) (composer, changed) -> grundOptionalLabel((Composer) composer, (Integer) changed));
    public static Function3 loadingIndicatorLambda = s32.b(-343994705, false,
            (Function3) (scope, composer, changed) -> loadingIndicator((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 eintragenButtonLambda = s32.b(-1433721297, false,
            (Function3) (scope, composer, changed) -> eintragenButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * This renders the same text as cancelButton, yet it stays a separate lambda with a distinct
     * key.
     */
    public static Function3 cancelDialogButtonLambda = s32.b(-1144901907, false,
            (Function3) (scope, composer, changed) -> cancelDialogButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 eintragenPromptLambda = s32.b(-5306296, false,
            (Function2) (composer, changed) -> eintragenPrompt((Composer) composer, (Integer) changed));
    public static Function3 cancelButtonLambda = s32.b(-1269764765, false,
            (Function3) (scope, composer, changed) -> cancelButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 revokePromptLambda = s32.b(-1725792600, false,
            (Function2) (composer, changed) -> revokePrompt((Composer) composer, (Integer) changed));
    public static Function2 grundRequiredLabelLambda = s32.b(-550654215, false,
            (Function2) (composer, changed) -> grundRequiredLabel((Composer) composer, (Integer) changed));

    /**
     * Prompt for confirming a new termination entry. It reads the low two bits of changed, and
     * only the pattern 2 lets shouldExecute skip the body.
     */
    public static Unit eintragenPrompt(Composer composer, int changed) {
        // If shouldExecute returns false, the else branch calls skipToGroupEnd so the composer
        // moves past this group instead of emitting it again.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // ComposerKt.m and ComposerKt.l run only when ComposerKt.j() is true, m before the
            // body and l after it, and they must stay paired around the body.
            if (ComposerKt.j()) {
                ComposerKt.m(-5306296, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-5306296.<anonymous> (VTKuendigungen.kt:242)");
            }
            // The 6 next to composer and the trailing arguments are the same in every TextKt.h
            // call here; only the string differs between these methods.
            TextKt.h("Kündigung eintragen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Caption for the confirm button. As a RowScope lambda it tests bits 0 and 4 of changed
     * instead, and it can be skipped only when they read 16.
     */
    public static Unit eintragenButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1433721297, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-1433721297.<anonymous> (VTKuendigungen.kt:244)");
            }
            TextKt.h("Eintragen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Header item of the lazy list. It passes a title and a description to
     * TeamScreensKt.teamHeader with 54 and 4 as trailing arguments. The description states that
     * the server computes the deadlines and locks access, so this screen only displays them.
     */
    public static Unit kuendigungenHeader(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-667096665, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-667096665.<anonymous> (VTKuendigungen.kt:169)");
            }
            TeamScreensKt.teamHeader("Kündigungen", "Kündigungen der Freelancer-Rahmenverträge. Fristen rechnet der Server; nach Ablauf des Vertragsendes sperrt er den Zugang automatisch.", null, composer, 54, 4);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label for the receipt date field; the text itself names the year-month-day pattern the user
     * should type.
     */
    public static Unit eingangLabel(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(199386358, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$199386358.<anonymous> (VTKuendigungen.kt:175)");
            }
            TextKt.h("Eingang (JJJJ-MM-TT)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label for a mandatory reason, kept apart from grundOptionalLabel so each form can state its
     * own requirement.
     */
    public static Unit grundRequiredLabel(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-550654215, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-550654215.<anonymous> (VTKuendigungen.kt:256)");
            }
            TextKt.h("Grund (Pflicht)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel caption for a row of buttons. It is separate from cancelDialogButton despite
     * identical text because each has its own key.
     */
    public static Unit cancelButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1269764765, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-1269764765.<anonymous> (VTKuendigungen.kt:268)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label for an optional later contract end, which again names the date pattern in its text.
     */
    public static Unit vertragsendeLabel(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-2069502227, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-2069502227.<anonymous> (VTKuendigungen.kt:186)");
            }
            TextKt.h("Späteres Vertragsende (optional, JJJJ-MM-TT)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Optional counterpart of grundRequiredLabel, with the same Function2 skip test.
     */
    public static Unit grundOptionalLabel(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1766829550, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$1766829550.<anonymous> (VTKuendigungen.kt:188)");
            }
            TextKt.h("Grund (optional)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Loading row for a lazy list. Unlike the labels, it passes its message to
     * VtSchulungEditorKt.HintText with 6 as the flags.
     */
    public static Unit loadingIndicator(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-343994705, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-343994705.<anonymous> (VTKuendigungen.kt:221)");
            }
            VtSchulungEditorKt.HintText("Wird geladen …", composer, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel caption with the same RowScope shape and bit 0/4 skip test as cancelButton.
     */
    public static Unit cancelDialogButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1144901907, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-1144901907.<anonymous> (VTKuendigungen.kt:245)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Prompt asking whether to withdraw a termination, with the same two-bit skip test as the
     * other Function2 prompts.
     */
    public static Unit revokePrompt(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1725792600, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-1725792600.<anonymous> (VTKuendigungen.kt:250)");
            }
            TextKt.h("Kündigung zurücknehmen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the shared static object rather than a new lambda, so callers passing it
     * as content see the same identity on every call.
     */
    public final Function3 getKuendigungenHeader() {
        return kuendigungenHeaderLambda;
    }

    public final Function2 getEingangLabel() {
        return eingangLabelLambda;
    }

    public final Function2 getVertragsendeLabel() {
        return vertragsendeLabelLambda;
    }

    public final Function2 getGrundOptionalLabel() {
        return grundOptionalLabelLambda;
    }

    public final Function3 getLoadingIndicator() {
        return loadingIndicatorLambda;
    }

    public final Function3 getEintragenButton() {
        return eintragenButtonLambda;
    }

    public final Function3 getCancelDialogButton() {
        return cancelDialogButtonLambda;
    }

    public final Function2 getEintragenPrompt() {
        return eintragenPromptLambda;
    }

    public final Function3 getCancelButton() {
        return cancelButtonLambda;
    }

    public final Function2 getRevokePrompt() {
        return revokePromptLambda;
    }

    public final Function2 getGrundRequiredLabel() {
        return grundRequiredLabelLambda;
    }
}

/*
 * Holds ready-made Compose content lambdas for the button labels, a status badge and a note label
 * on the applications management screen. Each static field wraps one static method through
 * ComposableLambdaFactory.composableLambda under a fixed integer key, and each instance getter
 * returns that field. Every method follows the same shape: ask the composer whether it must run
 * given the changed bits, emit one MailText.show or AgeSectionUi.StatusBadge call between optional
 * trace start and end events, or else skip to the group end. The static fields are the only shared
 * state, created once when the class loads.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
/** Composable lambda singletons used by the applications management screen. */
public final class VerwaltungBewerbungenComposables {
    /**
     * Singleton through which the getters are reached; the lambdas themselves are static, so every
     * caller shares the same instances.
     */
    public static final VerwaltungBewerbungenComposables INSTANCE = new VerwaltungBewerbungenComposables();
    /**
     * The key passed here matches the key in the method's traceEventStart call, so trace events
     * and the registered lambda carry the same identity; keep them in step when editing.
     */
    public static Function3 closeButtonLambda = ComposableLambdaFactory.composableLambda(1570784954, false,
            (Function3) (scope, composer, changed) -> closeButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 cancelButtonLambda = ComposableLambdaFactory.composableLambda(174505024, false,
            (Function3) (scope, composer, changed) -> cancelButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 dialogCloseButtonLambda = ComposableLambdaFactory.composableLambda(1116515619, false,
            (Function3) (scope, composer, changed) -> dialogCloseButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 reloadButtonLambda = ComposableLambdaFactory.composableLambda(-2076224782, false,
            (Function3) (scope, composer, changed) -> reloadButton((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Unlike the button lambdas this one is a Function2 with no RowScope receiver, so its method
     * checks the changed bits with the mask 3 rather than 0x11.
     */
    public static Function2 adminResolvedTextLambda = ComposableLambdaFactory.composableLambda(1921087295, false,
            (Function2) (composer, changed) -> adminResolvedBadge((Composer) composer, (Integer) changed));
    public static Function2 internalNoteTextLambda = ComposableLambdaFactory.composableLambda(1743169559, false,
            (Function2) (composer, changed) -> internalNoteText((Composer) composer, (Integer) changed));
    public static Function3 ageConfirmedButtonLambda = ComposableLambdaFactory.composableLambda(632072955, false,
            (Function3) (scope, composer, changed) -> ageConfirmedButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 releaseAllAdminsButtonLambda = ComposableLambdaFactory.composableLambda(1573530528, false,
            (Function3) (scope, composer, changed) -> releaseAllAdminsButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 deferButtonLambda = ComposableLambdaFactory.composableLambda(2106649212, false,
            (Function3) (scope, composer, changed) -> deferButton((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 unlockButtonLambda = ComposableLambdaFactory.composableLambda(2073113237, false,
            (Function3) (scope, composer, changed) -> unlockButton((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Emits the label "Schließen" as row content; the scope parameter is accepted to fit the
     * Function3 shape but is not read.
     */
    public static Unit closeButton(RowScope scope, Composer composer, int changed) {
        // Work is requested unless the changed bits, masked with 0x11, equal exactly 16; for
        // example changed=16 gives 16 and allows skipping, while changed=17 gives 17 and forces
        // execution.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is in progress, so normal composition pays just
                // the two boolean checks.
                ComposerKt.traceEventStart(1570784954, changed, -1, "com.example.dashboard.verwaltung.bewerbungen.ComposableSingletons$VerwaltungBewerbungenKt.lambda$1570784954.<anonymous> (VerwaltungBewerbungen.kt:429)");
            }
            // The final argument is a default mask: 262142 is every bit from 1 to 17 set, so only
            // bit 0, the label text, counts as supplied and the other seventeen arguments fall
            // back to their defaults.
            MailText.show("Schlie\u00dfen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When no work is needed the composer reuses what it emitted last time for this group
            // instead of calling MailText again.
            composer.skipToGroupEnd();
        }
        // Returning Unit satisfies the Function3 and Function2 return type expected by the lambda
        // wrappers.
        return Unit.INSTANCE;
    }

    public final Function3 getCloseButtonLambda() {
        return closeButtonLambda;
    }

    /**
     * Same pattern as closeButton, emitting the label "Abbrechen" under its own key.
     */
    public static Unit cancelButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(174505024, changed, -1, "com.example.dashboard.verwaltung.bewerbungen.ComposableSingletons$VerwaltungBewerbungenKt.lambda$174505024.<anonymous> (VerwaltungBewerbungen.kt:497)");
            }
            MailText.show("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    /**
     * Shows the same "Schließen" text as closeButton but is a separate lambda with its own key, so
     * the two can change independently.
     */
    public static Unit dialogCloseButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1116515619, changed, -1, "com.example.dashboard.verwaltung.bewerbungen.ComposableSingletons$VerwaltungBewerbungenKt.lambda$1116515619.<anonymous> (VerwaltungBewerbungen.kt:508)");
            }
            MailText.show("Schlie\u00dfen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getDialogCloseButtonLambda() {
        return dialogCloseButtonLambda;
    }

    /**
     * Differs from the other labels by passing the theme typography's text style as the eighteenth
     * argument; that is why its mask is 131070, which is 262142 with bit 17 cleared (262142 minus
     * 131072), marking that argument as supplied.
     */
    public static Unit reloadButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2076224782, changed, -1, "com.example.dashboard.verwaltung.bewerbungen.ComposableSingletons$VerwaltungBewerbungenKt.lambda$-2076224782.<anonymous> (VerwaltungBewerbungen.kt:555)");
            }
            // Only this label passes an explicit text style from the theme's typography
            MailText.show("Neu laden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTextStyle(), composer, 6, 0, 131070);
            // The end event is guarded by the same check as the start, so begin and end stay
            // paired when tracing toggles between frames only if it does not change mid-call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getReloadButtonLambda() {
        return reloadButtonLambda;
    }

    /**
     * Emits a status badge instead of text; the pair joins the label "geklärt (Admin)" with the
     * string "gut", and an empty string fills the second parameter.
     */
    public static Unit adminResolvedBadge(Composer composer, int changed) {
        // With no receiver, the test uses mask 3: changed=2 leaves 2 and allows skipping, while
        // changed=3 or changed=0 forces execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1921087295, changed, -1, "com.example.dashboard.verwaltung.bewerbungen.ComposableSingletons$VerwaltungBewerbungenKt.lambda$1921087295.<anonymous> (VerwaltungBewerbungen.kt:610)");
            }
            AgeSectionUi.StatusBadge(PairFactory.pairOf("gekl\u00e4rt (Admin)", "gut"), "", composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getAdminResolvedTextLambda() {
        return adminResolvedTextLambda;
    }

    /**
     * Label-only content for a note field, built as a Function2 because it is not placed in a
     * RowScope.
     */
    public static Unit internalNoteText(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1743169559, changed, -1, "com.example.dashboard.verwaltung.bewerbungen.ComposableSingletons$VerwaltungBewerbungenKt.lambda$1743169559.<anonymous> (VerwaltungBewerbungen.kt:633)");
            }
            MailText.show("Interne Notiz zur Alterspr\u00fcfung (freiwillig)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getInternalNoteTextLambda() {
        return internalNoteTextLambda;
    }

    /**
     * Row content carrying the text "Alter bestätigt (18+)", following the closeButton pattern.
     */
    public static Unit ageConfirmedButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(632072955, changed, -1, "com.example.dashboard.verwaltung.bewerbungen.ComposableSingletons$VerwaltungBewerbungenKt.lambda$632072955.<anonymous> (VerwaltungBewerbungen.kt:637)");
            }
            MailText.show("Alter best\u00e4tigt (18+)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getAgeConfirmedButtonLambda() {
        return ageConfirmedButtonLambda;
    }

    /**
     * Row content carrying the text "Für alle Admins freigeben", following the closeButton
     * pattern.
     */
    public static Unit releaseAllAdminsButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1573530528, changed, -1, "com.example.dashboard.verwaltung.bewerbungen.ComposableSingletons$VerwaltungBewerbungenKt.lambda$1573530528.<anonymous> (VerwaltungBewerbungen.kt:672)");
            }
            MailText.show("F\u00fcr alle Admins freigeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getReleaseAllAdminsButtonLambda() {
        return releaseAllAdminsButtonLambda;
    }

    /**
     * Row content carrying the text "Zurückstellen", following the closeButton pattern.
     */
    public static Unit deferButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2106649212, changed, -1, "com.example.dashboard.verwaltung.bewerbungen.ComposableSingletons$VerwaltungBewerbungenKt.lambda$2106649212.<anonymous> (VerwaltungBewerbungen.kt:728)");
            }
            MailText.show("Zur\u00fcckstellen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getDeferButtonLambda() {
        return deferButtonLambda;
    }

    /**
     * Row content carrying the text "Freischalten", following the closeButton pattern.
     */
    public static Unit unlockButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2073113237, changed, -1, "com.example.dashboard.verwaltung.bewerbungen.ComposableSingletons$VerwaltungBewerbungenKt.lambda$2073113237.<anonymous> (VerwaltungBewerbungen.kt:730)");
            }
            MailText.show("Freischalten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared static lambda rather than building a new one, so repeated calls hand out
     * the identical instance.
     */
    public final Function3 getUnlockButtonLambda() {
        return unlockButtonLambda;
    }
}

/*
 * Holds ten prebuilt composable lambdas for the applicant card, each showing one fixed German
 * label through MailText.Text. The static initializer builds every field once with
 * ComposableLambdaFactory.composableLambda, passing a fixed integer key and a private content
 * method. Nine lambdas are Function3 values that take a RowScope, composer and change flags, so
 * they fit row-scoped content slots. reminderConfirmLambda is a Function2 that takes only composer
 * and flags. Callers reach the shared lambdas through INSTANCE and its getters, so every call
 * returns the same object for the life of the class.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
/**
 * Vorab erzeugte Composable-Lambdas mit den Button- und Dialogtexten
 * der Bewerberkarte.
 */
public final class BewerberKarteComposables {

    /**
     * Row-scoped label "Erinnerung senden"; like every field here it is set only in the static
     * block below, and the getter returns it unchanged.
     */
    public static Function3 reminderSendLambda;

    public static Function3 cancelLambda;

    /**
     * The only Function2 field: it has no RowScope parameter, so it suits a slot whose content has
     * no row receiver, such as a dialog title.
     */
    public static Function2 reminderConfirmLambda;

    public static Function3 closeLambda;

    public static Function3 nextLambda;

    public static Function3 editLambda;

    public static Function3 acceptLambda;

    public static Function3 discordInviteLambda;

    public static Function3 otherAnswerLambda;

    public static Function3 previewLambda;

    /**
     * Created during class initialization just before the static block assigns the lambdas; the
     * constructor holds no state, and class initialization finishes before another class can read
     * INSTANCE, so getters called through it see the assigned fields.
     */
    public static final BewerberKarteComposables INSTANCE = new BewerberKarteComposables();

    private BewerberKarteComposables() {
    }

    /**
     * Each getter returns the shared static field, so repeated calls across recompositions hand
     * out the identical lambda object.
     */
    public final Function3 getReminderSendLambda() {
        return reminderSendLambda;
    }

    public final Function3 getCancelLambda() {
        return cancelLambda;
    }

    public final Function2 getReminderConfirmLambda() {
        return reminderConfirmLambda;
    }

    public final Function3 getCloseLambda() {
        return closeLambda;
    }

    public final Function3 getNextLambda() {
        return nextLambda;
    }

    public final Function3 getEditLambda() {
        return editLambda;
    }

    public final Function3 getAcceptLambda() {
        return acceptLambda;
    }

    public final Function3 getDiscordInviteLambda() {
        return discordInviteLambda;
    }

    public final Function3 getOtherAnswerLambda() {
        return otherAnswerLambda;
    }

    public final Function3 getPreviewLambda() {
        return previewLambda;
    }

    /**
     * Body of reminderSendLambda; the RowScope receiver is not used, and Unit is returned on both
     * branches to satisfy the Function3 contract.
     */
    private static final Unit ReminderSendContent(RowScope scope, Composer $composer, int $changed) {
        // Passes whether bits 0 and 4 of $changed differ from the pattern 16, plus the low bit, to
        // the composer; e.g. $changed = 16 gives 16 & 17 = 16, so false is passed, and if the
        // composer declines to run, skipToGroupEnd keeps what was emitted before.
        if (!$composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            // Trace key 1575415493 is the same key given to composableLambda in the static block;
            // each content method pairs its key this way, so change both together.
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1575415493, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$BewerberKarteKt.lambda$1575415493.<anonymous> (BewerberKarte.kt:223)");
            // The label is a constant literal; the trailing integers are handed to MailText.Text
            // unchanged as its flag arguments.
            MailText.Text("Erinnerung senden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of cancelLambda, label "Abbrechen"; same skip, trace and emit steps as
     * ReminderSendContent.
     */
    private static final Unit CancelContent(RowScope scope, Composer $composer, int $changed) {
        if (!$composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1327447299, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$BewerberKarteKt.lambda$1327447299.<anonymous> (BewerberKarte.kt:225)");
            MailText.Text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of reminderConfirmLambda; with no scope parameter it masks $changed with 3 against 2
     * instead of 17 against 16, e.g. $changed = 2 gives 2 & 3 = 2, so false is passed to
     * shouldExecute.
     */
    private static final Unit ReminderConfirmContent(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(390702110, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$BewerberKarteKt.lambda$390702110.<anonymous> (BewerberKarte.kt:207)");
            MailText.Text("Erinnerungsmail senden?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of closeLambda, label "Schließen".
     */
    private static final Unit CloseContent(RowScope scope, Composer $composer, int $changed) {
        if (!$composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(364296931, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$BewerberKarteKt.lambda$364296931.<anonymous> (BewerberKarte.kt:248)");
            MailText.Text("Schließen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of nextLambda, label "Weiter".
     */
    private static final Unit NextContent(RowScope scope, Composer $composer, int $changed) {
        if (!$composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(931063973, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$BewerberKarteKt.lambda$931063973.<anonymous> (BewerberKarte.kt:316)");
            MailText.Text("Weiter", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of editLambda, label "Ändern"; its key is negative, which is a valid int key just like
     * the positive ones.
     */
    private static final Unit EditContent(RowScope scope, Composer $composer, int $changed) {
        if (!$composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-247750177, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$BewerberKarteKt.lambda$-247750177.<anonymous> (BewerberKarte.kt:320)");
            MailText.Text("Ändern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of acceptLambda, label "Zusage".
     */
    private static final Unit AcceptContent(RowScope scope, Composer $composer, int $changed) {
        if (!$composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(2080828489, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$BewerberKarteKt.lambda$2080828489.<anonymous> (BewerberKarte.kt:327)");
            MailText.Text("Zusage", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of discordInviteLambda, label "Discord-Einladung".
     */
    private static final Unit DiscordInviteContent(RowScope scope, Composer $composer, int $changed) {
        if (!$composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(2024416587, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$BewerberKarteKt.lambda$2024416587.<anonymous> (BewerberKarte.kt:330)");
            MailText.Text("Discord-Einladung", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of otherAnswerLambda, label "Andere Antwort".
     */
    private static final Unit OtherAnswerContent(RowScope scope, Composer $composer, int $changed) {
        if (!$composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-981742717, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$BewerberKarteKt.lambda$-981742717.<anonymous> (BewerberKarte.kt:336)");
            MailText.Text("Andere Antwort", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of previewLambda, label "Vorschau".
     */
    private static final Unit PreviewContent(RowScope scope, Composer $composer, int $changed) {
        if (!$composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1306945930, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$BewerberKarteKt.lambda$1306945930.<anonymous> (BewerberKarte.kt:345)");
            MailText.Text("Vorschau", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    static {

        // Each adapter casts the boxed arguments and unboxes changed through (Integer); a null
        // flag value would throw a NullPointerException on unboxing.
        reminderSendLambda = ComposableLambdaFactory.composableLambda(1575415493, false,
                (Function3) (scope, composer, changed) -> BewerberKarteComposables.ReminderSendContent((RowScope) scope, (Composer) composer, (Integer) changed));

        cancelLambda = ComposableLambdaFactory.composableLambda(1327447299, false,
                (Function3) (scope, composer, changed) -> BewerberKarteComposables.CancelContent((RowScope) scope, (Composer) composer, (Integer) changed));

        // Two-argument adapter, matching ReminderConfirmContent, which takes no RowScope.
        reminderConfirmLambda = ComposableLambdaFactory.composableLambda(390702110, false,
                (Function2) (composer, changed) -> BewerberKarteComposables.ReminderConfirmContent((Composer) composer, (Integer) changed));

        closeLambda = ComposableLambdaFactory.composableLambda(364296931, false,
                (Function3) (scope, composer, changed) -> BewerberKarteComposables.CloseContent((RowScope) scope, (Composer) composer, (Integer) changed));

        nextLambda = ComposableLambdaFactory.composableLambda(931063973, false,
                (Function3) (scope, composer, changed) -> BewerberKarteComposables.NextContent((RowScope) scope, (Composer) composer, (Integer) changed));

        editLambda = ComposableLambdaFactory.composableLambda(-247750177, false,
                (Function3) (scope, composer, changed) -> BewerberKarteComposables.EditContent((RowScope) scope, (Composer) composer, (Integer) changed));

        acceptLambda = ComposableLambdaFactory.composableLambda(2080828489, false,
                (Function3) (scope, composer, changed) -> BewerberKarteComposables.AcceptContent((RowScope) scope, (Composer) composer, (Integer) changed));

        discordInviteLambda = ComposableLambdaFactory.composableLambda(2024416587, false,
                (Function3) (scope, composer, changed) -> BewerberKarteComposables.DiscordInviteContent((RowScope) scope, (Composer) composer, (Integer) changed));

        otherAnswerLambda = ComposableLambdaFactory.composableLambda(-981742717, false,
                (Function3) (scope, composer, changed) -> BewerberKarteComposables.OtherAnswerContent((RowScope) scope, (Composer) composer, (Integer) changed));

        previewLambda = ComposableLambdaFactory.composableLambda(1306945930, false,
                (Function3) (scope, composer, changed) -> BewerberKarteComposables.PreviewContent((RowScope) scope, (Composer) composer, (Integer) changed));
    }
}

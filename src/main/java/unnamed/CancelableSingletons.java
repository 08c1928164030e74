/*
 * Holds nine prebuilt composable lambdas that show fixed German labels: button contents such as
 * "Jetzt unterschreiben", "Abgeben" and "Abbrechen", plus two standalone texts about a one-time
 * statement. Each static field is created once, at class load, by passing a numeric key, false and
 * a lambda$1 method to s32.b, and the same key is passed to ComposerKt.m inside that method.
 * Callers reach the fields through the getters on INSTANCE. Every body follows one pattern: decide
 * from the changed mask whether to run, emit its content between a guarded pair of calls, or skip
 * to the group end.
 */
package unnamed;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons.Outlined;
import unnamed.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.SizeKt;
import unnamed.TextKt;
public final class CancelableSingletons {

    /**
     * Function3 fields take a RowScope, a Composer and the changed mask, so they fit row-shaped
     * content slots; the fields are static and not final, so any code can replace them, and the
     * getters then return the replacement.
     */
    public static Function3 closeButtonContent = s32.b(780044041, false,
            (Function3) (scope, composer, changed) -> closeButtonContent$lambda$1((RowScope) scope, (Composer) composer, (Integer) changed));

    public static Function3 newWindowContent = s32.b(866988352, false,
            (Function3) (scope, composer, changed) -> newWindowContent$lambda$1((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Function2 fields take only the Composer and the changed mask, with no scope; this field and
     * statementLockedContent are the only two of that shape.
     */
    public static Function2 statementHintContent = s32.b(-2021245323, false,
            (Function2) (composer, changed) -> statementHintContent$lambda$1((Composer) composer, (Integer) changed));
    /**
     * The getters are instance methods reached through this single object, but they read the
     * static fields, so every caller sees the same lambdas.
     */
    public static final CancelableSingletons INSTANCE = new CancelableSingletons();
    public static Function3 signNowButtonContent = s32.b(-1119791374, false,
            (Function3) (scope, composer, changed) -> signNowButtonContent$lambda$1((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 submitStatementContent = s32.b(-1846403471, false,
            (Function3) (scope, composer, changed) -> submitStatementContent$lambda$1((RowScope) scope, (Composer) composer, (Integer) changed));

    public static Function2 statementLockedContent = s32.b(-581556742, false,
            (Function2) (composer, changed) -> statementLockedContent$lambda$1((Composer) composer, (Integer) changed));
    public static Function3 submitContent = s32.b(1513017202, false,
            (Function3) (scope, composer, changed) -> submitContent$lambda$1((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 cancelContent = s32.b(-1335369228, false,
            (Function3) (scope, composer, changed) -> cancelContent$lambda$1((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 closeDialogContent = s32.b(1584794265, false,
            (Function3) (scope, composer, changed) -> closeDialogContent$lambda$1((RowScope) scope, (Composer) composer, (Integer) changed));

    public final Function3 getSignNowButtonContent() {
        return signNowButtonContent;
    }

    public final Function3 getCancelContent() {
        return cancelContent;
    }

    public final Function3 getSubmitStatementContent() {
        return submitStatementContent;
    }

    public final Function2 getStatementHintContent() {
        return statementHintContent;
    }

    public final Function2 getStatementLockedContent() {
        return statementLockedContent;
    }

    public final Function3 getSubmitContent() {
        return submitContent;
    }

    public final Function3 getCloseDialogContent() {
        return closeDialogContent;
    }

    /**
     * Returns closeButtonContent, not closeDialogContent; both show "Schließen" but are separate
     * objects with different keys.
     */
    public final Function3 getCloseContent() {
        return closeButtonContent;
    }

    public final Function3 getNewWindowContent() {
        return newWindowContent;
    }

    /**
     * The only body here that shows more than text: an outlined icon, then a Spacer, then the
     * label, emitted in that order inside the row.
     */
    public static final Unit signNowButtonContent$lambda$1(RowScope scope, Composer composer, int changed) {
        // The body runs unless (changed & 17) equals 16 and the composer agrees to skip; changed =
        // 16 gives 16 != 16, which is false, with changed & 1 = 0, while changed = 17 gives 17 !=
        // 16, which is true, so the body runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // The call before the content and the one after it sit under the same ComposerKt.j()
            // check, so they are made as a pair or not at all; the key passed here matches the one
            // given to s32.b for this field.
            if (ComposerKt.j()) {
                ComposerKt.m(-1119791374, changed, -1, "com.example.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenTeileKt.lambda$-1119791374.<anonymous> (UnterlagenTeile.kt:137)");
            }
            IconKt.d(f64.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            // The Spacer between icon and label is sized from 6.0 through h44.j and SizeKt.w.
            SpacerKt.Spacer(SizeKt.w(Modifier.Companion, h44.j(6.0f)), composer, 6);
            TextKt.h("Jetzt unterschreiben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            // When the body is skipped, the composer keeps the output from the previous run, so
            // the icon and label stay on screen unchanged.
            composer.skipToGroupEnd();
        }
        // Unit.INSTANCE only satisfies the Function3 return type; the lambda's effect lies
        // entirely in what it emits.
        return Unit.INSTANCE;
    }

    /**
     * Follows the same skip and guard pattern but shows text only; closeDialogContent shows the
     * same "Schließen" label under its own key.
     */
    public static final Unit closeButtonContent$lambda$1(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(780044041, changed, -1, "com.example.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenTeileKt.lambda$780044041.<anonymous> (UnterlagenTeile.kt:283)");
            }
            TextKt.h("Schließen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text-only row content showing "In neuem Fenster", built the same way as the close label.
     */
    public static final Unit newWindowContent$lambda$1(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(866988352, changed, -1, "com.example.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenTeileKt.lambda$866988352.<anonymous> (UnterlagenTeile.kt:285)");
            }
            TextKt.h("In neuem Fenster", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This variant has no RowScope, so the mask is tested with 3 and 2 instead of 17 and 16:
     * changed = 2 gives 2 != 2, which is false, so the body may be skipped, while changed = 3
     * gives 3 != 2, which is true, so it runs.
     */
    public static final Unit statementHintContent$lambda$1(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-2021245323, changed, -1, "com.example.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenTeileKt.lambda$-2021245323.<anonymous> (UnterlagenTeile.kt:394)");
            }
            // The 4000-character limit appears only in the label text; nothing in this class
            // counts or enforces it.
            TextKt.h("Stellungnahme (einmalig, höchstens 4000 Zeichen)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label for handing in the statement; submitContent below is a separate, shorter "Abgeben"
     * label with its own key.
     */
    public static final Unit submitStatementContent$lambda$1(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1846403471, changed, -1, "com.example.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenTeileKt.lambda$-1846403471.<anonymous> (UnterlagenTeile.kt:400)");
            }
            TextKt.h("Stellungnahme abgeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Warning text that the statement cannot be changed afterwards; like statementHintContent, it
     * uses the 3/2 mask because it takes no RowScope.
     */
    public static final Unit statementLockedContent$lambda$1(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-581556742, changed, -1, "com.example.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenTeileKt.lambda$-581556742.<anonymous> (UnterlagenTeile.kt:406)");
            }
            TextKt.h("Die Stellungnahme lässt sich danach nicht mehr ändern.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text-only row content showing "Abgeben".
     */
    public static final Unit submitContent$lambda$1(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1513017202, changed, -1, "com.example.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenTeileKt.lambda$1513017202.<anonymous> (UnterlagenTeile.kt:415)");
            }
            TextKt.h("Abgeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical in structure to submitContent; only the key and the "Abbrechen" text differ.
     */
    public static final Unit cancelContent$lambda$1(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1335369228, changed, -1, "com.example.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenTeileKt.lambda$-1335369228.<anonymous> (UnterlagenTeile.kt:417)");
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
     * The second "Schließen" label; getCloseDialogContent returns this one, while getCloseContent
     * returns closeButtonContent.
     */
    public static final Unit closeDialogContent$lambda$1(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1584794265, changed, -1, "com.example.dashboard.arbeit.unterlagen.ComposableSingletons$UnterlagenTeileKt.lambda$1584794265.<anonymous> (UnterlagenTeile.kt:460)");
            }
            TextKt.h("Schließen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

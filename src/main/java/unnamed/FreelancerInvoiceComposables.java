/*
 * Builds nine lambdas, each wrapped by s32.b with its own integer key, that pass one fixed German
 * label to TextKt.h; screen code reaches them through the singleton's getters. Each lambda only
 * casts its arguments and forwards them to a static content method. Every content method has the
 * same shape: it asks the composer whether to run, brackets the label call with ComposerKt.m and
 * ComposerKt.l when ComposerKt.j() is true, and otherwise skips the group. Five lambdas take a
 * RowScope as a Function3 and four take only the composer as a Function2, and that difference
 * decides which changed-bit mask their content method tests.
 */
package unnamed;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.TextKt;
/**
 * Cached composable lambdas used by the freelancer invoices screen.
 */
public final class FreelancerInvoiceComposables {
    /**
     * Shared instance used to reach the getters; the fields it returns are static, not per
     * instance.
     */
    public static final FreelancerInvoiceComposables INSTANCE = new FreelancerInvoiceComposables();
    /**
     * The integer key given to s32.b must match the key that the content method passes to
     * ComposerKt.m, so changing one means changing the other. The boxed changed value is cast to
     * Integer and unboxed to int for the call.
     */
    public static Function3 viewButton = s32.b(1104405259, false,
            (Function3) (scope, composer, changed) -> viewButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 setStatusButton = s32.b(948996432, false,
            (Function3) (scope, composer, changed) -> setStatusButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 saveButton = s32.b(-707796743, false,
            (Function3) (scope, composer, changed) -> saveButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 cancelButton = s32.b(1663920123, false,
            (Function3) (scope, composer, changed) -> cancelButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Function2 lambdas get no RowScope, so their content methods test changed with mask 3 instead
     * of 0x11.
     */
    public static Function2 setStatusPrompt = s32.b(-196450816, false,
            (Function2) (composer, changed) -> setStatusPromptContent((Composer) composer, (Integer) changed));
    public static Function2 reasonLabelField = s32.b(42403857, false,
            (Function2) (composer, changed) -> reasonLabelFieldContent((Composer) composer, (Integer) changed));
    public static Function3 cancelDialogButton = s32.b(1243487172, false,
            (Function3) (scope, composer, changed) -> cancelDialogButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 accessButton = s32.b(-112549795, false,
            (Function2) (composer, changed) -> accessButtonContent((Composer) composer, (Integer) changed));
    public static Function2 searchButton = s32.b(-227118355, false,
            (Function2) (composer, changed) -> searchButtonContent((Composer) composer, (Integer) changed));

    /**
     * Passes the label to TextKt.h only when the composer says the group must run, and otherwise
     * skips the whole group. Either way it returns Unit.INSTANCE so the result fits the Kotlin
     * function type.
     */
    public static Unit searchButtonContent(Composer composer, int changed) {
        // The body runs unless the low two bits of changed equal exactly 2. Example: changed 2
        // gives 2 & 3 = 2, so the first argument is false, and changed & 1 = 0 lets the composer
        // skip; changed 3 gives 3, so the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // ComposerKt.m and ComposerKt.l are called as a pair, each only while ComposerKt.j()
            // is true, so keep the two checks together when editing.
            if (ComposerKt.j()) {
                ComposerKt.m(-227118355, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$-227118355.<anonymous> (FreelancerRechnungen.kt:248)");
            }
            // Apart from the label, every content method passes the same arguments here, so a new
            // label should copy this call unchanged.
            TextKt.h("Suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            // Reached when nothing relevant changed and skipping is allowed, so both the label
            // call and the ComposerKt pair are left out.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as searchButtonContent, but for a Function3 lambda. It shows the same label as
     * cancelButtonContent under a different key.
     */
    public static Unit cancelDialogButtonContent(RowScope scope, Composer composer, int changed) {
        // With a scope argument the mask is 0x11, bits 0 and 4. Example: changed 16 gives 16 & 17
        // = 16, so the check fails and the group can be skipped; changed 17 gives 17 and the body
        // runs.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1243487172, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$1243487172.<anonymous> (FreelancerRechnungen.kt:263)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Row lambda for the view label; key 1104405259 ties it to viewButton.
     */
    public static Unit viewButtonContent(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1104405259, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$1104405259.<anonymous> (FreelancerRechnungen.kt:172)");
            }
            TextKt.h("Ansehen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shares its label with setStatusPromptContent, but this one is a row lambda checked with the
     * 0x11 mask.
     */
    public static Unit setStatusButtonContent(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(948996432, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$948996432.<anonymous> (FreelancerRechnungen.kt:177)");
            }
            TextKt.h("Status setzen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label-only lambda without a row scope, checked with mask 3 like searchButtonContent.
     */
    public static Unit reasonLabelFieldContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(42403857, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$42403857.<anonymous> (FreelancerRechnungen.kt:209)");
            }
            TextKt.h("Grund (bei Ablehnung)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Row lambda with the same label as cancelDialogButtonContent; key 1663920123 keeps the two
     * groups apart.
     */
    public static Unit cancelButtonContent(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1663920123, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$1663920123.<anonymous> (FreelancerRechnungen.kt:225)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Scope-free lambda checked with mask 3; its key -112549795 must stay in step with
     * accessButton.
     */
    public static Unit accessButtonContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-112549795, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$-112549795.<anonymous> (FreelancerRechnungen.kt:245)");
            }
            TextKt.h("Zugang", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Row lambda matched to saveButton by key -707796743.
     */
    public static Unit saveButtonContent(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-707796743, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$-707796743.<anonymous> (FreelancerRechnungen.kt:223)");
            }
            TextKt.h("Setzen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Scope-free variant of the status label; key -196450816 matches setStatusPrompt.
     */
    public static Unit setStatusPromptContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-196450816, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$-196450816.<anonymous> (FreelancerRechnungen.kt:193)");
            }
            TextKt.h("Status setzen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getters return the public, non-final static fields directly, so any later reassignment of a
     * field is what callers see.
     */
    public final Function3 getViewButton() {
        return viewButton;
    }

    public final Function3 getSetStatusButton() {
        return setStatusButton;
    }

    public final Function3 getSaveButton() {
        return saveButton;
    }

    public final Function3 getCancelButton() {
        return cancelButton;
    }

    public final Function2 getSetStatusPrompt() {
        return setStatusPrompt;
    }

    public final Function2 getReasonLabelField() {
        return reasonLabelField;
    }

    public final Function3 getCancelDialogButton() {
        return cancelDialogButton;
    }

    public final Function2 getAccessButton() {
        return accessButton;
    }

    public final Function2 getSearchButton() {
        return searchButton;
    }
}

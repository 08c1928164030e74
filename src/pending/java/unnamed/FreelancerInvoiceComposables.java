package unnamed;

/**
 * Cached composable lambdas used by the freelancer invoices screen.
 */
public final class FreelancerInvoiceComposables {
    public static final FreelancerInvoiceComposables INSTANCE = new FreelancerInvoiceComposables();
    /**
     * Each lambda is wrapped with a fixed key, and the same number appears in its o03.m call and
     * trace text; change all three together.
     */
    public static a85 viewButton = s32.b(1104405259, false,
            (a85) (scope, composer, changed) -> viewButtonContent((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 setStatusButton = s32.b(948996432, false,
            (a85) (scope, composer, changed) -> setStatusButtonContent((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 saveButton = s32.b(-707796743, false,
            (a85) (scope, composer, changed) -> saveButtonContent((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 cancelButton = s32.b(1663920123, false,
            (a85) (scope, composer, changed) -> cancelButtonContent((x9a) scope, (l03) composer, (Integer) changed));
    public static y75 setStatusPrompt = s32.b(-196450816, false,
            (y75) (composer, changed) -> setStatusPromptContent((l03) composer, (Integer) changed));
    public static y75 reasonLabelField = s32.b(42403857, false,
            (y75) (composer, changed) -> reasonLabelFieldContent((l03) composer, (Integer) changed));
    public static a85 cancelDialogButton = s32.b(1243487172, false,
            (a85) (scope, composer, changed) -> cancelDialogButtonContent((x9a) scope, (l03) composer, (Integer) changed));
    public static y75 accessButton = s32.b(-112549795, false,
            (y75) (composer, changed) -> accessButtonContent((l03) composer, (Integer) changed));
    public static y75 searchButton = s32.b(-227118355, false,
            (y75) (composer, changed) -> searchButtonContent((l03) composer, (Integer) changed));

    /**
     * Two-argument bodies test changed against mask 3; when composer.D returns false the label is
     * skipped and composer.B() runs instead. Every body always returns hzc.a.
     */
    public static hzc searchButtonContent(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                // Tracing runs only while o03.j() is true, and the end call checks it again, so
                // start and end stay paired.
                o03.m(-227118355, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$-227118355.<anonymous> (FreelancerRechnungen.kt:248)");
            }
            // Only the label text differs between bodies; the trailing 6, 0, 262142 are the same
            // in every call here.
            hec.h("Suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Three-argument bodies test mask 0x11 against 16 instead of mask 3 against 2; the scope
     * argument is never read.
     */
    public static hzc cancelDialogButtonContent(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(1243487172, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$1243487172.<anonymous> (FreelancerRechnungen.kt:263)");
            }
            hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Same three-argument pattern, with its own key and label.
     */
    public static hzc viewButtonContent(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(1104405259, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$1104405259.<anonymous> (FreelancerRechnungen.kt:172)");
            }
            hec.h("Ansehen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Same label as setStatusPromptContent, but the three-argument form taking a scope.
     */
    public static hzc setStatusButtonContent(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(948996432, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$948996432.<anonymous> (FreelancerRechnungen.kt:177)");
            }
            hec.h("Status setzen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Two-argument form, with the same mask 3 test as searchButtonContent.
     */
    public static hzc reasonLabelFieldContent(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(42403857, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$42403857.<anonymous> (FreelancerRechnungen.kt:209)");
            }
            hec.h("Grund (bei Ablehnung)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Same label as cancelDialogButtonContent but its own key, so the two stay separate lambdas.
     */
    public static hzc cancelButtonContent(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(1663920123, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$1663920123.<anonymous> (FreelancerRechnungen.kt:225)");
            }
            hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Two-argument form, with the same mask 3 test as searchButtonContent.
     */
    public static hzc accessButtonContent(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-112549795, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$-112549795.<anonymous> (FreelancerRechnungen.kt:245)");
            }
            hec.h("Zugang", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Three-argument form, with the same mask 0x11 test as viewButtonContent.
     */
    public static hzc saveButtonContent(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-707796743, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$-707796743.<anonymous> (FreelancerRechnungen.kt:223)");
            }
            hec.h("Setzen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Two-argument form, so unlike setStatusButtonContent it takes no scope.
     */
    public static hzc setStatusPromptContent(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-196450816, changed, -1,
                        "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$FreelancerRechnungenKt.lambda$-196450816.<anonymous> (FreelancerRechnungen.kt:193)");
            }
            hec.h("Status setzen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Getters return the current static fields; since these are not final, an assignment changes
     * what later calls get.
     */
    public final a85 getViewButton() {
        return viewButton;
    }

    public final a85 getSetStatusButton() {
        return setStatusButton;
    }

    public final a85 getSaveButton() {
        return saveButton;
    }

    public final a85 getCancelButton() {
        return cancelButton;
    }

    public final y75 getSetStatusPrompt() {
        return setStatusPrompt;
    }

    public final y75 getReasonLabelField() {
        return reasonLabelField;
    }

    public final a85 getCancelDialogButton() {
        return cancelDialogButton;
    }

    public final y75 getAccessButton() {
        return accessButton;
    }

    public final y75 getSearchButton() {
        return searchButton;
    }
}

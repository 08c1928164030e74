package unnamed;

/**
 * Holds each fixed piece of this screen as one shared lambda, built once when the class loads. The
 * getters hand out these same instances.
 */
public final class KuendigungenComposables {
    public static final KuendigungenComposables INSTANCE = new KuendigungenComposables();
    /**
     * The first argument to s32.b is the lambda's key. It must equal the key its body passes to
     * o03.m, e.g. -667096665 for kuendigungenHeader.
     */
    public static a85 kuendigungenHeaderLambda = s32.b(-667096665, false,
            (a85) (scope, composer, changed) -> kuendigungenHeader((iv6) scope, (l03) composer, (Integer) changed));
    /**
     * y75 lambdas take composer and changed. a85 lambdas also take a scope, cast to iv6 or x9a
     * depending on the target.
     */
    public static y75 eingangLabelLambda = s32.b(199386358, false,
            (y75) (composer, changed) -> eingangLabel((l03) composer, (Integer) changed));
    public static y75 vertragsendeLabelLambda = s32.b(-2069502227, false,
            (y75) (composer, changed) -> vertragsendeLabel((l03) composer, (Integer) changed));
    public static y75 grundOptionalLabelLambda = s32.b(1766829550, false,
            (y75) (composer, changed) -> grundOptionalLabel((l03) composer, (Integer) changed));
    public static a85 loadingIndicatorLambda = s32.b(-343994705, false,
            (a85) (scope, composer, changed) -> loadingIndicator((iv6) scope, (l03) composer, (Integer) changed));
    public static a85 eintragenButtonLambda = s32.b(-1433721297, false,
            (a85) (scope, composer, changed) -> eintragenButton((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 cancelDialogButtonLambda = s32.b(-1144901907, false,
            (a85) (scope, composer, changed) -> cancelDialogButton((x9a) scope, (l03) composer, (Integer) changed));
    public static y75 eintragenPromptLambda = s32.b(-5306296, false,
            (y75) (composer, changed) -> eintragenPrompt((l03) composer, (Integer) changed));
    public static a85 cancelButtonLambda = s32.b(-1269764765, false,
            (a85) (scope, composer, changed) -> cancelButton((x9a) scope, (l03) composer, (Integer) changed));
    public static y75 revokePromptLambda = s32.b(-1725792600, false,
            (y75) (composer, changed) -> revokePrompt((l03) composer, (Integer) changed));
    public static y75 grundRequiredLabelLambda = s32.b(-550654215, false,
            (y75) (composer, changed) -> grundRequiredLabel((l03) composer, (Integer) changed));

    /**
     * Lambdas without a scope test changed & 3 against 2. Those with a scope, such as
     * eintragenButton, test changed & 0x11 (bits 0 and 4) against 16.
     */
    public static hzc eintragenPrompt(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            // o03.m and o03.l are each guarded by o03.j(). Keep the pair around the body when
            // editing it.
            if (o03.j()) {
                o03.m(-5306296, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-5306296.<anonymous> (VTKuendigungen.kt:242)");
            }
            // Only the text differs between these hec.h calls. The trailing 6, 0 and 262142 are
            // the same in every label here.
            hec.h("Kündigung eintragen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            // The else branch calls composer.B() instead of drawing the text.
            composer.B();
        }
        // Every branch returns hzc.a.
        return hzc.a;
    }

    public static hzc eintragenButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-1433721297, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-1433721297.<anonymous> (VTKuendigungen.kt:244)");
            }
            hec.h("Eintragen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * scope is unused. The header passes a title and a description to teamHeader, with 54 and 4.
     */
    public static hzc kuendigungenHeader(iv6 scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-667096665, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-667096665.<anonymous> (VTKuendigungen.kt:169)");
            }
            TeamScreensKt.teamHeader("Kündigungen", "Kündigungen der Freelancer-Rahmenverträge. Fristen rechnet der Server; nach Ablauf des Vertragsendes sperrt er den Zugang automatisch.", null, composer, 54, 4);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc eingangLabel(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(199386358, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$199386358.<anonymous> (VTKuendigungen.kt:175)");
            }
            hec.h("Eingang (JJJJ-MM-TT)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc grundRequiredLabel(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-550654215, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-550654215.<anonymous> (VTKuendigungen.kt:256)");
            }
            hec.h("Grund (Pflicht)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * cancelButton and cancelDialogButton draw the same "Abbrechen" text but have separate keys,
     * so either one can change alone.
     */
    public static hzc cancelButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-1269764765, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-1269764765.<anonymous> (VTKuendigungen.kt:268)");
            }
            hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc vertragsendeLabel(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-2069502227, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-2069502227.<anonymous> (VTKuendigungen.kt:186)");
            }
            hec.h("Späteres Vertragsende (optional, JJJJ-MM-TT)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc grundOptionalLabel(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1766829550, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$1766829550.<anonymous> (VTKuendigungen.kt:188)");
            }
            hec.h("Grund (optional)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc loadingIndicator(iv6 scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-343994705, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-343994705.<anonymous> (VTKuendigungen.kt:221)");
            }
            // Uses HintText rather than hec.h, with 6 as its last argument.
            VtSchulungEditorKt.HintText("Wird geladen …", composer, 6);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc cancelDialogButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-1144901907, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-1144901907.<anonymous> (VTKuendigungen.kt:245)");
            }
            hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc revokePrompt(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-1725792600, changed, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTKuendigungenKt.lambda$-1725792600.<anonymous> (VTKuendigungen.kt:250)");
            }
            hec.h("Kündigung zurücknehmen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Returns the instance created when the class loads, not a new lambda.
     */
    public final a85 getKuendigungenHeader() {
        return kuendigungenHeaderLambda;
    }

    public final y75 getEingangLabel() {
        return eingangLabelLambda;
    }

    public final y75 getVertragsendeLabel() {
        return vertragsendeLabelLambda;
    }

    public final y75 getGrundOptionalLabel() {
        return grundOptionalLabelLambda;
    }

    public final a85 getLoadingIndicator() {
        return loadingIndicatorLambda;
    }

    public final a85 getEintragenButton() {
        return eintragenButtonLambda;
    }

    public final a85 getCancelDialogButton() {
        return cancelDialogButtonLambda;
    }

    public final y75 getEintragenPrompt() {
        return eintragenPromptLambda;
    }

    public final a85 getCancelButton() {
        return cancelButtonLambda;
    }

    public final y75 getRevokePrompt() {
        return revokePromptLambda;
    }

    public final y75 getGrundRequiredLabel() {
        return grundRequiredLabelLambda;
    }
}

package unnamed;

/**
 * Each lambda is built once through s32.b with a fixed int key, and the matching render method
 * passes that same key to o03.m. If a key is changed in one place, it must be changed in the
 * other, and keys must stay distinct across this class.
 */
public final class ZugangBogenComposables {
    public static final ZugangBogenComposables INSTANCE = new ZugangBogenComposables();
    /**
     * The key -2050799755 also appears in renderCreateButton. Keep the two in step.
     */
    public static a85 createLambda = s32.b(-2050799755, false,
            (a85) (scope, composer, changed) -> renderCreateButton((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 saveLambda = s32.b(-805652932, false,
            (a85) (scope, composer, changed) -> renderSaveButton((x9a) scope, (l03) composer, (Integer) changed));
    public static y75 discardLambda = s32.b(1385687732, false,
            (y75) (composer, changed) -> renderDiscardPrompt((l03) composer, (Integer) changed));
    public static y75 hintLambda = s32.b(1512472512, false,
            (y75) (composer, changed) -> renderHint((l03) composer, (Integer) changed));
    public static a85 shareLinkLambda = s32.b(1618617163, false,
            (a85) (scope, composer, changed) -> renderShareLinkButton((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 changeLambda = s32.b(1677476049, false,
            (a85) (scope, composer, changed) -> renderChangeButton((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 closeLambda = s32.b(1836008612, false,
            (a85) (scope, composer, changed) -> renderCloseButton((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 cancelLambda = s32.b(361662209, false,
            (a85) (scope, composer, changed) -> renderCancelButton((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 continueLambda = s32.b(614415705, false,
            (a85) (scope, composer, changed) -> renderContinueButton((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 sendEmailLambda = s32.b(786704585, false,
            (a85) (scope, composer, changed) -> renderSendEmailButton((x9a) scope, (l03) composer, (Integer) changed));

    /**
     * When $changed & 17 equals 16, the first argument to D is false. For example, $changed = 16
     * gives 16 and passes false, while $changed = 17 gives 17 and passes true. The x9a parameter
     * is never read, so only these bits decide whether the label is drawn. The other renderers
     * that take an x9a follow the same shape.
     */
    public static hzc renderCancelButton(x9a button, l03 $composer, int $changed) {
        if ($composer.D(($changed & 17) != 16, $changed & 1)) {
            // o03.m and o03.l sit behind the same o03.j() check, so one is never called without
            // the other. Any new guard must wrap both.
            if (o03.j()) {
                o03.m(361662209, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$361662209.<anonymous> (ZugangBogen.kt:447)");
            }
            // The trailing arguments 6, 0 and 262142 are the same in every renderer. Only the
            // label text differs, so changing one label does not require touching these numbers.
            hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            // On this branch nothing is drawn and $composer.B() is called instead. Both branches
            // still return hzc.a.
            $composer.B();
        }
        return hzc.a;
    }

    public static hzc renderChangeButton(x9a button, l03 $composer, int $changed) {
        if ($composer.D(($changed & 17) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(1677476049, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$1677476049.<anonymous> (ZugangBogen.kt:339)");
            }
            hec.h("Ändern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }
        return hzc.a;
    }

    public static hzc renderCloseButton(x9a button, l03 $composer, int $changed) {
        if ($composer.D(($changed & 17) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(1836008612, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$1836008612.<anonymous> (ZugangBogen.kt:743)");
            }
            hec.h("Schließen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }
        return hzc.a;
    }

    public static hzc renderContinueButton(x9a button, l03 $composer, int $changed) {
        if ($composer.D(($changed & 17) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(614415705, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$614415705.<anonymous> (ZugangBogen.kt:639)");
            }
            hec.h("Weiter bearbeiten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }
        return hzc.a;
    }

    public static hzc renderCreateButton(x9a button, l03 $composer, int $changed) {
        if ($composer.D(($changed & 17) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(-2050799755, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$-2050799755.<anonymous> (ZugangBogen.kt:244)");
            }
            hec.h("Anlegen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }
        return hzc.a;
    }

    /**
     * This method has no x9a parameter, so it tests $changed & 3 against 2 instead of 17 against
     * 16. For example, $changed = 2 passes false to D.
     */
    public static hzc renderDiscardPrompt(l03 $composer, int $changed) {
        if ($composer.D(($changed & 3) != 2, $changed & 1)) {
            if (o03.j()) {
                o03.m(1385687732, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$1385687732.<anonymous> (ZugangBogen.kt:637)");
            }
            hec.h("Änderungen verwerfen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }
        return hzc.a;
    }

    /**
     * Uses the same two-bit check as renderDiscardPrompt. Only the hint text differs.
     */
    public static hzc renderHint(l03 $composer, int $changed) {
        if ($composer.D(($changed & 3) != 2, $changed & 1)) {
            if (o03.j()) {
                o03.m(1512472512, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$1512472512.<anonymous> (ZugangBogen.kt:592)");
            }
            hec.h("Erscheint nach dem Anmelden, bis er sie wegklickt. Leer nimmt sie zurück.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }
        return hzc.a;
    }

    public static hzc renderSaveButton(x9a button, l03 $composer, int $changed) {
        if ($composer.D(($changed & 17) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(-805652932, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$-805652932.<anonymous> (ZugangBogen.kt:450)");
            }
            hec.h("Speichern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }
        return hzc.a;
    }

    public static hzc renderSendEmailButton(x9a button, l03 $composer, int $changed) {
        if ($composer.D(($changed & 17) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(786704585, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$786704585.<anonymous> (ZugangBogen.kt:330)");
            }
            hec.h("Per E-Mail senden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }
        return hzc.a;
    }

    public static hzc renderShareLinkButton(x9a button, l03 $composer, int $changed) {
        if ($composer.D(($changed & 17) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(1618617163, $changed, -1, "com.example.dashboard.verwaltung.zugaenge.ComposableSingletons$ZugangBogenKt.lambda$1618617163.<anonymous> (ZugangBogen.kt:331)");
            }
            hec.h("Link persönlich weitergeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }
        return hzc.a;
    }

    /**
     * The static fields are public and not final. Reassigning one changes what its getter returns
     * from then on.
     */
    public final a85 getCancelLambda() {
        return cancelLambda;
    }

    public final a85 getChangeLambda() {
        return changeLambda;
    }

    public final a85 getCloseLambda() {
        return closeLambda;
    }

    public final a85 getContinueLambda() {
        return continueLambda;
    }

    public final a85 getCreateLambda() {
        return createLambda;
    }

    public final y75 getDiscardLambda() {
        return discardLambda;
    }

    public final y75 getHintLambda() {
        return hintLambda;
    }

    public final a85 getSaveLambda() {
        return saveLambda;
    }

    public final a85 getSendEmailLambda() {
        return sendEmailLambda;
    }

    public final a85 getShareLinkLambda() {
        return shareLinkLambda;
    }
}

package unnamed;

public final class ShiftBuildingBlocksComposables {

    public static final ShiftBuildingBlocksComposables companion = new ShiftBuildingBlocksComposables();

    /**
     * The key -649553696 is repeated in the trace call inside reasonLabel, so change both
     * together.
     */
    public static y75 reasonLabelLambda = ComposableLambdaKt.b(-649553696, false,
            (y75) (composer, changed) -> reasonLabel((Composer) composer, (Integer) changed));

    /**
     * The key -802977615 is paired the same way with the trace call in cancelButton.
     */
    public static a85 cancelButtonLambda = ComposableLambdaKt.b(-802977615, false,
            (a85) (scope, composer, changed) -> cancelButton((x9a) scope, (Composer) composer, (Integer) changed));

    public static Unit reasonLabel(Composer composer, int i) {
        // The first argument is false only when the two low bits of i equal 2, and the else branch
        // then calls composer.B().
        if (composer.D((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-649553696, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtBausteineKt.lambda$-649553696.<anonymous> (SchichtBausteine.kt:222)");
            }
            hec.h("Grund (freiwillig)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.B();
        }
        return Unit.a;
    }

    public static Unit cancelButton(x9a scope, Composer composer, int i) {
        // This tests bits 0 and 4 (mask 17, compared with 16) rather than reasonLabel's 3 against
        // 2, because this lambda also takes scope.
        if (composer.D((i & 17) != 16, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-802977615, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtBausteineKt.lambda$-802977615.<anonymous> (SchichtBausteine.kt:232)");
            }
            hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.B();
        }
        return Unit.a;
    }

    public final y75 getReasonLabelLambda() {
        return reasonLabelLambda;
    }

    public final a85 getCancelButtonLambda() {
        return cancelButtonLambda;
    }
}

package unnamed;

/**
 * Composable lambda singletons used by the training screen.
 */
public final class TrainingScreenLambdas {
    /**
     * Shared holder for the getters below. Every lambda lives in a static field, so each is built
     * once per class load and the same instance is handed out on every call.
     */
    public static final TrainingScreenLambdas INSTANCE = new TrainingScreenLambdas();

    /**
     * Each s32.b key matches the first argument of o03.m in the body it wraps (here -434146808 in
     * both). Change the two together or the trace will not line up with its lambda.
     */
    public static y75 emptyContentLine78 = s32.b(-434146808, false,
            (y75) (composer, changed) -> renderEmptyContentLine78((l03) composer, (Integer) changed));
    public static y75 emptyContentLine79 = s32.b(-2105998691, false,
            (y75) (composer, changed) -> renderEmptyContentLine79((l03) composer, (Integer) changed));
    public static a85 overdueNotice = s32.b(1916805392, false,
            (a85) (scope, composer, changed) -> renderOverdueNotice((iv6) scope, (l03) composer, (Integer) changed));
    public static a85 loadingIndicator = s32.b(-1288092188, false,
            (a85) (scope, composer, changed) -> renderLoadingIndicator((iv6) scope, (l03) composer, (Integer) changed));
    public static a85 noTrainingsNotice = s32.b(-2001811635, false,
            (a85) (scope, composer, changed) -> renderNoTrainingsNotice((iv6) scope, (l03) composer, (Integer) changed));
    public static a85 backLabel = s32.b(-1979027661, false,
            (a85) (scope, composer, changed) -> renderBackLabel((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 toQuizLabel = s32.b(1979681006, false,
            (a85) (scope, composer, changed) -> renderToQuizLabel((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 reloadQuizLabel = s32.b(489852302, false,
            (a85) (scope, composer, changed) -> renderReloadQuizLabel((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 reviewContentLabel = s32.b(1510919157, false,
            (a85) (scope, composer, changed) -> renderReviewContentLabel((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 reviewContentOutlinedLabel = s32.b(196850584, false,
            (a85) (scope, composer, changed) -> renderReviewContentOutlinedLabel((x9a) scope, (l03) composer,
                    (Integer) changed));
    public static a85 toOverviewLabel = s32.b(1605244525, false,
            (a85) (scope, composer, changed) -> renderToOverviewLabel((x9a) scope, (l03) composer, (Integer) changed));
    public static y75 emptyContentLine417 = s32.b(105889715, false,
            (y75) (composer, changed) -> renderEmptyContentLine417((l03) composer, (Integer) changed));
    public static a85 quizBackLabel = s32.b(1174377944, false,
            (a85) (scope, composer, changed) -> renderQuizBackLabel((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 nextLabel = s32.b(1075806367, false,
            (a85) (scope, composer, changed) -> renderNextLabel((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 evaluateLabel = s32.b(362122486, false,
            (a85) (scope, composer, changed) -> renderEvaluateLabel((x9a) scope, (l03) composer, (Integer) changed));

    public static hzc renderReviewContentLabel(x9a $this$ToreFilledButton, l03 composer, int $changed) {
        // Skip rule for the scoped lambdas: the first argument is false only when ($changed &
        // 0x11) == 16. For example, 16 gives false and 17 gives true. The low bit is passed
        // separately. When D returns false, nothing is emitted and composer.B() is called instead.
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            // The o03.m and o03.l calls sit behind the same o03.j() check, so start and end trace
            // markers are only emitted as a pair.
            if (o03.j()) {
                o03.m(1510919157, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1510919157.<anonymous> (SchulungBildschirm.kt:393)");
            }
            // Only the text and the composer differ between the label lambdas. All other arguments
            // stay null or zero, and the trailing integers are passed unchanged.
            hec.h("Inhalt noch einmal ansehen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Composes no content. Only the trace markers run, so calling it still takes part in the
     * composer's skip and restart handling.
     */
    public static hzc renderEmptyContentLine417(l03 composer, int $changed) {
        // The unscoped lambdas mask with 3 instead of 0x11. The first argument is false only when
        // ($changed & 3) == 2. For example, 2 gives false and 3 gives true.
        if (composer.D(($changed & 3) != 2, $changed & 1)) {
            if (o03.j()) {
                o03.m(105889715, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$105889715.<anonymous> (SchulungBildschirm.kt:417)");
            }
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderEmptyContentLine78(l03 composer, int $changed) {
        if (composer.D(($changed & 3) != 2, $changed & 1)) {
            if (o03.j()) {
                o03.m(-434146808, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$-434146808.<anonymous> (SchulungBildschirm.kt:78)");
            }
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderEvaluateLabel(x9a $this$ToreFilledButton, l03 composer, int $changed) {
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(362122486, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$362122486.<anonymous> (SchulungBildschirm.kt:459)");
            }
            hec.h("Auswerten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderBackLabel(x9a $this$ToreFilledButton, l03 composer, int $changed) {
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(-1979027661, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$-1979027661.<anonymous> (SchulungBildschirm.kt:230)");
            }
            hec.h("Zurück", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderNoTrainingsNotice(iv6 $this$AnimatedVisibility, l03 composer, int $changed) {
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(-2001811635, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$-2001811635.<anonymous> (SchulungBildschirm.kt:113)");
            }
            // Passes null as the second argument, unlike the overdue notice, which passes
            // "fehler".
            ToreBausteineKt.MessageBox("Für dich sind gerade keine Pflichtschulungen angelegt.", null, null, composer, 6, 6);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderNextLabel(x9a $this$ToreFilledButton, l03 composer, int $changed) {
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(1075806367, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1075806367.<anonymous> (SchulungBildschirm.kt:437)");
            }
            hec.h("Weiter", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderLoadingIndicator(iv6 $this$AnimatedVisibility, l03 composer, int $changed) {
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(-1288092188, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$-1288092188.<anonymous> (SchulungBildschirm.kt:112)");
            }
            // Modifier for the box: the filled base modifier from gfb.h, combined through kx8.m
            // with h44.j(24.0F).
            m78 modifierActionDispatch = kx8.m(gfb.h(m78.a_4, 0.0F, 1, null), h44.j(24.0F));
            it7 maybeCache = gw0.h(r7.a_4.e(), false);
            // Hash of the value from hz2.b. It is stored on the node below in the slot given by
            // factory.c().
            int maybeCache2 = Long.hashCode(hz2.b(composer, 0));
            q13 localAutoSaveable = composer.H();
            m78 materialized = k03.e(composer, modifierActionDispatch);
            e03.a factory = e03.e_2;
            i75 factory2 = factory.b();
            // When composer.u() returns null, hz2.d() is called before the node is opened.
            if (composer.u() == null) {
                hz2.d();
            }
            // Opens the node. It must stay paired with composer.S() after the child content.
            composer.r();
            // While composer.m() is true, a new node is created from factory2. Otherwise
            // composer.J() is called and the existing node is reused.
            if (composer.m()) {
                composer.l(factory2);
            } else {
                composer.J();
            }
            // The properties are written in this order: measure policy, local values, hash, the
            // factory.a() step, then the modifier.
            l03 $composer = j5d.b(composer);
            j5d.e($composer, maybeCache, factory.d());
            j5d.e($composer, localAutoSaveable, factory.f());
            j5d.e($composer, maybeCache2, factory.c());
            j5d.d($composer, factory.a());
            j5d.e($composer, materialized, factory.e());
            nw0 scope = nw0.a;
            // Single child, called with all-default arguments (mask 63) inside the box.
            zm9.t(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            // Closes the node opened by composer.r(). Removing either call unbalances the
            // composer.
            composer.S();
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderReloadQuizLabel(x9a $this$ToreFilledButton, l03 composer, int $changed) {
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(489852302, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$489852302.<anonymous> (SchulungBildschirm.kt:389)");
            }
            hec.h("Quiz neu laden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Same rendering as renderBackLabel. Only the key and trace text differ.
     */
    public static hzc renderQuizBackLabel(x9a $this$AnimatedVisibility, l03 composer, int $changed) {
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(1174377944, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1174377944.<anonymous> (SchulungBildschirm.kt:435)");
            }
            hec.h("Zurück", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderToQuizLabel(x9a $this$ToreFilledButton, l03 composer, int $changed) {
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(1979681006, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1979681006.<anonymous> (SchulungBildschirm.kt:238)");
            }
            hec.h("Zum Quiz", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderEmptyContentLine79(l03 composer, int $changed) {
        if (composer.D(($changed & 3) != 2, $changed & 1)) {
            if (o03.j()) {
                o03.m(-2105998691, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$-2105998691.<anonymous> (SchulungBildschirm.kt:79)");
            }
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderToOverviewLabel(x9a $this$ToreOutlinedButton, l03 composer, int $changed) {
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(1605244525, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1605244525.<anonymous> (SchulungBildschirm.kt:408)");
            }
            hec.h("Zur Übersicht", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderOverdueNotice(iv6 $this$AnimatedVisibility, l03 composer, int $changed) {
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(1916805392, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1916805392.<anonymous> (SchulungBildschirm.kt:107)");
            }
            // The only MessageBox here with a second argument ("fehler"). The trailing 54 and 4
            // differ from the 6 and 6 used by the no-trainings notice.
            ToreBausteineKt.MessageBox("Pflichtschulung überfällig\nBis du die überfälligen Schulungen abgeschlossen hast, ist dein Dashboard gesperrt. Hier kannst du sie sofort nachholen.", "fehler", null, composer, 54, 4);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderReviewContentOutlinedLabel(x9a $this$ToreOutlinedButton, l03 composer, int $changed) {
        if (composer.D(($changed & 0x11) != 16, $changed & 1)) {
            if (o03.j()) {
                o03.m(196850584, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$196850584.<anonymous> (SchulungBildschirm.kt:407)");
            }
            hec.h("Inhalt noch einmal ansehen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public final y75 getEmptyContentLine78() {
        return emptyContentLine78;
    }

    public final y75 getEmptyContentLine79() {
        return emptyContentLine79;
    }

    public final a85 getOverdueNotice() {
        return overdueNotice;
    }

    public final a85 getLoadingIndicator() {
        return loadingIndicator;
    }

    public final a85 getNoTrainingsNotice() {
        return noTrainingsNotice;
    }

    public final a85 getBackLabel() {
        return backLabel;
    }

    public final a85 getToQuizLabel() {
        return toQuizLabel;
    }

    public final a85 getReviewContentLabel() {
        return reviewContentLabel;
    }

    public final a85 getReviewContentOutlinedLabel() {
        return reviewContentOutlinedLabel;
    }

    public final a85 getToOverviewLabel() {
        return toOverviewLabel;
    }

    public final y75 getEmptyContentLine417() {
        return emptyContentLine417;
    }

    public final a85 getQuizBackLabel() {
        return quizBackLabel;
    }

    public final a85 getNextLabel() {
        return nextLabel;
    }

    public final a85 getEvaluateLabel() {
        return evaluateLabel;
    }

    public final a85 getReloadQuizLabel() {
        return reloadQuizLabel;
    }
}

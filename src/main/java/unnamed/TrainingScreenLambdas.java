/*
 * Holds the fixed composable content of a training screen: German button labels, two message
 * boxes, a loading row and three bodies that emit nothing. Each public static field wraps one
 * render method in a lambda built once by s32.b with an integer key. Every caller therefore gets
 * the same function object, whether it reads the field or goes through a getter on INSTANCE. Every
 * render method follows one pattern: it asks the Composer whether to run, emits its content
 * between a ComposerKt.j/m and ComposerKt.j/l pair, otherwise skips to the end of its group, and
 * returns Unit.INSTANCE.
 */
package unnamed;


import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.SizeKt;
import unnamed.TextKt;
/**
 * Composable lambda singletons used by the training screen.
 */
public final class TrainingScreenLambdas {
    /**
     * Shared instance for the getters at the end of the class; the fields they return are static,
     * so the instance carries no state of its own.
     */
    public static final TrainingScreenLambdas INSTANCE = new TrainingScreenLambdas();

    /**
     * Two-argument lambdas take only (composer, changed) and no scope receiver; the key -434146808
     * is the same value renderEmptyContentLine78 passes as the first argument to ComposerKt.m.
     */
    public static Function2 emptyContentLine78 = s32.b(-434146808, false,
            (Function2) (composer, changed) -> renderEmptyContentLine78((Composer) composer, (Integer) changed));
    public static Function2 emptyContentLine79 = s32.b(-2105998691, false,
            (Function2) (composer, changed) -> renderEmptyContentLine79((Composer) composer, (Integer) changed));
    /**
     * Three-argument lambdas take a scope first, here a LazyItemScope that renderOverdueNotice
     * accepts but never reads; the boxed changed value is unboxed into the int parameter of the
     * render method.
     */
    public static Function3 overdueNotice = s32.b(1916805392, false,
            (Function3) (scope, composer, changed) -> renderOverdueNotice((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 loadingIndicator = s32.b(-1288092188, false,
            (Function3) (scope, composer, changed) -> renderLoadingIndicator((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 noTrainingsNotice = s32.b(-2001811635, false,
            (Function3) (scope, composer, changed) -> renderNoTrainingsNotice((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    /**
     * The RowScope lambdas from here on act as button content, and each of them only emits a
     * single label string.
     */
    public static Function3 backLabel = s32.b(-1979027661, false,
            (Function3) (scope, composer, changed) -> renderBackLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 toQuizLabel = s32.b(1979681006, false,
            (Function3) (scope, composer, changed) -> renderToQuizLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 reloadQuizLabel = s32.b(489852302, false,
            (Function3) (scope, composer, changed) -> renderReloadQuizLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 reviewContentLabel = s32.b(1510919157, false,
            (Function3) (scope, composer, changed) -> renderReviewContentLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Emits the same text as reviewContentLabel but has its own key 196850584 and its own render
     * method, so the two remain separate composition groups.
     */
    public static Function3 reviewContentOutlinedLabel = s32.b(196850584, false,
            (Function3) (scope, composer, changed) -> renderReviewContentOutlinedLabel((RowScope) scope, (Composer) composer,
                    (Integer) changed));
    public static Function3 toOverviewLabel = s32.b(1605244525, false,
            (Function3) (scope, composer, changed) -> renderToOverviewLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 emptyContentLine417 = s32.b(105889715, false,
            (Function2) (composer, changed) -> renderEmptyContentLine417((Composer) composer, (Integer) changed));
    /**
     * Emits the same text Zurück as backLabel, under the separate key 1174377944.
     */
    public static Function3 quizBackLabel = s32.b(1174377944, false,
            (Function3) (scope, composer, changed) -> renderQuizBackLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 nextLabel = s32.b(1075806367, false,
            (Function3) (scope, composer, changed) -> renderNextLabel((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 evaluateLabel = s32.b(362122486, false,
            (Function3) (scope, composer, changed) -> renderEvaluateLabel((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Emits the label Inhalt noch einmal ansehen ("view the content again"); the RowScope receiver
     * is not read, so the result depends only on composer and $changed.
     */
    public static Unit renderReviewContentLabel(RowScope $this$ToreFilledButton, Composer composer, int $changed) {
        // With one scope parameter the mask 0x11 keeps bit 0 and bit 4; for $changed = 16 the
        // masked value is 16, the first argument is false and the Composer may skip, while for 0
        // or 17 the body runs; bit 0 is also passed on separately.
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            // ComposerKt.j is checked here before ComposerKt.m and again before ComposerKt.l, so
            // the two calls are made as a pair under the same condition around the content.
            if (ComposerKt.j()) {
                ComposerKt.m(1510919157, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1510919157.<anonymous> (SchulungBildschirm.kt:393)");
            }
            // Passes the text first, then nulls, zeros and false for every other option, then the
            // composer, then the trailing ints 6, 0 and 262142; every label method in this class
            // uses these same trailing values.
            TextKt.h("Inhalt noch einmal ansehen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            // Reached when shouldExecute returns false; the Composer keeps what this group
            // composed before instead of running the body again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderEmptyContentLine417(Composer composer, int $changed) {
        // Lambdas with no scope parameter use mask 3 instead of 0x11: for $changed = 2 the masked
        // value is 2 and the first argument is false, while for 0, 1 or 3 the body runs.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(105889715, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$105889715.<anonymous> (SchulungBildschirm.kt:417)");
            }
            // Nothing is emitted between the opening and closing ComposerKt calls, so this lambda
            // adds no UI content of its own.
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same empty body as renderEmptyContentLine417, under the key -434146808.
     */
    public static Unit renderEmptyContentLine78(Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-434146808, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$-434146808.<anonymous> (SchulungBildschirm.kt:78)");
            }
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the label Auswerten ("evaluate").
     */
    public static Unit renderEvaluateLabel(RowScope $this$ToreFilledButton, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(362122486, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$362122486.<anonymous> (SchulungBildschirm.kt:459)");
            }
            TextKt.h("Auswerten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the label Zurück ("back"); renderQuizBackLabel emits the same text.
     */
    public static Unit renderBackLabel(RowScope $this$ToreFilledButton, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1979027661, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$-1979027661.<anonymous> (SchulungBildschirm.kt:230)");
            }
            TextKt.h("Zurück", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a MessageBox stating that no mandatory trainings are set up; it passes null as the
     * second argument and 6, 6 as the trailing ints, whereas renderOverdueNotice passes "fehler"
     * and 54, 4.
     */
    public static Unit renderNoTrainingsNotice(LazyItemScope $this$AnimatedVisibility, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-2001811635, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$-2001811635.<anonymous> (SchulungBildschirm.kt:113)");
            }
            ToreBausteineKt.MessageBox("Für dich sind gerade keine Pflichtschulungen angelegt.", null, null, composer, 6, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the label Weiter ("next").
     */
    public static Unit renderNextLabel(RowScope $this$ToreFilledButton, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1075806367, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1075806367.<anonymous> (SchulungBildschirm.kt:437)");
            }
            TextKt.h("Weiter", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the only method here that builds a layout node directly instead of calling a text or
     * message-box function; the node gets one child, emitted by zm9.t.
     */
    public static Unit renderLoadingIndicator(LazyItemScope $this$AnimatedVisibility, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1288092188, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$-1288092188.<anonymous> (SchulungBildschirm.kt:112)");
            }
            // The node's modifier starts from Modifier.Companion and is passed through SizeKt.h
            // (0.0F, 1) and then kx8.m with h44.j(24.0F).
            Modifier modifierActionDispatch = kx8.m(SizeKt.h(Modifier.Companion, 0.0F, 1, null), h44.j(24.0F));
            MeasurePolicy maybeCache = gw0.h(r7.a_4.e(), false);
            // An int taken from the hash code of hz2.b(composer, 0); it is written into the node
            // below, together with the measure policy, the locals and the modifier.
            int maybeCache2 = Long.hashCode(hz2.b(composer, 0));
            // The current composition locals and the modifier resolved by k03.e are captured
            // before the node is opened, because both are written into it after it is created or
            // reused.
            CompositionLocalMap localAutoSaveable = composer.getCurrentCompositionLocalMap();
            Modifier materialized = k03.e(composer, modifierActionDispatch);
            e03.Companion factory = e03.e_2;
            // This Function0 is the constructor that createNode calls when a new node has to be
            // inserted.
            Function0 factory2 = factory.b();
            // The applier is checked before any node operation, and hz2.d is called when it is
            // null.
            if (composer.getApplier() == null) {
                hz2.d();
            }
            // startReusableNode opens the node and is balanced by the endNode call after the
            // child. When the Composer is inserting, a new node is built from factory2; otherwise
            // the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory2);
            } else {
                composer.useNode();
            }
            Composer $composer = j5d.b(composer);
            // Each j5d.e call pairs one value with one setter from the factory: the measure policy
            // with d, the locals with f, the hash value with c and the modifier with e; j5d.d
            // applies factory.a() in between, so every value must stay with its own setter.
            j5d.e($composer, maybeCache, factory.d());
            j5d.e($composer, localAutoSaveable, factory.f());
            j5d.e($composer, maybeCache2, factory.c());
            j5d.d($composer, factory.a());
            j5d.e($composer, materialized, factory.e());
            BoxScopeInstance scope = BoxScopeInstance.INSTANCE;
            // Called between node start and endNode, so its output becomes this node's content;
            // every argument is a null, zero or default value, followed by the trailing ints 0 and
            // 63.
            zm9.t(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            composer.endNode();
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the label Quiz neu laden ("reload quiz").
     */
    public static Unit renderReloadQuizLabel(RowScope $this$ToreFilledButton, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(489852302, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$489852302.<anonymous> (SchulungBildschirm.kt:389)");
            }
            TextKt.h("Quiz neu laden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes a RowScope, although the parameter is named for AnimatedVisibility, and emits Zurück
     * just as renderBackLabel does.
     */
    public static Unit renderQuizBackLabel(RowScope $this$AnimatedVisibility, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1174377944, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1174377944.<anonymous> (SchulungBildschirm.kt:435)");
            }
            TextKt.h("Zurück", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the label Zum Quiz ("to the quiz").
     */
    public static Unit renderToQuizLabel(RowScope $this$ToreFilledButton, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1979681006, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1979681006.<anonymous> (SchulungBildschirm.kt:238)");
            }
            TextKt.h("Zum Quiz", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same empty body as the other two-argument lambdas, under the key -2105998691.
     */
    public static Unit renderEmptyContentLine79(Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-2105998691, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$-2105998691.<anonymous> (SchulungBildschirm.kt:79)");
            }
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the label Zur Übersicht ("to the overview").
     */
    public static Unit renderToOverviewLabel(RowScope $this$ToreOutlinedButton, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1605244525, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1605244525.<anonymous> (SchulungBildschirm.kt:408)");
            }
            TextKt.h("Zur Übersicht", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The message has two lines separated by \n: a heading that the mandatory training is overdue,
     * and an explanation that the dashboard stays locked until the overdue trainings are
     * completed.
     */
    public static Unit renderOverdueNotice(LazyItemScope $this$AnimatedVisibility, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1916805392, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$1916805392.<anonymous> (SchulungBildschirm.kt:107)");
            }
            // Passes the second argument "fehler" ("error") and the trailing ints 54, 4, where
            // renderNoTrainingsNotice passes null and 6, 6.
            ToreBausteineKt.MessageBox("Pflichtschulung überfällig\nBis du die überfälligen Schulungen abgeschlossen hast, ist dein Dashboard gesperrt. Hier kannst du sie sofort nachholen.", "fehler", null, composer, 54, 4);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the same Inhalt noch einmal ansehen text as renderReviewContentLabel, but with a
     * RowScope parameter named for an outlined button.
     */
    public static Unit renderReviewContentOutlinedLabel(RowScope $this$ToreOutlinedButton, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(196850584, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$SchulungBildschirmKt.lambda$196850584.<anonymous> (SchulungBildschirm.kt:407)");
            }
            TextKt.h("Inhalt noch einmal ansehen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static field, so calls through INSTANCE and direct reads of the
     * field yield the same lambda object.
     */
    public final Function2 getEmptyContentLine78() {
        return emptyContentLine78;
    }

    public final Function2 getEmptyContentLine79() {
        return emptyContentLine79;
    }

    public final Function3 getOverdueNotice() {
        return overdueNotice;
    }

    public final Function3 getLoadingIndicator() {
        return loadingIndicator;
    }

    public final Function3 getNoTrainingsNotice() {
        return noTrainingsNotice;
    }

    public final Function3 getBackLabel() {
        return backLabel;
    }

    public final Function3 getToQuizLabel() {
        return toQuizLabel;
    }

    public final Function3 getReviewContentLabel() {
        return reviewContentLabel;
    }

    public final Function3 getReviewContentOutlinedLabel() {
        return reviewContentOutlinedLabel;
    }

    public final Function3 getToOverviewLabel() {
        return toOverviewLabel;
    }

    public final Function2 getEmptyContentLine417() {
        return emptyContentLine417;
    }

    public final Function3 getQuizBackLabel() {
        return quizBackLabel;
    }

    public final Function3 getNextLabel() {
        return nextLabel;
    }

    public final Function3 getEvaluateLabel() {
        return evaluateLabel;
    }

    /**
     * Returns the lambda with key 489852302, which emits the Quiz neu laden label.
     */
    public final Function3 getReloadQuizLabel() {
        return reloadQuizLabel;
    }
}

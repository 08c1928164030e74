/*
 * Holds eight prebuilt Compose lambdas, each drawing one fixed text label through
 * TextComposable.text. Four show "Abbrechen", two show "OK", one shows "Notiz (freiwillig)" and
 * one shows "Name oder Benutzername". Six are Function3 values that receive a scope, the composer
 * and change flags. The two field labels are Function2 values without the scope. All are built
 * once when the class loads and handed out through INSTANCE's getters, so every caller shares the
 * same lambda objects.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public final class SchichtFormComposables {
    /**
     * Every lambda here follows one pattern. If shouldExecute reports work, the label is drawn,
     * wrapped in trace events while tracing is active; otherwise the composer skips the group. The
     * id given to composableLambdaInstance is repeated in traceEventStart below.
     */
    public static Function3 cancelButtonContent = ComposableLambdaKt.composableLambdaInstance(-1549860300, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        // For three-argument lambdas the change flags are masked with 17 and compared with 16. The
        // body is skipped only when the masked value is exactly 16, and i & 1 is passed along as
        // the second argument.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            // Start and end are guarded by the same check, so trace events are emitted as a pair
            // only while a trace is in progress. The string is only the event name.
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1549860300, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtFormularKt.lambda$-1549860300.<anonymous> (SchichtFormular.kt:210)");
            }
            // Only the label and the composer differ between lambdas; every other argument is the
            // same fixed value in each call. Changing a label therefore means changing just this
            // first string.
            TextComposable.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            // Skipping keeps the composer's group structure in step when the label is not redrawn.
            composer.skipToGroupEnd();
        }

        // Both branches end here with Unit as the lambda's result.
        return Unit.INSTANCE;
    });
    /**
     * A second "Abbrechen" lambda with the same shape as cancelButtonContent; only its id and
     * trace name differ.
     */
    public static Function3 cancelButtonContentAlt = ComposableLambdaKt.composableLambdaInstance(-2039879522, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-2039879522, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtFormularKt.lambda$-2039879522.<anonymous> (SchichtFormular.kt:274)");
            }
            TextComposable.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    });
    /**
     * Draws "OK" with the same structure as the cancel lambdas.
     */
    public static Function3 confirmButtonContent = ComposableLambdaKt.composableLambdaInstance(-527128495, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-527128495, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtFormularKt.lambda$-527128495.<anonymous> (SchichtFormular.kt:289)");
            }
            TextComposable.text("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    });
    /**
     * A third "Abbrechen" lambda under its own id.
     */
    public static Function3 cancelButtonContentSecond = ComposableLambdaKt.composableLambdaInstance(-1381667953, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1381667953, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtFormularKt.lambda$-1381667953.<anonymous> (SchichtFormular.kt:291)");
            }
            TextComposable.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    });
    /**
     * Two-argument variant. With no scope parameter, the change flags arrive second and are masked
     * with 3 and compared with 2, instead of 17 against 16.
     */
    public static Function2 noteFieldContent = ComposableLambdaKt.composableLambdaInstance(-1278183837, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1278183837, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtFormularKt.lambda$-1278183837.<anonymous> (SchichtFormular.kt:235)");
            }
            TextComposable.text("Notiz (freiwillig)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    });
    /**
     * Draws "OK" like confirmButtonContent, under a separate id.
     */
    public static Function3 okButtonContent = ComposableLambdaKt.composableLambdaInstance(-726049636, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-726049636, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtFormularKt.lambda$-726049636.<anonymous> (SchichtFormular.kt:272)");
            }
            TextComposable.text("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    });
    /**
     * A fourth "Abbrechen" lambda under its own id.
     */
    public static Function3 cancelButtonContentThird = ComposableLambdaKt.composableLambdaInstance(455308716, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(455308716, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtFormularKt.lambda$455308716.<anonymous> (SchichtFormular.kt:352)");
            }
            TextComposable.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    });
    /**
     * A two-argument lambda like noteFieldContent, using the same flag test with mask 3.
     */
    public static Function2 nameFieldContent = ComposableLambdaKt.composableLambdaInstance(-669059708, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-669059708, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtFormularKt.lambda$-669059708.<anonymous> (SchichtFormular.kt:356)");
            }
            TextComposable.text("Name oder Benutzername", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    });
    /**
     * Declared after the lambda fields, so static initialisation has created all eight lambdas
     * before INSTANCE exists.
     */
    public static final SchichtFormComposables INSTANCE = new SchichtFormComposables();

    /**
     * Each getter returns its static field directly, so every call yields the same lambda object.
     */
    public final Function3 getCancelButtonContent() {
        return cancelButtonContent;
    }

    public final Function3 getCancelButtonContentAlt() {
        return cancelButtonContentAlt;
    }

    public final Function3 getConfirmButtonContent() {
        return confirmButtonContent;
    }

    public final Function3 getCancelButtonContentSecond() {
        return cancelButtonContentSecond;
    }

    public final Function2 getNoteFieldContent() {
        return noteFieldContent;
    }

    public final Function3 getOkButtonContent() {
        return okButtonContent;
    }

    public final Function3 getCancelButtonContentThird() {
        return cancelButtonContentThird;
    }

    public final Function2 getNameFieldContent() {
        return nameFieldContent;
    }
}

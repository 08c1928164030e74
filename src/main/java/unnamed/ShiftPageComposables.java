/*
 * Builds twenty fixed Compose lambdas once, in the static initializer, and exposes them through
 * static fields and matching getters on INSTANCE. Each field holds a Function3 whose invoke casts
 * its three arguments to a scope, a Composer and an Integer, then calls a static build method. Tab
 * headers, empty-list texts and the spacer take a LazyItemScope, while the ten button contents
 * take a RowScope. Every build method has the same shape: it null-checks the scope, asks the
 * composer whether to run, brackets the body with optional trace events and returns Unit.INSTANCE.
 */
package unnamed;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons.Outlined;
import unnamed.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import unnamed.TextKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Static composable lambdas used by the shifts page.
 */
public final class ShiftPageComposables {
    /**
     * The getters are instance methods, so callers reach the lambdas either through this instance
     * or through the static fields directly.
     */
    public static final ShiftPageComposables INSTANCE = new ShiftPageComposables();
    /**
     * These fields are public, static and not final, so any code can replace a lambda. They are
     * null only until the static block below assigns them during class initialization.
     */
    public static Function3 earlierButton;
    public static Function3 loadMoreButton;
    public static Function3 spacer;
    public static Function3 currentlyOnDutyTab;
    public static Function3 noUpcomingShiftsText;
    public static Function3 noCurrentShiftText;
    public static Function3 cancelButton;
    public static Function3 backToTodayButton;
    public static Function3 approveButton;
    public static Function3 pastTab;
    public static Function3 declineButton;
    public static Function3 closeButton;
    public static Function3 openRequestsTab;
    public static Function3 noOpenRequestsText;
    public static Function3 cancellationsTab;
    public static Function3 rejectButton;
    public static Function3 upcomingTab;
    public static Function3 noCancellationsText;
    public static Function3 documentsButton;
    public static Function3 laterButton;

    static {
        // Each key passed to composableLambdaInstance is the same number its build method passes
        // to traceEventStart; keep the two in step when adding or editing an entry. Every entry
        // passes false as the second argument.
        upcomingTab = ComposableLambdaKt.composableLambdaInstance(-156798075, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                // The Integer cast unboxes into the int parameter, so a null third argument throws
                // NullPointerException and a non-Integer throws ClassCastException; a scope of the
                // wrong type also fails the cast.
                return ShiftPageComposables.buildUpcomingTab((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        noUpcomingShiftsText = ComposableLambdaKt.composableLambdaInstance(-765745805, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildNoUpcomingShiftsText((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        pastTab = ComposableLambdaKt.composableLambdaInstance(1872113234, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildPastTab((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        // This entry builds no text, only vertical space between list sections.
        spacer = ComposableLambdaKt.composableLambdaInstance(-25567122, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildSpacer((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        currentlyOnDutyTab = ComposableLambdaKt.composableLambdaInstance(-337564262, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildCurrentlyOnDutyTab((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        noCurrentShiftText = ComposableLambdaKt.composableLambdaInstance(-941647713, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildNoCurrentShiftText((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        // This entry and the next three take a RowScope, so calling them with a LazyItemScope
        // fails with ClassCastException.
        earlierButton = ComposableLambdaKt.composableLambdaInstance(-2034527226, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildEarlierButton((RowScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        laterButton = ComposableLambdaKt.composableLambdaInstance(-1934149315, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildLaterButton((RowScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        backToTodayButton = ComposableLambdaKt.composableLambdaInstance(1501312253, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildBackToTodayButton((RowScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        loadMoreButton = ComposableLambdaKt.composableLambdaInstance(-223843322, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildLoadMoreButton((RowScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        // Back to LazyItemScope for the open-requests section header and its empty-state text.
        openRequestsTab = ComposableLambdaKt.composableLambdaInstance(291151890, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildOpenRequestsTab((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        noOpenRequestsText = ComposableLambdaKt.composableLambdaInstance(814288343, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildNoOpenRequestsText((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        // Approve and reject contents take a RowScope, as button bodies do throughout this block.
        approveButton = ComposableLambdaKt.composableLambdaInstance(1554432176, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildApproveButton((RowScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        rejectButton = ComposableLambdaKt.composableLambdaInstance(-1159329554, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildRejectButton((RowScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        // The cancellations header and its empty-state text again take a LazyItemScope.
        cancellationsTab = ComposableLambdaKt.composableLambdaInstance(-1139951807, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildCancellationsTab((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        noCancellationsText = ComposableLambdaKt.composableLambdaInstance(-1756961658, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildNoCancellationsText((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        // The remaining four entries are all RowScope button contents.
        cancelButton = ComposableLambdaKt.composableLambdaInstance(1493128415, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildCancelButton((RowScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        declineButton = ComposableLambdaKt.composableLambdaInstance(2074774045, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildDeclineButton((RowScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        closeButton = ComposableLambdaKt.composableLambdaInstance(235140001, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildCloseButton((RowScope) scope, (Composer) composer, (Integer) changed);
            }
        });
        documentsButton = ComposableLambdaKt.composableLambdaInstance(-1854075023, false, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ShiftPageComposables.buildDocumentsButton((RowScope) scope, (Composer) composer, (Integer) changed);
            }
        });
    }

    public ShiftPageComposables() {
    }

    /**
     * Emits the header for the upcoming section by passing its fixed label to
     * SchichtBausteinKt.AbschnittKopf. The test (i & 0x11) != 16 decides whether the composer must
     * run. For i = 16 it gives 16 & 17 = 16, which is false and lets the composer skip. For i = 0
     * or i = 17 the test is true and the body runs.
     */
    public static Unit buildUpcomingTab(LazyItemScope scope, Composer composer, int i) {
        // Throws NullPointerException on a null scope; the scope is not otherwise used in the
        // body.
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            // traceEventStart is called only when a trace is in progress, and the matching
            // traceEventEnd repeats the same check, so start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-156798075, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-156798075.<anonymous> (SchichtenSeite.kt:585)");
            }
            SchichtBausteinKt.AbschnittKopf("Kommend", composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the composer skips, skipToGroupEnd moves past this lambda's group so the slots
            // after it stay aligned with the previous composition.
            composer.skipToGroupEnd();
        }
        // Both paths return Unit.INSTANCE, giving the Function3 wrapper an object to hand back.
        return Unit.INSTANCE;
    }

    /**
     * Empty-state line for the upcoming list. It passes the text to SchichtBausteinKt.LeiseZeile
     * with null as the second argument and the flag values 6 and 2 unchanged.
     */
    public static Unit buildNoUpcomingShiftsText(LazyItemScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-765745805, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-765745805.<anonymous> (SchichtenSeite.kt:586)");
            }
            SchichtBausteinKt.LeiseZeile("Keine kommenden Schichten.", null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as buildUpcomingTab with a different label for the past section. Its key
     * 1872113234 here and in the static block must agree.
     */
    public static Unit buildPastTab(LazyItemScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1872113234, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$1872113234.<anonymous> (SchichtenSeite.kt:589)");
            }
            SchichtBausteinKt.AbschnittKopf("Vergangen", composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds a Spacer whose modifier comes from kx8.q applied to Modifier.Companion. The call passes
     * zeros for the first three numeric arguments and h44.j(24.0f) for the fourth, so 24.0f is the
     * only non-zero value given.
     */
    public static Unit buildSpacer(LazyItemScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-25567122, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-25567122.<anonymous> (SchichtenSeite.kt:593)");
            }
            // The Spacer receives the composer and the flag value 6 like the text calls in the
            // other builders.
            SpacerKt.Spacer(kx8.q(Modifier.Companion, 0.0f, 0.0f, 0.0f, h44.j(24.0f), 7, null), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Header for the on-duty section, built through AbschnittKopf like the upcoming and past
     * headers.
     */
    public static Unit buildCurrentlyOnDutyTab(LazyItemScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-337564262, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-337564262.<anonymous> (SchichtenSeite.kt:601)");
            }
            SchichtBausteinKt.AbschnittKopf("Gerade im Dienst", composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Empty-state text for the on-duty section. All labels in this class are German literals and
     * are not looked up from resources.
     */
    public static Unit buildNoCurrentShiftText(LazyItemScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-941647713, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-941647713.<anonymous> (SchichtenSeite.kt:602)");
            }
            SchichtBausteinKt.LeiseZeile("Gerade läuft keine Schicht.", null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Row content for the earlier button. The IconKt.d call runs before the text call, and
     * buildLaterButton calls them in the opposite order, so call order decides which of the two
     * comes first in the row.
     */
    public static Unit buildEarlierButton(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2034527226, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-2034527226.<anonymous> (SchichtenSeite.kt:641)");
            }
            // The icon argument comes from zu1.a applied to Outlined.INSTANCE. The trailing values
            // 48 and 12 are passed through as given.
            IconKt.d(zu1.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            // The label is the first argument, the composer comes next to last among the object
            // arguments, and every other argument is a null, zero or false placeholder.
            TextKt.h("Früher", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirror of buildEarlierButton: the text comes first and the icon second, with the icon taken
     * from av1.a on Outlined.INSTANCE instead of zu1.a.
     */
    public static Unit buildLaterButton(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1934149315, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-1934149315.<anonymous> (SchichtenSeite.kt:646)");
            }
            TextKt.h("Später", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            IconKt.d(av1.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text-only row content; unlike the earlier and later buttons it makes no icon call.
     */
    public static Unit buildBackToTodayButton(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1501312253, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$1501312253.<anonymous> (SchichtenSeite.kt:650)");
            }
            TextKt.h("Zurück zu heute", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text-only label for loading further open items. The scope is null-checked but not used for
     * layout.
     */
    public static Unit buildLoadMoreButton(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-223843322, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-223843322.<anonymous> (SchichtenSeite.kt:667)");
            }
            TextKt.h("Weitere offene Vorgänge laden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Header for the open-requests section, emitted through AbschnittKopf with flag 6.
     */
    public static Unit buildOpenRequestsTab(LazyItemScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(291151890, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$291151890.<anonymous> (SchichtenSeite.kt:686)");
            }
            SchichtBausteinKt.AbschnittKopf("Offene Anfragen", composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Empty-state text for open requests, using the same LeiseZeile call pattern as the other
     * empty-state builders.
     */
    public static Unit buildNoOpenRequestsText(LazyItemScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(814288343, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$814288343.<anonymous> (SchichtenSeite.kt:687)");
            }
            SchichtBausteinKt.LeiseZeile("Keine offenen Anfragen.", null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text-only content for the approve button; the flag values match every other text call in
     * this class.
     */
    public static Unit buildApproveButton(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1554432176, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$1554432176.<anonymous> (SchichtenSeite.kt:692)");
            }
            TextKt.h("Genehmigen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the same label as buildDeclineButton, so the two lambdas differ only in their key and
     * trace string.
     */
    public static Unit buildRejectButton(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1159329554, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-1159329554.<anonymous> (SchichtenSeite.kt:694)");
            }
            TextKt.h("Ablehnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Header for the cancellations section, built like the other section headers.
     */
    public static Unit buildCancellationsTab(LazyItemScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1139951807, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-1139951807.<anonymous> (SchichtenSeite.kt:712)");
            }
            SchichtBausteinKt.AbschnittKopf("Stornierungen entscheiden", composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Empty-state text for the cancellations list.
     */
    public static Unit buildNoCancellationsText(LazyItemScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1756961658, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-1756961658.<anonymous> (SchichtenSeite.kt:713)");
            }
            SchichtBausteinKt.LeiseZeile("Keine Stornierungen offen.", null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text-only content for the cancel button.
     */
    public static Unit buildCancelButton(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1493128415, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$1493128415.<anonymous> (SchichtenSeite.kt:719)");
            }
            TextKt.h("Stornieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same label as buildRejectButton, but with its own key 2074774045 and its own field.
     */
    public static Unit buildDeclineButton(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2074774045, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$2074774045.<anonymous> (SchichtenSeite.kt:720)");
            }
            TextKt.h("Ablehnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text-only content for the close button; its key 235140001 must match the closeButton entry
     * in the static block.
     */
    public static Unit buildCloseButton(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(235140001, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$235140001.<anonymous> (SchichtenSeite.kt:528)");
            }
            TextKt.h("Schließen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text-only content for the documents button, the last entry created in the static block.
     */
    public static Unit buildDocumentsButton(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1854075023, i, -1, "com.example.dashboard.arbeit.schichten.ComposableSingletons$SchichtenSeiteKt.lambda$-1854075023.<anonymous> (SchichtenSeite.kt:547)");
            }
            TextKt.h("Zu den Unterlagen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the current value of its static field, so a later reassignment of the
     * field is seen by the next call.
     */
    public final Function3 getEarlierButton() {
        return earlierButton;
    }

    public final Function3 getLoadMoreButton() {
        return loadMoreButton;
    }

    public final Function3 getSpacer() {
        return spacer;
    }

    public final Function3 getCurrentlyOnDutyTab() {
        return currentlyOnDutyTab;
    }

    public final Function3 getNoUpcomingShiftsText() {
        return noUpcomingShiftsText;
    }

    public final Function3 getNoCurrentShiftText() {
        return noCurrentShiftText;
    }

    public final Function3 getCancelButton() {
        return cancelButton;
    }

    public final Function3 getBackToTodayButton() {
        return backToTodayButton;
    }

    public final Function3 getApproveButton() {
        return approveButton;
    }

    public final Function3 getPastTab() {
        return pastTab;
    }

    public final Function3 getDeclineButton() {
        return declineButton;
    }

    public final Function3 getCloseButton() {
        return closeButton;
    }

    public final Function3 getOpenRequestsTab() {
        return openRequestsTab;
    }

    public final Function3 getNoOpenRequestsText() {
        return noOpenRequestsText;
    }

    public final Function3 getCancellationsTab() {
        return cancellationsTab;
    }

    public final Function3 getRejectButton() {
        return rejectButton;
    }

    public final Function3 getUpcomingTab() {
        return upcomingTab;
    }

    public final Function3 getNoCancellationsText() {
        return noCancellationsText;
    }

    public final Function3 getDocumentsButton() {
        return documentsButton;
    }

    public final Function3 getLaterButton() {
        return laterButton;
    }
}

/*
 * Wraps the Material alert dialog, plain dialog, modal bottom sheet, date picker dialog and
 * dropdown menu in composables that first read fallbackLocal. When that local is true, each window
 * is left out: the dropdown is shown collapsed instead. Each render method runs the same steps. It
 * starts a restart group, folds per-argument change bits into a flags word and skips the body when
 * nothing changed. It then fills in omitted arguments, checks the fallback, forwards to the helper
 * and records a restart lambda. The plain dialog and the bottom sheet also route their content
 * through a SaveableStateHolder under a fixed key.
 */
package unnamed;


import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
public abstract class SperrsichereFensterKt {
    // When this local is true, the windows below render nothing.
    public static final ProvidableCompositionLocal fallbackLocal = CompositionLocalFactory.create(null, SperrsichereFensterKt::defaultFallback, 1, null);

    public static final ProvidableCompositionLocal getFallbackLocal() {
        return fallbackLocal;
    }

    /**
     * Default value for fallbackLocal, so without a provider above them the windows render
     * normally.
     */
    public static boolean defaultFallback() {
        return false;
    }

    /**
     * Composable body for the alert dialog. The i flags carry one 3-bit change slot per parameter,
     * starting at bit 1, plus a force bit at bit 0. In i2, bit k set means parameter k was omitted
     * by the caller.
     */
    public static final void renderAlertDialog(final Function0 function0, final Function2 function2, final Modifier modifier, final Function2 function22, final Function2 function23, final Function2 function24, final Function2 function25, final cx3 dialogProperties, Composer composer, final int i, final int i2) {
        Function2 alertDialogUpdate;
        Modifier currentModifier;
        Function2 dismissContent;
        Function2 icon;
        Function2 title;
        Function2 text;
        cx3 properties;
        // getClass on a null reference throws NullPointerException, so onDismiss-style function0
        // and the required function2 must be non-null. The optional slots may be null.
        function0.getClass();
        function2.getClass();
        Composer scopedComposer = composer.startRestartGroup(419368298);
        // For each slot the caller left undecided (all three bits zero), ask the composer: 4 in
        // the slot means changed, 2 means unchanged. Omitted parameters are stamped with the full
        // slot value (for example 384 for the third slot) instead of being compared.
        int i3 = i;
        if ((i & 6) == 0) {
            i3 = (scopedComposer.changedInstance(function0) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i3 |= scopedComposer.changedInstance(function2) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= scopedComposer.changed(modifier) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= scopedComposer.changedInstance(function22) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= scopedComposer.changedInstance(function23) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            i3 |= 196608;
        } else if ((196608 & i) == 0) {
            i3 |= scopedComposer.changedInstance(function24) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            i3 |= 1572864;
        } else if ((i & 1572864) == 0) {
            i3 |= scopedComposer.changedInstance(function25) ? 1048576 : 524288;
        }
        if ((i2 & 128) != 0) {
            i3 |= 12582912;
        } else if ((i & 12582912) == 0) {
            i3 |= scopedComposer.changed(dialogProperties) ? 8388608 : 4194304;
        }
        // The body runs unless every slot reports unchanged and the force bit is clear. Otherwise
        // skipToGroupEnd keeps the previous output.
        if (scopedComposer.shouldExecute((4793491 & i3) != 4793490, i3 & 1)) {
            // Omitted arguments become their defaults here. For example, i2 = 4 | 8 gives
            // Modifier.Companion and a null fourth argument, while the other arguments pass
            // through.
            Modifier modifier2 = (i2 & 4) != 0 ? Modifier.Companion : modifier;
            Function2 function26 = (i2 & 8) != 0 ? null : function22;
            Function2 function27 = (i2 & 16) != 0 ? null : function23;
            Function2 function28 = (i2 & 32) != 0 ? null : function24;
            Function2 function29 = (i2 & 64) != 0 ? null : function25;
            cx3 dialogProperties2 = (i2 & 128) != 0 ? new cx3(false, false, false, 7, null) : dialogProperties;
            if (ComposerKt.j()) {
                ComposerKt.m(419368298, i3, -1, "com.example.dashboard.ui.sperrsicher.AlertDialog (SperrsichereFenster.kt:37)");
            }
            // Fallback path: nothing is emitted, but the restart group must still be closed and
            // its scope given a restart lambda. Otherwise a later change of fallbackLocal could
            // not re-run this composable.
            if (((Boolean) scopedComposer.consume(fallbackLocal)).booleanValue()) {
                if (ComposerKt.j()) {
                    ComposerKt.l();
                }
                ScopeUpdateScope record = scopedComposer.endRestartGroup();
                if (record == null) {
                    return;
                }
                alertDialogUpdate = (composer3, i4) -> alertDialogUpdate(function0, function2, modifier2, function26, function27, function28, function29, dialogProperties2, i, i2, (Composer) composer3, (Integer) i4);
                record.updateScope(alertDialogUpdate);
                return;
            }
            // i3 & 4194302 keeps bits 1..21, the slots of the first seven parameters, and drops
            // the force bit. (i3 >> 12) & 7168 moves the properties slot from bits 22..24 to bits
            // 10..12, where it sits in the helper's second flags word.
            AlertDialogHelper.alertDialog(function0, function2, modifier2, function26, function27, function28, function29, null, 0L, 0L, 0L, 0L, 0.0f, dialogProperties2, scopedComposer, i3 & 4194302, (i3 >> 12) & 7168, 8064);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
            text = function29;
            properties = dialogProperties2;
            currentModifier = modifier2;
            icon = function27;
            title = function28;
            dismissContent = function26;
        } else {
            // Skipped body: the restart lambda below is built from the incoming arguments, since
            // no defaults were computed on this pass.
            scopedComposer.skipToGroupEnd();
            text = function25;
            properties = dialogProperties;
            currentModifier = modifier;
            icon = function23;
            title = function24;
            dismissContent = function22;
        }
        // The restart lambda captures the resolved arguments plus the original i and i2. A later
        // recomposition therefore replays the same defaults decisions.
        ScopeUpdateScope record = scopedComposer.endRestartGroup();
        if (record == null) {
            return;
        }
        alertDialogUpdate = (composer4, i5) -> alertDialog(function0, function2, currentModifier, dismissContent, icon, title, text, properties, i, i2, (Composer) composer4, (Integer) i5);
        record.updateScope(alertDialogUpdate);
    }

    /**
     * Composable wrapper for a plain dialog. Parameter slots are onDismiss-like function0 (bits
     * 1..3), properties (4..6) and content (7..9), and only properties is optional (i2 & 2).
     */
    public static final void renderDialog(final Function0 function0, final cx3 dialogProperties, final Function2 function2, Composer composer, final int i, final int i2) {
        Function2 dialogUpdate;
        Function0 function22;
        cx3 dialogProperties2;
        function0.getClass();
        function2.getClass();
        Composer scopedComposer = composer.startRestartGroup(865523133);
        int i3 = i;
        if ((i & 6) == 0) {
            i3 = (scopedComposer.changedInstance(function0) ? 4 : 2) | i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= scopedComposer.changed(dialogProperties) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= scopedComposer.changedInstance(function2) ? 256 : 128;
        }
        if (scopedComposer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            cx3 dialogProperties3 = (i2 & 2) != 0 ? new cx3(false, false, false, 7, null) : dialogProperties;
            if (ComposerKt.j()) {
                ComposerKt.m(865523133, i3, -1, "com.example.dashboard.ui.sperrsicher.Dialog (SperrsichereFenster.kt:46)");
            }
            // The state holder is remembered before the fallback check, so its slot stays in the
            // composition whichever branch runs.
            SaveableStateHolder rememberContentSlot = SaveableStateHolderKt.rememberSaveableStateHolder(scopedComposer, 0);
            if (((Boolean) scopedComposer.consume(fallbackLocal)).booleanValue()) {
                if (ComposerKt.j()) {
                    ComposerKt.l();
                }
                ScopeUpdateScope record = scopedComposer.endRestartGroup();
                if (record == null) {
                    return;
                }
                dialogUpdate = (composer3, i4) -> dialogUpdate(function0, dialogProperties3, function2, i, i2, (Composer) composer3, (Integer) i4);
                record.updateScope(dialogUpdate);
                return;
            }
            dialogProperties2 = dialogProperties3;
            // The content is not passed directly: it is wrapped in a remembered lambda that
            // renders it inside the state holder. Its keyed saveable state is then kept by the
            // holder across recompositions.
            ylb.q(function0, dialogProperties2, ComposableLambdaKt.rememberComposableLambda(-1351490220, true, (Function2) (composer4, i5) -> dialogContent(rememberContentSlot, function2, (Composer) composer4, (Integer) i5), scopedComposer, 54), scopedComposer, (i3 & 14) | 384 | (i3 & 112), 0);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
            function22 = function0;
        } else {
            scopedComposer.skipToGroupEnd();
            function22 = function0;
            dialogProperties2 = dialogProperties;
        }
        ScopeUpdateScope record = scopedComposer.endRestartGroup();
        if (record == null) {
            return;
        }
        dialogUpdate = (composer5, i6) -> dialog(function22, dialogProperties2, function2, i, i2, (Composer) composer5, (Integer) i6);
        record.updateScope(dialogUpdate);
    }

    /**
     * Dialog content lambda. Unless skipped, it provides the holder's saveable state under the
     * fixed key "dialog" and renders the caller's content inside it.
     */
    public static Unit dialogContent(SaveableStateHolder contentSlot, final Function2 function2, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1351490220, i, -1, "com.example.dashboard.ui.sperrsicher.Dialog.<anonymous> (SperrsichereFenster.kt:49)");
            }
            // A constant key means all content shown by this dialog shares one saved-state entry
            // in the holder.
            contentSlot.SaveableStateProvider("dialog", (Function2) ComposableLambdaKt.rememberComposableLambda(241317587, true, (Function2) (composer2, i2) -> dialogContentBody(function2, (Composer) composer2, (Integer) i2), composer, 54), composer, 54);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Innermost dialog content: invokes the caller's composable with flags 0, so the caller's own
     * change checks decide what it redraws.
     */
    public static final Unit dialogContentBody(Function2 function2, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(241317587, i, -1, "com.example.dashboard.ui.sperrsicher.Dialog.<anonymous>.<anonymous> (SperrsichereFenster.kt:49)");
            }
            function2.invoke(composer, 0);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Composable wrapper for a modal bottom sheet. Modifier, sheetState and the container color j
     * are optional (i2 bits 2, 4 and 8), and the last two get defaults that must be computed
     * inside the composition.
     */
    public static final void renderModalBottomSheet(final Function0 function0, final Modifier modifier2, final SheetState sheetState, final long j, final Function3 composableFunction3, Composer composer, final int i, final int i2) {
        Modifier modifier22;
        SheetState sheetState2;
        long j2;
        function0.getClass();
        composableFunction3.getClass();
        Composer scopedComposer = composer.startRestartGroup(-1061292812);
        int i3 = i;
        if ((i & 6) == 0) {
            i3 = (scopedComposer.changedInstance(function0) ? 4 : 2) | i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= scopedComposer.changed(modifier2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // An omitted sheetState or color is never compared, because the argument is only a
            // placeholder. Its slot reads unchanged until the defaults block clears it.
            i3 |= ((i2 & 4) == 0 && scopedComposer.changed(sheetState)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= ((i2 & 8) == 0 && scopedComposer.changed(j)) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= scopedComposer.changedInstance(composableFunction3) ? 16384 : 8192;
        }
        if (scopedComposer.shouldExecute((i3 & 9363) != 9362, i3 & 1)) {
            // startDefaults and endDefaults bracket the default computation so the composer can
            // reuse remembered defaults.
            scopedComposer.startDefaults();
            // Defaults are recomputed on a fresh call (force bit clear) or when the composer
            // reports them invalid. Otherwise the prior values are reused via skipToGroupEnd.
            if ((i & 1) == 0 || scopedComposer.getDefaultsInvalid()) {
                modifier22 = (i2 & 2) != 0 ? Modifier.Companion : modifier2;
                if ((i2 & 4) != 0) {
                    sheetState2 = ModalSheetHelper.rememberSheetState(false, null, scopedComposer, 0, 3);
                    // -897 is ~0x380, which clears bits 7..9, the sheetState slot, so a defaulted
                    // state is not reported as a known change state to the helper.
                    i3 &= -897;
                } else {
                    sheetState2 = sheetState;
                }
                if ((i2 & 8) != 0) {
                    j2 = BottomSheetDefaults.INSTANCE.getContainerColor(scopedComposer, 6);
                    // -7169 is ~0x1C00, which clears bits 10..12, the color slot, for the same
                    // reason as the sheetState slot.
                    i3 &= -7169;
                } else {
                    j2 = j;
                }
            } else {
                // Defaults are still valid: the slots of omitted arguments are cleared the same
                // way, and the arguments as passed are used.
                scopedComposer.skipToGroupEnd();
                if ((i2 & 4) != 0) {
                    i3 &= -897;
                }
                if ((i2 & 8) != 0) {
                    i3 &= -7169;
                }
                j2 = j;
                sheetState2 = sheetState;
                modifier22 = modifier2;
            }
            scopedComposer.endDefaults();
            if (ComposerKt.j()) {
                ComposerKt.m(-1061292812, i3, -1, "com.example.dashboard.ui.sperrsicher.ModalBottomSheet (SperrsichereFenster.kt:60)");
            }
            SaveableStateHolder rememberContentSlot = SaveableStateHolderKt.rememberSaveableStateHolder(scopedComposer, 0);
            if (((Boolean) scopedComposer.consume(fallbackLocal)).booleanValue()) {
                if (ComposerKt.j()) {
                    ComposerKt.l();
                }
                ScopeUpdateScope record = scopedComposer.endRestartGroup();
                if (record == null) {
                    return;
                }
                record.updateScope((composer3, i4) -> modalBottomSheetUpdate(function0, modifier22, sheetState2, j2, composableFunction3, i, i2, (Composer) composer3, (Integer) i4));
                return;
            }
            // i3 & 1022 passes the first three slots unchanged. (i3 << 9) & 3670016 moves the
            // color slot from bits 10..12 to bits 19..21, the seventh parameter of
            // modalBottomSheet, where j2 is passed.
            ModalSheetHelper.modalBottomSheet(function0, modifier22, sheetState2, 0.0f, false, null, j2, 0L, 0.0f, 0L, null, null, null, ComposableLambdaKt.rememberComposableLambda(-267712810, true, (Function3) (scope, composer4, i5) -> modalBottomSheetContent(rememberContentSlot, composableFunction3, (ColumnScope) scope, (Composer) composer4, (Integer) i5), scopedComposer, 54), scopedComposer, (i3 & 1022) | ((i3 << 9) & 3670016), 3072, 8120);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            scopedComposer.skipToGroupEnd();
            modifier22 = modifier2;
            sheetState2 = sheetState;
            j2 = j;
        }
        ScopeUpdateScope record = scopedComposer.endRestartGroup();
        if (record == null) {
            return;
        }
        record.updateScope((composer5, i6) -> modalBottomSheet(function0, modifier22, sheetState2, j2, composableFunction3, i, i2, (Composer) composer5, (Integer) i6));
    }

    /**
     * Sheet content lambda, receiving the sheet's ColumnScope. It tracks the scope in slot 0 so a
     * new scope forces the body to run.
     */
    public static Unit modalBottomSheetContent(SaveableStateHolder contentSlot, final Function3 composableFunction3, final ColumnScope scope, Composer composer, int i) {
        int i2;
        scope.getClass();
        // The scope comes from the sheet, so it is compared here rather than in the outer wrapper.
        if ((i & 6) == 0) {
            if (composer.changed(scope)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i |= i2;
        }
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-267712810, i, -1, "com.example.dashboard.ui.sperrsicher.ModalBottomSheet.<anonymous> (SperrsichereFenster.kt:65)");
            }
            // As with the dialog, the content runs inside the state holder under one fixed key,
            // here "bogen".
            contentSlot.SaveableStateProvider("bogen", (Function2) ComposableLambdaKt.rememberComposableLambda(310118805, true, (Function2) (composer2, i3) -> modalBottomSheetContentBody(composableFunction3, scope, (Composer) composer2, (Integer) i3), composer, 54), composer, 54);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit modalBottomSheetContentBody(Function3 composableFunction3, ColumnScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(310118805, i, -1, "com.example.dashboard.ui.sperrsicher.ModalBottomSheet.<anonymous>.<anonymous> (SperrsichereFenster.kt:65)");
            }
            // Passes the same ColumnScope on, so the caller's content can use column-specific
            // modifiers.
            composableFunction3.invoke(scope, composer, 0);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Composable wrapper for a date picker dialog. Modifier, the fourth function argument and
     * properties are optional (i2 bits 4, 8 and 16), while function0, function2 and the content
     * function3 are required.
     */
    public static final void renderDatePickerDialog(final Function0 function0, final Function2 function2, final Modifier modifier2, final Function2 function22, final cx3 dialogProperties, final Function3 composableFunction3, Composer composer, final int i, final int i2) {
        Function2 datePickerDialogUpdate;
        Modifier modifier23;
        Function2 dismissButton;
        cx3 dialogProperties2;
        function0.getClass();
        function2.getClass();
        composableFunction3.getClass();
        Composer scopedComposer = composer.startRestartGroup(-33422877);
        int i3 = i;
        if ((i & 6) == 0) {
            i3 = (scopedComposer.changedInstance(function0) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i3 |= scopedComposer.changedInstance(function2) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= scopedComposer.changed(modifier2) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= scopedComposer.changedInstance(function22) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= scopedComposer.changed(dialogProperties) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i3 |= scopedComposer.changedInstance(composableFunction3) ? 131072 : 65536;
        }
        if (scopedComposer.shouldExecute((i3 & 74899) != 74898, i3 & 1)) {
            Modifier modifier22 = (i2 & 4) != 0 ? Modifier.Companion : modifier2;
            Function2 function23 = (i2 & 8) != 0 ? null : function22;
            cx3 dialogProperties3 = (i2 & 16) != 0 ? new cx3(false, false, false, 3, null) : dialogProperties;
            if (ComposerKt.j()) {
                ComposerKt.m(-33422877, i3, -1, "com.example.dashboard.ui.sperrsicher.DatePickerDialog (SperrsichereFenster.kt:87)");
            }
            if (((Boolean) scopedComposer.consume(fallbackLocal)).booleanValue()) {
                if (ComposerKt.j()) {
                    ComposerKt.l();
                }
                ScopeUpdateScope record = scopedComposer.endRestartGroup();
                if (record == null) {
                    return;
                }
                datePickerDialogUpdate = (composer3, i4) -> datePickerDialogUpdate(function0, function2, modifier22, function23, dialogProperties3, composableFunction3, i, i2, (Composer) composer3, (Integer) i4);
                record.updateScope(datePickerDialogUpdate);
                return;
            }
            modifier23 = modifier22;
            dialogProperties2 = dialogProperties3;
            // i3 & 8190 keeps the first four slots (bits 1..12). The properties slot (bits 13..15)
            // and content slot (bits 16..18) each shift left by 9, to bits 22..24 and 25..27, the
            // helper's parameters 7 and 8.
            DatePickerHelper.datePicker(function0, function2, modifier23, function23, null, 0.0f, null, dialogProperties2, composableFunction3, scopedComposer, (i3 & 8190) | ((i3 << 9) & 29360128) | ((i3 << 9) & 234881024), 112);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
            dismissButton = function23;
        } else {
            scopedComposer.skipToGroupEnd();
            modifier23 = modifier2;
            dialogProperties2 = dialogProperties;
            dismissButton = function22;
        }
        ScopeUpdateScope record = scopedComposer.endRestartGroup();
        if (record == null) {
            return;
        }
        datePickerDialogUpdate = (composer5, i5) -> datePickerDialog(function0, function2, modifier23, dismissButton, dialogProperties2, composableFunction3, i, i2, (Composer) composer5, (Integer) i5);
        record.updateScope(datePickerDialogUpdate);
    }

    // Restart helpers: re-run the composable with the recorded arguments.
    public static Unit alertDialogUpdate(Function0 function0, Function2 function2, Modifier modifier2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, cx3 dialogProperties, int i, int i2, Composer composer, int i3) {
        // updateChangedFlags(i | 1) sets the force bit, so the replayed call runs its body instead
        // of skipping on unchanged slots.
        renderAlertDialog(function0, function2, modifier2, function22, function23, function24, function25, dialogProperties, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Same replay as alertDialogUpdate; this one is the lambda registered after a normal,
     * non-fallback render.
     */
    public static Unit alertDialog(Function0 function0, Function2 function2, Modifier modifier2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, cx3 dialogProperties, int i, int i2, Composer composer, int i3) {
        renderAlertDialog(function0, function2, modifier2, function22, function23, function24, function25, dialogProperties, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit modalBottomSheet(Function0 function0, Modifier modifier2, SheetState sheetState, long j, Function3 composableFunction3, int i, int i2, Composer composer, int i3) {
        renderModalBottomSheet(function0, modifier2, sheetState, j, composableFunction3, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit modalBottomSheetUpdate(Function0 function0, Modifier modifier2, SheetState sheetState, long j, Function3 composableFunction3, int i, int i2, Composer composer, int i3) {
        renderModalBottomSheet(function0, modifier2, sheetState, j, composableFunction3, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit dialog(Function0 function0, cx3 dialogProperties, Function2 function2, int i, int i2, Composer composer, int i3) {
        renderDialog(function0, dialogProperties, function2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit datePickerDialog(Function0 function0, Function2 function2, Modifier modifier2, Function2 function22, cx3 dialogProperties, Function3 composableFunction3, int i, int i2, Composer composer, int i3) {
        renderDatePickerDialog(function0, function2, modifier2, function22, dialogProperties, composableFunction3, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit datePickerDialogUpdate(Function0 function0, Function2 function2, Modifier modifier2, Function2 function22, cx3 dialogProperties, Function3 composableFunction3, int i, int i2, Composer composer, int i3) {
        renderDatePickerDialog(function0, function2, modifier2, function22, dialogProperties, composableFunction3, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit dialogUpdate(Function0 function0, cx3 dialogProperties, Function2 function2, int i, int i2, Composer composer, int i3) {
        renderDialog(function0, dialogProperties, function2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Composable wrapper for a dropdown menu. Unlike the other windows it always calls the menu
     * helper; the fallback only forces the expanded flag to false.
     */
    public static final void renderDropdownMenu(final boolean z, final Function0 function0, final Modifier modifier2, final Function3 composableFunction3, Composer composer, final int i, final int i2) {
        Modifier modifier22;
        boolean booleanValue;
        function0.getClass();
        composableFunction3.getClass();
        Composer scopedComposer = composer.startRestartGroup(-542308266);
        int i3 = i;
        // z is a primitive boolean, so changed(z) compares values rather than instances.
        if ((i & 6) == 0) {
            i3 |= scopedComposer.changed(z) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i3 |= scopedComposer.changedInstance(function0) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
            modifier22 = modifier2;
        } else if ((i & 384) == 0) {
            modifier22 = modifier2;
            i3 |= scopedComposer.changed(modifier22) ? 256 : 128;
        } else {
            modifier22 = modifier2;
        }
        if ((i & 3072) == 0) {
            i3 |= scopedComposer.changedInstance(composableFunction3) ? 2048 : 1024;
        }
        if (scopedComposer.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            if ((i2 & 4) != 0) {
                modifier22 = Modifier.Companion;
            }
            if (ComposerKt.j()) {
                ComposerKt.m(-542308266, i3, -1, "com.example.dashboard.ui.sperrsicher.DropdownMenu (SperrsichereFenster.kt:74)");
            }
            // Each branch opens its own replace group, so reading fallbackLocal happens in a group
            // only while z is true. Switching z replaces the group instead of misaligning the
            // slots. For example, z = true with the fallback true gives expanded false.
            if (z) {
                scopedComposer.startReplaceGroup(-1467193777);
                booleanValue = !((Boolean) scopedComposer.consume(fallbackLocal)).booleanValue();
            } else {
                scopedComposer.startReplaceGroup(1761634406);
                booleanValue = false;
            }
            scopedComposer.endReplaceGroup();
            // i3 & 1008 keeps only bits 4..9, the function0 and modifier slots, and drops z's slot
            // because the expanded value passed may differ from z. (i3 >> 6) & 112 moves the
            // content slot into bits 4..6 of the second flags word.
            MailListItemHost.dropdownMenu(booleanValue, function0, modifier22, 0L, null, null, null, 0L, 0.0f, 0.0f, null, composableFunction3, scopedComposer, i3 & 1008, (i3 >> 6) & 112, 2040);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            scopedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope record = scopedComposer.endRestartGroup();
        if (record == null) {
            return;
        }
        // A final copy is needed so the restart lambda can capture the resolved modifier.
        final Modifier modifier23 = modifier22;
        record.updateScope((composer2, i4) -> dropdownMenuUpdate(z, function0, modifier23, composableFunction3, i, i2, (Composer) composer2, (Integer) i4));
    }

    public static Unit dropdownMenuUpdate(boolean z, Function0 function0, Modifier modifier2, Function3 composableFunction3, int i, int i2, Composer composer, int i3) {
        renderDropdownMenu(z, function0, modifier2, composableFunction3, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /** renderDropdownMenu under the name the administration's choice (VerwaltungBausteinKt.VAuswahl) calls. */
    public static void dropDown(boolean expanded, Function0 onDismiss, Modifier modifier, Function3 content, Composer composer, int changed, int defaults) {
        renderDropdownMenu(expanded, onDismiss, modifier, content, composer, changed, defaults);
    }
}

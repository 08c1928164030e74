/*
 * Hosts a modal bottom sheet in its own dialog window from Compose. ModalBottomSheetDialog
 * remembers a dialog id, a coroutine scope and a DialogWrapper, and shows the dialog through a
 * disposable effect. After recomposition a side effect pushes the current dismiss callback,
 * properties, scrim color and layout direction into the dialog. The sheet content is read from a
 * State on each render, so new content reaches the existing dialog without rebuilding it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.UUID;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
public abstract class ModalBottomSheetKt {
    /**
     * Factory for the dialog id; it is used through a remembered lambda, so rememberSaveable
     * receives the same factory on every pass.
     */
    public static UUID randomUuid() {
        return UUID.randomUUID();
    }

    /**
     * Returns Unit so it can serve as the no-argument side-effect lambda.
     */
    public static Unit updateLayout(final DialogWrapper dialog, final Callback sheetContent, final DialogProperties properties, final long scrimColor, final LayoutDirection layoutDirection) {
        dialog.updateLayout(sheetContent, properties, scrimColor, layoutDirection);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: it re-enters the composable with the original changed flags plus bit 0
     * and ignores its last argument.
     */
    public static Unit restartDialog(Callback onDismissRequest, long scrimColor, DialogProperties properties, BackProgress backProgress, BiCallback content, int changed, Composer composer, int ignored) {
        ModalBottomSheetDialog(onDismissRequest, scrimColor, properties, backProgress, content, composer, RecomposeScopes.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static DisposableHandle showDialog(DialogWrapper dialog, DisposableScope scope) {
        // Shows the dialog at once; the returned handle undoes this by dismissing and cleaning it
        // up.
        dialog.show();
        return new DialogDisposable(dialog);
    }

    public static final void ModalBottomSheetDialog(Callback onDismissRequest, long scrimColor, DialogProperties properties, BackProgress backProgress, BiCallback content, Composer parentComposer, int changed) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(766784632);
        // Each parameter has its own bit slot in changed. If the caller left a slot at 0, the
        // composer is asked and stores 4 (changed) or 2 (same) for onDismissRequest, and 32/16,
        // 256/128, 2048/1024 and 16384/8192 for the next four parameters.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(scrimColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(properties) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // If bit 0x1000 is set, backProgress is compared by identity instead of by equality.
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(backProgress) : composer.changedInstance(backProgress)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, so the masked value equals it only when all five parameters
        // are marked same and bit 0 is clear; only then may the body be skipped.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(766784632, dirty, -1,
                        "androidx.compose.material3.ModalBottomSheetDialog (ModalBottomSheet.android.kt:369)");
            }
            View view = (View) composer.consume(AndroidCompositionLocals.getLocalView());
            Density density = (Density) composer.consume(CompositionLocals.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.getLocalLayoutDirection());
            CompositionContext compositionContext = Composables.rememberCompositionContext(composer, 0);
            // dirty >> 12 & 0xe moves content's slot (8192 or 16384) down to 2 or 4, which is the
            // first slot of this call.
            State contentState = SnapshotStates.rememberUpdatedState(content, composer, dirty >> 12 & 0xe);
            Object[] inputs = new Object[0];
            Object uuidFactory = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (uuidFactory == companion.getEmpty()) {
                uuidFactory = (Callback) ModalBottomSheetKt::randomUuid;
                composer.updateRememberedValue(uuidFactory);
            }
            // With empty inputs the id never changes because of inputs; it is only created on
            // first use or restored from saved state.
            UUID dialogId = (UUID) Saveables.rememberSaveable(inputs, (Callback) uuidFactory, composer, 48);
            Object scopeValue = composer.rememberedValue();
            // Created on the first pass and reused afterwards, so the dialog keeps one scope
            // across recompositions.
            if (scopeValue == companion.getEmpty()) {
                scopeValue = Effects.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // A new view or density makes the remembered dialog stale; the dialog is rebuilt then
            // or on the first pass, and reused otherwise.
            boolean invalid = composer.changed(view) | composer.changed(density);
            Object dialogValue = composer.rememberedValue();
            if (invalid || dialogValue == companion.getEmpty()) {
                LayoutDirection direction;
                DialogWrapper dialog = new DialogWrapper(onDismissRequest, properties, scrimColor, view, direction = layoutDirection, density, dialogId, backProgress, scope, null);
                dialogValue = dialog;
                layoutDirection = direction;
                // The content lambda is installed only when the dialog is built; later content
                // changes arrive through contentState.
                dialog.setContent(compositionContext, ComposableLambdas.composableLambdaInstance(-1051373467, true, new BiCallback() {
                    public static Unit applySemantics(SemanticsReceiver receiver) {
                        SheetSemantics.applyDialogSemantics(receiver);
                        return Unit.INSTANCE;
                    }

                    public final void render(Composer innerComposer, int innerChanged) {
                        // Skips only when the low two bits equal 2; any other value, including one
                        // with bit 0 set, renders.
                        if (innerComposer.shouldExecute((innerChanged & 3) != 2, innerChanged & 1)) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1051373467, innerChanged, -1,
                                        "androidx.compose.material3.ModalBottomSheetDialog.<anonymous>.<anonymous>.<anonymous> (ModalBottomSheet.android.kt:392)");
                            }
                            Modifier2.Companion modifierCompanion = Modifier2.Companion;
                            Object semanticsBlock = innerComposer.rememberedValue();
                            if (semanticsBlock == Composer.Companion.getEmpty()) {
                                semanticsBlock = (ArgCallback) receiver -> applySemantics((SemanticsReceiver) receiver);
                                innerComposer.updateRememberedValue(semanticsBlock);
                            }
                            Modifier2 modifier = SemanticsModifiers.semanticsDefault(modifierCompanion, false, (ArgCallback) semanticsBlock, 1, null);
                            State state = contentState;
                            MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.Companion.topStart(), false);
                            int keyHash = Composables.getCurrentCompositeKeyHash(innerComposer, 0);
                            CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                            Modifier2 materialized = ComposedModifiers.materializeModifier(innerComposer, modifier);
                            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                            Callback constructor = nodeCompanion.getConstructor();
                            // Emitting a node needs an applier; if there is none, invalidApplier
                            // is called.
                            if (innerComposer.getApplier() == null) {
                                Composables.invalidApplier();
                            }
                            innerComposer.startReusableNode();
                            if (innerComposer.getInserting()) {
                                innerComposer.createNode(constructor);
                            } else {
                                innerComposer.useNode();
                            }
                            Composer updater = NodeUpdater.wrap(innerComposer);
                            NodeUpdater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                            NodeUpdater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                            BiCallback setKeyHash = nodeCompanion.getSetCompositeKeyHash();
                            // The key hash is written only when inserting or when it differs from
                            // the remembered hash, so an unchanged node is not updated on every
                            // pass.
                            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                                updater.updateRememberedValue(keyHash);
                                updater.apply(keyHash, setKeyHash);
                            }
                            NodeUpdater.set(updater, materialized, nodeCompanion.getSetModifier());
                            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                            // Reads contentState while rendering, so the newest content lambda is
                            // drawn inside the top-start box.
                            ModalBottomSheetKt.accessCurrentContent(state).invoke(innerComposer, 0);
                            innerComposer.endNode();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                            return;
                        }
                        innerComposer.skipToGroupEnd();
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        render((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }));
                composer.updateRememberedValue(dialogValue);
            }
            DialogWrapper dialog = (DialogWrapper) dialogValue;
            // The effect is keyed on the dialog instance, so a rebuilt dialog gets its own show
            // and dispose pair.
            boolean dialogChanged = composer.changedInstance(dialog);
            Object effectValue = composer.rememberedValue();
            if (dialogChanged || effectValue == companion.getEmpty()) {
                effectValue = (ArgCallback) effectScope -> showDialog(dialog, (DisposableScope) effectScope);
                composer.updateRememberedValue(effectValue);
            }
            Effects.disposableEffect(dialog, (ArgCallback) effectValue, composer, 0);
            // Rebuilds the update lambda when the dialog is new, when onDismissRequest (4 in mask
            // 0xe), properties (256 in 0x380) or scrim color (32 in 0x70) changed, or when the
            // layout direction's ordinal changed.
            boolean updateChanged = composer.changedInstance(dialog) | (dirty & 0xe) == 4 | (dirty & 0x380) == 256 | (dirty & 0x70) == 32 | composer.changed(layoutDirection.ordinal());
            Object updateValue = composer.rememberedValue();
            if (updateChanged || updateValue == companion.getEmpty()) {
                LayoutDirection currentDirection = layoutDirection;
                updateValue = (Callback) () -> updateLayout(dialog, onDismissRequest, properties, scrimColor, currentDirection);
                composer.updateRememberedValue(updateValue);
            }
            Effects.sideEffect((Callback) updateValue, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when this group cannot be restarted; otherwise a restart
        // lambda with the same arguments is registered.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((composerArg, changedArg) -> restartDialog(onDismissRequest, scrimColor, properties, backProgress, content, changed, (Composer) composerArg, (Integer) changedArg));
        }
    }

    public static final BiCallback currentContent(State state) {
        // Reads the state's value on every call, so callers always get the latest content.
        return (BiCallback) state.getValue();
    }

    public static final BiCallback accessCurrentContent(State state) {
        return currentContent(state);
    }

    public static final boolean isDarkColor(long color) {
        // An unspecified color never counts as dark; otherwise a luminance at or below 0.5 counts.
        // For example, black (luminance 0) is dark and white (luminance 1) is not.
        return !ColorValues.equalsValue(color, ColorValues.Companion.getUnspecified()) && ColorMath.luminance(color) <= 0.5;
    }

    public static final boolean isSecureFlagSet(View view) {
        ViewGroup.LayoutParams layoutParams = view.getRootView().getLayoutParams();
        WindowManager.LayoutParams params;
        // Only WindowManager.LayoutParams carry window flags; any other params type, or none,
        // yields false.
        if (layoutParams instanceof WindowManager.LayoutParams) {
            params = (WindowManager.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        // 0x2000 is WindowManager.LayoutParams.FLAG_SECURE
        return params != null && (params.flags & 0x2000) != 0;
    }
}

/*
 * Provides Compose building blocks for an administration screen: a selection field with a dropdown
 * (VAuswahl), a message dialog with one action (VMeldung), a two-action confirmation dialog
 * (VRueckfrageDialog), a labelled switch row (VSchalter) and a card choice between the two
 * fassungOptionen (FassungWahl). Each public composable opens a restart group, folds its
 * parameters into a dirty bitmask, skips its body when nothing changed, and on exit registers a
 * restart* method that calls it again with the original flags plus bit 0. Dialog and menu content
 * is passed as remembered composable lambdas that call the small static methods further down,
 * using the arguments they capture. VAuswahl owns the only state, a remembered Boolean for whether
 * its menu is open, which openMenu, closeMenu and selectOption change through setMenuOpen.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.Icons.Outlined;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Triple;
/**
 * Holds only static members, and being abstract it cannot be instantiated, so callers use the
 * methods directly. The composables take their colours from the HlaColors composition local
 * through consume instead of from parameters.
 */
public abstract class VerwaltungBausteinKt {
    // Die zwei Fassungs-Optionen einer Unterschrift: Schlüssel, Titel, Erläuterung.
    public static final List fassungOptionen = CollectionsKt.listOf(new Triple[]{
            new Triple("neu",
                    "Alle m\u00fcssen neu unterschreiben",
                    "Wer die bisherige Fassung unterschrieben hat, unterschreibt die neue vor dem n\u00e4chsten Arbeiten."),
            new Triple("weiter",
                    "Bisherige Unterschriften gelten weiter (neue Freelancer unterschreiben die neue Fassung)",
                    "Nur wer die vorige Fassung wirksam unterschrieben hat, muss nicht neu unterschreiben. " +
                            "Neue Zug\u00e4nge und alle ohne wirksame Unterschrift unterschreiben " +
                            "die neue Fassung. F\u00fcr bestehende Freelancer gilt dann weiter der Text, den sie " +
                            "unterschrieben haben.")});

    /**
     * The only writer of the menu flag in this class. Writing the MutableState invalidates every
     * composition that read it through isMenuOpen, so VAuswahl recomposes with the new value.
     */
    public static final void setMenuOpen(MutableState menuOpen, boolean open) {
        menuOpen.setValue(open);
    }

    /**
     * Click handler of the VAuswahl trigger row. It returns Unit so it fits the Function0 lambda
     * that VAuswahl remembers.
     */
    public static final Unit openMenu(MutableState menuOpen) {
        setMenuOpen(menuOpen, true);
        return Unit.INSTANCE;
    }

    /**
     * Passed to dropDown together with the open flag. It only clears the flag and never calls
     * onSelected, so closing the menu this way keeps the current selection.
     */
    public static final Unit closeMenu(MutableState menuOpen) {
        setMenuOpen(menuOpen, false);
        return Unit.INSTANCE;
    }

    // Menüinhalt von VAuswahl: Kopfzeilen als Text (ab der zweiten mit Trennlinie davor), sonst wählbare Einträge.
    public static final Unit auswahlMenuContent(List options, HlaColors colors, Function1 onSelected, String keyPrefix,
            String selectedKey, MutableState menuOpen, ColumnScope menuScope, Composer composer, int changed) {
        // Counts every entry, headers included, so it is the position in options and not among
        // selectable items. Example: for [header A, item x, header B, item y], header A is at
        // index 0 and gets no divider, and header B at index 2 gets one.
        int index = 0;
        // The body runs unless (changed & 0x11) equals 16 and the composer allows skipping. In the
        // skipped case skipToGroupEnd keeps the previously composed menu content.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1576979678, changed, -1,
                        "com.eldano.dashboard.verwaltung.VAuswahl.<anonymous>.<anonymous> (VerwaltungBausteine.kt:120)");
            }
            // Walks options in the caller's order, so the menu lists entries exactly as given. An
            // empty list composes an empty menu.
            Iterator iterator = options.iterator();
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                PlatformOption option = (PlatformOption) iterator.next();
                // Headers and items each get their own replace-group key. When the entry at a
                // position switches between header and item, the composer replaces that group
                // instead of reusing slots of the other kind.
                if (option.isHeader()) {
                    composer.startReplaceGroup(1449400217);
                    // A divider is drawn only above headers that are not the first entry, which
                    // separates sections without a rule at the top of the menu.
                    if (index > 0) {
                        composer.startReplaceGroup(-645980975);
                        DividerKt.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                    } else {
                        // This empty group on the no-divider path keeps group starts and ends
                        // balanced. The endReplaceGroup below closes whichever branch ran.
                        composer.startReplaceGroup(1449444516);
                    }
                    composer.endReplaceGroup();
                    String headerLabel = option.getLabel();
                    TextStyle headerStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
                    long headerColor = colors.getTextMuted();
                    // Header text uses 12 dp horizontal and 6 dp vertical padding and the muted
                    // colour. It has no click handler, so headers cannot be chosen.
                    TextKt.Text(headerLabel,
                            PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(12.0F), Dp.constructorImpl(6.0F)),
                            headerColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            headerStyle, composer, 48, 0, 131064);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1449640064);
                    // The item label is a remembered composable lambda that captures option and
                    // selectedKey and hands them to auswahlOptionText.
                    ComposableLambda itemText = ComposableLambdaKt.rememberComposableLambda(1115824703, true,
                            (Function2) (nestedComposer, nestedChanged) -> invokeAuswahlOptionText(option, selectedKey,
                                    (Composer) nestedComposer, (Integer) nestedChanged), composer, 54);
                    // The click handler is cached in the composition slot and rebuilt only when
                    // onSelected or option changes, or on first composition when the slot holds
                    // Empty. menuOpen is not a key because VAuswahl remembers its MutableState
                    // once, so the instance stays the same.
                    boolean invalid = composer.changed(onSelected) | composer.changed(option);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = (Function0) () -> selectOption(onSelected, option, menuOpen);
                        composer.updateRememberedValue(onClick);
                    }
                    // kf.e receives the label lambda, the click handler and a test tag built as
                    // keyPrefix + "_" + key. Example: keyPrefix "land" and key "de" give
                    // "land_de".
                    kf.e(itemText, (Function0) onClick,
                            TestTagKt.testTag(Modifier.Companion, keyPrefix + "_" + option.getKey()), null, null,
                            false, null, null, null, composer, 6, 504);
                    composer.endReplaceGroup();
                }
                index = nextIndex;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Eintragstext im Menü; der gewählte Eintrag wird hervorgehoben.
    public static final Unit auswahlOptionText(PlatformOption option, String selectedKey, Composer composer,
            int changed) {
        // Runs unless (changed & 3) equals 2 and skipping is allowed. Otherwise skipToGroupEnd
        // reuses the earlier text.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(650279739, changed, -1,
                        "com.eldano.dashboard.verwaltung.VAuswahl.<anonymous>.<anonymous>.<anonymous> (VerwaltungBausteine.kt:125)");
            }
            // The font weight is one of two FontWeight values. The first is used when
            // option.getKey() equals selectedKey through the null-safe Intrinsics.areEqual, and
            // the other otherwise. Only keys are compared, so two options with the same key would
            // both be styled as selected.
            TextKt.Text(option.getLabel(), null, 0L, null, 0L, null,
                    Intrinsics.areEqual(option.getKey(), selectedKey) ? FontWeight.Companion.getSemiBold()
                            : FontWeight.Companion.getNormal(),
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the open flag before calling onSelected with the option's key. The menu is therefore
     * already marked closed when the callback runs, and it stays closed even if the callback
     * throws. The callback receives only the key, never the label.
     */
    public static final Unit selectOption(Function1 onSelected, PlatformOption option, MutableState menuOpen) {
        setMenuOpen(menuOpen, false);
        onSelected.invoke(option.getKey());
        return Unit.INSTANCE;
    }

    // Meldungsdialog mit Titel, Text und einer Schaltfläche; ohne Text wird nichts gezeigt.
    public static final void VMeldung(String text, String title, Function0 onOk, Composer composer, int changed) {
        // Starts from the caller's flags. For each parameter whose three-bit slot in changed is
        // still zero, the composer compares the value with the last one and sets 4 for changed or
        // 2 for the same. The slots are text at bits 1-3, title at 4-6 and onOk at 7-9.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1133395989);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // onOk is checked with changedInstance, which compares by reference rather than with
            // equals.
            dirty |= restartComposer.changedInstance(onOk) ? 256 : 128;
        }
        ScopeUpdateScope scope;
        Function2 restart;
        // When all three parameters read as unchanged, the masked value is 2 + 16 + 128 = 146, the
        // first argument is false and the body may be skipped. A new title sets 32 instead of 16,
        // so the masked value drops to 130 and the body runs.
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1133395989, dirty, -1,
                        "com.eldano.dashboard.verwaltung.VMeldung (VerwaltungBausteine.kt:95)");
            }
            // A null text means there is no message. The method closes its restart group early,
            // registers restartVMeldungOhneText and returns without drawing anything, so the group
            // structure matches the normal path.
            if (text == null) {
                // The trace started above must be ended here as well, because this path leaves
                // before the common traceEventEnd.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    restart = (nestedComposer, nestedChanged) -> restartVMeldungOhneText(text, title, onOk, changed,
                            (Composer) nestedComposer, (Integer) nestedChanged);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // renderAlertDialog gets onOk as its first argument plus three remembered lambdas for
            // the OK action, the title and the text, with null in the other slots. dirty >> 6 &
            // 0xe moves onOk's slot from bits 7-9 down to bits 1-3, the slot of that first
            // argument. Example: an unchanged onOk contributes 128, which becomes 2.
            SperrsichereFensterKt.renderAlertDialog(onOk,
                    ComposableLambdaKt.rememberComposableLambda(-841621411, true,
                            (Function2) (nestedComposer, nestedChanged) -> meldungOkButton(onOk,
                                    (Composer) nestedComposer, (Integer) nestedChanged), restartComposer, 54),
                    null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1710632607, true,
                            (Function2) (nestedComposer, nestedChanged) -> meldungTitle(title,
                                    (Composer) nestedComposer, (Integer) nestedChanged), restartComposer, 54),
                    ComposableLambdaKt.rememberComposableLambda(219598242, true,
                            (Function2) (nestedComposer, nestedChanged) -> meldungText(text,
                                    (Composer) nestedComposer, (Integer) nestedChanged), restartComposer, 54),
                    null, restartComposer, dirty >> 6 & 0xe | 0x1b0030, 156);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // Every path that did not return above ends the restart group exactly once here.
        scope = restartComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Captures the original changed rather than dirty, so the restarted call compares its
        // parameters again.
        restart = (nestedComposer, nestedChanged) -> restartVMeldung(text, title, onOk, changed,
                (Composer) nestedComposer, (Integer) nestedChanged);
        scope.updateScope(restart);
    }

    // Rückfrage mit zwei Schaltflächen; Bestätigen schließt den Dialog und führt dann die Aktion aus.
    public static final void VRueckfrageDialog(ConfirmDialog dialog, Function0 onDismiss, Composer composer,
            int changed) {
        Composer restartComposer = composer.startRestartGroup(-506761557);
        int dirty;
        // dialog occupies bits 1-3 and onDismiss bits 4-6. When the caller already supplied
        // dialog's slot, dirty simply starts as changed.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(dialog) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 32 : 16;
        }
        // Skips only when both parameters read unchanged, which gives 2 + 16 = 18 under mask 0x13.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-506761557, dirty, -1,
                        "com.eldano.dashboard.verwaltung.VRueckfrageDialog (VerwaltungBausteine.kt:81)");
            }
            // A null dialog shows nothing. The early exit mirrors VMeldung's null-text path: it
            // ends the trace and the restart group and registers the restart before returning.
            if (dialog == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((nestedComposer, nestedChanged) -> restartVRueckfrageDialogOhneDialog(dialog,
                            onDismiss, changed, (Composer) nestedComposer, (Integer) nestedChanged));
                    return;
                }
                return;
            }
            // Colours are read once here and captured by the confirm-action lambda, which passes
            // them on to the confirm label.
            HlaColors colors = (HlaColors) restartComposer.consume(HlaThemeKt.getLocalHlaColors());
            // onDismiss is the first argument and also goes, together with dialog and colours,
            // into the confirm action, so confirming closes the dialog itself. dirty >> 3 & 0xe
            // moves onDismiss's slot from bits 4-6 to bits 1-3.
            SperrsichereFensterKt.renderAlertDialog(onDismiss,
                    ComposableLambdaKt.rememberComposableLambda(2097442147, true,
                            (Function2) (nestedComposer, nestedChanged) -> rueckfrageConfirmButton(onDismiss, dialog,
                                    colors, (Composer) nestedComposer, (Integer) nestedChanged), restartComposer, 54),
                    null,
                    ComposableLambdaKt.rememberComposableLambda(480001697, true,
                            (Function2) (nestedComposer, nestedChanged) -> rueckfrageDismissButton(onDismiss,
                                    (Composer) nestedComposer, (Integer) nestedChanged), restartComposer, 54),
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-1137438753, true,
                            (Function2) (nestedComposer, nestedChanged) -> rueckfrageTitle(dialog,
                                    (Composer) nestedComposer, (Integer) nestedChanged), restartComposer, 54),
                    ComposableLambdaKt.rememberComposableLambda(201324670, true,
                            (Function2) (nestedComposer, nestedChanged) -> rueckfrageText(dialog,
                                    (Composer) nestedComposer, (Integer) nestedChanged), restartComposer, 54),
                    null, restartComposer, dirty >> 3 & 0xe | 0x1b0c30, 148);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // All paths that did not return early end the restart group here and register
        // restartVRueckfrageDialog with the original changed.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nestedComposer, nestedChanged) -> restartVRueckfrageDialog(dialog, onDismiss, changed,
                    (Composer) nestedComposer, (Integer) nestedChanged));
        }
    }

    /**
     * Order matters. onDismiss runs first, then the dialog's getOnConfirm action, so the action
     * runs after the dialog has been told to close. If onDismiss throws, the action never runs.
     */
    public static final Unit confirmRueckfrage(Function0 onDismiss, ConfirmDialog dialog) {
        onDismiss.invoke();
        dialog.getOnConfirm().invoke();
        return Unit.INSTANCE;
    }

    /**
     * Draws getConfirmLabel in the onAccent colour. The mask 0x11 and the value 16 decide
     * skipping, as in auswahlMenuContent.
     */
    public static final Unit rueckfrageConfirmText(ConfirmDialog dialog, HlaColors colors, RowScope rowScope,
            Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(545280006, changed, -1,
                        "com.eldano.dashboard.verwaltung.VRueckfrageDialog.<anonymous>.<anonymous> (VerwaltungBausteine.kt:88)");
            }
            TextKt.Text(dialog.getConfirmLabel(), null, colors.getOnAccent(), null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Zeile mit Beschriftung, optionalem Untertext und Schalter; die ganze Zeile schaltet um.
    public static final void VSchalter(String label, boolean checked, Function1 onCheckedChange, String description,
            boolean enabled, String testTag, Composer composer, int changed, int defaults) {
        // The six parameters use three-bit slots: label at bits 1-3, checked 4-6, onCheckedChange
        // 7-9, description 10-12, enabled 13-15 and testTag 16-18.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1240487439);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(label) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(checked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onCheckedChange) ? 256 : 128;
        }
        // Bit 8 of defaults means description was omitted. Its slot is then marked 0xc00 so it
        // counts as unchanged, and the body replaces the value with null.
        int descriptionDefault = defaults & 8;
        String actualDescription;
        if (descriptionDefault != 0) {
            dirty |= 0xc00;
            actualDescription = description;
        } else if ((changed & 0xc00) == 0) {
            actualDescription = description;
            dirty |= restartComposer.changed(description) ? 2048 : 1024;
        } else {
            actualDescription = description;
        }
        // Bit 0x10 of defaults means enabled was omitted. Its slot is marked 0x6000 and the body
        // uses true.
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.changed(testTag) ? 131072 : 65536;
        }
        // Skips when all six slots read unchanged: 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898
        // under mask 0x12493. A defaulted slot also supplies its "same" bit, because 0xc00
        // contains 1024 and 0x6000 contains 8192.
        if (restartComposer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // Defaults are applied only when the body runs. On a skipped run, actualDescription
            // keeps the raw argument.
            if (descriptionDefault != 0) {
                actualDescription = null;
            }
            enabled = enabledDefault != 0 ? true : enabled;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1240487439, dirty, -1,
                        "com.eldano.dashboard.verwaltung.VSchalter (VerwaltungBausteine.kt:135)");
            }
            HlaColors colors = (HlaColors) restartComposer.consume(HlaThemeKt.getLocalHlaColors());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The whole row is toggleable with the switch role, so a tap anywhere flips the value
            // and calls onCheckedChange with the new state. The row is disabled together with the
            // switch when enabled is false. It is full width with 2 dp vertical padding and
            // carries testTag.
            Modifier rowModifier = TestTagKt.testTag(PaddingKt.padding$default(
                    ToggleableKt.toggleable$default(SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null),
                            checked, enabled, Role.box(Role.Companion.getSwitch()), null, onCheckedChange, 8, null),
                    0.0F, Dp.constructorImpl(2.0F), 1, null), testTag);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            // Row children are spaced 10 dp apart and centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.spacedBy(Dp.constructorImpl(10.0F)),
                    centerVertically, restartComposer, 54);
            // Layout nodes are set up in a fixed order. The key hash, composition locals and
            // materialized modifier are gathered first. startReusableNode then creates a node
            // while inserting or reuses the existing one, and the Updater writes policy, locals,
            // key hash and modifier onto it. Each start must be closed by endNode in the same
            // nesting order.
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            // Without an applier the code goes through invalidApplier instead of creating a node.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = Updater.constructorImpl(restartComposer);
            Updater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
            Updater.set(rowUpdater, rowKeyHash, node.getSetCompositeKeyHash());
            Updater.reconcile(rowUpdater, node.getApplyOnDeactivatedNodeAssertion());
            Updater.set(rowUpdater, rowMaterialized, node.getSetModifier());
            // The text column gets weight 1 and takes the width left after the switch, so long
            // labels wrap instead of pushing the switch out of the row.
            Modifier textColumnModifier = RowScopeWeight.b(RowScopeInstance.INSTANCE, modifierCompanion, 1.0F,
                    false, 2, null);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.spacedBy(Dp.constructorImpl(2.0F)),
                    alignment.getStart(), restartComposer, 6);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap columnLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restartComposer, textColumnModifier);
            Function0 columnFactory = node.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = Updater.constructorImpl(restartComposer);
            Updater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
            Updater.set(columnUpdater, columnKeyHash, node.getSetCompositeKeyHash());
            Updater.reconcile(columnUpdater, node.getApplyOnDeactivatedNodeAssertion());
            Updater.set(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The label turns muted when disabled. dirty & 0xe passes the label's change slot to
            // Text, whose first parameter it is.
            long labelColor = enabled ? colors.getText() : colors.getTextMuted();
            MaterialTheme theme = MaterialTheme.INSTANCE;
            TextKt.Text(label, null, labelColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(restartComposer, 6).getBodyMedium(), restartComposer, dirty & 0xe, 0, 131066);
            // A null description draws nothing but still opens and closes a group with its own
            // key, so adding or removing the description replaces only this group.
            if (actualDescription == null) {
                restartComposer.startReplaceGroup(954101372);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(954101373);
                TextKt.Text(actualDescription, null, colors.getTextMuted(), null, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getBodySmall(), restartComposer, 0, 0,
                        131066);
                Unit descriptionShown = Unit.INSTANCE;
                restartComposer.endReplaceGroup();
            }
            // Closes the text column, so the Switch that follows is a sibling of the column inside
            // the row. For Switch, dirty >> 3 & 0xe moves checked from bits 4-6 to 1-3, and dirty
            // & 0xe000 keeps enabled at bits 13-15, matching Switch's first and fifth parameters.
            restartComposer.endNode();
            // Der Schalter selbst hat keinen eigenen Handler; die Zeile schaltet um.
            SwitchKt.Switch(checked, null, null, null, enabled, null, null, restartComposer,
                    dirty >> 3 & 0xe | 0x30 | dirty & 0xe000, 108);
            // Closes the row opened with rowFactory.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captures the description and enabled resolved in the body, or the raw arguments
            // after a skip. The original defaults go along too, so a restart resolves omitted
            // values again and a defaulted description is null either way.
            String finalDescription = actualDescription;
            boolean finalEnabled = enabled;
            scope.updateScope((nestedComposer, nestedChanged) -> restartVSchalter(label, checked, onCheckedChange,
                    finalDescription, finalEnabled, testTag, changed, defaults, (Composer) nestedComposer,
                    (Integer) nestedChanged));
        }
    }

    /**
     * Called by the scope registered at the end of VAuswahl. changed | 1 sets bit 0, which
     * VAuswahl passes to shouldExecute as its second argument, so the restarted body is not
     * skipped just because the parameters compare equal.
     */
    public static Unit restartVAuswahl(String label, String selectedKey, List options, String keyPrefix,
            boolean enabled, Function1 onSelected, int changed, int defaults, Composer composer, int recomposeChanged) {
        VAuswahl(label, selectedKey, options, keyPrefix, enabled, onSelected, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Content lambda for the message body, drawn with the default style. It is reached only with a
     * non-null text, because VMeldung returns before building the dialog otherwise.
     */
    public static Unit meldungText(String text, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(219598242, changed, -1,
                        "com.eldano.dashboard.verwaltung.VMeldung.<anonymous> (VerwaltungBausteine.kt:97)");
            }
            TextKt.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Behaves exactly like restartVMeldungOhneText. Both re-enter VMeldung with bit 0 set, and
     * VMeldung decides from text whether to draw.
     */
    public static Unit restartVMeldung(String text, String title, Function0 onOk, int changed, Composer composer,
            int recomposeChanged) {
        VMeldung(text, title, onOk, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards every argument unchanged. VAuswahl's dropDown lambda calls it with the menu's
     * ColumnScope and the nested composer.
     */
    public static Unit invokeAuswahlMenuContent(List options, HlaColors colors, Function1 onSelected,
            String keyPrefix, String selectedKey, MutableState menuOpen, ColumnScope menuScope, Composer composer,
            int changed) {
        return auswahlMenuContent(options, colors, onSelected, keyPrefix, selectedKey, menuOpen, menuScope, composer,
                changed);
    }

    /**
     * Passes the captured description and enabled, plus the original defaults, back into VSchalter
     * with bit 0 of changed set.
     */
    public static Unit restartVSchalter(String label, boolean checked, Function1 onCheckedChange, String description,
            boolean enabled, String testTag, int changed, int defaults, Composer composer, int recomposeChanged) {
        VSchalter(label, checked, onCheckedChange, description, enabled, testTag, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards unchanged to rueckfrageConfirmText. It is called from the content lambda of the
     * confirm action.
     */
    public static Unit invokeRueckfrageConfirmText(ConfirmDialog dialog, HlaColors colors, RowScope rowScope,
            Composer composer, int changed) {
        return rueckfrageConfirmText(dialog, colors, rowScope, composer, changed);
    }

    /**
     * Forwards unchanged to auswahlOptionText. It is called from the item-label lambda built in
     * auswahlMenuContent.
     */
    public static Unit invokeAuswahlOptionText(PlatformOption option, String selectedKey, Composer composer,
            int changed) {
        return auswahlOptionText(option, selectedKey, composer, changed);
    }

    /**
     * Title lambda for renderAlertDialog. It draws title with the default style and skips under
     * the same (changed & 3) rule as the other lambdas.
     */
    public static Unit meldungTitle(String title, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1710632607, changed, -1,
                        "com.eldano.dashboard.verwaltung.VMeldung.<anonymous> (VerwaltungBausteine.kt:97)");
            }
            TextKt.Text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads getTitle on every run. dialog is non-null here, because VRueckfrageDialog returns
     * early for null and builds this lambda only afterwards.
     */
    public static Unit rueckfrageTitle(ConfirmDialog dialog, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1137438753, changed, -1,
                        "com.eldano.dashboard.verwaltung.VRueckfrageDialog.<anonymous> (VerwaltungBausteine.kt:86)");
            }
            TextKt.Text(dialog.getTitle(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * tz0.i gets onDismiss directly as its click handler, so this action closes the dialog without
     * running getOnConfirm. Its content is a label lambda from VerwaltungBausteineSingletons.
     */
    public static Unit rueckfrageDismissButton(Function0 onDismiss, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(480001697, changed, -1,
                        "com.eldano.dashboard.verwaltung.VRueckfrageDialog.<anonymous> (VerwaltungBausteine.kt:89)");
            }
            tz0.i(onDismiss, null, false, null, null, null, null, null, null,
                    VerwaltungBausteineSingletons.INSTANCE.rueckfrageDismissLabel(), composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The cached click handler is rebuilt when onDismiss or dialog changes, or on first
     * composition. It calls confirmRueckfrage, which dismisses first and then confirms.
     */
    public static Unit rueckfrageConfirmButton(Function0 onDismiss, ConfirmDialog dialog, HlaColors colors,
            Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2097442147, changed, -1,
                        "com.eldano.dashboard.verwaltung.VRueckfrageDialog.<anonymous> (VerwaltungBausteine.kt:88)");
            }
            boolean invalid = composer.changed(onDismiss) | composer.changed(dialog);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> confirmRueckfrage(onDismiss, dialog);
                composer.updateRememberedValue(onClick);
            }
            // Test tag rueckfrageJa marks this action. Its content is a remembered lambda that
            // draws the confirm label through invokeRueckfrageConfirmText.
            tz0.i((Function0) onClick, TestTagKt.testTag(Modifier.Companion, "rueckfrageJa"), false, null, null, null,
                    null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(545280006, true,
                            (Function3) (rowScope, nestedComposer, nestedChanged) -> invokeRueckfrageConfirmText(
                                    dialog, colors, (RowScope) rowScope, (Composer) nestedComposer,
                                    (Integer) nestedChanged), composer, 54), composer, 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters VRueckfrageDialog with bit 0 set after a non-null run.
     */
    public static Unit restartVRueckfrageDialog(ConfirmDialog dialog, Function0 onDismiss, int changed,
            Composer composer, int recomposeChanged) {
        VRueckfrageDialog(dialog, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The action calls onOk directly, carries test tag meldungOk, and takes its label from
     * VerwaltungBausteineSingletons.
     */
    public static Unit meldungOkButton(Function0 onOk, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-841621411, changed, -1,
                        "com.eldano.dashboard.verwaltung.VMeldung.<anonymous> (VerwaltungBausteine.kt:98)");
            }
            tz0.i(onOk, TestTagKt.testTag(Modifier.Companion, "meldungOk"), false, null, null, null, null, null, null,
                    VerwaltungBausteineSingletons.INSTANCE.meldungButtonLabel(), composer, 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Registered on the null-text path. It re-enters VMeldung the same way restartVMeldung does.
     */
    public static Unit restartVMeldungOhneText(String text, String title, Function0 onOk, int changed,
            Composer composer, int recomposeChanged) {
        VMeldung(text, title, onOk, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Re-enters FassungWahl with the captured modifier and test tag and the original defaults, so
     * an omitted modifier or tag resolves again to Modifier.Companion and "fassungWahl".
     */
    public static Unit restartFassungWahl(String selected, Function1 onSelected, Modifier modifier, String testTag,
            int changed, int defaults, Composer composer, int recomposeChanged) {
        FassungWahl(selected, onSelected, modifier, testTag, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registered on the null-dialog path. It re-enters VRueckfrageDialog exactly as
     * restartVRueckfrageDialog does.
     */
    public static Unit restartVRueckfrageDialogOhneDialog(ConfirmDialog dialog, Function0 onDismiss, int changed,
            Composer composer, int recomposeChanged) {
        VRueckfrageDialog(dialog, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws getMessage with the default style. It is only built when dialog is non-null.
     */
    public static Unit rueckfrageText(ConfirmDialog dialog, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(201324670, changed, -1,
                        "com.eldano.dashboard.verwaltung.VRueckfrageDialog.<anonymous> (VerwaltungBausteine.kt:87)");
            }
            TextKt.Text(dialog.getMessage(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Wahl zwischen den Fassungs-Optionen als Karten mit Auswahl-Kreis, Titel und Untertext.
    public static final void FassungWahl(String selected, Function1 onSelected, Modifier modifier, String testTag,
            Composer composer, int changed, int defaults) {
        // The four parameters use three-bit slots: selected at bits 1-3, onSelected 4-6, modifier
        // 7-9 and testTag 10-12.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1601093916);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(selected) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onSelected) ? 32 : 16;
        }
        // Bit 4 of defaults means modifier was omitted, and bit 8 that testTag was. Both slots are
        // then marked as static, and their values are replaced inside the body.
        int modifierDefault = defaults & 4;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int testTagDefault = defaults & 8;
        String actualTestTag;
        if (testTagDefault != 0) {
            dirty |= 0xc00;
            actualTestTag = testTag;
        } else if ((changed & 0xc00) == 0) {
            actualTestTag = testTag;
            dirty |= restartComposer.changed(testTag) ? 2048 : 1024;
        } else {
            actualTestTag = testTag;
        }
        // Skips when all four slots read unchanged: 2 + 16 + 128 + 1024 = 1170 under mask 0x493.
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (testTagDefault != 0) {
                // Default tag prefix. With it the cards are tagged fassungWahl_neu and
                // fassungWahl_weiter.
                actualTestTag = "fassungWahl";
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1601093916, dirty, -1,
                        "com.eldano.dashboard.verwaltung.FassungWahl (VerwaltungBausteine.kt:48)");
            }
            HlaColors colors = (HlaColors) restartComposer.consume(HlaThemeKt.getLocalHlaColors());
            // The outer column fills the width of the given modifier, carries the tag, and spaces
            // the headline and cards 8 dp apart.
            Modifier columnModifier = TestTagKt.testTag(SizeKt.fillMaxWidth$default(actualModifier, 0.0F, 1, null),
                    actualTestTag);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.spacedBy(Dp.constructorImpl(8.0F)), Alignment.Companion.getStart(),
                    restartComposer, 6);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap columnLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = Updater.constructorImpl(restartComposer);
            Updater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
            Updater.set(columnUpdater, columnKeyHash, node.getSetCompositeKeyHash());
            Updater.reconcile(columnUpdater, node.getApplyOnDeactivatedNodeAssertion());
            Updater.set(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            TextStyle headlineStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, 6).getTitleSmall();
            FontWeight headlineWeight = FontWeight.Companion.getSemiBold();
            // A fixed German headline is drawn above the cards in the text colour with an explicit
            // font weight.
            TextKt.Text("Bisherige Unterschriften", null, colors.getText(), null, 0L, null, headlineWeight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, headlineStyle, restartComposer, 1572870, 0, 131002);
            // One group wraps the loop, and the slots inside are matched by position. This stays
            // stable because fassungOptionen is a fixed two-entry list.
            restartComposer.startReplaceGroup(1980693604);
            // Karten für beide Optionen
            for (Triple option : (List<Triple>) fassungOptionen) {
                // Each Triple is read as key, title and description. The key is what onSelected
                // receives and what extends the test tag.
                String key = (String) option.getFirst();
                String title = (String) option.getSecond();
                String description = (String) option.getThird();
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier cardModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
                // A card is selected only when selected equals its key. With null or any other
                // value, neither card is marked.
                boolean isSelected = Intrinsics.areEqual(selected, key);
                androidx.compose.ui.semantics.Role radioRole = Role.box(Role.Companion.getRadioButton());
                // (dirty & 0x70) == 32 means onSelected read as changed. The cached handler is
                // rebuilt then, when the key differs from the one remembered at this position, or
                // on first composition.
                boolean invalid = (dirty & 0x70) == 32 | restartComposer.changed(key);
                Object onClick = restartComposer.rememberedValue();
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = (Function0) () -> selectFassung(onSelected, key);
                    restartComposer.updateRememberedValue(onClick);
                }
                // selectable with the radio-button role makes the whole card the click target.
                // Clicking an already selected card calls onSelected again with the same key.
                Modifier rowModifier = TestTagKt.testTag(SelectableKt.selectable$default(cardModifier, isSelected,
                        false, radioRole, null, (Function0) onClick, 10, null), actualTestTag + "_" + key);
                Alignment.Companion alignment = Alignment.Companion;
                Alignment.Vertical topAlignment = alignment.getTop();
                Arrangement arrangement = Arrangement.INSTANCE;
                // The card row aligns the radio and the texts at the top, so a multi-line
                // description sits below the title next to the radio.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), topAlignment,
                        restartComposer, 48);
                int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
                CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
                ComposeUiNode.Companion rowNode = ComposeUiNode.Companion;
                Function0 rowFactory = rowNode.getConstructor();
                if (restartComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(rowFactory);
                } else {
                    restartComposer.useNode();
                }
                Composer rowUpdater = Updater.constructorImpl(restartComposer);
                Updater.set(rowUpdater, rowPolicy, rowNode.getSetMeasurePolicy());
                Updater.set(rowUpdater, rowLocalMap, rowNode.getSetResolvedCompositionLocals());
                Updater.set(rowUpdater, rowKeyHash, rowNode.getSetCompositeKeyHash());
                Updater.reconcile(rowUpdater, rowNode.getApplyOnDeactivatedNodeAssertion());
                Updater.set(rowUpdater, rowMaterialized, rowNode.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // Auswahl-Kreis ohne eigenen Handler; die ganze Karte ist anwählbar.
                RadioButtonKt.RadioButton(Intrinsics.areEqual(selected, key), null,
                        PaddingKt.paddingStartTopEndBottom$default(modifierCompanion, 0.0F, Dp.constructorImpl(2.0F),
                                Dp.constructorImpl(8.0F), 0.0F, 9, null),
                        false, null, null, restartComposer, 432, 56);
                // The inner column stacks title and description 2 dp apart, starting at the left
                // edge.
                MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(
                        arrangement.spacedBy(Dp.constructorImpl(2.0F)), alignment.getStart(), restartComposer, 6);
                int textKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
                CompositionLocalMap textLocalMap = restartComposer.getCurrentCompositionLocalMap();
                Modifier textMaterialized = ComposedModifierKt.materializeModifier(restartComposer, modifierCompanion);
                Function0 textFactory = rowNode.getConstructor();
                if (restartComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(textFactory);
                } else {
                    restartComposer.useNode();
                }
                Composer textUpdater = Updater.constructorImpl(restartComposer);
                Updater.set(textUpdater, textPolicy, rowNode.getSetMeasurePolicy());
                Updater.set(textUpdater, textLocalMap, rowNode.getSetResolvedCompositionLocals());
                Updater.set(textUpdater, textKeyHash, rowNode.getSetCompositeKeyHash());
                Updater.reconcile(textUpdater, rowNode.getApplyOnDeactivatedNodeAssertion());
                Updater.set(textUpdater, textMaterialized, rowNode.getSetModifier());
                ColumnScopeInstance textScope = ColumnScopeInstance.INSTANCE;
                long titleColor = colors.getText();
                MaterialTheme theme = MaterialTheme.INSTANCE;
                // Titel plus Untertext
                TextKt.Text(title, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, theme.getTypography(restartComposer, 6).getBodyMedium(), restartComposer, 0, 0, 131066);
                TextKt.Text(description, null, colors.getTextMuted(), null, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getBodySmall(), restartComposer, 0, 0,
                        131066);
                // The first endNode closes the text column and the second closes the card row.
                // Both are needed in each iteration, or the next card would be nested inside this
                // one.
                restartComposer.endNode();
                restartComposer.endNode();
            }
            restartComposer.endReplaceGroup();
            // Closes the outer column after the loop's replace group has ended.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captures the values resolved in the body, or the raw arguments after a skip. The
            // original defaults let the restart resolve them again.
            Modifier finalModifier = actualModifier;
            String finalTestTag = actualTestTag;
            scope.updateScope((nestedComposer, nestedChanged) -> restartFassungWahl(selected, onSelected,
                    finalModifier, finalTestTag, changed, defaults, (Composer) nestedComposer,
                    (Integer) nestedChanged));
        }
    }

    /**
     * Hands only the key to onSelected. Unlike selectOption, there is no menu state to reset.
     */
    public static final Unit selectFassung(Function1 onSelected, String key) {
        onSelected.invoke(key);
        return Unit.INSTANCE;
    }

    // Auswahlfeld mit Beschriftung, gewähltem Eintrag und Pfeil; ein Klick öffnet das Menü mit den Optionen.
    public static final void VAuswahl(String label, String selectedKey, List options, String keyPrefix,
            boolean enabled, Function1 onSelected, Composer composer, int changed, int defaults) {
        // Kept so the raw selectedKey can be shown when no item with a label matches.
        String fallbackLabel = selectedKey;
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-278282732);
        // The six parameters use three-bit slots: label at bits 1-3, selectedKey 4-6, options 7-9,
        // keyPrefix 10-12, enabled 13-15 and onSelected 16-18.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(label) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(selectedKey) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // options is compared by equality when bit 0x200 of changed is clear, and by instance
            // when it is set.
            dirty |= ((changed & 0x200) == 0 ? restartComposer.changed(options)
                    : restartComposer.changedInstance(options)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(keyPrefix) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults marks enabled as omitted, and the body then uses true.
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onSelected) ? 131072 : 65536;
        }
        // Uses the same skip test as VSchalter: all six slots unchanged give 74898 under mask
        // 0x12493.
        if (restartComposer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-278282732, dirty, -1,
                        "com.eldano.dashboard.verwaltung.VAuswahl (VerwaltungBausteine.kt:106)");
            }
            HlaColors colors = (HlaColors) restartComposer.consume(HlaThemeKt.getLocalHlaColors());
            // The menu flag is remembered without keys, so it starts as false once and survives
            // recompositions. The same instance is captured by openAction, closeAction and the
            // menu lambda.
            Object rememberedState = restartComposer.rememberedValue();
            if (rememberedState == Composer.Companion.getEmpty()) {
                rememberedState = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                restartComposer.updateRememberedValue(rememberedState);
            }
            MutableState menuState = (MutableState) rememberedState;
            // Beschriftung der gewählten Option suchen; Kopfzeilen zählen nicht.
            Iterator iterator = options.iterator();
            Object found;
            PlatformOption candidate;
            // The do-while stops at the first non-header whose key equals selectedKey. Example:
            // for options [header "A", item key "x" label "X"] and selectedKey "x", it skips the
            // header and finds "X"; with selectedKey "y" the iterator runs out and found is null.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                candidate = (PlatformOption) found;
            } while (candidate.isHeader() || !Intrinsics.areEqual(candidate.getKey(), selectedKey));
            PlatformOption selectedOption = (PlatformOption) found;
            String selectedLabel;
            // No match, or a match with a null label, shows selectedKey itself, so a key that is
            // missing from options still appears in the field.
            if (selectedOption == null || (selectedLabel = selectedOption.getLabel()) == null) {
                selectedLabel = fallbackLabel;
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Alignment.Companion alignment = Alignment.Companion;
            // A box aligned at top start wraps both the trigger row and the dropDown call.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap boxLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(restartComposer, modifierCompanion);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            HlaColors menuColors = colors;
            Function0 boxFactory = node.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxFactory);
            } else {
                restartComposer.useNode();
            }
            Composer boxUpdater = Updater.constructorImpl(restartComposer);
            Updater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            Updater.set(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
            Updater.set(boxUpdater, boxKeyHash, node.getSetCompositeKeyHash());
            Updater.reconcile(boxUpdater, node.getApplyOnDeactivatedNodeAssertion());
            Updater.set(boxUpdater, boxMaterialized, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier triggerBase = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
            // openAction is remembered without keys. It only captures menuState, which is the same
            // instance across recompositions.
            Object openAction = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (openAction == composerCompanion.getEmpty()) {
                openAction = (Function0) () -> openMenu(menuState);
                restartComposer.updateRememberedValue(openAction);
            }
            // The trigger row is full width, clickable only when enabled, padded 8 dp vertically,
            // and tagged with keyPrefix itself. Menu items use keyPrefix + "_" + key.
            Modifier triggerModifier = TestTagKt.testTag(PaddingKt.padding$default(
                    ClickableKt.clickable$default(triggerBase, enabled, null, null, null, (Function0) openAction, 14,
                            null),
                    0.0F, Dp.constructorImpl(8.0F), 1, null), keyPrefix);
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(Dp.constructorImpl(8.0F)),
                    centerVertically, restartComposer, 54);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restartComposer, triggerModifier);
            Function0 rowFactory = node.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = Updater.constructorImpl(restartComposer);
            Updater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
            Updater.set(rowUpdater, rowKeyHash, node.getSetCompositeKeyHash());
            Updater.reconcile(rowUpdater, node.getApplyOnDeactivatedNodeAssertion());
            Updater.set(rowUpdater, rowMaterialized, node.getSetModifier());
            // The row holds three parts. First the label in the text colour, then the selected
            // label with weight 1 in the accent colour, then an 18 dp icon. All three switch to
            // the muted colour when enabled is false.
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Links: Beschriftung
            TextKt.Text(label, null, enabled ? menuColors.getText() : menuColors.getTextMuted(), null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, dirty & 0xe, 0, 262138);
            // Mitte: gewählte Option
            TextKt.Text(selectedLabel, RowScopeWeight.b(rowScope, modifierCompanion, 1.0F, false, 2, null),
                    enabled ? menuColors.getAccent() : menuColors.getTextMuted(), null, 0L, null, null, null, 0L, null,
                    TextAlign.box(TextAlign.Companion.b()), 0L, 0, false, 0, 0, null, null, restartComposer, 0, 0,
                    261112);
            // Rechts: Pfeil
            ImageVector arrowIcon = zyc.a(Outlined.INSTANCE);
            // The icon tint follows the same enabled rule as the selected label.
            long iconTint = enabled ? menuColors.getAccent() : menuColors.getTextMuted();
            IconKt.Icon(arrowIcon, null, SizeKt.size(modifierCompanion, Dp.constructorImpl(18.0F)), iconTint,
                    restartComposer, 432, 0);
            restartComposer.endNode();
            // Reading the state here makes this composition depend on the flag, so openMenu and
            // closeMenu make VAuswahl recompose and pass the new value to dropDown.
            boolean menuOpen = isMenuOpen(menuState);
            Object closeAction = restartComposer.rememberedValue();
            if (closeAction == composerCompanion.getEmpty()) {
                closeAction = (Function0) () -> closeMenu(menuState);
                restartComposer.updateRememberedValue(closeAction);
            }
            // dropDown gets the open flag, closeAction and a remembered lambda that builds the
            // entries through invokeAuswahlMenuContent. The lambda captures menuColors,
            // selectedKey and menuState, so the menu highlights the same key the field shows and
            // closes the same flag.
            SperrsichereFensterKt.dropDown(menuOpen, (Function0) closeAction, null,
                    ComposableLambdaKt.rememberComposableLambda(1576979678, true,
                            (Function3) (menuScope, nestedComposer, nestedChanged) -> invokeAuswahlMenuContent(options,
                                    menuColors, onSelected, keyPrefix, selectedKey, menuState,
                                    (ColumnScope) menuScope, (Composer) nestedComposer, (Integer) nestedChanged),
                            restartComposer, 54),
                    restartComposer, 3120, 4);
            // Closes the box. The row was closed before dropDown, so the menu is composed as the
            // box's next child.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captures the resolved enabled. With the original defaults passed along, an omitted
            // enabled is set to true again on restart.
            boolean finalEnabled = enabled;
            scope.updateScope((nestedComposer, nestedChanged) -> restartVAuswahl(label, selectedKey, options,
                    keyPrefix, finalEnabled, onSelected, changed, defaults, (Composer) nestedComposer,
                    (Integer) nestedChanged));
        }
    }

    /**
     * Casts the state value to Boolean and unboxes it. In this class the state is created with
     * Boolean.FALSE and written only through setMenuOpen with a primitive boolean.
     */
    public static final boolean isMenuOpen(MutableState menuState) {
        return (Boolean) menuState.getValue();
    }
}

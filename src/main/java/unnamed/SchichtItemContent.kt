/*
 * Composes one shift entry of a lazy list. The shift at the given index is drawn by SchichtZeile
 * inside a column, followed by an optional cancellation reason, a row with confirm and decline
 * storno buttons, and a divider. The composer's changed flags decide whether the body runs or the
 * previous content is kept. Both button click lambdas are remembered and built from onStorno and
 * the shift, and enabled only reaches those buttons. Nodes nest strictly, with the row opened and
 * closed inside the column.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

class SchichtItemContent(
    private val items: List<Schicht>,
    private val extras: List<Any?>,
    private val startOffset: Long,
    private val listFor: (Any?) -> Any?,
    private val colors: MailColors,
    private val onStorno: (Any?, Any?) -> Any?,
    private val enabled: Boolean
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Track which of scope and index changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            // Bits 6 hold the scope state. When the caller supplied none, 4 marks a changed scope
            // and 2 an unchanged one.
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            // Index uses bits 0x30 the same way: 32 means changed and 16 means unchanged, and
            // these are computed only when the caller left those bits empty.
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping is possible only when dirty and 0x93 equals 146, which needs bit 128 from
        // changed. For example, changed 0 with unchanged scope and index gives dirty 18, and 18
        // and 0x93 is 18, so the body runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                // Trace start is matched by traceEventEnd near the end of the body, and both are
                // guarded by the same tracing check.
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // index must lie within items, or the list access throws.
            val schicht = items[index]
            // Replace group around the whole item, closed by the last endReplaceGroup before the
            // trace end.
            composer.startReplaceGroup(858133418)

            // Column node holding the shift row, the reason, the buttons and the divider
            val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // The key hash of the current composition position is stored on the node together with
            // the locals and the materialized modifier.
            val columnKeyHash = ComposeRuntime.currentKeyHash(composer, 0).hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = ModifierSupport.materialize(composer, Modifier)
            val columnFactory = UiNode.factory
            // Emitting a node needs an applier, so ComposeRuntime.invalidApplier is called when
            // the composer has none.
            if (composer.applier == null) {
                ComposeRuntime.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created from the factory while inserting, and the existing node is
            // reused during recomposition.
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            val columnUpdater = NodeUpdater.of(composer)
            // Measure policy, locals and key hash are set before updateNode runs, and the modifier
            // is set last.
            NodeUpdater.set(columnUpdater, columnPolicy, UiNode.setMeasurePolicy)
            NodeUpdater.set(columnUpdater, columnLocals, UiNode.setCompositionLocals)
            NodeUpdater.set(columnUpdater, columnKeyHash, UiNode.setKeyHash)
            NodeUpdater.apply(columnUpdater, UiNode.updateNode)
            NodeUpdater.set(columnUpdater, columnModifier, UiNode.setModifier)

            // SchichtZeile always gets true for its third argument, whatever enabled is. listFor
            // must return a List for the shift, or the cast throws.
            SchichtZeile(schicht, extras, true, startOffset, listFor(schicht) as List<Any?>, composer, 384)
            // Reason line appears only for a non-empty cancellation reason. For example, reason X
            // renders as "Grund: X", inset 33 dp with 4 dp below.
            if (schicht.getCancellationReason().length > 0) {
                // Each branch uses its own group key so the composer can tell which branch ran
                // last time, and both close at the shared endReplaceGroup.
                composer.startReplaceGroup(118192404)
                val reasonText = "Grund: " + schicht.getCancellationReason()
                val textColor = colors.reasonColor()
                val bodyStyle = AppTheme.typography(composer, 6).bodyStyle()
                MailText(
                    reasonText,
                    Modifier.padding(start = Dp(33.0f), bottom = Dp(4.0f)),
                    textColor,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodyStyle,
                    composer,
                    48,
                    0,
                    131064
                )
            } else {
                composer.startReplaceGroup(118341359)
            }
            composer.endReplaceGroup()

            // Row node holding the two storno buttons
            val rowModifier = Modifier.padding(start = Dp(16.0f), bottom = Dp(8.0f))
            // Buttons sit 8 dp apart and top-aligned, inside a padding of 16 dp at the start and 8
            // dp at the bottom.
            val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(Dp(8.0f)), Alignment.Top, composer, 6)
            val rowKeyHash = ComposeRuntime.currentKeyHash(composer, 0).hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = ModifierSupport.materialize(composer, rowModifier)
            val rowFactory = UiNode.factory
            if (composer.applier == null) {
                ComposeRuntime.invalidApplier()
            }
            // This row node opens here and closes at the first endNode, so the separator after it
            // lands in the column rather than the row.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = NodeUpdater.of(composer)
            NodeUpdater.set(rowUpdater, rowPolicy, UiNode.setMeasurePolicy)
            NodeUpdater.set(rowUpdater, rowLocals, UiNode.setCompositionLocals)
            NodeUpdater.set(rowUpdater, rowKeyHash, UiNode.setKeyHash)
            NodeUpdater.apply(rowUpdater, UiNode.updateNode)
            NodeUpdater.set(rowUpdater, rowMaterialized, UiNode.setModifier)

            // Tag joins a fixed prefix with the shift id. For example, id 7 gives
            // schicht_storno_ok_7.
            val okModifier = Modifier.testTag("schicht_storno_ok_" + schicht.getId())
            // Click lambda is rebuilt only when onStorno or the shift instance changed, or when no
            // value is remembered yet. Otherwise the stored lambda is reused.
            val okChanged = composer.changed(onStorno) or composer.changedInstance(schicht)
            var okClick = composer.rememberedValue()
            if (okChanged || okClick === Composer.Empty) {
                okClick = ConfirmStornoClick(onStorno, schicht)
                composer.updateRememberedValue(okClick)
            }
            ActionButtons.primary(
                okClick as () -> Unit,
                okModifier,
                enabled,
                null, null, null, null, null, null,
                ShiftPageComposables.cancelButton,
                composer,
                805306368,
                504
            )

            val declineModifier = Modifier.testTag("schicht_storno_ab_" + schicht.getId())
            val declineChanged = composer.changed(onStorno) or composer.changedInstance(schicht)
            // Reads the remembered slot after the confirm lambda's slot, so the two reads must
            // keep this order across compositions.
            var declineClick = composer.rememberedValue()
            if (declineChanged || declineClick === Composer.Empty) {
                declineClick = DeclineStornoClick(onStorno, schicht)
                composer.updateRememberedValue(declineClick)
            }
            ActionButtons.secondary(
                declineClick as () -> Unit,
                declineModifier,
                enabled,
                null, null, null, null, null, null,
                ShiftPageComposables.declineButton,
                composer,
                805306368,
                504
            )
            // Closes the button row opened above.
            composer.endNode()

            // Divider inset 16 dp, added as the column's last child.
            Separators.horizontal(Modifier.padding(start = Dp(16.0f)), 0.0f, 0L, composer, 6, 6)
            // Closes the column node that holds the shift row, the reason, the buttons and the
            // divider.
            composer.endNode()
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // When not executing, the content from the previous composition is kept.
        composer.skipToGroupEnd()
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        renderItem(scope, index, composer, changed)
    }
}

/*
 * Emits one message row for a lazy list: a full-width clickable column holding a bold sender, date
 * and time line above the message body. The lazy list calls invoke, which forwards to renderItem.
 * That method skips the body when the masked change bits equal 146. Otherwise it opens a group,
 * emits the column node and its two texts, then closes node and group in reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

/**
 * Renders one chat message of the lazy list: a tappable column with the
 * sender/date line above the message text.
 */
class LazyItemContent(
    val messages: List<ChatMessage>,
    val onSelect: (String) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Same bit scheme as the scope check: mask 6 for the scope, 4 for changed and 2 for same.
        // An unchanged scope and a changed index give 2 or 32 = 34.
        var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val message = messages[index]
            composer.startReplaceGroup(-1665944190)
            val modifier = SizeModifiers.fillWidth(Modifier)
            // DismissAction is rebuilt only when onSelect or the message instance changes, and is
            // created on first composition when the slot is still Composer.Empty.
            val invalid = composer.changed(onSelect) or composer.changedInstance(message)
            var selectAction = composer.rememberedValue()
            if (invalid || selectAction === Composer.Empty) {
                selectAction = DismissAction(onSelect, message)
                composer.updateRememberedValue(selectAction)
            }
            // The padding wraps the clickable modifier, so the 6 dp above and below fall inside
            // the tappable area.
            val columnModifier = PaddingModifiers.paddingSymmetric(
                ClickModifiers.clickable(modifier, onClick = selectAction as () -> Unit),
                vertical = Dimens.dp(6.0f),
            )
            val measurePolicy = ColumnLayout.columnPolicy(Arrangements.top(), Alignments.start(), composer, 0)
            val keyHash = CompositionKeys.currentKeyHash(composer, 0).hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, columnModifier)
            val node = UiNode.Companion
            val factory = node.factory()
            if (composer.applier == null) {
                CompositionKeys.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = NodeUpdater.of(composer)
            NodeUpdater.set(updater, measurePolicy, node.setMeasurePolicy())
            NodeUpdater.set(updater, locals, node.setLocals())
            NodeUpdater.set(updater, keyHash, node.setKeyHash())
            NodeUpdater.reconcile(updater, node.applyKeyHash())
            NodeUpdater.set(updater, materialized, node.setModifier())
            // Own messages show "Du", while others use the message's own sender name rather than a
            // conversation name.
            val sender = if (message.isOwn()) "Du" else message.senderName()
            Texts.text(
                sender + " · " + DateFormats.formatDate(message.timestamp()) + " " + DateFormats.formatTime(message.timestamp()),
                null, 0L, null, 0L, null, FontWeights.strong(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 1572864, 0, 262078,
            )
            // Non-TEXT messages show their summary, cut with an ellipsis when too long.
            Texts.text(
                if (message.kind() == ChatMessage.ItemKind.TEXT) message.text() else message.summary(),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, Overflows.ellipsis(), false, 3, 0, null, null,
                composer, 0, 24960, 241662,
            )
            // The column node closes before the group opened at the start, mirroring the order
            // they were opened.
            composer.endNode()
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }

    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        composer: Composer,
        `$changed`: Int,
    ) {
        renderItem(`$this$items`, index, composer, `$changed`)
    }
}

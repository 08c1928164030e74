/*
 * Draws the lazy-list row for the message at the given index. It emits an outer clickable column
 * with three children: a header row, a colored bubble, and an optional remove button shown while
 * showState reads true. The lazy list calls invoke, which forwards to renderItem. renderItem
 * either skips to the group end or emits nodes in a strict nested order, where every start needs
 * its matching end. The select and remove actions are kept in the composer's remembered slots and
 * rebuilt only when their inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

/**
 * Renders one row of the list: a tappable column with avatar, sender and date,
 * the message bubble with its star line and, when the flag is set, an action button.
 */
class ContactRowContent(
    val messages: List<ChatMessage>,
    val onSelect: (String) -> Unit,
    val viewModel: ChatViewModel,
    val conversation: Conversation,
    val showState: MutableState<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The scope's bits (mask 6) come from changed when the caller already set them. Otherwise
        // the composer is asked, and the result is marked 4 for changed or 2 for same. For
        // example, changed 0 with an unchanged scope gives dirty 2.
        var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((changed and 0x30) == 0) {
            // The index is handled the same way under mask 0x30, with 32 for changed and 16 for
            // same. Continuing the example, an unchanged index gives 2 or 16 = 18.
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when dirty masked with 0x93 is exactly 146, and the low bit
        // goes along as the second argument. With dirty 18 the masked value is 18, so the row is
        // emitted.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // Trace start and end sit behind the same check, so they always come as a pair.
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // The index must be within messages, or the list read throws.
            val message = messages[index]
            // This group wraps the whole row and is closed by the last endReplaceGroup before
            // tracing ends.
            composer.startReplaceGroup(1941869864)
            val modifier = SizeModifiers.fillWidth(Modifier)
            // The select action is rebuilt only when onSelect or the message instance changes.
            // Otherwise the remembered one is reused, so the clickable modifier gets the same
            // lambda across recompositions.
            val invalid = composer.changed(onSelect) or composer.changedInstance(message)
            var selectAction = composer.rememberedValue()
            // Composer.Empty marks a slot never filled, so the first composition always creates
            // the action.
            if (invalid || selectAction === Composer.Empty) {
                selectAction = SelectRowAction(onSelect, message)
                composer.updateRememberedValue(selectAction)
            }
            val columnModifier = ClickModifiers.clickable(modifier, onClick = selectAction as () -> Unit)
            val node = UiNode.Companion

            // Outer column
            val measurePolicy = ColumnLayout.columnPolicy(Arrangements.top(), Alignments.start(), composer, 0)
            val keyHash = CompositionKeys.currentKeyHash(composer, 0).hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, columnModifier)
            val factory = node.factory()
            // A missing applier is sent to invalidApplier before any node is started.
            if (composer.applier == null) {
                CompositionKeys.invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a node is built from the factory. On recomposition the existing
            // node at this position is reused, and the updater below writes policy, locals, key
            // hash and modifier onto it.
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

            // Header row: avatar, sender and date
            val centerAlignment = Alignments.centerVertically()
            val rowPolicy = RowLayout.rowPolicy(Arrangements.start(), centerAlignment, composer, 48)
            val rowKeyHash = CompositionKeys.currentKeyHash(composer, 0).hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = ModifierMaterializer.materialize(composer, Modifier)
            val rowFactory = node.factory()
            if (composer.applier == null) {
                CompositionKeys.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = NodeUpdater.of(composer)
            NodeUpdater.set(rowUpdater, rowPolicy, node.setMeasurePolicy())
            NodeUpdater.set(rowUpdater, rowLocals, node.setLocals())
            NodeUpdater.set(rowUpdater, rowKeyHash, node.setKeyHash())
            NodeUpdater.reconcile(rowUpdater, node.applyKeyHash())
            NodeUpdater.set(rowUpdater, rowMaterialized, node.setModifier())
            val rowScope = RowScopeImpl
            // Each avatar branch has its own group key. When a message switches between own and
            // other, one branch's slots are therefore never reused for the other.
            if (message.isOwn()) {
                composer.startReplaceGroup(956432592)
                Avatars.avatar(
                    viewModel.ownName(),
                    viewModel.ownAvatarKey(),
                    viewModel.ownProfile()?.avatarData() ?: "",
                    Dimens.dp(26.0f),
                    false,
                    null,
                    composer,
                    3072,
                    48,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(956434934)
                Avatars.avatar(
                    conversation.name(),
                    conversation.avatarKey(),
                    conversation.avatarData(),
                    Dimens.dp(26.0f),
                    false,
                    null,
                    composer,
                    3072,
                    48,
                )
                composer.endReplaceGroup()
            }
            // Own messages show "Du" and others the conversation name, both with a leading space
            // before the text.
            val sender = if (message.isOwn()) " Du" else " " + conversation.name()
            val nameColor = ChatColors.nameColor()
            val weight = FontWeights.strong()
            // Weight 1 gives the name all the width the avatar and date leave over, which pushes
            // the date to the row's end.
            Texts.text(
                sender, WeightModifiers.weight(rowScope, Modifier, 1.0f), nameColor, null, 0L, null, weight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262072,
            )
            Texts.text(
                DateFormats.formatDate(message.timestamp()), null, ChatColors.dateColor(), null, FontSizes.sp(12), null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122,
            )
            // Closes the header row; the outer column stays open for the bubble and the button.
            composer.endNode()

            // Message bubble
            val bubbleModifier = PaddingModifiers.paddingAll(
                BackgroundModifiers.background(
                    PaddingModifiers.paddingSides(Modifier, top = Dimens.dp(4.0f)),
                    if (message.isOwn()) ChatColors.ownBubble() else ChatColors.otherBubble(),
                    CornerShapes.rounded(Dimens.dp(14.0f)),
                ),
                Dimens.dp(10.0f),
            )
            val bubblePolicy = ColumnLayout.columnPolicy(Arrangements.top(), Alignments.start(), composer, 0)
            val bubbleKeyHash = CompositionKeys.currentKeyHash(composer, 0).hashCode()
            val bubbleLocals = composer.currentCompositionLocalMap
            val bubbleMaterialized = ModifierMaterializer.materialize(composer, bubbleModifier)
            val bubbleFactory = node.factory()
            if (composer.applier == null) {
                CompositionKeys.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(bubbleFactory)
            } else {
                composer.useNode()
            }
            val bubbleUpdater = NodeUpdater.of(composer)
            NodeUpdater.set(bubbleUpdater, bubblePolicy, node.setMeasurePolicy())
            NodeUpdater.set(bubbleUpdater, bubbleLocals, node.setLocals())
            NodeUpdater.set(bubbleUpdater, bubbleKeyHash, node.setKeyHash())
            NodeUpdater.reconcile(bubbleUpdater, node.applyKeyHash())
            NodeUpdater.set(bubbleUpdater, bubbleMaterialized, node.setModifier())
            // Messages whose kind is not TEXT show their summary instead of their text.
            Texts.text(
                if (message.kind() == ChatMessage.ItemKind.TEXT) message.text() else message.summary(),
                null, BaseColors.primaryText(), null, 0L, null, null, null, 0L, null, null, 0L, Overflows.ellipsis(),
                false, 4, 0, null, null, composer, 384, 24960, 241658,
            )
            // The star line shows only the time, while the header already shows the date.
            Texts.text(
                "★ " + DateFormats.formatTime(message.timestamp()), null, ChatColors.metaColor(), null, FontSizes.sp(11),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122,
            )
            // Closes the bubble, so the optional button becomes the outer column's last child.
            composer.endNode()
            // Both branches open a replace group with distinct keys, and the single
            // endReplaceGroup after the if closes whichever one was opened. The else group is
            // empty but keeps starts and ends balanced.
            if (ChatScreenKt.readFlag(showState)) {
                composer.startReplaceGroup(1862782518)
                // The remove action is rebuilt only when the view model or message instance
                // changes.
                val invalidAction = composer.changedInstance(viewModel) or composer.changedInstance(message)
                var removeAction = composer.rememberedValue()
                if (invalidAction || removeAction === Composer.Empty) {
                    removeAction = RemoveStarAction(viewModel, message)
                    composer.updateRememberedValue(removeAction)
                }
                // The third argument is the negation of isBusy(), read at each composition.
                IconButtons.iconButton(
                    removeAction as () -> Unit,
                    null,
                    !viewModel.isBusy(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ChatComposableSingletons.getRemoveStarLabel(),
                    composer,
                    805306368,
                    506,
                )
            } else {
                composer.startReplaceGroup(1911819674)
            }
            composer.endReplaceGroup()
            // Closes the outer column, then the row group opened at the start.
            composer.endNode()
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // On skip, the composer keeps the row's earlier output.
        composer.skipToGroupEnd()
    }

    /**
     * This is the entry point the lazy list calls through the function type; it only forwards to
     * renderItem.
     */
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        composer: Composer,
        `$changed`: Int,
    ) {
        renderItem(`$this$items`, index, composer, `$changed`)
    }
}

/*
 * Runs two independent steps over the message list. The first reapplies the tag selection when a
 * synced reply target is missing. The second clears the draft and may render the chat frame for
 * the message whose id matches the chat name.
 */
package unnamed

import androidx.compose.runtime.MutableState

private fun resolveSelectedMessage(viewModel: ChatViewModel, messages: List<ChatMessage>, showAll: Boolean, selectedMessage: MutableState<ChatMessage?>, tagText: String, pendingText: MutableState<String?>, chatFrameState1: MutableState<Any?>, chatFrameState2: MutableState<Any?>, chatFrameState3: MutableState<Any?>, chatFrameState4: MutableState<Any?>, chatFrameState5: MutableState<Any?>, chatFrameState6: MutableState<Any?>) {
    val replyMessage = getReplyMessage(selectedMessage)
    // The reply check needs both a reply target and a synced model. If the reply is still in
    // messages, the selection is left alone.
    if (replyMessage != null && viewModel.isSynced()) {
        val found = messages.any { it.id == replyMessage.id }
        if (!found) applyTagSelection(viewModel, tagText, selectedMessage, pendingText)
    }

    // A null chat name, or no message with that id, returns here before the draft is cleared.
    val chatName = viewModel.getChatName() ?: return
    val message = messages.firstOrNull { it.id == chatName } ?: return
    viewModel.setDraftText(null)
    // The check is given the negation of showAll, so showAll = true passes false.
    if (viewModel.canShowMessage(message, !showAll)) {
        renderChatFrame(chatFrameState1, chatFrameState2, chatFrameState3, chatFrameState4, chatFrameState5, chatFrameState6, selectedMessage, pendingText, message)
    }
}

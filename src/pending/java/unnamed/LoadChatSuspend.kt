/*
 * Clears swipe and edit state, stores the message id as text, then sets the pending text from a
 * preview or from the message's fallback.
 */
package unnamed

import androidx.compose.runtime.MutableState

private suspend fun loadChatSuspend(message: ChatMessage, connectionState: ChatMode, viewModel: ChatViewModel, editMessageState: MutableState<ChatMessage?>, textState: MutableState<String>, pendingState: MutableState<String?>, swipeState1: MutableState<Any?>, swipeState2: MutableState<Any?>, swipeState3: MutableState<Any?>, swipeState4: MutableState<Any?>, swipeState5: MutableState<Any?>) {
    // This runs before any text is set, so the new pending text is not paired with stale swipe
    // state.
    resetSwipeState(swipeState1, swipeState2, swipeState3, swipeState4, swipeState5)
    setEditMessage(editMessageState, null)
    updateText(textState, message.id)
    // In Limited mode the fallback is used directly. In any other mode the preview is used, and a
    // null preview falls back too.
    val text = if (connectionState == ChatMode.Limited) message.fallbackText else viewModel.requestPreview(message.id) ?: message.fallbackText
    setPendingText(pendingState, text)
}

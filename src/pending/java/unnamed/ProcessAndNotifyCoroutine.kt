/*
 * Opens the keyed conversation, refreshes the conversation list, then reloads only when the state
 * is Text.
 */
package unnamed

class ProcessAndNotifyCoroutine(
    private val key: String,
    private val viewModel: ChatViewModel
) {
    suspend fun invokeWith(state: ChatRepository2) {
        state.openConversation(key)
        viewModel.refreshConversations()
        if (viewModel.connectionState() is ConnectionState.Text) {
            viewModel.reload()
        }
    }
}

/*
 * Updates the options for a label through the repository, stores them in the view model, then
 * refreshes the current conversation.
 */
package unnamed

class SwitchLabelCoroutine(
    private val label: String,
    private val label2: String,
    private val payload: Any,
    private val viewModel: ChatViewModel
) {
    suspend fun invokeWith(repository: ChatRepository2) {
        val options = repository.updateOptions(label, label2, payload)
        viewModel.setOptions(label, options)
        viewModel.refreshCurrentConversation()
        val current = viewModel.currentConversation()
        if (current != null) {
            var match: Conversation? = null
            // Only a current conversation whose id equals the label is replaced, by its refreshed
            // copy if one is found, otherwise by itself.
            if (current.id() == label) {
                match = current
            }
            if (match != null) {
                val refreshed = viewModel.findConversation(match.id())
                viewModel.setCurrentConversation(refreshed ?: match)
            }
        }
    }
}

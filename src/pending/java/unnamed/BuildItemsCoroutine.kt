/*
 * Loads entries for the current text state, turns them into chat messages with combined labels,
 * and publishes them to the view model only if the state has not changed in the meantime.
 */
package unnamed

class BuildItemsCoroutine(
    private val repository: ChatRepository2,
    private val mode: ConnectionState,
    private val viewModel: ChatViewModel
) {
    suspend fun run() {
        // Throws ClassCastException unless the given mode is a Text state.
        val text = (mode as ConnectionState.Text).text()
        val includeHistory = viewModel.isHistoryEnabled() && repository.activeAccount() != null
        val result = repository.loadEntries(text, includeHistory)
        val list = result.entries()
        val items = repository.sendEnvelopes(list)

        val built = mutableListOf<ChatMessage>()
        for ((i, message) in items.withIndex()) {
            // Items and entries must share order and length, since each item takes the title at
            // its own index; a blank title becomes a fixed fallback.
            var title = result.entries()[i].title()
            if (title.isBlank()) {
                title = "HLA"
            }
            var subtitle: String? = result.entries()[i].subtitle()
            if (subtitle != null && subtitle.isBlank()) {
                subtitle = null
            }
            val updated = message.copy(
                label = title + (if (subtitle != null) " \u00B7 " + subtitle else "")
            )
            built.add(updated)
        }

        // The state may have changed while loading
        if (viewModel.connectionState() != mode) {
            return
        }
        viewModel.setSummary(result.summary())
        viewModel.setDetails(result.details())
        val conversation = result.conversation()
        if (conversation != null) {
            viewModel.setLoadedConversation(conversation)
        }
        val visible = mutableListOf<ChatMessage>()
        // Reaction items are left out only of the published list, after the summary and details
        // are set.
        for (element in built) {
            if (element.kind() != ChatMessage.ItemKind.REAKTION) {
                visible.add(element)
            }
        }
        viewModel.setMessages(visible)
        viewModel.setLoaded(true)
    }
}

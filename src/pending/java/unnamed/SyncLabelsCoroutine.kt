/*
 * Loads conversations, ends the syncing state with a timestamp, and applies the page. It then
 * syncs label ids and trims the conversation cache to the loaded ids plus the current
 * conversation.
 */
package unnamed

class SyncLabelsCoroutine(
    private val repository: ChatRepository2,
    private val viewModel: ChatViewModel
) {
    suspend fun run() {
        val page = repository.loadConversations()
        viewModel.setSyncing(false)
        viewModel.setLastSync(System.currentTimeMillis())
        viewModel.applyConversations(repository, page.conversations(), page.totalCount())
        val labelStore = repository.labelStore()
        val names = page.conversations().map { it.id() }
        val ids = names.toSet()
        val current = viewModel.currentConversation()
        // Example: page ids {a, b} and current conversation c give {a, b, c}; with no current
        // conversation the set is {a, b}.
        val syncIds = ids + setOfNotNull(current?.id())
        labelStore.syncIds(syncIds)
        // The current conversation may have changed during the sync
        val currentIds = page.conversations().map { it.id() }.toSet()
        val latest = viewModel.currentConversation()
        val keepIds = currentIds + setOfNotNull(latest?.id())
        // Cache entries whose keys are outside the kept set are removed.
        viewModel.conversationCache().keys.retainAll(keepIds)
        repository.markDelivered(page.conversations())
    }
}

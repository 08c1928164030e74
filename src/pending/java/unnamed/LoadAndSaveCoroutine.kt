/*
 * Loads a conversation page and passes its list and total count to the view model.
 */
package unnamed

class LoadAndSaveCoroutine(
    private val repository: ChatRepository2,
    private val viewModel: ChatViewModel
) {
    suspend fun run() {
        val page = repository.loadConversations()
        viewModel.applyConversations(repository, page.conversations(), page.totalCount())
    }
}

/*
 * Refreshes the entry for key first, then reloads the folder counts.
 */
package unnamed

private suspend fun ChatViewModel.itemReloadContinuation(repository: ChatRepository, key: String) {
    repository.refreshEntry(key)
    reloadFolderCounts()
}

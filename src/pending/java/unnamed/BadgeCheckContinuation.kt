/*
 * Calls WebSessionManager.clearIfAccountRemoved with the application only when the repository
 * counts one or more attachments.
 */
package unnamed

private suspend fun ChatViewModel.badgeCheckContinuation(repository: ChatRepository) {
        if (repository.countAttachments() > 0) {
                WebSessionManager.clearIfAccountRemoved(getAnwendung())
        }
}

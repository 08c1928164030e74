/*
 * Runs the block, reports the repository as ready, then handles failure only when the auth state
 * is Failed.
 */
package unnamed

private suspend fun ChatRepository2.errorHandlingContinuation(viewModel: ChatViewModel, block: suspend ChatRepository2.() -> Unit) {
        block(this)
        viewModel.onRepositoryReady(this)
        if (viewModel.getAuthState() !is ChatMode.Failed) return
        try {
                viewModel.handleFailure()
        } catch (e: ApiException) {
                // Only a 404 resets the state; any other code is rethrown.
                if (e.code != 404) {
                        throw e
                }
                viewModel.resetState()
        }
}

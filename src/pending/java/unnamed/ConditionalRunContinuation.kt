/*
 * Runs checkConnection only when run is true; otherwise it does nothing.
 */
package unnamed

private suspend fun ChatViewModel.conditionalRunContinuation(run: Boolean) {
        if (run) {
                checkConnection()
        }
}

/*
 * Runs loadInvoiceData while the busy state is true and sets it back to false afterwards.
 */
package unnamed

import androidx.compose.runtime.MutableState

private fun interface RunWithBusyFlagAction {
    suspend operator fun invoke()
}

private class RunWithBusyFlagActionDelegate(
    private val busyState: MutableState<Boolean>,
    private val api: VerwaltungApi,
    private val chat: ChatViewModel,
    private val invoicesState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) : RunWithBusyFlagAction {
    override suspend fun invoke() {
        setPendingFlag(busyState, true)
        // The finally resets the flag even when loading throws or is cancelled, so the busy state
        // cannot stay stuck at true.
        try {
            loadInvoiceData(api, chat, invoicesState, loadingState, errorState)
        } finally {
            setPendingFlag(busyState, false)
        }
    }
}

/*
 * Wraps one suspending call to loadInvoiceData, passing on the API, the chat view model and the
 * invoice, loading and error states unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableState

private fun interface ProcessInvoicesAction {
    suspend operator fun invoke()
}

private class ProcessInvoicesActionDelegate(
    private val api: VerwaltungApi,
    private val chat: ChatViewModel,
    private val invoicesState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) : ProcessInvoicesAction {
    override suspend fun invoke() {
        loadInvoiceData(api, chat, invoicesState, loadingState, errorState)
    }
}

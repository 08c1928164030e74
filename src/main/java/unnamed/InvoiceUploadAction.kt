/*
 * Loads invoice data into the given invoice, loading and error states, then calls setDialogText
 * with "rechnungen".
 */
package unnamed

import androidx.compose.runtime.MutableState

private fun interface InvoiceUploadAction {
    suspend operator fun invoke()
}

private class InvoiceUploadActionDelegate(
    private val api: VerwaltungApi,
    private val chat: ChatViewModel,
    private val invoicesState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val dialogText: MutableState<String?>,
) : InvoiceUploadAction {
    override suspend fun invoke() {
        loadInvoiceData(api, chat, invoicesState, loadingState, errorState)
        // Reached only after loadInvoiceData returns normally; if it throws, this call is skipped
        // and the exception propagates.
        setDialogText(dialogText, "rechnungen")
    }
}

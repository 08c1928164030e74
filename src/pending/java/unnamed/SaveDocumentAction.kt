/*
 * Uploads the invoice draft together with the given PDF through postInvoice. On success it closes
 * the PDF, clears the PDF state, resets the draft to a new InvoiceDraft and calls onSaved.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

private fun interface SaveDocumentAction {
    suspend operator fun invoke()
}

private class SaveDocumentActionDelegate(
    private val api: VerwaltungApi,
    private val pdf: PdfFile,
    private val onSaved: Callback,
    private val draftState: MutableState<InvoiceDraft>,
    private val pdfState: MutableState<PdfFile?>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
) : SaveDocumentAction {
    override suspend fun invoke() {
        try {
            // If this throws, none of the steps below run, so the PDF stays open and the draft
            // stays unchanged.
            api.postInvoice(readInvoiceDraft(draftState), pdf)
            pdf.close()
            setPdfFile(pdfState, null)
            setInvoiceDraft(draftState, InvoiceDraft())
            onSaved.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setText(errorState, errorMessage(e))
        } finally {
            // The busy flag is cleared in every outcome, cancellation included.
            setUploadingFlag(busyState, false)
        }
    }
}

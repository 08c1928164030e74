/*
 * Copies the file behind a URI and stores it as the current PDF, or sets an error text when it
 * cannot be read or is too large.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

private fun interface ReadPdfFileAction {
    suspend operator fun invoke()
}

private class ReadPdfFileActionDelegate(
    private val context: Context,
    private val uri: Uri,
    private val errorState: MutableState<String?>,
    private val pdfState: MutableState<PdfFile?>,
) : ReadPdfFileAction {
    override suspend fun invoke() {
        val pdf = copyUploadedFile(context = context, uri = uri, prefix = "datei")

        if (pdf == null) {
            setText(errorState, "Die Datei ließ sich nicht lesen.")
        } else if (pdf.size() > 20971520L) { // 20 MB
            pdf.close()
            setText(errorState, "Die PDF ist zu groß (höchstens 20 MB).")
        } else {
            // Closes the previous PDF before replacing it; both error branches leave it in place.
            readPdfFile(pdfState)?.close()
            setPdfFile(pdfState, pdf.copy(mimeType = "application/pdf"))
            setText(errorState, null)
        }
    }
}

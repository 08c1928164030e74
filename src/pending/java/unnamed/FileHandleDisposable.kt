/*
 * When disposed, closes whatever PDF the state currently holds, and does nothing if the state
 * holds null.
 */
package unnamed

import androidx.compose.runtime.MutableState

private fun interface FileHandleDisposable : DisposeCallback

private class FileHandleDisposableDelegate(
    private val pdfState: MutableState<PdfFile?>,
) : FileHandleDisposable {
    override fun dispose() {
        readPdfFile(pdfState)?.close()
    }
}

/*
 * Copies a chosen file into a local upload and rejects it if unreadable or if the mapper reports
 * an error. Otherwise it replaces the held file and clears the error.
 */
package unnamed

import android.content.Context
import android.net.Uri

suspend fun importChosenFile(
    context: Context,
    uri: Uri,
    error: pd8<String?>,
    formError: pd8<Boolean>,
    importing: ImportProgress,
    file: pd8<PdfFile?>
) {
    val uploaded = copyUploadedFile(context, uri, "datei")
    if (uploaded == null) {
        showMessage(error, formError, importing, "Die Datei ließ sich nicht lesen.")
        return
    }
    val missingFile = TrainingFormMapper.missingFileError(uploaded)
    if (missingFile != null) {
        uploaded.release()
        showMessage(error, formError, importing, missingFile)
        return
    }
    // The previous upload is released before being overwritten, so it is not left unreleased.
    file.value?.release()
    file.value = uploaded
    error.value = null
}

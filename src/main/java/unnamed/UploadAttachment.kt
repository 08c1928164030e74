package unnamed

import java.io.File

/** Eine Datei für ApiClient2.uploadAttachments: Formularfeld, Datei, Dateiname, MIME-Typ. */
class UploadAttachment(
    val fieldName: String,
    val file: File,
    val fileName: String,
    val mimeType: String,
) {
    companion object {
        /** Dateiname ohne Pfad, Steuerzeichen und Anführungszeichen; leer wird "datei". */
        fun safeFileName(name: String): String =
            name.substringAfterLast('/').substringAfterLast('\\')
                .filter { it >= ' ' && it != '"' }
                .trim()
                .ifEmpty { "datei" }
    }
}

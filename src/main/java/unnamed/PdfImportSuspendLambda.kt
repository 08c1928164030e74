/*
 * Copies a picked PDF for one contract filename and records an error if it is unreadable or too
 * large. On success, it replaces any earlier file for that name and clears its error.
 */
package unnamed

import android.content.Context
import android.net.Uri
import unnamed.VorlagenDateien as PendingFileMap

suspend fun importContractPdf(
    context: Context,
    uri: Uri,
    contractErrors: VorlagenFehler,
    filename: String,
    contracts: PendingFileMap
) {
    val file = copyUploadedFile(context, uri, "vertrag")
    if (file == null) {
        contractErrors[filename] = "Die Datei ließ sich nicht lesen."
        return
    }
    // 20971520 is 20 × 1024 × 1024 bytes, matching the 20 MB limit in the message.
    if (file.size() > 20971520L) {
        file.release()
        contractErrors[filename] = "Die PDF ist zu groß (höchstens 20 MB)."
        return
    }
    contracts[filename]?.release()
    contracts[filename] = file
    contractErrors.remove(filename)
}

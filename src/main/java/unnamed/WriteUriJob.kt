/*
 * Opens an output stream for the Uri, writes all the archive bytes and closes the stream; a null
 * stream throws IllegalStateException.
 */
package unnamed

import android.content.Context
import android.net.Uri

internal class WriteUriJob(
    private val context: Context,
    private val uri: Uri,
    private val archiveFile: ArchiveFile,
) {
    fun run() {
        context.contentResolver.openOutputStream(uri).use { output ->
            (output ?: error("nicht schreibbar")).write(archiveFile.content)
        }
    }
}

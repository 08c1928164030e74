/*
 * Copies the archive file into the archive folder on the IO dispatcher, then hands the copy to
 * ShareHelper. The same failure text goes into errorState when the copy yields null or when
 * sharing returns false.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShareImageJob(
    private val context: Context,
    private val archiveFile: ArchiveFile,
    private val shareTitle: String,
    private val errorState: MutableState<String>,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CacheFileWriter(context, archiveFile).run()
        }?.let { file ->
            if (!ShareHelper.shareFile(context, file, shareTitle)) {
                errorState.setText("Das Bild ließ sich nicht teilen.")
            }
        } ?: errorState.setText("Das Bild ließ sich nicht teilen.")
    }
}

/*
 * Writes an archive file to the given Uri on the IO dispatcher. If the write throws, a failure
 * message goes into errorState.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveFileJob(
    private val context: Context,
    private val uri: Uri,
    private val archiveFile: ArchiveFile,
    private val errorState: MutableState<String>,
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                WriteUriJob(context, uri, archiveFile).run()
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            errorState.setText("Die Datei ließ sich nicht speichern.")
        }
    }
}

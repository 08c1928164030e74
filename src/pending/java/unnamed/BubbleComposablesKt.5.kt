/*
 * Starts a coroutine that fetches an attachment's file through the view model's current session
 * and passes it to onLoaded, with busy raised for the whole attempt and status set to an error
 * text on failure; the returned Job lets the caller cancel the load.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CancellationException

fun launchFileLoad(
    scope: CoroutineScope,
    viewModel: ChatViewModel,
    attachment: Attachment2,
    busy: MutableState<Boolean>,
    status: MutableState<String?>,
    onLoaded: suspend (File) -> Unit
): Job {
    return scope.launch {
        updateDownloading(busy, true)
        // Clears an earlier error before a new attempt.
        status.updateStatusText(null)
        try {

                val session = viewModel.getSession()
            // With no session or no file, the load ends silently with no status text.
            if (session != null) {
                val file = session.loadAttachment(attachment)
                if (file != null) {

                        onLoaded(file)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled load is not reported as a failure; the
            // finally block still lowers busy.
            throw e
        } catch (e: Exception) {
            // Also reached when onLoaded itself throws, not only when getting the session or
            // loading the file fails.
            status.updateStatusText("Die Datei ließ sich nicht laden.")
        } finally {
            updateDownloading(busy, false)
        }
    }
}

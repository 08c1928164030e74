/*
 * Reads every picked URI as a mail attachment under its own name and adds it to the photos state,
 * with no limit on the count; each failure stores an error in errorTarget and the loop goes on to
 * the next URI.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class ImportFilesCoroutine(
    private val uris: List<Uri>,
    private val context: Context,
    private val photos: MutableState<List<MailAttachment>>,
    private val errorTarget: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.invokeScoped()

    suspend fun CoroutineScope.invokeScoped() {
        val iterator: Iterator<Uri> = uris.iterator()
        while (iterator.hasNext()) {
            val uri = iterator.next()
            try {
                // Passes the combined uri.size of the attachments already present, including those
                // added earlier in this loop.
                addAttachment(
                    photos,
                    errorTarget,
                    AttachmentUtils.readAttachment(
                        context,
                        uri,
                        getAttachmentList(photos)
                            .sumOf { attachment: MailAttachment -> attachment.uri.size }
                    )
                )
            } catch (exception: CancellationException) {
                // Rethrown so that the generic Exception catch does not swallow cancellation.
                throw exception
            } catch (exception: AttachmentUtils.AttachmentException) {
                // The exception's own message is shown as it is.
                setErrorMessage(errorTarget, exception.message)
            } catch (exception: Exception) {
                setErrorMessage(errorTarget, "Die Datei ließ sich nicht lesen.")
            }
        }
    }
}

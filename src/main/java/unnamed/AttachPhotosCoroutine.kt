/*
 * Reads each picked URI as a mail attachment, names it "Foto-N" with its own extension and adds it
 * to the photos state; a failed URI puts a German error into errorTarget and the loop moves on to
 * the next one.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class AttachPhotosCoroutine(
    private val uris: List<Uri>,
    private val context: Context,
    private val photos: MutableState<List<MailAttachment>>,
    private val errorTarget: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.invokeScoped()

    suspend fun CoroutineScope.invokeScoped() {
        val iterator: Iterator<Uri> = uris.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val index_tmp = index + 1
            val uri: Uri = iterator.next()
            try {
                // The size check gets the combined uri.size of the attachments already in photos,
                // so each read also counts photos added earlier in this batch.
                val attachment: MailAttachment = AttachmentUtils.readAttachment(
                    context,
                    uri,
                    getAttachmentList(photos)
                        .sumOf { attachment: MailAttachment -> attachment.uri.size }
                )
                // A name without a dot, such as "image", gets "jpg".
                val extension = attachment.name.substringAfterLast('.', "jpg")
                // The number comes from the list size before adding: with two photos attached,
                // this one becomes "Foto-3.jpg".
                addAttachment(
                    photos,
                    errorTarget,
                    attachment.copy(
                        name = "Foto-" + (getAttachmentList(photos).size + 1) + "." + extension,
                    )
                )
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: AttachmentUtils.AttachmentException) {
                index = index_tmp
                setErrorMessage(errorTarget, "Das Foto ließ sich nicht ohne Standortdaten anhängen.")
                continue
            } catch (exception: Exception) {
                index = index_tmp
                setErrorMessage(errorTarget, "Das Foto ließ sich nicht laden.")
                continue
            }
            // The index counts every handled URI, failed or not; after eleven of them, the next
            // success returns and leaves the rest unread.
            if (index <= 10) {
                index = index_tmp
                continue
            }
            return
        }
    }
}

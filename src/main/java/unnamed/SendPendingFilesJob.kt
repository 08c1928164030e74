/*
 * Uploads shared files to a conversation one at a time, skipping those already counted in
 * sentCount so that a retry resumes where the last attempt stopped. For each file it prepares,
 * uploads, deletes the prepared file and then advances the count. After the last file it notifies
 * the view model and clears the share state. On failure it sets an error text that reports partial
 * progress instead, and busy is always reset.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class SendPendingFilesJob(
    private val shareState: ShareState,
    private val context: Context,
    private val chat: ChatViewModel,
    private val conversation: Conversation,
    private val sentCount: MutableState<Int>,
    private val errorText: MutableState<String?>,
    private val busy: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // For example, with 5 files and sentCount at 2, only the last 3 are sent.
            val files = shareState.files.drop(sentCount.value)
            for (file in files) {
                // Read for each file; if there is no profile, compression defaults to on.
                val compress = chat.getProfile()?.getChatImagesCompress() ?: true
                val prepared = prepareAttachment(context, file, compress)
                try {
                    val chatStore = chat.getStore()
                    val uploaded = chatStore?.uploadAttachment(prepared.file, prepared.meta, prepared.bytes, conversation)
                    if (uploaded == null) {
                        throw CopyFailedException("Der Chat ist auf diesem Gerät nicht bereit (Chat-Schlüssel fehlt).")
                    }
                } catch (e: Throwable) {
                    // The prepared file is removed on failure too, before the error is rethrown.
                    prepared.file.delete()
                    throw e
                }
                // Bereits gesendete Dateien zählen: ein erneuter Versuch überspringt sie.
                prepared.file.delete()
                sentCount.value = sentCount.value + 1
            }
            chat.onFilesSent()
            ShareIntentHelper.instance.clearState()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // For example, a failure on the third of 5 files appends "2 von 5" to the message.
            errorText.value = chat.errorMessageFor(e) + if (sentCount.value > 0) {
                " " + sentCount.value + " von " + shareState.files.size +
                    " Dateien sind schon unterwegs. \u201eSenden\u201c schickt nur noch den Rest."
            } else {
                ""
            }
        } finally {
            busy.value = false
        }
    }
}

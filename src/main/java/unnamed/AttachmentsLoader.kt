/*
 * Loads the shared files as mail attachments off the caller's dispatcher and rejects them if their
 * combined size is over the limit. If they pass, it opens a new mail draft whose mailbox and
 * sender name come from the folder. Any other failure becomes a readable message in errorState,
 * and busy is cleared on every path.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

class AttachmentsLoader(
    private val chat: ChatViewModel,
    private val folder: Folder,
    private val shareState: ShareState,
    private val context: Context,
    private val draft: MutableState<MailTemplate?>,
    private val errorState: MutableState<String?>,
    private val busy: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val attachments = withContext(Dispatchers.Default) {
                LoadAttachmentsJob(shareState, context).invoke(this)
            }
            // Sums each attachment's data size, so an empty share totals 0 and passes the check.
            val total = attachments.sumOf { it.data.size }
            // Höchstens 20 MiB an Anhängen zusammen
            if (total > 20971520) {
                throw CopyFailedException(
                    "Die Anhänge dürfen zusammen höchstens " + AttachmentUtils.getMaxSizeLabel() + " groß sein.",
                )
            }
            // The cache is opened only after the size check has passed, and before the draft
            // becomes visible.
            chat.getStore2().cache?.open()
            draft.value = MailTemplate(
                mailbox = folder.mailbox,
                fromName = folder.name,
                attachments = attachments,
            )
        } catch (e: CancellationException) {
            // Rethrown so the coroutine still stops; otherwise the generic catch below would turn
            // a cancellation into an error message.
            throw e
        } catch (e: Exception) {
            errorState.value = chat.errorMessageFor(e)
        } finally {
            // Runs after success, error and cancellation alike.
            busy.value = false
        }
    }
}

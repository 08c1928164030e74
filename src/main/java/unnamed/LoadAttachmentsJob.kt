/*
 * Converts every shared file into a mail attachment, one at a time, keeping the order of the share
 * state's file list.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class LoadAttachmentsJob(
    private val shareState: ShareState,
    private val context: Context,
) {
    suspend fun invoke(scope: CoroutineScope): List<MailAttachment> =
        shareState.files.map { file ->
            prepareFileContinuation(context, file)
        }
}

/*
 * Imports a document from a content Uri and adds it to the view model as an attachment, reporting
 * failures through errorState.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

private suspend fun loadAttachmentSuspend(context: Context, uri: Uri, viewModel: ChatViewModel, errorState: MutableState<String?>) {
    // CopyFailedException shows its own message, and cancellation is rethrown so the coroutine can
    // stop. Any other exception shows one fixed message.
    try {
        val result = importDocument(context, uri)
        viewModel.addAttachment(result.file, result.type, null)
    } catch (e: CopyFailedException) { setErrorMessage(errorState, e.message) } catch (e: CancellationException) { throw e } catch (e: Exception) { setErrorMessage(errorState, "Das ließ sich nicht laden.") }
}

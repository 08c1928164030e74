/*
 * Uploads a photo, clears the pending bytes and calls the completion callback; failures set a
 * message pair, and the submitting flag is always reset.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

private suspend fun shareUploadLambda(
    chat: ChatViewModel,
    input: ShareInput,
    data: ByteArray,
    onDone: suspend () -> Unit,
    photoBytes: MutableState<ByteArray?>,
    errorState: MutableState<Pair<String, String>?>,
    submitting: MutableState<Boolean>,
) {
    try {
        uploadFotoAsync(chat, input.name, data, input.mimeType)
        photoBytes.value = null
        onDone()
    } catch (e: CancellationException) {
        throw e
    } catch (e: ApiException.Unauthorized) {
        chat.requestRefresh()
    } catch (e: Exception) {
        errorState.value = Pairs.of(e.toUserMessage(), "fehler")
    } finally {
        submitting.value = false
    }
}

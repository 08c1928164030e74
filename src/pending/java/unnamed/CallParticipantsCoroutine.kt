/*
 * Starts calls to all selected ids in a single createCalls request and passes any ids it returns
 * to onBusy as a message. It then calls onDone. Failures are written to errorText, and the
 * submitting flag is cleared afterwards.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

private class CallParticipantsCoroutine(
    private val callManager: CallManager,
    private val force: Boolean,
    private val onBusy: (String) -> Unit,
    private val onDone: () -> Unit,
    private val selectedSet: MutableState<Set<String>>,
    private val errorText: MutableState<String?>,
    private val submitting: MutableState<Boolean>,
) {
    /**
     * Ruft die ausgewählten Teilnehmer an und meldet, wer gerade telefoniert.
     */
    suspend fun run() {
        try {
            val busy = callManager.createCalls(selectedSet.value.toList(), force)
            // Example: a result of [x, y] gives the message text followed by "x, y". An empty
            // result sends nothing.
            if (busy.isNotEmpty()) onBusy("Telefoniert gerade: ${busy.joinToString(", ")}")
            onDone()
        } catch (e: CancellationException) {
            // Rethrown so cancellation still stops the coroutine rather than being shown as an
            // error.
            submitting.value = false
            throw e
        } catch (e: Exception) {
            errorText.value = e.toUserMessage()
        }
        submitting.value = false
    }
}

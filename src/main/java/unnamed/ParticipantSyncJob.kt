/*
 * Reconciles a call's participants with the user's selection: run works out who to add and who to
 * remove, sends both lists in one request, refreshes, then calls onDone, writing to shared Compose
 * state for errors and the submitting flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal class ParticipantSyncJob(
    private val callManager: CallManager,
    private val callSession: CallSession,
    private val selectedIds: List<String>,
    private val onDone: () -> Unit,
    private val selectedSet: MutableState<Set<String>>,
    private val errorText: MutableState<String?>,
    private val submitting: MutableState<Boolean>,
) {
    /**
     * Lädt neu ausgewählte Teilnehmer ein, entfernt abgewählte und aktualisiert danach.
     */
    suspend fun run() {
        try {
            // Example: starting ids [a, b] and selection {b, c} give add [c] and remove [a].
            val add = selectedSet.value.filterNot { it in selectedIds }
            val remove = selectedIds.filterNot { it in selectedSet.value }
            callManager.inviteParticipants(callSession.id, add, remove)
            callManager.refresh()
            onDone()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of showing up as an
            // error text.
            throw e
        } catch (e: Exception) {
            errorText.value = e.toUserMessage()
        }
        // Reached after success or a handled error, so the submitting flag is cleared in both
        // cases.
        submitting.value = false
    }
}

/*
 * Debounces draft field maps for one onboarding step and saves them through
 * OnboardingApi.saveDraft. update stores the map and restarts an 800 ms timer, so only the last
 * map of a quick burst is saved. flush cancels the timer and saves at once. Saves run under a
 * mutex, so only one runs at a time. A save that returns false or throws puts its map back as
 * pending, unless a newer one arrived in the meantime.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PairingSyncer(
    private val scope: CoroutineScope,
    private val repository: OnboardingApi,
    private val sessionId: String,
) {
    private val mutex = Mutex()
    private var pending: Map<String, String>? = null
    /**
     * A save never clears this field, so getLatest returns the last map given to update, even
     * after that map has been saved.
     */
    private var latest: Map<String, String>? = null
    private var job: Job? = null

    fun update(
        status: Map<String, String>,
    ) {
        pending = status
        latest = status
        job?.cancel()
        // Debounce: only save once no further update arrived for 800 ms.
        job = scope.launch {
            delay(800L)
            sendPending()
        }
    }

    fun getLatest(): Map<String, String>? {
        return latest
    }

    suspend fun flush() {
        job?.cancel()
        sendPending()
    }

    private suspend fun sendPending() {
        mutex.withLock {
            val draft = pending ?: return
            pending = null
            var saved = false
            try {
                saved = repository.saveDraft(
                    schritt = sessionId,
                    felder = draft,
                )
            } finally {
                // Keep the unsaved values for the next attempt unless newer ones arrived meanwhile.
                if (!saved && pending == null) {
                    pending = draft
                }
            }
        }
    }
}

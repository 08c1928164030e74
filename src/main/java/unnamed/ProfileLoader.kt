package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * Queue of host confirmations. The first open question is handed to [show] (null when none is
 * open) for the UI; the UI's answer ([setPaused]: true = confirmed) resumes its [request] and
 * shows the next question.
 */
class ProfileLoader(private val show: (ProfileManager.LoadKey?) -> Unit) {
    private val queue = ArrayDeque<Pair<ProfileManager.LoadKey, CompletableDeferred<Boolean>>>()

    /** Suspends until the user answered the question for [key]; true when the host was confirmed. */
    suspend fun request(key: ProfileManager.LoadKey): Boolean {
        val answer = CompletableDeferred<Boolean>()
        queue.addLast(key to answer)
        if (queue.size == 1) show(key)
        return answer.await()
    }

    /** Answers the open question (true = confirmed, false = declined or dismissed). */
    fun setPaused(paused: Boolean) {
        val open = queue.removeFirstOrNull() ?: return
        show(queue.firstOrNull()?.first)
        open.second.complete(paused)
    }

    /** Declines every open question and hides the dialog. */
    fun reset() {
        val open = queue.toList()
        queue.clear()
        show(null)
        open.forEach { it.second.complete(false) }
    }
}

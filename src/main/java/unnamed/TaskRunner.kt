package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Führt höchstens eine Aufgabe zur Zeit im [scope] aus (für SessionController).
 */
class TaskRunner(private val scope: CoroutineScope) {
    @Volatile
    private var job: Job? = null

    /** True, solange keine Aufgabe läuft. */
    fun isReady(): Boolean = job?.isActive != true

    /** Startet [task], wenn keine andere läuft; false, wenn schon eine läuft. */
    @Synchronized
    fun tryLaunch(task: suspend () -> Unit): Boolean {
        if (!isReady()) return false
        job = scope.launch { task() }
        return true
    }

    /** Wartet, bis die laufende Aufgabe fertig ist. */
    suspend fun join() {
        job?.join()
    }
}

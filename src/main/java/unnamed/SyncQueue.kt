package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Hält die aktuelle Sitzung der App. [get] lädt sie beim ersten Bedarf mit [loadState], [reload]
 * lädt sie neu. Solange [isSyncActive] meldet, dass ein Abmelden noch läuft, wird nichts
 * geladen und es gibt keine Sitzung.
 */
class SyncQueue(
    private val loadState: suspend () -> Listener?,
    private val isSyncActive: () -> Boolean,
) {
    @Volatile
    private var current: Listener? = null
    private val mutex = Mutex()

    fun put(session: Listener) {
        current = session
    }

    /** Entfernt nur diese Sitzung, eine inzwischen neuere bleibt. */
    fun remove(session: Listener) {
        if (current === session) current = null
    }

    /** Die aktuelle Sitzung, ohne zu laden. */
    fun peek(): Listener? = current

    /** Die aktuelle Sitzung; lädt sie, wenn noch keine da ist. */
    suspend fun get(): Listener? = mutex.withLock {
        current ?: load()
    }

    /** Lädt die Sitzung neu. */
    suspend fun reload(): Listener? = mutex.withLock {
        load()
    }

    private suspend fun load(): Listener? {
        if (isSyncActive()) {
            current = null
            return null
        }
        val loaded = loadState()
        current = loaded
        return loaded
    }
}

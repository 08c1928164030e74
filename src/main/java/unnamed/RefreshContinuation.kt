package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Ruft [CallSession.refresh] in einer Koroutine auf.
 */
internal class RefreshContinuation(
    private val session: CallSession,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Exceptions from refresh propagate to whoever invokes this.
        session.refresh()
    }
}

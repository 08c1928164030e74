package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Prüft den Anruf [caller] nach kurzen Wartezeiten erneut.
 */
internal class DelayedRetryContinuation(
    private val session: CallSession,
    private val caller: Call,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nach 2, 5 und 10 Sekunden prüfen, bis die Prüfung zutrifft
        for (delaySeconds in longArrayOf(2, 5, 10)) {
            // Delays add up, so checks happen about 2, 7 and 17 seconds after the start.
            session.awaitDelay(delaySeconds * 1000L)
            if (session.isCallOver(caller.id)) break
        }
    }
}

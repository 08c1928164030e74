/*
 * Sets the call state for the session's id. On any ordinary failure, it passes the user message to
 * setCallTarget, and cancellation is rethrown so the coroutine still stops.
 */
package unnamed

import java.util.concurrent.CancellationException

private class CallRetryCoroutine(
    private val callManager: CallManager,
    private val callSession: CallSession,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            callManager.setCallState(callSession.id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            callManager.setCallTarget(e.toUserMessage())
        }
    }
}

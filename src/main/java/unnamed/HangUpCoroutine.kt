/*
 * Suspend action that calls leaveCall with the session's id.
 */
package unnamed

private class HangUpCoroutine(
    private val callManager: CallManager,
    private val callSession: CallSession,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callManager.leaveCall(callSession.id)
    }
}

/*
 * Suspend action that sets the session's call state, passing true only when the status equals
 * "dabei".
 */
package unnamed

private class CallStateCoroutine(
    private val callManager: CallManager,
    private val callSession: CallSession,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callManager.setCallState(callSession.id, callSession.status == "dabei")
    }
}

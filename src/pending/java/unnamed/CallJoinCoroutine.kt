/*
 * Suspend action that calls closeCall with the session's id.
 */
package unnamed

private class CallJoinCoroutine(
    private val callManager: CallManager,
    private val callSession: CallSession,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callManager.closeCall(callSession.id)
    }
}

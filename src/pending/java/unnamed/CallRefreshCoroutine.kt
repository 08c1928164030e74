/*
 * Suspend action that calls openCall with the session's id.
 */
package unnamed

private class CallRefreshCoroutine(
    private val callManager: CallManager,
    private val callSession: CallSession,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callManager.openCall(callSession.id)
    }
}

/*
 * Suspend action that takes the next id from the provider and calls answerCall with it and false.
 */
package unnamed

private class StopCallCoroutine(
    private val callManager: CallManager,
    private val callIdProvider: CallIdProvider,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callManager.answerCall(callIdProvider.next(), false)
    }
}

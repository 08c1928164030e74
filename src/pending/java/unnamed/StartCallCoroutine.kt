/*
 * Suspend action that takes the next id from the provider and calls answerCall with it and true.
 */
package unnamed

private class StartCallCoroutine(
    private val callManager: CallManager,
    private val callIdProvider: CallIdProvider,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callManager.answerCall(callIdProvider.next(), true)
    }
}

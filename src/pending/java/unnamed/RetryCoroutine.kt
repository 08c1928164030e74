/*
 * Waits awaitDelay(1_200), then publishes the session result.
 */
package unnamed

suspend fun retryCall(callSession: CallSession) {
    callSession.awaitDelay(1_200)
    callSession.publishResult()
}

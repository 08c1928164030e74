/*
 * Records the start time only if unset, then syncs state.
 */
package unnamed

suspend fun startTimestamp(callSession: CallSession) {
    if (callSession.getStartedAt() == null) {
        callSession.setStartedAtValue(callSession.getClock().invoke())
    }
    callSession.syncState()
}

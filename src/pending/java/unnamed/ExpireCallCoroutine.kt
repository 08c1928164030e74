/*
 * Waits, closes a peer still cached and not done, then waits again. If the peer is still current
 * and not done, it sets its end text, then disconnects when alerting with an empty cache, or
 * publishes a result.
 */
package unnamed

suspend fun expireCall(callSession: CallSession, sessionId: String, peer: PeerSession) {
    callSession.awaitDelay(4_000)

    if (callSession.getCacheMap()[sessionId] !== peer || peer.connection().state() in CallSession.getDoneStates()) {
        return
    }

    if (peer.isReady()) {
        peer.setBusy(false)
    }

    peer.connection().close()
    callSession.awaitDelay(5_000)

    if (callSession.getCacheMap()[sessionId] !== peer || peer.connection().state() in CallSession.getDoneStates()) {
        return
    }

    callSession.setEndText(sessionId)

    if (callSession.isAlerting()) {
        if (callSession.getCacheMap().isEmpty()) {
            callSession.disconnectCall()
        }
        callSession.syncState()
        return
    }

    callSession.publishResult()
}

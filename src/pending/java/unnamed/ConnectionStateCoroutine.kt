/*
 * Handles a peer connection state change: a failure sets a subject text, and a failed or closed
 * peer that is still the cached one for its session gets an end text. It then either disconnects
 * (alerting with no peers left) or launches a retry.
 */
package unnamed

import kotlinx.coroutines.launch

suspend fun connectionState(peer: PeerSession, callSession: CallSession, sessionId: String) {
    val state = peer.connection().connectionState()

    if (state == "failed") {
        callSession.setSubject(
            if (callSession.getSelectedCall()?.participants?.isNotEmpty() == true) {
                "Die Verbindung kam nicht zustande. Bitte noch einmal versuchen."
            } else {
                "Keine Verbindung – zwischen verschiedenen Netzen braucht es einen Vermittlungsserver (TURN). Im gleichen WLAN klappt es."
            }
        )
    }

    callSession.syncState()

    // The identity check skips peers already replaced in the cache map.
    if (state !in setOf("failed", "closed") || callSession.getCacheMap()[sessionId] !== peer) {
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

    if (callSession.getCurrentCall() != null) {
        callSession.getCallScope().launch {
            retryCall(callSession)
        }
    }
}

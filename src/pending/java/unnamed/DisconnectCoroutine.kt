/*
 * Syncs state; for a disconnected peer, cancels any earlier job so only one expireCall timer runs
 * for it.
 */
package unnamed

import kotlinx.coroutines.launch

suspend fun disconnectPeer(callSession: CallSession, sessionId: String, peer: PeerSession) {
    callSession.syncState()

    if (peer.connection().state() != "disconnected") {
        return
    }

    peer.getJob()?.cancel()
    peer.setJob(
        callSession.getCallScope().launch {
            expireCall(callSession, sessionId, peer)
        }
    )
}

/*
 * Sends an offer built from the peer connection to the optional target, skipping peers not ready
 * or finished; the peer is marked busy first.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun sendOffer(peer: PeerSession, callSession: CallSession, sessionId: String, targetId: String?) {
    if (!peer.isReady() || peer.isFinished()) {
        return
    }

    peer.setBusy(true)

    try {
        callSession.postCallSignal(
            sessionId,
            buildJsonObject {
                put("art", "angebot")
                put("beschreibung", peer.connection().createOffer())
            },
            targetId,
        )
    } catch (error: CancellationException) {
        // Rethrown so coroutine cancellation propagates; any other send failure, including one in
        // createOffer, is ignored.
        throw error
    } catch (_: Exception) {
    }

    // Recorded after a sent or failed offer, but not when cancelled.
    peer.setTimestamp(callSession.getClock().invoke())
}

package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun sendPeerOffer(
    callSession: CallSession,
    sessionId: String,
    call: CallStatus,
    message: JsonObject,
) {
    // Any exception is passed on, so the caller learns that the offer was not sent.
    try {
        callSession.postCallSignal(
            sessionId,
            buildJsonObject {
                put("art", "angebot")
                put("beschreibung", message)
            },
            call.id,
        )
    } catch (e: Exception) {
        throw e
    }
}

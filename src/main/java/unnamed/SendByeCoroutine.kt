/*
 * Posts a "weg" signal wrapping the message to the session and optional target; every exception,
 * cancellation included, is swallowed, so sending is best effort.
 */
package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun sendBye(callSession: CallSession, sessionId: String, targetId: String?, message: JsonObject) {
    try {
        callSession.postCallSignal(
            sessionId,
            buildJsonObject {
                put("art", "weg")
                put("weg", message)
            },
            targetId,
        )
    } catch (_: Exception) {
    }
}

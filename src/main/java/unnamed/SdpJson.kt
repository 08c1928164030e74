package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

/** Liest und baut die JSON-Formen von SDP-Beschreibungen und ICE-Kandidaten im Anruf-Signal. */
object SdpJson {
    /** Der Text unter [key], oder null, wenn er fehlt oder kein Text ist. */
    fun getString(json: JsonObject, key: String): String? =
        (json[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

    /** Die Zahl unter [key], oder null. */
    fun getInt(json: JsonObject, key: String): Int? = (json[key] as? JsonPrimitive)?.intOrNull

    /** `{type, sdp}`, type kanonisch klein ("offer", "answer"). */
    fun toJson(type: String, sdp: String): JsonObject = buildJsonObject {
        put("type", type)
        put("sdp", sdp)
    }

    /** `{candidate, sdpMid, sdpMLineIndex}`. */
    fun candidateToJson(candidate: String, sdpMid: String?, sdpMLineIndex: Int): JsonObject = buildJsonObject {
        put("candidate", candidate)
        put("sdpMid", sdpMid)
        put("sdpMLineIndex", sdpMLineIndex)
    }
}

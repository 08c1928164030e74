package unnamed

import kotlinx.serialization.json.JsonObject

/** Die Absage in einem Anruf-Stand (`absage`), so wie der Server sie schickt. */
data class CallCancellation(val details: JsonObject) {
    companion object {
        fun fromJson(json: JsonObject): CallCancellation = CallCancellation(json)
    }
}

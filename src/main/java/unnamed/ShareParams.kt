package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * The onboarding's "zusatzHinweis" object (the note that comes with the additional verification),
 * kept as the server sent it.
 */
class ShareParams(val json: JsonObject) {
    override fun equals(other: Any?): Boolean = other is ShareParams && other.json == json
    override fun hashCode(): Int = json.hashCode()
    override fun toString(): String = "ShareParams($json)"

    companion object {
        /** null when the element is missing or not a JSON object. */
        @JvmStatic
        fun parse(element: JsonElement?): ShareParams? = JsonFields.asObject(element)?.let { ShareParams(it) }
    }
}

package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * One entry of the onboarding's "zusatz" array (additional verification the agency asks for). The
 * entry is kept as the server sent it; OnboardingStand only carries the list.
 */
class ShareInput(val json: JsonObject) {
    override fun equals(other: Any?): Boolean = other is ShareInput && other.json == json
    override fun hashCode(): Int = json.hashCode()
    override fun toString(): String = "ShareInput($json)"

    companion object {
        /** The JSON objects of the array; other elements, or a missing array, are left out. */
        @JvmStatic
        fun parseList(element: JsonElement?): List<ShareInput> = JsonFields.getObjects(element).map { ShareInput(it) }
    }
}

package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** Ein Eintrag der Liste GET /api/zusatz-verifizierung ("eintraege"), so gehalten, wie der Server ihn schickt. */
class Triad(val json: JsonObject) {
    override fun equals(other: Any?): Boolean = other is Triad && other.json == json
    override fun hashCode(): Int = json.hashCode()
    override fun toString(): String = "Triad($json)"

    companion object {
        /** Die JSON-Objekte des Arrays; andere Elemente oder ein fehlendes Array fallen weg. */
        fun fromJsonList(element: JsonElement?): List<Triad> = JsonFields.getObjects(element).map { Triad(it) }
    }
}

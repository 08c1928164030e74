package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** Der Vertrag eines Zugangs ("vertrag" bei /api/benutzer) oder die Vertragsvorlage (/api/vertraege), wie der Server sie schickt. */
class Contract(val json: JsonObject) {
    class Factory {
        fun fromJson(json: JsonObject?): Contract? = json?.let { Contract(it) }
    }

    companion object {
        @JvmField val FACTORY = Factory()

        fun fromJson(json: JsonElement): Contract? = FACTORY.fromJson(json as? JsonObject)
    }
}

package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** Ein Postfach des Zugangs aus "ich.mail.postfaecher": Kennung, Name und Art. */
class FolderInfo(val id: String, val name: String, override val type: String) : SyncAction {
    companion object {
        /** Die Postfächer der Liste; was kein Objekt ist, wird übergangen. */
        fun parseList(json: JsonElement?): List<FolderInfo> =
            (json as? JsonArray).orEmpty().filterIsInstance<JsonObject>().map {
                FolderInfo(it.text("id"), it.text("name"), it.text("art"))
            }

        private fun JsonObject.text(key: String): String = (get(key) as? JsonPrimitive)?.contentOrNull.orEmpty()
    }
}

/** Ein Postfach, wie die Verwaltung es nach seiner Art fragt (ApplicationActions: "kontakt"). */
interface SyncAction {
    val type: String
}

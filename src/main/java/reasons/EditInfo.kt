package reasons

import kotlinx.serialization.json.JsonObject

/**
 * Was der Server zum Bearbeiten eines Verlaufs meldet ("bearbeiten" in der Antwort einer Gruppe
 * oder eines Einzelchats), wie er es schickt. GroupHistory und ConversationFlow halten es mit.
 */
data class EditInfo(val values: JsonObject) {
    companion object {
        /** null, wenn die Antwort kein Objekt "bearbeiten" hat. */
        fun fromJson(json: JsonObject?): EditInfo? = (json?.get("bearbeiten") as? JsonObject)?.let(::EditInfo)
    }
}

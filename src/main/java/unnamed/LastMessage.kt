package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * Die letzte Nachricht eines Chats für die Liste ("letzte"): ihr Umschlag für mich, wer sie
 * schrieb und wann. Der Text wird erst beim Anzeigen entschlüsselt.
 */
class LastMessage(val id: String, val envelope: String, val fromId: String, val isFromMe: Boolean, val createdAt: String, val kind: String) {
    companion object {
        /** null ohne Objekt. */
        fun fromJson(json: JsonObject?): LastMessage? = json?.let {
            LastMessage(
                JsonFields.getString(it, "id"),
                JsonFields.getString(it, "umschlag"),
                JsonFields.getString(it, "vonId"),
                JsonFields.getBoolean(it, "vonMir"),
                JsonFields.getString(it, "erstellt"),
                JsonFields.getString(it, "art"),
            )
        }
    }
}

package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/**
 * Hinweis des Servers, dass die App aktualisiert werden muss ([updateRequired]) oder sollte.
 * ApiClient2 hält ihn in `session`, solange er gilt.
 */
data class AppVersionNotice(
    val message: String,
    val updateRequired: Boolean,
) {
    companion object {
        /** Aus einer 426-Antwort: die Aktualisierung ist Pflicht. */
        fun fromMessage(message: String): AppVersionNotice = AppVersionNotice(message, updateRequired = true)

        /**
         * Versionsstand aus /api/app-version bzw. dem "app"-Objekt von /api/ich
         * ("aktualisierungNoetig", Meldung wie bei Fehlern); null, wenn der Stand fehlt.
         */
        fun fromJson(json: JsonObject): AppVersionNotice? {
            val required = (json["aktualisierungNoetig"] as? JsonPrimitive)?.booleanOrNull ?: return null
            return AppVersionNotice(ApiException.messageOf(json) ?: "", required)
        }
    }
}

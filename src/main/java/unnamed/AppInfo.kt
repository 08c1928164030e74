package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/** Der Name, unter dem ApiClient2 und die Tore den Versionsstand lesen. */
typealias AppVersionNotice = AppInfo

/**
 * Hinweis des Servers, dass die App aktualisiert werden muss ([updateRequired]) oder sollte.
 * ApiClient2 hält ihn in `session`, solange er gilt; IchProfil liest ihn aus "ich".
 */
data class AppInfo(
    val message: String,
    val updateRequired: Boolean,
) {
    companion object {
        /** Aus einer 426-Antwort: die Aktualisierung ist Pflicht. */
        fun fromMessage(message: String): AppInfo = AppInfo(message, updateRequired = true)

        /**
         * Versionsstand aus /api/app-version bzw. dem "app"-Objekt von /api/ich
         * ("aktualisierungNoetig", Meldung wie bei Fehlern); null, wenn der Stand fehlt.
         */
        fun fromJson(json: JsonObject): AppInfo? {
            val required = (json["aktualisierungNoetig"] as? JsonPrimitive)?.booleanOrNull ?: return null
            return AppInfo(ApiException.messageOf(json) ?: "", required)
        }

        /** Der Stand aus dem "app"-Objekt von "ich" (IchProfil); null ohne Objekt oder Stand. */
        fun fromRaw(json: JsonObject?): AppInfo? = json?.let { fromJson(it) }
    }
}

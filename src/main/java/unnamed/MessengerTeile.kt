package unnamed

import java.net.URLEncoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Die Hilfen der Chat-Dateien, die unter ChatRepository2 stehen: das Einsetzen in Pfade und, über
 * [api], die Gruppen-Jobs (GruppenMitglieder.kt).
 */
class ChatRepository2 internal constructor(internal val api: ApiClient2) {
    /** Setzt eine Kennung in einen Pfad des Servers ein. */
    object LoadItemCoroutine {
        fun encodePath(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
    }
}

/**
 * Die Antwort auf PUT …/ablauf: die eingestellten Sekunden ([setting], 0 = aus) und die
 * Systemhinweise, die der Server dazu meldet ([entries], "systemHinweise").
 */
class ExpiryInfo(val setting: Int, val entries: List<SystemNotice>) {
    companion object {
        fun fromMap(json: JsonObject): ExpiryInfo =
            ExpiryInfo(FormDataReaders.toInt(json["sekunden"]), SystemNotice.companion.parseList(json["systemHinweise"] as JsonElement?))
    }
}

/** Die Antwort auf PUT /api/gruppen/<id>/optionen: ob die Gruppe jetzt fixiert bzw. archiviert ist. */
class GroupUpdate(val pinned: Boolean, val archived: Boolean) {
    companion object {
        fun fromMap(json: JsonObject): GroupUpdate =
            GroupUpdate(JsonStrings.toBoolean(json["fixiert"]), JsonStrings.toBoolean(json["archiviert"]))
    }
}

/**
 * Ein blockierter Kontakt (GET /api/blockiert): Kennung, Name, Bildstand, Rolle und seit wann.
 */
class MembershipEntry(val id: String, val title: String, val imageUrl: String?, val subtitle: String, val since: String) {
    companion object {
        /** null ohne Objekt oder ohne "id". */
        fun fromMap(json: JsonObject?): MembershipEntry? {
            val id = JsonStrings.asString(json?.get("id"))?.takeIf { it.isNotEmpty() } ?: return null
            return MembershipEntry(
                id,
                JsonStrings.asString(json?.get("name")).orEmpty(),
                JsonStrings.asString(json?.get("bildStand")),
                JsonStrings.asString(json?.get("rolleText")).orEmpty(),
                JsonStrings.asString(json?.get("seit")).orEmpty(),
            )
        }
    }
}

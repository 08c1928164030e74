package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Die Antworten des Discord-Bots (`/api/discord/status`, `/zugang/<monat>`, `/schichten`,
 * `/suche`), wie [DiscordBetreuungClient] sie liest: jede hält ihr JSON-Objekt; dazu, was die
 * Discord-Suche der Verwaltung findet (DiscordLinkHelper).
 */
object DiscordModels {
    /** Ein Mitglied des Discord-Servers; [isLinked], wenn es schon verknüpft ist, [isLinkedToAccount], wenn mit einem Zugang. */
    data class DiscordSearchResult(
        val username: String,
        val displayName: String,
        val isLinked: Boolean,
        val isLinkedToAccount: Boolean,
    )

    class BotStatus(val json: JsonObject) {
        companion object {
            fun parse(element: JsonElement?) = BotStatus(JsonFields.asObject(element) ?: JsonObject(emptyMap()))
        }
    }

    class Zugang(val json: JsonObject) {
        companion object {
            fun parse(element: JsonElement?) = Zugang(JsonFields.asObject(element) ?: JsonObject(emptyMap()))
        }
    }

    class SchichtMonat(val json: JsonObject) {
        companion object {
            fun parse(element: JsonElement?) = SchichtMonat(JsonFields.asObject(element) ?: JsonObject(emptyMap()))
        }
    }

    class SchichtDaten(val json: JsonObject) {
        companion object {
            fun parse(element: JsonElement?) = SchichtDaten(JsonFields.asObject(element) ?: JsonObject(emptyMap()))
        }
    }

    /** Ein Treffer der Suche nach Discord-Namen. */
    class SucheTreffer(val json: JsonObject) {
        companion object {
            fun parse(element: JsonObject) = SucheTreffer(element)
        }
    }

    object ZugangWiederherstellung {
        /** Wie ein Zugang wiederhergestellt wird: neu einladen oder Rollen und Chat zurückgeben. */
        enum class RestoreMode {
            EINLADEN,
            WIEDERHERSTELLEN;

            fun pathSuffix(): String = name.lowercase()
        }
    }
}

/** Die Antworten der Betreuungs-Chats (`/api/discord/gespraeche`, `/betreuung`, `/kanal-loeschung`). */
object BetreuungModels {
    class Gespraeche(val json: JsonObject) {
        companion object {
            fun parse(element: JsonElement?) = Gespraeche(JsonFields.asObject(element) ?: JsonObject(emptyMap()))
        }
    }

    class Betreuung(val json: JsonObject) {
        companion object {
            fun parse(element: JsonElement?) = Betreuung(JsonFields.asObject(element) ?: JsonObject(emptyMap()))
        }
    }

    class KanalLoeschung(val json: JsonObject) {
        companion object {
            fun parse(element: JsonElement?) = KanalLoeschung(JsonFields.asObject(element) ?: JsonObject(emptyMap()))
        }
    }

    /** Eine Aktion an einem Betreuungs-Chat: ihr Pfadteil und ob sie eine Discord-Kennung mitschickt. */
    class BetreuungRequest(private val aktion: String, private val mitDiscordId: Boolean) {
        fun key(): String = aktion

        fun needsDiscordId(): Boolean = mitDiscordId
    }
}

/** Namen der Discord-Suche vergleichbar machen, wie der Zugangsbogen sie sendet (DiscordNameHelper). */
object SearchNames {
    fun normalize(name: String): String = DiscordNameHelper.normalize(name)
}

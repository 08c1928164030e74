package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/*
 * Die Einträge des Gegenzeichnens (GET /api/gegenzeichnen), wie CountersignatureList sie liest.
 */

/** Ein unterschriebenes Schriftstück, das gegengezeichnet wird: Schlüssel der Unterschrift, Person, Art, Datum. */
data class CountersignEntry(
    val signatureKey: String,
    val benutzerId: String,
    val name: String,
    val art: String,
    val datum: String,
) {
    companion object {
        @JvmField val FACTORY = Factory
    }

    object Factory {
        fun parse(json: JsonObject): CountersignEntry = CountersignEntry(
            JsonFields.getString(json, "schluessel"), JsonFields.getString(json, "benutzerId"),
            JsonFields.getString(json, "name"), JsonFields.getString(json, "art"), JsonFields.getString(json, "datum"),
        )
    }
}

/** Eine Person, bei der noch etwas gegenzuzeichnen ist. */
data class OpenPersonEntry(val benutzerId: String, val name: String) {
    companion object {
        fun parseList(json: JsonElement?): List<OpenPersonEntry> =
            JsonFields.getObjects(json).map { OpenPersonEntry(JsonFields.getString(it, "benutzerId"), JsonFields.getString(it, "name")) }
    }
}

/** Die offenen Personen: die gemeldeten und die aus den offenen Einträgen, jede einmal. */
object CountersignMerger {
    fun merge(open: List<*>, persons: List<*>): List<OpenPersonEntry> {
        val result = persons.filterIsInstance<OpenPersonEntry>().toMutableList()
        open.filterIsInstance<CountersignEntry>().forEach { entry ->
            if (result.none { it.benutzerId == entry.benutzerId }) result.add(OpenPersonEntry(entry.benutzerId, entry.name))
        }
        return result
    }
}

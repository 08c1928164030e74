package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/*
 * Die Einträge des Gegenzeichnens (GET /api/gegenzeichnen), wie CountersignatureList sie liest.
 */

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
            val person = entry.signer ?: return@forEach
            if (result.none { it.benutzerId == person.id }) result.add(OpenPersonEntry(person.id, person.name ?: ""))
        }
        return result
    }
}

/** Die Kennung einer Unterschrift als Pfadteil (CountersignEntry.getEncodedSignatureId). */
object SignatureIdEncoder {
    fun encode(id: String): String = QueryEncoder.encode(id)
}

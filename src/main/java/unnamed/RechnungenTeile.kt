package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Art, wie eine eigene Rechnung entsteht: im Portal über HLA geschrieben oder als eigene PDF
 * hochgeladen (InvoiceForm, RechnungSchreiben).
 */
enum class SubmissionMode { HLA, HOCHLADEN }

/**
 * Der Hinweis zur Mindestauszahlung, den der Server einer eigenen Rechnung mitgibt
 * ("mindestHinweis"); leer zählt als kein Hinweis.
 */
object NoteFormatter {
    @JvmStatic fun readMinimumNotice(json: JsonObject?): String? =
        JsonFields.getStringOrNull(json, "mindestHinweis")?.takeIf { it.isNotEmpty() }

    /** Der Hinweis aus der Antwort auf eine abgesendete Rechnung, wie ihn die Liste zeigt. */
    @JvmStatic fun formatNote(data: JsonObject?): String? = readMinimumNotice(data)
}

/** Eine Leistungsübersicht, die einer Rechnung beiliegt (id, bezeichnung). */
class ServiceOverview(val id: String, val bezeichnung: String) {
    companion object {
        /** Die Übersichten der Rechnung; eine ohne id wird übergangen. */
        fun listFromJson(json: JsonArray?): List<ServiceOverview> = JsonFields.getObjects(json).mapNotNull {
            val id = JsonFields.getString(it, "id").ifEmpty { return@mapNotNull null }
            ServiceOverview(id, JsonFields.getString(it, "bezeichnung"))
        }
    }
}

/** Textvergleich der Filter: gleich, wahlweise ohne Groß-/Kleinschreibung. */
object TextMatcher {
    fun matches(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)
}

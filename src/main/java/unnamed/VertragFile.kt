package unnamed

import kotlinx.serialization.json.JsonObject

/** Die aktive Vertragsvorlage aus GET /api/vertraege ("aktiv"): Dateiname und Zeit des Hochladens. */
data class VertragFile(val name: String, val hochgeladen: String) {
    companion object {
        /** Unter dem Namen, den VmContract aufruft. */
        @JvmField val companion = Parser
    }

    object Parser {
        /** Null, wenn kein Objekt kommt. */
        fun parse(json: JsonObject?): VertragFile? =
            json?.let { VertragFile(JsonFields.getString(it, "name"), JsonFields.getString(it, "hochgeladen")) }
    }
}

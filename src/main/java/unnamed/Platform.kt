package unnamed

import kotlinx.serialization.json.JsonElement

/** Eine Plattform der Agentur, wie "ich" (plattformen) und /api/plattformen sie nennen. */
data class Platform(val id: String, val name: String, val color: String, val isMandatory: Boolean = false) {
    /** Der Schlüssel, unter dem Zugänge und Bögen die Plattform nennen. */
    val key: String get() = id

    companion object {
        /** Die Objekte des Arrays; ein fehlendes Array gibt eine leere Liste. */
        @JvmStatic
        fun parseList(json: JsonElement?): List<Platform> = JsonFields.getObjects(json).map {
            Platform(JsonFields.getString(it, "id"), JsonFields.getString(it, "name"), JsonFields.getString(it, "farbe"),
                JsonFields.getBoolean(it, "pflicht"))
        }
    }
}

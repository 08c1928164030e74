package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Die Zusatz-Verifizierung eines Zugangs ("zusatzVerifizierung" bei /api/benutzer): ob sie für die
 * Haupt- und die Zweitplattform verlangt ist und für welche Vertragsart.
 */
data class AdditionalVerification(val isPrimary: Boolean, val isSecondary: Boolean, val contractType: String) {
    class Factory {
        fun fromJson(json: JsonObject): AdditionalVerification = AdditionalVerification(
            JsonFields.getBoolean(json, "haupt"), JsonFields.getBoolean(json, "zweit"), JsonFields.getString(json, "vertragArt"),
        )
    }

    companion object {
        @JvmField val FACTORY = Factory()

        /** Ein Hinweis, wenn die Angaben nicht zusammenpassen, sonst null. */
        fun validate(primary: Boolean, secondary: Boolean, contractType: String, platforms: List<String>): String? = when {
            (primary || secondary) && contractType.isBlank() -> "Bitte die Vertragsart der Zusatz-Verifizierung wählen."
            (primary || secondary) && platforms.isEmpty() -> "Die Zusatz-Verifizierung braucht eine Plattform."
            else -> null
        }

        fun toJson(primary: Boolean, secondary: Boolean, contractType: String): JsonObject = buildJsonObject {
            put("haupt", primary)
            put("zweit", secondary)
            put("vertragArt", contractType)
        }

        /** Die gewünschten Plattformen, wenn sie sich von den bisherigen unterscheiden, sonst null. */
        fun changedPlatforms(current: List<String>?, wanted: List<String>): List<String>? =
            if ((current ?: emptyList()).toSet() == wanted.toSet()) null else wanted
    }
}

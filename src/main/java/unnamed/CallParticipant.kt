package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * Ein Teilnehmer eines Anrufs, ein Element von `teilnehmer` im Anruf-Stand ([CallStatus]).
 * [status] ist der Stand des Teilnehmers ("dabei", "gerufen", "weg" …).
 */
data class CallParticipant(
    val userId: String,
    val displayName: String?,
    val status: String,
    val isHidden: Boolean,
) {
    companion object companion {
        fun fromJson(json: JsonObject): CallParticipant = CallParticipant(
            userId = JsonFields.getString(json, "id"),
            displayName = JsonFields.getStringOrNull(json, "name"),
            status = JsonFields.getString(json, "stand", "weg") ?: "weg",
            isHidden = JsonFields.getBoolean(json, "versteckt"),
        )
    }
}

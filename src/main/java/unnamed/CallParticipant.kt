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
    /** Stummgeschaltet (`stumm`): die Leitung sieht es an ihrem Knopf. */
    val muted: Boolean = false,
) {
    fun isMuted(): Boolean = muted

    companion object companion {
        fun fromJson(json: JsonObject): CallParticipant = CallParticipant(
            userId = JsonFields.getString(json, "id"),
            displayName = JsonFields.getStringOrNull(json, "name"),
            status = JsonFields.getString(json, "stand", "weg") ?: "weg",
            isHidden = JsonFields.getBoolean(json, "versteckt"),
            muted = JsonFields.getBoolean(json, "stumm"),
        )
    }
}

package unnamed

import kotlinx.serialization.json.JsonObject

/** Antwort auf POST /api/einladung/pruefen: die E-Mail-Adresse, an die die Einladung ging. */
class InvitationCheck(val email: String) {
    companion object {
        fun parse(json: JsonObject): InvitationCheck = InvitationCheck(JsonReader.string(json, "email"))
    }
}

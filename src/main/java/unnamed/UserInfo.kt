package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** Die eigenen Angaben aus "ich": Kennung, Name und Benutzername. */
class UserInfo(val id: String, val name: String, val username: String) {
    /** Der Name, ohne ihn der Benutzername. */
    fun displayName(): String = name.ifBlank { username }

    companion object {
        /** null, wenn "ich" fehlt. */
        fun parse(json: JsonObject?): UserInfo? = json?.let {
            UserInfo(it.text("id"), it.text("name"), it.text("benutzername"))
        }

        private fun JsonObject.text(key: String): String = (get(key) as? JsonPrimitive)?.contentOrNull.orEmpty()
    }
}

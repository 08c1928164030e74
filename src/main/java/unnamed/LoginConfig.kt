package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * The login settings of a platform ("anmeldung", /api/verwaltung/plattformen/<name>/anmeldung):
 * auto-login on or off, the hosts the login page may use, the page's field selectors and whether
 * the form is submitted.
 */
data class LoginConfig(
    val enabled: Boolean,
    val hosts: List<String>,
    val fields: Fields,
    val autoSubmit: Boolean,
) {
    /** CSS selectors; empty means the login script looks for the field itself. */
    data class Fields(
        val userField: String,
        val passwordField: String,
        val submitButton: String,
        val loggedInMarker: String,
    )

    fun toJson(): JsonObject = buildJsonObject {
        put("autologin", enabled)
        putJsonArray("hosts") { hosts.forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) } }
        putJsonObject("sel") {
            put("benutzer", fields.userField)
            put("passwort", fields.passwordField)
            put("absenden", fields.submitButton)
            put("angemeldet", fields.loggedInMarker)
        }
        put("absenden", autoSubmit)
    }

    companion object {
        /** null when [json] is not an object. */
        fun fromJson(json: JsonElement?): LoginConfig? {
            val obj = json as? JsonObject ?: return null
            val sel = obj["sel"]
            return LoginConfig(
                JsonFields.getBoolean(obj, "autologin"),
                CredentialCodec.normalizeHosts(JsonFields.getStringList(obj, "hosts")),
                Fields(
                    JsonFields.getString(sel, "benutzer"),
                    JsonFields.getString(sel, "passwort"),
                    JsonFields.getString(sel, "absenden"),
                    JsonFields.getString(sel, "angemeldet"),
                ),
                JsonFields.getBoolean(obj, "absenden"),
            )
        }
    }
}

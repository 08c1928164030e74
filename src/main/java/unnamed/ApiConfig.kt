package unnamed

import android.content.Context
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** Bewahrt die Sitzungs-Cookies auf, solange der Nutzer angemeldet bleiben will. */
class ApiConfig(context: Context) {
    private val prefs = context.getSharedPreferences("hla_sitzung", Context.MODE_PRIVATE)

    /** Die aufbewahrten Cookies, leer ohne gespeicherte Sitzung. */
    fun storedCookies(): Map<String, String> {
        val text = prefs.getString(KEY_COOKIES, null) ?: return emptyMap()
        val json = runCatching { ApiClient2.parseJsonObject(text) }.getOrNull() ?: return emptyMap()
        return json.mapNotNull { (name, value) -> (value as? JsonPrimitive)?.contentOrNull?.let { name to it } }.toMap()
    }

    fun storeCookies(cookies: Map<*, *>) {
        val json = JsonObject(cookies.entries.associate { (name, value) -> name.toString() to JsonPrimitive(value.toString()) })
        prefs.edit().putString(KEY_COOKIES, json.toString()).commit()
    }

    fun clear() {
        prefs.edit().remove(KEY_COOKIES).commit()
    }

    private companion object {
        const val KEY_COOKIES = "cookies"
    }
}

package unnamed

import android.content.Context
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Bewahrt die Sitzungs-Cookies auf, solange der Nutzer angemeldet bleiben will, und mit ihnen die
 * geöffneten eigenen Schlüssel: der private Schlüssel nur mit dem Schlüssel des Geräts
 * ([KeystoreCrypto], Android Keystore) verschlüsselt.
 */
class ApiConfig(context: Context) {
    private val prefs = context.getSharedPreferences("hla_sitzung", Context.MODE_PRIVATE)
    private val appContext = context.applicationContext ?: context

    /** Der Schlüssel des Geräts, der den privaten Schlüssel einwickelt. */
    private val wickel: KeystoreCrypto by lazy { KeystoreCrypto(appContext, "hla_wickel_v1") }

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
        prefs.edit().remove(KEY_COOKIES).remove(KEY_OEFFENTLICH).remove(KEY_PRIVAT).commit()
        try {
            if (prefs.contains(KEY_GEWICKELT)) wickel.deleteKey()
        } catch (e: Exception) {
            // Ohne Schlüsselspeicher des Geräts gibt es keinen Schlüssel zu löschen.
        }
        prefs.edit().remove(KEY_GEWICKELT).commit()
    }

    /**
     * Bewahrt die geöffneten Schlüssel zur Sitzung auf. Ohne Schlüsselspeicher des Geräts bleiben
     * sie nur bis zum Ende des Prozesses offen.
     */
    fun storeKeys(keys: SettingsHolder.Options) {
        try {
            val blob = wickel.encrypt(keys.privateKey.encoded)
            prefs.edit().putString(KEY_OEFFENTLICH, keys.key).putString(KEY_PRIVAT, SettingsHolder.encodeBase64(blob)).putBoolean(KEY_GEWICKELT, true).commit()
        } catch (e: Exception) {
            prefs.edit().remove(KEY_OEFFENTLICH).remove(KEY_PRIVAT).commit()
        }
    }

    /** Die aufbewahrten Schlüssel; null, wenn keine da sind oder sich nicht mehr öffnen lassen. */
    fun storedKeys(): SettingsHolder.Options? {
        val oeffentlich = prefs.getString(KEY_OEFFENTLICH, null) ?: return null
        val privat = prefs.getString(KEY_PRIVAT, null)?.let { SettingsHolder.decodeBase64(it) } ?: return null
        return try {
            val pkcs8 = wickel.decrypt(privat)
            SettingsHolder.Options(oeffentlich, KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(pkcs8)).also { pkcs8.fill(0) })
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        const val KEY_COOKIES = "cookies"
        const val KEY_OEFFENTLICH = "schluesselOeffentlich"
        const val KEY_PRIVAT = "schluesselPrivatGewickelt"
        const val KEY_GEWICKELT = "geraeteschluessel"
    }
}

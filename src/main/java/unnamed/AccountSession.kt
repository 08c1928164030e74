package unnamed

import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.SecureRandom
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Die Sitzung des Zugangs beim Server: Anmelden mit Passwort und zweitem Faktor, die eigenen
 * Angaben, der Passwortwechsel und das Abmelden. Das Sitzungs-Cookie hält [api]; [prefs] bewahrt
 * es über einen Neustart der App auf, wenn der Nutzer angemeldet bleiben will.
 *
 * Das Passwort geht nur abgeleitet an den Server (PBKDF2 mit Salz und Runden aus
 * /api/anmelde-vorbereitung); nur ein Startpasswort geht auf Nachfrage einmal im Klartext.
 */
class AccountSession(val api: ApiClient2, private val prefs: ApiConfig, private val plattform: String) {
    /** Ob die Sitzung nach dem zweiten Faktor bleiben soll, wie bei der Anmeldung gewählt. */
    private var stayAfterSecondFactor = false

    /** Die geöffneten Schlüssel des Zugangs, null solange sie nicht geöffnet sind. */
    var keys: SettingsHolder.Options? = null

    init {
        INSTANCE = this
    }

    /** Das Sitzungs-Cookie, null ohne Sitzung. */
    fun currentToken(): String? = api.getSettings().findCookieValue(SESSION_COOKIE)

    fun isValid(token: String?): Boolean = !token.isNullOrEmpty()

    /** Verwirft zwischengespeicherte Antworten, damit die nächsten Abrufe frisch sind. */
    fun refresh() {
        api.clearResponseCache()
    }

    suspend fun login(username: String, password: String, stayLoggedIn: Boolean, autoLogin: Boolean): Listener {
        val body = buildJsonObject {
            put("benutzername", username)
            if (autoLogin) put("startpasswort", password) else put("passwort", passwordHash(username, password))
            put("bleiben", stayLoggedIn)
            put("plattform", plattform)
            put("geraet", DeviceIdentity.current())
        }
        val answer = try {
            api.requestWithBody("POST", "/api/anmelden", body)
        } catch (e: ApiException.Http) {
            if (e.code == 401 || e.code == 403) throw CredentialsRejectedException(e.userMessage)
            throw e
        }
        (answer["zweiterFaktor"] as? JsonObject)?.let { challenge ->
            stayAfterSecondFactor = stayLoggedIn
            throw MfaRequiredException(
                challenge.text("token"),
                MfaChallenge(challenge.text("art")),
                (challenge["gueltigSekunden"] as? JsonPrimitive)?.longOrNull ?: 0L,
            )
        }
        return signedIn(answer, stayLoggedIn)
    }

    suspend fun verifySecondFactor(session: MfaRequiredException, code: String): Listener {
        val body = buildJsonObject {
            put("token", session.token)
            put("code", code.trim())
        }
        val answer = try {
            api.requestWithBody("POST", "/api/anmelden/zweiter-faktor", body)
        } catch (e: ApiException.Http) {
            // 410: the second-factor step has expired; only a new login helps.
            if (e.code == 400 || e.code == 401 || e.code == 410) throw SecondFactorRejectedException(e.userMessage, e.code != 410)
            throw e
        }
        return signedIn(answer, stayAfterSecondFactor)
    }

    /** Die eigenen Angaben neu vom Server. */
    suspend fun fetchMe(): Listener = Listener(MyResponse.Companion().parse(api.getJson("/api/ich")))

    /** Die gespeicherte Sitzung, wenn der Server sie noch kennt; sonst null. */
    suspend fun loadState(): Listener? {
        val cookies = prefs.storedCookies()
        if (cookies.isEmpty()) return null
        api.getSettings().replaceAll(cookies)
        keepCookies()
        return try {
            fetchMe().takeIf { it.response.isLoggedIn }?.also { keys = prefs.storedKeys() }
        } catch (e: ApiException.Unauthorized) {
            logoutLocally()
            null
        }
    }

    /**
     * Setzt ein eigenes Passwort. Das Ergebnis sagt, ob der Zugang danach noch einen Wechsel braucht.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String, repeat: String): Boolean {
        if (newPassword != repeat) throw CryptoException("Die beiden neuen Passwörter stimmen nicht überein.")
        if (newPassword.length < 10 || newPassword.all(Char::isDigit)) {
            throw CryptoException("Das neue Passwort braucht mindestens 10 Zeichen und darf nicht nur aus Ziffern bestehen.")
        }
        // Auch das bisherige Passwort geht nur abgeleitet hin, wie bei der Anmeldung. Sind die eigenen
        // Schlüssel noch zu, öffnet es sie, damit der neue Schlüssel sie einwickeln kann.
        val ich = api.getJson("/api/ich")
        val alt = passwordHash(UserInfo.parse(ich["ich"] as? JsonObject)?.username.orEmpty(), oldPassword)
        openKeys(if (keys == null) MyResponse.Companion().parse(ich).crypto else null)
        val salt = ByteArray(16).also(SecureRandom()::nextBytes).let(Base64.getEncoder()::encodeToString)
        val neu = withContext(Dispatchers.Default) { SettingsHolder.deriveKey(newPassword, salt, ROUNDS) }
        val body = buildJsonObject {
            put("alt", alt)
            put("passwort", neu.passwordHash())
            put("salz", salt)
            put("runden", ROUNDS)
            // Der private Schlüssel, neu unter dem Schlüssel aus dem neuen Passwort eingewickelt.
            keys?.let { put("privat", SettingsHolder.encryptPrivateKey(SettingsHolder.GeneratedKeyPair(KeyPair(null, it.privateKey)), neu.keyBytes())) }
        }
        neu.keyBytes().fill(0)
        val answer = api.requestWithBody("POST", "/api/passwort", body)
        return MyResponse.Companion().parse(answer).isPasswordChangeRequired
    }

    suspend fun logout() {
        try {
            api.requestWithBody("POST", "/api/abmelden")
        } finally {
            logoutLocally()
        }
    }

    /** Vergisst die Sitzung auf diesem Gerät, ohne den Server zu fragen. */
    fun logoutLocally() {
        keys = null
        val cookies = api.getSettings()
        cookies.listener = null
        cookies.clear()
        api.clearResponseCache()
        prefs.clear()
    }

    /** Meldet dieses Gerät beim Server ab. */
    suspend fun syncDeviceState() {
        api.requestWithBody("DELETE", "/api/app-geraet")
    }

    private fun signedIn(answer: JsonObject, stayLoggedIn: Boolean): Listener {
        val response = MyResponse.Companion().parse(answer)
        if (!response.isLoggedIn) throw CredentialsRejectedException()
        if (stayLoggedIn) keepCookies() else prefs.clear()
        openKeys(response.crypto)
        // Wer angemeldet bleibt, behält auch die geöffneten Schlüssel (im Schlüsselspeicher des Geräts eingewickelt).
        if (stayLoggedIn) keys?.let(prefs::storeKeys)
        return Listener(response)
    }

    /** Schreibt jede Änderung der Cookies in die Einstellungen. */
    private fun keepCookies() {
        val cookies = api.getSettings()
        prefs.storeCookies(cookies.snapshot())
        cookies.listener = { map: Any? -> prefs.storeCookies(map as Map<*, *>) }
    }

    private suspend fun passwordHash(username: String, password: String): String {
        val params = api.requestWithBody("POST", "/api/anmelde-vorbereitung", buildJsonObject { put("benutzername", username) })
        val rounds = (params["runden"] as? JsonPrimitive)?.intOrNull ?: ROUNDS
        // Die zweite Hälfte der 512-Bit-Ableitung öffnet nach der Anmeldung den privaten Schlüssel.
        val abgeleitet = withContext(Dispatchers.Default) { SettingsHolder.deriveKey(password, params.text("salz"), rounds) }
        schluesselZumOeffnen?.fill(0)
        schluesselZumOeffnen = abgeleitet.keyBytes()
        return abgeleitet.passwordHash()
    }

    /** Der Schlüssel aus dem Passwort, bis die Anmeldung die eigenen Schlüssel geöffnet hat. */
    private var schluesselZumOeffnen: ByteArray? = null

    /**
     * Öffnet die eigenen Schlüssel aus "krypto" ([CryptoInfo]) mit dem Schlüssel aus dem Passwort
     * (SettingsHolder.encryptPrivateKey: IV, dann Geheimtext samt Tag). Ohne Schlüssel im Konto
     * oder ohne Passwort (Startpasswort) bleibt [keys] leer.
     */
    private fun openKeys(crypto: CryptoInfo?) {
        val schluessel = schluesselZumOeffnen ?: return
        schluesselZumOeffnen = null
        try {
            if (crypto == null || crypto.publicKey.isEmpty()) return
            val daten = SettingsHolder.decodeBase64(crypto.encryptedPrivateKey) ?: return
            if (daten.size < 28) return
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(schluessel, "AES"), GCMParameterSpec(128, daten, 0, 12))
            val privat = KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(cipher.doFinal(daten, 12, daten.size - 12)))
            keys = SettingsHolder.Options(crypto.publicKey, privat)
        } catch (e: GeneralSecurityException) {
            // Ein Schlüssel, der sich nicht öffnen lässt, lässt die Anmeldung gelten; der Chat meldet ihn.
            keys = null
        } finally {
            schluessel.fill(0)
        }
    }

    private fun JsonObject.text(key: String): String = (get(key) as? JsonPrimitive)?.contentOrNull.orEmpty()

    companion object {
        /** Die Sitzung der App; es gibt eine je Prozess. */
        @JvmField
        var INSTANCE: AccountSession? = null

        /** Runden der Ableitung, wie bei der Registrierung. */
        private const val ROUNDS = 600000
        private const val SESSION_COOKIE = "hla_sitzung"
    }
}

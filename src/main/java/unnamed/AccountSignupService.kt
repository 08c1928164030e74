/*
 * Handles sign-up by invitation through ApiClient2. checkInvitation posts a token and parses the
 * reply. registerAccount derives password material and a content key pair off the main thread,
 * then posts them together with the token. fetchMailboxHint turns a mail-sync reply into an
 * optional hint line. Both token calls turn HTTP 404 and 410 into user-facing messages, and
 * usedTokens connects two failure paths of registerAccount.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Anmeldung nach Einladung: Link prüfen, Zugang anlegen und den Hinweis zum
 * E-Mail-Postfach abrufen.
 */
class AccountSignupService(private val api: ApiClient2) {

    /**
     * Written only when a registration reply is unconfirmed and read only in registerAccount's
     * 404/410 branch; nothing in this class removes entries, so they last as long as the service
     * instance.
     */
    private val usedTokens = HashSet<String>()

    companion object {}

    /** Hinweis zum E-Mail-Postfach – null, wenn die Anfrage scheitert oder kein Hinweis nötig ist. */
    suspend fun fetchMailboxHint(): EinladungMailZeile? = try {
        // The sync endpoint takes an empty JSON object as its body; only the fields of the reply
        // are used.
        val r = api.requestWithBody("POST", "/api/mail/abgleichen", JsonObject(emptyMap()))
        val adresse = JsonReader.string(r, "mailAdresse")
        val stand = JsonReader.string(r, "mailStand")
        // Branch order decides the hint: a non-empty address with stand "ok" or "veraltet" wins,
        // then "belegt", and only then the failure text when neither "aus" nor "keinPostfach" is
        // true.
        when {
            adresse.isNotEmpty() && (stand == "ok" || stand == "veraltet") ->
                EinladungMailZeile("Im Dashboard hast du auch ein E-Mail-Postfach:", adresse)
            stand == "belegt" ->
                EinladungMailZeile("Zu deinem E-Mail-Postfach meldet sich die Verwaltung bei dir.", null)
            !JsonReader.boolean(r, "aus") && !JsonReader.boolean(r, "keinPostfach") ->
                EinladungMailZeile("Dein E-Mail-Postfach ließ sich gerade nicht einrichten. Wir versuchen es bei deiner nächsten Anmeldung noch einmal.", null)
            else -> null
        }
    } catch (e: ApiException) {
        // Every ApiException yields null, so a failed hint request never stops signup.
        null
    }

    suspend fun checkInvitation(token: String): InvitationCheck = try {
        val body = buildJsonObject { put("token", token) }
        InvitationCheck.parse(api.requestWithBody("POST", "/api/einladung/pruefen", body))
    } catch (e: ApiException.Http) {
        // 404 and 410 keep their code and details but get one shared expired-link text; other HTTP
        // codes are rethrown unchanged.
        if (e.code == 404 || e.code == 410)
            throw ApiException.Http(e.code, "Dieser Einladungslink ist abgelaufen, wurde schon benutzt oder ist unbekannt. Bitte frag nach einem neuen Link.", e.details)
        throw e
    }

    /** Zugang anlegen – die Schlüssel werden abseits des Hauptthreads abgeleitet. [offerRetry] meldet bei 404/410, dass der Zugang vermutlich schon angelegt wurde. */
    suspend fun registerAccount(
        token: String,
        params: Map<String, String>,
        passwort: String,
        clientId: String?,
        offerRetry: Boolean,
    ): RegisteredAccount {
        val salt = SettingsHolder.generateSalt()
        // The same count is sent as "runden" in the body.
        val iterationen = 600000
        // Key derivation, key pair creation and encryption of the private key with the derived key
        // bytes all run on Dispatchers.Default and come back as one Triple.
        val ableitung = withContext(Dispatchers.Default) {
            val h = SettingsHolder.deriveKey(passwort, salt, iterationen)
            val contentKey = SettingsHolder.generateKeyPair()
            Triple(h, contentKey, SettingsHolder.encryptPrivateKey(contentKey, h.keyBytes()))
        }
        val kdf = ableitung.first
        val contentKey = ableitung.second
        val cipherPrivateKey = ableitung.third
        val body = buildJsonObject {
            // Caller params are written first, so the fixed fields put after them replace any
            // entries with the same names.
            for ((name, value) in params) put(name, value)
            put("token", token)
            if (clientId != null) put("clientId", clientId)
            put("passwort", kdf.passwordHash())
            put("salz", salt)
            put("runden", iterationen)
            put("oeffentlich", contentKey.publicKey())
            put("privat", cipherPrivateKey)
        }
        // Runs only after both the encrypted private key and the body have been built from the
        // derived key.
        kdf.keyBytes().fill(0)
        return try {
            val r = api.requestWithBody("POST", "/api/einladung/registrieren", body, true)
            // abgleichNoetig is read from the nested object benutzer.mail, not from the top level
            // of the reply.
            val benutzer = JsonReader.obj(r["benutzer"])
            val mail = JsonReader.obj(benutzer?.get("mail"))
            RegisteredAccount(
                JsonReader.string(r, "benutzername"),
                JsonReader.boolean(mail, "abgleichNoetig"),
                JsonReader.string(r, "hinweis"),
                JsonReader.boolean(r, "wiederholt"),
            )
        } catch (e: ApiException.Unconfirmed) {
            // Token merken, damit ein späteres 404/410 als vermutlich schon angelegter Zugang gemeldet wird.
            usedTokens.add(token)
            // Code 0 and details {"unklar": true} mark an unknown outcome as distinct from any
            // real HTTP status.
            throw ApiException.Http(
                0,
                "Unklar, ob dein Zugang angelegt wurde – die Antwort des Servers kam nicht an. Tippe noch einmal auf „Zugang anlegen“: Es wird kein zweiter Zugang angelegt, du bekommst dann deinen Benutzernamen.",
                JsonObject(mapOf("unklar" to JsonPrimitive(true))),
            )
        } catch (e: ApiException.Http) {
            // Example: the first attempt ends in Unconfirmed and the token is stored; a retry that
            // gets 410 then shows the "probably already created" text even when offerRetry is
            // false.
            if (e.code == 404 || e.code == 410) {
                val beobachtet = usedTokens.contains(token)
                throw ApiException.Http(
                    e.code,
                    when {
                        offerRetry || beobachtet -> "Dein Zugang wurde beim letzten Versuch vermutlich schon angelegt (der Link ist jetzt verbraucht). Versuch es in einigen Sekunden noch einmal – klappt es dann nicht, frag die Verwaltung nach deinem Benutzernamen."
                        else -> "Dieser Einladungslink ist abgelaufen, wurde schon benutzt oder ist unbekannt. Bitte frag nach einem neuen Link."
                    },
                    e.details,
                )
            }
            throw e
        }
    }
}

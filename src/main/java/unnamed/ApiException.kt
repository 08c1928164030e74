package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Headers

/**
 * Fehler eines API-Aufrufs. [userMessage] ist der Text für die Oberfläche; [code] ist der
 * HTTP-Status der Antwort, 0 wenn keine Antwort ankam.
 */
sealed class ApiException(
    val userMessage: String,
    cause: Throwable? = null,
) : Exception(userMessage, cause) {

    open val code: Int get() = 0

    /** Dasselbe wie [code]; beide Namen werden von den Aufrufern gelesen. */
    val statusCode: Int get() = code

    /** Der Server hat mit einem Status außerhalb von 2xx geantwortet; [details] ist sein JSON. */
    open class Http(
        override val code: Int,
        message: String,
        val details: JsonObject,
    ) : ApiException(message)

    /** 401: nicht (mehr) angemeldet. */
    class Unauthorized(message: String, details: JsonObject) : Http(401, message, details) {
        /** Der Server meldet eine abgelaufene Sitzung (code "sitzung_abgelaufen"). */
        val sessionExpired: Boolean get() = stringField(details, "code") == "sitzung_abgelaufen"
    }

    /** 403: keine Berechtigung. */
    class Forbidden(message: String, details: JsonObject) : Http(403, message, details)

    /** 409: der Stand auf dem Server passt nicht zur Anfrage. */
    class Conflict(code: Int, message: String, details: JsonObject) : Http(code, message, details)

    /** 429: zu viele Anfragen; [retryAfterSeconds] aus der Kopfzeile Retry-After. */
    class RateLimited(message: String, details: JsonObject, val retryAfterSeconds: Long?) :
        Http(429, message, details)

    /** Keine Verbindung: die Anfrage hat den Server nicht erreicht (auch 502–504). */
    class Network(cause: Throwable? = null) :
        ApiException("Keine Verbindung zum Server. Bitte prüfe die Internetverbindung.", cause)

    /** Die Verbindung brach nach dem Absenden ab: ob der Server die Anfrage ausgeführt hat, ist offen. */
    class Unconfirmed(cause: Throwable) :
        ApiException("Die Antwort des Servers ist nicht angekommen. Bitte prüfe, ob es geklappt hat, bevor du es noch einmal versuchst.", cause)

    /** Die App ist offline; es wurde nichts gesendet. */
    class Offline : ApiException("Du bist offline. Bitte versuche es, sobald du wieder verbunden bist.")

    companion object {
        /** Wandelt eine Antwort außerhalb von 2xx in die passende Ausnahme. */
        fun fromResponse(code: Int, json: JsonObject, headers: Headers): ApiException {
            val message = messageOf(json) ?: defaultMessage(code)
            return when (code) {
                401 -> Unauthorized(message, json)
                403 -> Forbidden(message, json)
                409 -> Conflict(code, message, json)
                429 -> RateLimited(message, json, headers["Retry-After"]?.trim()?.toLongOrNull())
                else -> Http(code, message, json)
            }
        }

        /** Meldung des Servers aus "fehler", sonst "hinweis", sonst "code"; null, wenn keins da ist. */
        fun messageOf(json: JsonObject): String? =
            listOf("fehler", "hinweis", "code").firstNotNullOfOrNull { key ->
                stringField(json, key)?.takeIf { it.isNotBlank() }
            }

        private fun stringField(json: JsonObject, key: String): String? =
            (json[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

        private fun defaultMessage(code: Int): String = when (code) {
            400 -> "Die Anfrage wurde abgelehnt."
            401 -> "Bitte melde dich erneut an."
            403 -> "Dafür fehlt dir die Berechtigung."
            404 -> "Nicht gefunden."
            409 -> "Der Stand hat sich inzwischen geändert. Bitte lade neu."
            413 -> "Die Datei ist zu groß."
            426 -> "Bitte aktualisiere die App."
            429 -> "Zu viele Versuche. Bitte warte kurz."
            in 500..599 -> "Der Server hat gerade ein Problem. Bitte versuche es später noch einmal."
            else -> "Fehler $code vom Server."
        }
    }
}

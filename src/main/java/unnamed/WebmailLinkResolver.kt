package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Ermittelt den Webmail-Link über `POST /api/mail/sso`. Liefert der Server keinen gültigen
 * Link, wird ein geprüfter Fallback-Link zusammen mit einem Hinweis zurückgegeben.
 */
object WebmailLinkResolver {
  /**
   * Das Ergebnis von [openWebmail]: [url] ist der zu öffnende Link; [hint] ist gesetzt, wenn
   * nur der Fallback-Link geöffnet werden kann.
   */
  data class Target(val url: String, val hint: String?) {
    /**
     * The labels are German to match the user-facing texts.
     */
    override fun toString(): String = "Ziel(url=$url, hinweis=$hint)"
  }

  suspend fun openWebmail(client: ApiClient2, postfach: String?, fallbackUrl: String): Target {
    return try {
      // Exceptions of any other type propagate to the caller.
      val url = fetchSsoUrl(client, postfach, fallbackUrl)
      Target(url, hint = null)
    }
    catch (e: ApiException.Http) {
      // The fallback is also sanitized, so a fallback that does not use https is replaced by
      // defaultWebmailUrl.
      Target(fallbackUrl.sanitizeUrl(), hint = e.userMessage)
    }
    catch (e: ApiException.Http) {
      Target(fallbackUrl.sanitizeUrl(), hint = e.userMessage)
    }
  }

  /**
   * `POST /api/mail/sso` mit optionalem Postfach. Wirft [ApiException.Http],
   * wenn die Antwort keinen gültigen Link enthält.
   */
  suspend fun fetchSsoUrl(client: ApiClient2, postfach: String?, fallbackUrl: String): String {
    val body = buildMailboxParams(postfach)
    val json = client.putJson("POST", "/api/mail/sso", body)
    val url = JsonFields.string(json, "url")
    // Status 0 and the raw JSON go into the exception, and its hint is shown to the user with the
    // fallback link.
    return validateUrl(url, fallbackUrl)
      ?: throw ApiException.Http(
        0,
        "Webmail ohne automatische Anmeldung geöffnet.",
        json
      )
  }

  /** Der Link selbst, wenn er `https` nutzt; sonst der feste Fallback-Link. */
  fun String.sanitizeUrl(): String = parseUrl()?.takeIf { it.scheme() == "https" }?.toString() ?: defaultWebmailUrl

  /** `https` und Host identisch oder `email.*`; sonst `null`. */
  fun validateUrl(url: String, referenceUrl: String): String? {
    val target = url.parseUrl() ?: return null
    if (target.scheme() != "https") {
      return null
    }
    val expectedHost = referenceUrl.parseUrl()?.host()
    // Any host starting with "email." passes, whatever the reference is. If the reference cannot
    // be parsed, expectedHost is null and only "email." hosts pass.
    if (!target.host().startsWith(prefix = "email.") && target.host() != expectedHost) {
      return null
    }
    // The original string is returned, not a reparsed form of it.
    return url
  }

  /** Fester Webmail-Link als Fallback. */
  val defaultWebmailUrl: String = "https://email.mailhost.example"

  private fun buildMailboxParams(postfach: String?): JsonObject {
    // Input is trimmed first, so null, blank or " eigen " sends an empty object with no postfach
    // field.
    val id = postfach?.trim()?.takeIf { it.isNotEmpty() && it != "eigen" }
      ?: return JsonObject(content = emptyMap())
    return buildJsonObject {
      put("postfach", id)
    }
  }

  /**
   * Parse errors become null instead of propagating.
   */
  private fun String.parseUrl(): PolicyUrl? = runCatching { PolicyUrl.parse(this) }.getOrNull()
}

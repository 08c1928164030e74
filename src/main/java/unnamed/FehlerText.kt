package unnamed

/**
 * Der Text, den eine Oberfläche zu einem gescheiterten Aufruf zeigt: bei einer [ApiException] deren
 * Meldung, sonst ein allgemeiner Hinweis.
 */
fun fehlerText(e: Throwable): String =
    (e as? ApiException)?.userMessage ?: "Unerwarteter Fehler. Bitte versuche es erneut."

/** Dasselbe als Erweiterung, wie die Seiten es aufrufen. */
fun Throwable.toUserMessage(): String = fehlerText(this)

/** Der Text einer eigenen Ausnahme der App, die ihn für die Nutzer mitbringt; sonst wie [fehlerText]. */
fun Throwable.toErrorText(): String = message?.takeIf { it.isNotBlank() } ?: fehlerText(this)

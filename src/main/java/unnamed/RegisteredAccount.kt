package unnamed

/**
 * Antwort auf POST /api/einladung/registrieren: der vergebene Benutzername ([name]), ob das
 * E-Mail-Postfach noch abgeglichen werden muss (`benutzer.mail.abgleichNoetig`), der [hint] des
 * Servers (`hinweis`) und ob der Zugang schon beim vorigen Versuch angelegt war (`wiederholt`).
 */
data class RegisteredAccount(
    val name: String,
    val needsConfirmation: Boolean,
    val hint: String,
    val repeated: Boolean,
)

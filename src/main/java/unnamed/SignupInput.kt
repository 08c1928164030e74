package unnamed

/** Prüfungen und Formen der Eingaben im Registrierungsformular. */
object SignupInput {
    private val emailPattern = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")

    /** Nur die Form: ein @, nichts Leeres davor und danach, ein Punkt nach dem @. */
    fun isValidEmail(email: String): Boolean = emailPattern.matches(email)

    /** Die Fehlermeldung zum Passwort, null wenn es passt (mindestens 10 Zeichen, nicht nur Ziffern). */
    fun validatePassword(password: String): String? =
        if (password.length < 10 || password.all(Char::isDigit))
            "Das Passwort braucht mindestens 10 Zeichen und darf nicht nur aus Ziffern bestehen."
        else null

    fun fullName(firstName: String, lastName: String): String = "$firstName $lastName"

    /** Die E-Mail für das Formular: eine schon eingetragene bleibt, sonst die Adresse, an die die Einladung ging. */
    fun prefillEmail(current: String, fromServer: String): String = current.ifBlank { fromServer }

    /**
     * Der voraussichtliche Benutzername: Vorname + Punkt + erster Buchstabe des Nachnamens, klein
     * geschrieben (z. B. max.m); leer, solange Vor- oder Nachname fehlt.
     */
    fun usernamePreview(firstName: String, lastName: String): String {
        val vorname = firstName.filterNot(Char::isWhitespace).lowercase()
        val initiale = lastName.trim().firstOrNull()?.lowercaseChar()
        return if (vorname.isEmpty() || initiale == null) "" else "$vorname.$initiale"
    }
}

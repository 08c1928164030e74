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
}

package unnamed

/** Der Discord-Name eines Zugangs, wie der Bogen ihn sendet (MemberUpdateBuilder). */
object DiscordNameHelper {
    private val erlaubt = Regex("[a-z0-9_.]{2,32}")

    /** Ohne Ränder und ohne ein vorangestelltes "@". */
    fun normalize(name: String): String = name.trim().removePrefix("@")

    /** Ein Hinweis, wenn der Name kein Discord-Benutzername sein kann, sonst null. */
    fun validate(name: String): String? =
        if (erlaubt.matches(name)) null
        else "Ein Discord-Name hat 2 bis 32 Zeichen: Kleinbuchstaben, Ziffern, _ und Punkt."
}

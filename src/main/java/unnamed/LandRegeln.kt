package unnamed

/**
 * Country rules of the address fields. Street and PLZ suggestions exist for Germany, Austria and
 * Switzerland; an empty country counts as Germany (the field's placeholder).
 */
object LandRegeln {
    private val PLZ_LAENGE = mapOf("DE" to 5, "AT" to 4, "CH" to 4)

    /** ISO code for the typed country name or code, e.g. "Österreich" gives "AT"; others are sent as typed. */
    fun landCode(land: String): String = when (land.trim().lowercase()) {
        "", "de", "deutschland", "germany" -> "DE"
        "at", "österreich", "oesterreich", "austria" -> "AT"
        "ch", "schweiz", "switzerland" -> "CH"
        else -> land.trim()
    }

    fun vorschlaegeMoeglich(land: String): Boolean = PLZ_LAENGE.containsKey(landCode(land))

    /** The PLZ has the full number of digits of its country (5 in Germany, 4 in Austria and Switzerland). */
    fun plzVollstaendig(plz: String, land: String): Boolean {
        val laenge = PLZ_LAENGE[landCode(land)] ?: return false
        val p = plz.trim()
        return p.length == laenge && p.all { it.isDigit() }
    }
}

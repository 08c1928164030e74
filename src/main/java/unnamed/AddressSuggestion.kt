package unnamed

/**
 * One entry of GET /api/adresse/vorschlaege: a street, or a PLZ with its town. A town with several
 * PLZs comes without plz, with their number in mehrere.
 */
data class AddressSuggestion(
    val strasse: String,
    val plz: String,
    val ort: String,
    val mehrere: Int,
) {
    /** The line shown in the suggestion list, e.g. "Hauptstraße", "12345 Berlin" or "Berlin (3 PLZ)". */
    val label: String
        get() = when {
            strasse.isNotEmpty() -> strasse
            plz.isEmpty() && mehrere > 1 -> "$ort ($mehrere PLZ)"
            else -> "$plz $ort".trim()
        }
}

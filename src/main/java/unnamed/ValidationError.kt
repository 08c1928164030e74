package unnamed

/**
 * Result of an address check (POST /api/adresse/pruefen, or the "adresse" object of a 400 answer):
 * the field at fault, the message, suggested addresses (maps with strasse/plz/ort/land) and whether
 * the user may confirm the address as it is.
 */
data class ValidationError(
    val feld: String,
    val meldung: String,
    val vorschlaege: List<Map<String, String>>,
    val bestaetigbar: Boolean,
) {
    /** The address may still be accepted as typed once the user confirms it. */
    fun isValid(): Boolean = bestaetigbar
}

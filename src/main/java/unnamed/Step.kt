package unnamed

/**
 * One onboarding step of GET /api/onboarding ("schritte"): its key (schluessel), title, and the
 * flags erledigt, offen, gesperrt and spaeter (verschoben: the user put the step off).
 */
data class Step(
    val id: String,
    val titel: String,
    val erledigt: Boolean,
    val offen: Boolean,
    val gesperrt: Boolean,
    val verschoben: Boolean,
)

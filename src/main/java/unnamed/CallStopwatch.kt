package unnamed

/**
 * Der Stumm-Stand, den Telecom für einen Anruf-Eintrag zuletzt meldete; der CallManager legt ihn
 * mit dem Eintrag an.
 */
class CallStopwatch {
    private var muted = false

    /** Nimmt Telecoms Stumm-Stand [on]; true, wenn er schon galt (nichts weiterzugeben). */
    fun applyEnabled(on: Boolean): Boolean = (muted == on).also { muted = on }
}

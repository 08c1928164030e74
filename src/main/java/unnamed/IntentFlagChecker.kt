package unnamed

import android.content.Intent

/**
 * Entscheidet, ob das Hauptfenster den Start-Intent auswerten soll.
 */
object IntentFlagChecker {
    /**
     * A restored activity ([hasSavedState]) has handled its start intent already. A start from the
     * recent-apps list hands over the old intent again, so it is not handled a second time either.
     */
    fun shouldHandle(flags: Int, hasSavedState: Boolean): Boolean {
        if (hasSavedState) return false
        return flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0
    }
}

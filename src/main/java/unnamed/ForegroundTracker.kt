package unnamed

import android.app.Activity

/**
 * Zählt die sichtbaren Fenster der App. Ein Fenster, das nur wegen einer Konfigurationsänderung
 * (z. B. Drehen) stoppt, zählt nicht als Verlassen der App.
 */
object ForegroundTracker {
    private var gestartet = 0

    // Set by a stop that only recreates the window; the start of the new window then does not
    // count again.
    private var wechselLaeuft = false

    /** Ob gerade ein Fenster der App sichtbar ist (oder nach einer Drehung gleich wieder wird). */
    val isInForeground: Boolean
        get() = gestartet > 0 || wechselLaeuft

    fun onActivityStarted(@Suppress("UNUSED_PARAMETER") activity: Activity) {
        if (wechselLaeuft) {
            wechselLaeuft = false
        } else {
            gestartet++
        }
    }

    fun onActivityStopped(isChangingConfigurations: Boolean) {
        if (isChangingConfigurations) {
            wechselLaeuft = true
        } else if (gestartet > 0) {
            gestartet--
        }
    }
}

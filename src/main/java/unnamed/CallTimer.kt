package unnamed

import android.content.Context

/**
 * Die Anmeldung der Anrufe bei Android-Telecom (Jetpack core-telecom: CallsManager,
 * registerAppWithTelecom, addCall). Diese Bibliothek ist im Build nicht vorhanden; der Konstruktor
 * schlägt daher fehl, und der CallManager arbeitet, wie für diesen Fall vorgesehen, ohne Telecom
 * (Audio-Modus über den AudioManager).
 */
class CallTimer(context: Context) {
    init {
        throw UnsupportedOperationException("Telecom (core-telecom) ist in diesem Build nicht vorhanden.")
    }

    /** Meldet die App mit den Fähigkeiten [capabilities] bei Telecom an. */
    fun setState(capabilities: Int) = Unit

    /** Meldet den Anruf [id] in Richtung [direction] (1 ein, 2 aus) an und führt ihn, bis er endet. */
    suspend fun runCallSession(id: String, direction: Int, stopwatch: CallStopwatch) = Unit
}

package com.eldano.dashboard

import java.util.concurrent.CancellationException
import unnamed.SessionMessages

/**
 * Orchestriert die Logout-Aufräumschritte. Die Aufräumschritte werden als
 * Callbacks injiziert, das Logout-Ergebnis geht an [messageSink].
 */
class LogoutController(
    private val clearSession: suspend () -> Unit,
    private val clearCredentials: suspend () -> Unit,
    private val clearLocalData: suspend () -> Unit,
    private val onLogoutStarted: () -> Unit,
    private val messageSink: (LoginState) -> Unit,
    private val userNameProvider: () -> String? = { null },
) {

    /**
     * Meldet der UI, dass der Logout läuft.
     */
    fun startLogout() {
        messageSink(LoginState.LoggedOut(null, true, false, false, null))
    }

    /**
     * Löscht zuerst die lokalen Daten und führt danach die übrigen
     * Aufräumschritte aus.
     */
    suspend fun runCleanupStepsAsync() {
        // If clearLocalData throws, clearSession and clearCredentials do not run.
        clearLocalData()
        runCleanupSteps()
    }

    /** Wie oben, aber ohne lokale Löschung. */
    suspend fun runCleanupSteps() {
        // Nothing is caught here: if clearSession throws, clearCredentials is skipped and the
        // caller gets the exception.
        clearSession()
        clearCredentials()
    }

    /**
     * Vom Aufrufer nach den Schritten aufzurufen: meldet das Logout-Ergebnis
     * an die UI, bei einem Fehlschlag mit Hinweistext.
     */
    fun notifyLogoutResult(logoutFailed: Boolean, blocked: Boolean) {
        // onLogoutStarted runs before the message, in the same order as in handleSessionEnded.
        onLogoutStarted()
        messageSink(
            LoginState.LoggedOut(
                when {
                    // A successful logout never shows a message, even when blocked is true.
                    !logoutFailed -> null
                    blocked -> LOGOUT_BLOCKED_MESSAGE
                    else -> LOGOUT_UNCERTAIN_MESSAGE
                }, false, false, false, null,
            )
        )
    }

    /**
     * Einheitlicher Ablauf, wenn die Sitzung beendet wurde: die Aufräumschritte
     * werden versucht, Fehler dabei übergangen, und der Nutzer sieht einen
     * verständlichen Hinweis.
     */
    suspend fun handleSessionEnded() {
        // The name is read before any cleanup step runs.
        val name = userNameProvider()
        var cancelled: CancellationException? = null
        try {
            clearSession()
        } catch (e: CancellationException) {
            // Cancellation is rethrown after the remaining steps so the coroutine still stops;
            // only other exceptions are ignored.
            cancelled = e
        } catch (e: Exception) {
            // Fehler beim Aufräumen halten die Abmeldung nicht auf.
        }
        try {
            clearCredentials()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Fehler beim Aufräumen halten die Abmeldung nicht auf.
        } finally {
            // This runs even on cancellation or a failed step, so the UI always gets the
            // session-ended message, after onLogoutStarted.
            onLogoutStarted()
            messageSink(LoginState.LoggedOut(
                SessionMessages.format(name, SESSION_ENDED_MESSAGE), false, false, false, null,
            ))
        }
        cancelled?.let { throw it }
    }

    companion object {
        private const val LOGOUT_BLOCKED_MESSAGE =
            "Das Abmelden ließ sich auf diesem Gerät mehrfach nicht abschließen, deshalb ist das Anmelden gesperrt. Du kannst „Anmelden“ erneut versuchen. Bleibt es dabei, hilft nur: App-Daten löschen – unten tippen oder in den Android-Einstellungen unter Apps › Muster-App › Speicher › „Daten löschen“ (oder die App neu installieren). Danach kannst du dich wieder anmelden."
        private const val LOGOUT_UNCERTAIN_MESSAGE =
            "Das Abmelden ließ sich nicht ganz abschließen. Vor dem nächsten Anmelden wird es noch einmal versucht."
        private const val SESSION_ENDED_MESSAGE =
            "Du wurdest abgemeldet (Sitzung beendet oder an einem anderen Gerät angemeldet)."
    }
}

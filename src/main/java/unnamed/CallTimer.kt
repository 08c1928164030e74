package unnamed

import android.content.Context
import android.net.Uri
import android.telecom.DisconnectCause
import androidx.core.telecom.CallAttributesCompat
import androidx.core.telecom.CallControlResult
import androidx.core.telecom.CallControlScope
import androidx.core.telecom.CallEndpointCompat
import androidx.core.telecom.CallsManager
import com.eldano.dashboard.HlaAnwendung
import com.eldano.dashboard.anruf.CallManager
import com.eldano.dashboard.anruf.CallSessionJob
import com.eldano.dashboard.anruf.awaitCompletionCoroutine
import com.eldano.dashboard.anruf.connectAttemptCoroutine
import com.eldano.dashboard.anruf.disconnectCoroutine
import com.eldano.dashboard.anruf.outcomeReportCoroutine
import com.eldano.dashboard.anruf.sessionStartCoroutine

/** core-telecom under the names the call files use (stand-in in stubs/telecom). */
typealias r11 = CallControlScope
typealias t11 = CallEndpointCompat
typealias q11 = CallControlResult
typealias MediaState = CallEndpointCompat

/**
 * Die Anmeldung der Anrufe bei Android-Telecom (Jetpack core-telecom: CallsManager,
 * registerAppWithTelecom, addCall): jeder Eintrag des [CallManager] läuft als Telecom-Anruf
 * ([CallSessionJob]), bis er endet.
 */
class CallTimer(private val context: Context) {
    private val calls = CallsManager(context)

    /** Meldet die App mit den Fähigkeiten [capabilities] bei Telecom an. */
    fun setState(capabilities: Int) = calls.registerAppWithTelecom(capabilities)

    /** Meldet den Anruf [id] in Richtung [direction] (1 ein, 2 aus) an und führt ihn, bis er endet. */
    suspend fun runCallSession(id: String, direction: Int, stopwatch: CallStopwatch) {
        val manager = (context.applicationContext as HlaAnwendung).notificationHub.callManager
        val entry = manager.entries[id]?.takeIf { it.timer === stopwatch } ?: return
        CallSessionJob(entry, direction, MediaSession(calls, entry, manager), manager).run()
    }
}

/** Ein Anruf-Eintrag bei Telecom: [start] fügt ihn hinzu (CallsManager.addCall) und führt ihn, bis er endet. */
class MediaSession(private val calls: CallsManager, private val entry: CallManager.CallEntry, private val manager: CallManager) {
    suspend fun start(
        request: CallAttributesCompat,
        state: suspend (Int) -> Unit,
        connection: suspend (DisconnectCause) -> Unit,
        hold: suspend () -> Unit,
        resume: suspend () -> Unit,
        enter: (CallRunner) -> Unit,
    ) = calls.addCall(request, state, connection, hold, resume) { enter(CallRunner(this, entry, manager)) }
}

/** Der laufende Telecom-Anruf eines Eintrags: was der [CallManager] mit ihm tut, und Telecoms Audio-Stand. */
class CallRunner(scope: CallControlScope, private val entry: CallManager.CallEntry, private val manager: CallManager) :
    MediaConnection, CallControlScope by scope {
    val connectionStateFlow get() = availableEndpoints
    val stateFlow get() = currentCallEndpoint
    val enabledFlow get() = isMuted

    /** Ein eigener Anruf wird aktiv, sobald Telecom ihn hat. */
    suspend fun dial() = awaitCompletionCoroutine(this)

    override suspend fun setMuted(muted: Boolean) {
        outcomeReportCoroutine(muted, this, manager.currentCall ?: return)
    }

    override suspend fun answer() {
        sessionStartCoroutine(entry)
    }

    override suspend fun selectRoute(route: AudioRoute) {
        connectAttemptCoroutine(this, route)
    }

    override suspend fun end(code: Int) {
        disconnectCoroutine(this, code, entry)
    }
}

/** Ein Merker, der den nächsten Wert eines Flusses überspringt. */
class FlagHolder {
    var skipNext = false
}

/** Die Angaben eines Anrufs für Telecom: [word1] die Art (1 Audio), [word2] die Fähigkeiten (2 Halten). */
fun CallRequest(displayName: String, address: Uri, direction: Int, word1: Int, word2: Int) =
    CallAttributesCompat(displayName, address, direction, word1, word2)

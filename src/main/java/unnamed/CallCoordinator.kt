package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.eldano.dashboard.HlaAnwendung
import com.eldano.dashboard.anruf.CallManager
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject

/**
 * Koordiniert die Verwaltung des Anruf-Lebenszyklus:
 *   - Verwaltung des CallSession-Objekts
 *   - CallManager: Verwaltung von Call-Einträgen
 *   - Empfang von Anruf-Ereignissen und Signalen
 */
class CallCoordinator(val app: HlaAnwendung) {

    /**
     * SupervisorJob keeps one failing launch from cancelling the scope or its siblings.
     * Main.immediate runs a launch at once when the caller is already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // ── Rington ──────────────────────────────────────────────────────────────
    val tonePlayer = CallRingtonePlayer(app)

    // ── CallManager — Verwaltung von Anruf-Eintragszuständen ─────────────────

    val callManager = CallManager(app, this)

    // ── localStorage — liest/schreibt direkt in SharedPreferences ────────────

    private val storage: KeyValueStore = object : KeyValueStore {
        private val prefs = app.getSharedPreferences("anruf", Context.MODE_PRIVATE)
        override fun read(k: String): String? = prefs.getString(k, null)
        // apply() writes to disk in the background, but a following read() already sees the new
        // value.
        override fun write(k: String, v: String) { prefs.edit().putString(k, v).apply() }
    }

    // ── Mikrofon-Controller ───────────────────────────────────────────────────

    val callController = MicrophoneTrackSource(app, callManager)

    // ── Interne Status ────────────────────────────────────────────────────────

    // Compose-State, damit Änderungen des aktiven Anrufs beobachtbar sind.
    private val _activeCallState = mutableStateOf<CallSession?>(null)
    /**
     * The name held here decides whether an incoming update belongs to the current call.
     */
    private var activeCallProxy: SearchProviderImpl? = null

    var activeCall: CallSession?
        get()              = _activeCallState.value
        set(v)             { _activeCallState.value = v }

    /**
     * Held weakly so the coordinator does not keep the view model alive; callListener turns null
     * once it is collected.
     */
    private var _callListener: WeakReference<ChatViewModel>? = null
    val callListener: ChatViewModel? get() = _callListener?.get()
    private var pollScope: UiState? = null
    private var pollJob: Job? = null

    // ── Öffentliche API ───────────────────────────────────────────────────────

    fun release() {
        // The session is torn down through activeCall before the field is cleared; after the clear
        // these calls would be skipped.
        activeCall?.reset2()
        activeCall?.cancelScope()
        callManager.clearEntries()
        callManager.currentCall = null
        activeCall = null
        activeCallProxy = null
        tonePlayer.stop()
        pollScope?.disconnect()
        pollScope = null
        pollJob?.cancel()
        pollJob = null
    }

    fun refreshCallState() {
        val local = activeCall ?: return
        scope.launch { local.refresh() }
    }

    fun unregisterListener(listener: ChatViewModel) {
        // Identity check, so a stale listener cannot remove a newer one that replaced it.
        if (_callListener?.get() === listener) _callListener = null
    }

    /**
     * Leitet ein Anruf-Ereignis an die aktive [CallSession] weiter.
     */
    fun forwardToCall(action: String, payload: JsonObject) {
        activeCall?.dispatchCallAction(action, payload)
    }

    /**
     * Beendet den Ereignis-Empfang nur, wenn keine aktive/klingelnde Anrufsitzung vorliegt.
     */
    fun cleanupIfIdle() {
        val active = activeCall
        // Event reception stays up while a session has an account id or is still ringing.
        if (active != null && (active.hasAccountId() || active.isRinging())) return
        pollScope?.disconnect()
        pollScope = null
        pollJob?.cancel()
        pollJob = null
    }

    /**
     * Stellt sicher, dass eine aktive [CallSession] existiert.
     *
     * Fehlt sie, wird sie aus dem aktuellen Serverzustand erstellt. Liefert die
     * [CallSession] oder null, wenn kein Serverzustand verfügbar ist.
     */
    suspend fun resolveActiveCall(): CallSession? {
        // A missing session and an empty local id both count as no usable call, since 0 > 0 is
        // false.
        if ((activeCall?.localId2?.length ?: 0) > 0) return activeCall
        // Cancellation is rethrown so a cancelled caller stops; any other failure counts as no
        // server state.
        val session = try {
            app.syncSession ?: app.loadSession()
        } catch (e: CancellationException) { throw e
        } catch (e: Exception) { null }
        // An expired state returns null and leaves the current session as it is.
        if (session?.requiresPasswordChange == true) return null
        if (session == null) return null
        // Passing the remembered listener keeps it; a null here would not clear it either.
        handleCallUpdate(session, callListener)
        return activeCall
    }

    /** Ob der eigene Strom der Anruf-Ereignisse offen ist (ab dann bringt er jedes Ereignis). */
    fun isPolling(): Boolean = pollScope?.isOpen() == true

    /**
     * Startet den Empfang von Anruf-Ereignissen, sofern er nicht bereits verbunden ist.
     */
    fun startPolling() {
        // Any earlier loop is cancelled before its stream reference is replaced.
        if (pollScope?.isConnected() == true) return
        pollJob?.cancel()
        val scope = EventStream.create(app.apiClient.api, app.appScope)
        pollScope = scope
        // This runs in the app scope rather than this.scope, so only pollJob can stop it.
        pollJob = app.appScope.launch { pollingLoop(scope) }
    }

    // ── Konsolidierter Anruf-Handler ─────────────────────────────────────────

    /**
     * Zentraler Dispatcher für Anruf-Aktualisierungen vom Server.
     *
     * Betrifft die Aktualisierung den bestehenden Anruf, werden nur dessen Einstellungen
     * übernommen und die Session aufgefrischt. Andernfalls wird eine vorhandene Session
     * freigegeben und bei Bedarf eine neue [CallSession] erstellt.
     *
     * [listener] wird nur gemerkt, wenn er nicht null ist.
     */
    fun handleCallUpdate(status: Listener, listener: ChatViewModel?) {
        if (listener != null) _callListener = WeakReference(listener)

        val currentCall = activeCall
        val currentProxy = activeCallProxy

        // Same call by name, so only its settings are updated and the session refreshed.
        if (currentCall != null && currentProxy?.getName() == status.profile()?.id) {
            activeCallProxy?.setSettings(status.response.crypto)
            scope.launch { currentCall.refresh() }
            return
        }

        // Anderer Anruf — vorhandene Session bereinigen.
        if (currentCall != null) release()

        // Ohne Einstellungen oder bei beendetem Anruf keine neue Session
        if (status.response.crypto == null) return
        // Any earlier session was already released above, so an ended status leaves no active
        // call.
        if (!status.response.isLoggedIn) return

        // ── Neue Call-Session erstellen ────────────────────────────────────────────
        val proxy = SearchProviderImpl(this, status.profile()?.id.orEmpty(), status.response.crypto, status.profile())
        // Set first so that a later update with the same name takes the early path.
        activeCallProxy = proxy
        val newCall = CallSession(proxy, callController, Dispatchers.Main.immediate, storage = storage)
        // Listeners are attached before the session is registered and refreshed, so its first
        // events reach callManager.
        newCall.setStateListener { forwardEvent(it) }
        newCall.setTimeoutListener { reason, isDeclined -> forwardStatus(reason, isDeclined) }
        callManager.currentCall = newCall
        activeCall = newCall

        scope.launch { newCall.refresh() }
        app.appScope.launch { callController.warmUpFactory() }
        scope.launch {
            // Fehler beim Laden werden ignoriert.
            try { newCall.fetchRouting() } catch (e: Exception) { }
        }
    }

    private fun forwardEvent(state: CallEvent) {
        callManager.handleEvent(state)
    }
    private fun forwardStatus(reason: String, isDeclined: Boolean) {
        callManager.setEntryHeld(reason, isDeclined)
    }

    private inner class CallEventFilter : FlowCollector<ServerEvent> {
        override suspend fun emit(v: ServerEvent) {
            if (v.type() == "anruf" || v.type() == "anrufsignal") {
                // Forwarding runs on the coordinator's main scope, where activeCall is read.
                scope.launch { forwardToCall(v.type(), v.payload()) }
            }
        }
    }
    private inner class RefreshOnSignal : FlowCollector<Unit> {
        override suspend fun emit(v: Unit) { refreshCallState() }
    }
    private suspend fun listenEvents(u: UiState) {
        u.events().collect(CallEventFilter())
    }
    private suspend fun listenSignals(u: UiState) {
        u.signals().collect(RefreshOnSignal())
    }
    /**
     * Returns after connect; the two child collectors keep pollJob active.
     */
    private suspend fun CoroutineScope.pollingLoop(u: UiState) {
        launch { listenEvents(u) }
        launch { listenSignals(u) }
        // Both collectors are launched first; the 50 ms pause gives them time to subscribe before
        // events arrive.
        delay(50)
        u.connect()
    }

    /** Der Halter, an dem der Anruf-Bildschirm die Stabilitätsbits der Klasse liest (AnrufBildschirm.kt). */
    companion object
}

package unnamed

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.eldano.dashboard.HlaAnwendung
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Die Namen, unter denen die Seiten das ViewModel des angemeldeten Bereichs nehmen. */
typealias ChatModell = ChatViewModel
typealias AppState = ChatViewModel

/**
 * Das ViewModel des angemeldeten Bereichs: die Tore (Onboarding, Stammdaten, Vertrag, Schulung)
 * und der offene Chat. Die App, ihre Sitzung und der Server kommen über die [HlaAnwendung].
 */
class ChatViewModel(application: Application) : BaseViewModel(application) {
    private val app: HlaAnwendung
        get() = getApplication()

    /** Die Sitzung der App beim Server. */
    val apiSession: AccountSession
        get() = app.apiClient

    private val repository by lazy { MessageRepository(app.apiClient) }

    /** Die Plattform-Zugänge über die Sitzung der App (CredentialRepositoryHolder). */
    val accountApi: AccountApi by lazy {
        AccountApi(app.apiClient.api) { method, path, body -> app.apiClient.api.requestWithBody(method, path, body) }
    }

    /** Die Dienste der angemeldeten App (Server, Meldungen). */
    val services: AppServices by lazy {
        AppServices(NetworkServices(app.apiClient.api, MeldungenApi(app.apiClient.api))).apply { notifications = app.attachmentCache }
    }

    /** Der Abgleich mit dem Server: Hinweise, Zähler und die Schichtliste. */
    val preferences: DataSyncManager by lazy { DataSyncManager(this) }

    /** Die eigenen Angaben aus "ich"; null ohne Sitzung. */
    val ich: IchProfil?
        get() {
            toreStand
            return app.syncSession?.let { IchProfil.Companion().fromRaw(it.response.raw) }
        }

    /** Admins und Master bearbeiten die Meldungen der anderen. */
    val isAdmin: Boolean
        get() = ich?.let { it.rolle == "admin" || it.rolle == "master" || it.canGrantRights } == true

    /** Die Verwaltung (Zugänge, Einladungen, Bewerbungen) über die Sitzung der App. */
    val benutzerApi: BenutzerApi by lazy {
        VerwaltungWege(app.apiClient.api).let { BenutzerApi(it.fetch, it.get, it.request) }
    }

    /** Die Antworten an Bewerber: auf der Karte, im Bogen, und die Link-Einladung einer Zusage. */
    val applicantCard = ApplicantState()
    val applicantSheet = ApplicantState()
    val linkInvite = LinkInviteState()

    /** Rolle oder Rechte aus "ich" erlauben die Verwaltung (rolle, darfVerwalten, darfBewerbungen). */
    val darfVerwaltung: Boolean
        get() = ich?.let { it.rolle == "admin" || it.rolle == "master" || it.canManage || it.mayApply == true } == true

    /** Der Zugang darf nur lesen (nurLesen). */
    val isReadOnly: Boolean
        get() = ich?.readOnly == true

    val userId: String
        get() = ich?.id.orEmpty()

    /** Eine Meldung hat ihren Stand geändert; die Liste lädt neu. */
    var meldungenGeaendert by mutableStateOf(false)

    /** Die Zusatz-Verifizierung mit verschlüsselten Bildern (Onboarding). */
    val imageShare: EncryptedImageShare by lazy { EncryptedImageShare(app.apiClient.api, app.apiClient.api) }

    /** Die bei der Anmeldung geöffneten eigenen Schlüssel; null, solange keine geöffnet sind. */
    fun resolveAuthToken(): SettingsHolder.Options? = app.apiClient.keys

    /** Die E-Mails des Zugangs (Postfächer, Liste, Schreiben, Ausgang). */
    val mail: MailViewModel by lazy { MailViewModel(app, app.apiClient.api, viewModelScope, { ich }, { isOfflineMode }) }

    /** Die App hat gerade kein Internet: E-Mails werden dann im Ausgang abgelegt. */
    val isOfflineMode: Boolean
        get() = !isOnline()

    /**
     * true, solange die App offline ist: dann bleiben Knöpfe gesperrt, die den Server oder eine
     * Seite im Netz brauchen (im Plattform-Fenster "Erneut automatisch anmelden").
     */
    val enabled: Boolean
        get() = isOfflineMode

    /** Der Chat-Bereich: Liste, offener Chat, Senden und Ausgang; nach dem Abmelden ein neuer ([abgemeldet]). */
    var chatStore: ChatStore by mutableStateOf(ChatStore(app, viewModelScope))
        private set

    /** Die ungesendeten Texte der Chats (`filesDir/chat-entwuerfe.json`), geladen für den angemeldeten Zugang. */
    internal val drafts = DraftStore(File(app.filesDir, "chat-entwuerfe.json"), viewModelScope)

    /**
     * Nach dem Abmelden: der Chat-Bereich beginnt leer (ohne Zeilen, Hinweise und Entwürfe des vorigen
     * Zugangs), ebenso Blockierte, Geräte und Gruppen-Flags ([GroupViewModel.reset]); der Abgleich
     * räumt Zwischenstände und Zähler ab und hebt die Schicht-Erinnerungen auf.
     */
    fun abgemeldet() {
        chatStore = ChatStore(app, viewModelScope)
        drafts.clear()
        conversationStore.reset(true)
        title = null
        preferences.reset(true)
    }

    /** Gruppen-Flags, Ablauf, Blockieren und die Datenschutz-Einstellungen (GroupViewModel). */
    val conversationStore: GroupViewModel by lazy { GroupViewModel(this) }

    /** Der offene Chat. */
    var state: ConnectionState by mutableStateOf(ConnectionState.None)
        private set

    /** Die Kennungen der Nachrichten mit Stern im offenen Chat. */
    var selectedSessions: Set<String> by mutableStateOf(emptySet())
        private set

    /** Die Optionen des offenen Einzelchats; null, solange keine geladen sind. */
    var chatOptions: ChatOptions? by mutableStateOf(null)
        private set

    /** Die Mitglieder der offenen Gruppe. */
    var users: List<UserInfo> by mutableStateOf(emptyList())
        private set

    /** true, wenn [users] aus dem Speicher statt frisch vom Server kommt. */
    var usersFromCache: Boolean by mutableStateOf(false)
        private set

    /** Der letzte Fehler, als Hinweis über den Toren gezeigt; null ohne Fehler. */
    var title: String? by mutableStateOf(null)
        private set

    /** Steigt mit jeder neuen Prüfung der Tore, damit die Oberfläche sie neu liest. */
    private var toreStand by mutableIntStateOf(0)

    private val sessionEnd = Channel<Unit>(Channel.CONFLATED)

    /**
     * Meldet, dass ein Tor die Sitzung als abgelaufen gemeldet hat; die Anmeldung räumt dann ab
     * (LoginViewModel.sitzungWeg). Eine Meldung wartet, bis jemand sie abholt.
     */
    val sessionEnded: Flow<Unit> = sessionEnd.receiveAsFlow()

    private var activeJob: Job? = null

    /** Die laufende Prüfung der Tore (toreErneutPruefen). */
    private var torePruefung: Job? = null

    /** Der Benutzername der angemeldeten Sitzung; leer ohne Sitzung. */
    val label: String
        get() = app.syncSession?.account?.username.orEmpty()

    /** Die offenen Tore der angemeldeten Sitzung (aus "ich"); ohne Sitzung keine. */
    fun getConversation(): OnboardingState {
        // Read so that a new check of the gates recomposes the callers.
        toreStand
        val session = app.syncSession ?: return OnboardingState.DEFAULT
        return OnboardingState.Companion.fromResponse(session.response)
    }

    /** Fragt die eigenen Angaben neu ab; danach zeigt sich das Tor, das jetzt offen ist. */
    fun toreErneutPruefen() {
        // Nur die letzte Prüfung zählt: eine ältere Antwort darf eine neuere nicht überschreiben.
        torePruefung?.cancel()
        torePruefung = viewModelScope.launch {
            try {
                app.gibUiEvent(app.apiClient.fetchMe())
                toreStand++
            } catch (e: CancellationException) {
                throw e
            } catch (e: ApiException.Unauthorized) {
                sitzungAbgelaufen()
            } catch (e: ApiException) {
                title = e.userMessage
            }
        }
    }

    /**
     * Der Chat-Bereich hat einen Einzelchat ([id]) oder eine Gruppe geöffnet oder, mit null,
     * geschlossen: Sterne und Optionen gelten danach für ihn.
     */
    fun chatGeoeffnet(id: String?, gruppe: Boolean) {
        state = when {
            id == null -> ConnectionState.None
            gruppe -> ConnectionState.Ready(id)
            else -> ConnectionState.Busy(id)
        }
        reloadSessions()
    }

    /** Setzt ([an]) oder nimmt den Stern an der Nachricht [id] des offenen Chats. */
    fun stern(id: String, an: Boolean) {
        viewModelScope.launch {
            try {
                syncNames(listOf(id), an)(repository)
            } catch (e: CancellationException) {
                throw e
            } catch (e: ApiException) {
                chatStore.error = e.userMessage
            }
        }
    }

    /** Stößt das Abarbeiten des Ausgangs an (nach dem Senden). */
    fun ausgangAnstossen() = app.sendOutbox()

    fun sitzungAbgelaufen() {
        sessionEnd.trySend(Unit)
    }

    fun fehlerWeg() {
        title = null
    }

    /**
     * Die Oberfläche ist sichtbar (onStart) oder nicht mehr (onStop). Solange sie sichtbar ist,
     * lädt jedes Signal für den Eingang die Daten neu.
     */
    fun setActive(active: Boolean) {
        if (!active) {
            activeJob?.cancel()
            activeJob = null
        } else if (activeJob == null) {
            activeJob = viewModelScope.launch { connectWebSocket(app.inbox) }
        }
    }

    private suspend fun refreshAll() {
        if (getConversation().hasAnyGate()) toreErneutPruefen()
        when (val current = state) {
            is ConnectionState.Busy -> applyChatOptions(repository, current.session)(viewModelScope)
            is ConnectionState.Ready -> applyUserList(true, repository, current)()
            else -> {}
        }
    }

    private fun isOnline(): Boolean {
        val connectivity = app.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Übernimmt die Optionen, wenn [session] noch der offene Einzelchat ist. */
    private fun applyUserOptions(session: String, options: ChatOptions) {
        if ((state as? ConnectionState.Busy)?.session != session) return
        chatOptions = options
        selectedSessions = options.stars.map { it.id }.toSet()
    }

    /** Lädt die Optionen des offenen Einzelchats noch einmal. */
    private fun retryLastOp() {
        val current = state as? ConnectionState.Busy ?: return
        viewModelScope.launch(block = applyChatOptions(repository, current.session))
    }

    private fun replaceSessions(starred: Set<String>) {
        selectedSessions = starred
    }

    private fun clearPending() {
        state = ConnectionState.None
    }

    /** Liest den offenen Chat nach einer Änderung neu. */
    private fun reloadSessions() {
        selectedSessions = emptySet()
        chatOptions = null
        clearUserList()
        viewModelScope.launch { refreshAll() }
    }

    private fun clearUserList() {
        users = emptyList()
        usersFromCache = false
    }

    private fun applyUserListData(session: String, snapshot: MessageRepository.UserList, users: List<UserInfo>) {
        this.users = users
        usersFromCache = snapshot.fromCache
    }

    fun syncNames(names: Collection<String>, starred: Boolean): suspend (MessageRepository) -> Unit = { repository ->
        // local names are never synced, and neither are names already in the wanted state
        val unique = names.filter { !it.startsWith("lokal-") && (it in selectedSessions) != starred }
        when (val current = state) {
            is ConnectionState.Busy -> {
                var last: ChatOptions? = null
                for (name in unique) {
                    last = repository.setUserStarred(current.session, name, starred)
                }
                // Only the options from the last call are applied; when no name was sent,
                // retryLastOp runs instead.
                if (last != null) applyUserOptions(current.session, last) else retryLastOp()
            }
            is ConnectionState.Ready -> {
                var last: Set<String>? = null
                for (name in unique) {
                    last = repository.setGroupStarred(current.session, name, starred)
                }
                // When no name was sent, the sessions are left unchanged.
                if (last != null) replaceSessions(last)
            }
            else -> {}
        }
    }

    private fun clearSession(session: String): suspend (MessageRepository) -> Unit = { repository ->
        repository.removeSession(session)
        if ((state as? ConnectionState.Pending)?.session == session) clearPending()
        reloadSessions()
    }

    private fun applyUserList(isReady: Boolean, repository: MessageRepository, newState: ConnectionState): suspend () -> Unit = {
        if (!isReady) {
            clearUserList()
        } else {
            // This cast relies on isReady meaning newState is Ready, and throws otherwise.
            val session = (newState as ConnectionState.Ready).session
            // Online loading is requested only when a token is present.
            val snapshot = repository.loadUserList(session, isOnline() && repository.token != null)
            val users = repository.moveUsers(snapshot.users)
            // the state may have changed while loading
            if ((state as? ConnectionState.Ready)?.session == session) applyUserListData(session, snapshot, users)
        }
    }

    private suspend fun connectWebSocket(updates: Flow<Unit>) {
        updates.collect { refreshAll() }
    }

    private fun applyChatOptions(repository: MessageRepository, session: String): suspend CoroutineScope.() -> Unit = {
        val cached = repository.cachedOptions(session)
        if (cached != null) applyUserOptions(session, cached)
        try {
            applyUserOptions(session, repository.fetchOptions(session))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; only other failures are
            // swallowed.
            throw e
        } catch (e: Exception) {
            // a failed refresh keeps the cached options
        }
    }

    /** Der Halter, an dem der Anruf-Bildschirm die Stabilitätsbits der Klasse liest (AnrufBildschirm.kt). */
    companion object
}

/*
 * Holds process-wide services, most of them created lazily on first access, and tracks the
 * signed-in session through a SyncQueue whose front entry is read as syncSession. Two shared flows
 * with one buffer slot each carry outbox and inbox signals: sendOutbox and refreshInbox emit
 * without suspending, and collectors subscribe through outbox and inbox. gibUiEvent queues a
 * session on login and removes the current one on logout. onCreate prepares the directories and
 * then starts the dependent services in a fixed order.
 */
package com.eldano.dashboard

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.eldano.dashboard.anruf.AnrufDienst
import com.eldano.dashboard.push.HintergrundDienst
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.AccountSession
import unnamed.ApiClient2
import unnamed.ApiConfig
import unnamed.ChatAusgang
import unnamed.AppInitializer
import unnamed.NotificationPoster
import unnamed.CacheCleaner
import unnamed.CallCoordinator
import unnamed.DirUtils
import unnamed.Listener
import unnamed.NetworkListener
import unnamed.ProfileImageCache
import unnamed.ProfileManager
import unnamed.Settings
import unnamed.SessionController
import unnamed.SyncQueue

/**
 * Die Anwendung: hält die app-weiten Dienste, Signale und Zustände.
 */
class HlaAnwendung : Application() {
    /** Von außen gesetzte Aktion. */
    @Volatile
    var pendingAction: (suspend () -> Unit)? = null

    /** Ist die Oberfläche gerade im Vordergrund? */
    @Volatile
    var isInForeground: Boolean = false

    /** Die Verbindung zum Server; wird bei Bedarf erzeugt. */
    val apiClient by lazy {
        // Built on first access; onCreate forces it through ProfileImageCache, and the sync
        // queue's loadState lambda reads it as well.
        createApiClient(this)
    }

    // Nebenläufigkeit.
    val appScope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default
    )

    /**
     * Its hasToken result feeds isSyncActive, so the first activity check by the sync queue builds
     * it if nothing else has.
     */
    val networkMonitor by lazy {
        createNetworkMonitor(this)
    }

    val attachmentCache by lazy {
        createMediaCache(this)
    }

    val notificationHub by lazy {
        createNotificationHub(this)
    }

    /**
     * Passing lambdas defers reading apiClient and networkMonitor until the queue invokes them.
     */
    private val syncQueue = SyncQueue(
        loadState = { apiClient.loadState() },
        isSyncActive = { isSyncActive(this) },
    )

    // Signal, dass der Ausgang abgearbeitet werden soll.
    private val outboxChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // Signal, dass der Eingang aktualisiert werden soll.
    private val inboxChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    var lastIntentData: String? by mutableStateOf<String?>(null)

    /**
     * These paths are rebuilt on every read, and nothing here creates the directories. Attachments
     * and media sit under cacheDir, which the system may clear. The outbox sits under filesDir,
     * which the system does not clear.
     */
    val attachmentDir: File
        get() = File(cacheDir, "anhaenge")

    val outboxDir: File
        get() = File(filesDir, "ausgang")

    val mediaDir: File
        get() = File(cacheDir, "hla-medien")

    val syncSession: Listener?
        get() = syncQueue.peek()

    /** Nach dem Senden aufrufen, damit der Ausgang abgearbeitet wird. */
    fun sendOutbox() {
        // tryEmit never suspends. With no subscriber the signal is dropped. While a collector has
        // not yet taken the one buffered signal, a further call returns false and is ignored, so a
        // burst of calls can reach a collector as fewer signals.
        outboxChannel.tryEmit(Unit)
    }

    fun refreshInbox() {
        // Same one-slot behaviour as sendOutbox, on the inbox flow.
        inboxChannel.tryEmit(Unit)
    }

    val outbox: SharedFlow<Unit>
        get() = outboxChannel

    val inbox: SharedFlow<Unit>
        get() = inboxChannel

    fun startSync(scoped: Listener) {
        syncQueue.put(scoped)
    }

    fun stopSync(scoped: Listener) {
        syncQueue.remove(scoped)
    }

    /** Gibt die angemeldete Sitzung an die App weiter; null beim Abmelden. */
    fun gibUiEvent(state: Listener?) {
        // On logout only the session that syncSession returns is removed; with nothing queued the
        // call does nothing.
        if (state != null) startSync(state) else syncSession?.let { stopSync(it) }
    }

    /** Push-Kategorien der laufenden Sitzung; das Abmelden leert sie. */
    val activePushCategories: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    suspend fun loadSession() = syncQueue.get()

    suspend fun reloadSession() = syncQueue.reload()

    override fun onCreate() {
        super.onCreate()
        unnamed.ToastKt.init(this)

        // Resets the media directory before CacheCleaner walks cacheDir, the directory that holds
        // it.
        DirUtils.reset(mediaDir)
        CacheCleaner.clean(cacheDir)
        Settings.load(this)
        AppInitializer.initialize(this)
        // Reading apiClient.api here builds the lazy AccountSession during startup, before the
        // call and background services initialize.
        ProfileImageCache.initialize(apiClient.api, cacheDir)
        AnrufDienst.initialize(this)
        HintergrundDienst.initialize(this)
        ProfileManager.scheduleCleanup(this)
        ChatAusgang.start(this)
    }

    companion object {
        fun createApiClient(anwendung: HlaAnwendung): AccountSession {
            // Returns a new AccountSession on each call; apiClient's lazy delegate calls it once,
            // so the application shares that instance. A set hla.server system property replaces
            // the default base URL.
            return AccountSession(
                api = ApiClient2(
                    // Tests and the start command point the app at the stand-in server (stubs/).
                    baseUrl = System.getProperty("hla.server") ?: "https://chatting.agentur.example",
                    userAgent = "Agentur-Dashboard-Android/1.3.13",
                    appBuild = 23,
                ),
                prefs = ApiConfig(anwendung),
                plattform = "android",
            )
        }

        fun createNotificationHub(anwendung: HlaAnwendung): CallCoordinator =
            CallCoordinator(anwendung)

        /**
         * The scope shares appScope's SupervisorJob but runs on Dispatchers.Main.immediate, which
         * starts work at once when already on the main thread instead of redispatching.
         */
        private fun createNetworkMonitor(anwendung: HlaAnwendung) =
            SessionController(
                scope = CoroutineScope(anwendung.appScope.coroutineContext + Dispatchers.Main.immediate),
                session = NetworkListener(anwendung),
            )

        private fun createMediaCache(anwendung: HlaAnwendung): NotificationPoster =
            NotificationPoster(
                context = anwendung,
            )

        /**
         * Sync counts as active only while the network monitor reports a token; calling this
         * builds networkMonitor if needed.
         */
        private fun isSyncActive(anwendung: HlaAnwendung): Boolean =
            anwendung.networkMonitor.hasToken()
    }
}

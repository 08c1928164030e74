package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewModelScope
import com.eldano.dashboard.HlaAnwendung
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Der Hintergrund des angemeldeten Bereichs: der Ereignis-Strom über den NachrichtenRouter, die
// Benachrichtigungen neuer Nachrichten, die eine Hintergrundabfrage (HintergrundWecker) mit dem
// Abgleich (/api/abgleich), die Zähler der Bereiche und das Nachsenden, wenn das Netz zurückkommt.

/** Die eine Hintergrundabfrage, die [com.eldano.dashboard.push.HintergrundWecker] ausführt; null ohne. */
var HlaAnwendung.listener: (suspend () -> Unit)?
    get() = pendingAction
    set(value) {
        pendingAction = value
    }

/** Die Arten der Ereignisse des Stroms, wie der NachrichtenRouter sie verteilt. */
object MessageKind {
    enum class MsgType { NACHRICHT, MAIL, MELDUNG, ANRUF, KEINE }

    /** Die Art zum Thema (`event:`) eines Ereignisses; unbekannte Themen sind [MsgType.KEINE]. */
    @JvmStatic
    fun fromCode(code: String): MsgType = when (code) {
        "nachricht", "gruppe", "hla-chat" -> MsgType.NACHRICHT
        "mail" -> MsgType.MAIL
        // "geloescht": anderswo zurückgenommene oder gelöschte Nachrichten, gleich behandelt (meldungZeigen).
        "schicht", "kurzstorno", "meldung", "geloescht" -> MsgType.MELDUNG
        "anruf", "anrufsignal" -> MsgType.ANRUF
        else -> MsgType.KEINE
    }
}

/**
 * Meldet neue Nachrichten, solange die App nicht im Vordergrund ist: je Gespräch und je Gruppe eine
 * Benachrichtigung im Kanal "nachrichten", wenn seine ungelesenen mehr geworden sind. Was sie zeigt,
 * sagt "Anzeigen" ([PrivacySettingsStore] "anzeige": "nichts", auch ohne Wert, nur "Neue Nachricht",
 * "name" den Namen des Gesprächs, "inhalt" dazu den Text der letzten Nachricht aus [vorschau]); ein
 * stummes Gespräch meldet sich nur mit "Wenn stumm" = "ohneTon" ("wennStumm"), dann ohne Ton.
 * Sie steht unter "nachricht|<id>" oder "gruppe|<id>" (so nimmt GroupViewModel sie bei Zurücknahme
 * und Ablauf weg); ein Tippen öffnet das Gespräch oder die Gruppe (Sprungziel "nachricht:<id>",
 * "gruppe:<id>"). [resetState] vergisst die gemeldeten Stände (bei jeder neuen Verbindung des Stroms).
 */
class Dispatcher(private val poster: NotificationPoster, private val context: Context, private val vorschau: (LastMessage, String, Boolean) -> String?) {
    private val gemeldet = HashMap<String, Int>()

    /** Ein Gespräch ([art] "nachricht") oder eine Gruppe ("gruppe"), wie [dispatch] sie meldet. */
    private class Eintrag(val art: String, val id: String, val name: String, val unreadCount: Int, val stumm: Boolean, val letzte: LastMessage?)

    @Synchronized
    fun resetState() = gemeldet.clear()

    /** Der Chat ([art] "nachricht") oder die Gruppe ("gruppe") [id] ist gelesen: seine nächste Nachricht meldet sich wieder. */
    @Synchronized
    fun gelesen(art: String, id: String) = gemeldet.remove("$art|$id")

    @Synchronized
    fun dispatch(gespraeche: List<Conversation>, imHintergrund: Boolean, now: Long = System.currentTimeMillis(), gruppen: List<GroupItem> = emptyList()) {
        val anzeige = PrivacySettingsStore.read(context, "anzeige")
        val stummOhneTon = PrivacySettingsStore.read(context, "wennStumm") == "ohneTon"
        val alle = gespraeche.map { Eintrag("nachricht", it.id, it.name, it.unreadCount, it.isMutedAt(now), it.lastMessage) } +
            gruppen.map { Eintrag("gruppe", it.id, it.name, it.unreadCount, false, it.lastMessage) }
        for (g in alle) {
            val schluessel = g.art + "|" + g.id
            val vorher = gemeldet.put(schluessel, g.unreadCount) ?: 0
            if (!imHintergrund || g.unreadCount <= vorher || g.stumm && !stummOhneTon) continue
            val text = if (g.unreadCount == 1) "Neue Nachricht" else "${g.unreadCount} neue Nachrichten"
            val (titel, zeile) = when (anzeige) {
                "inhalt" -> g.name to (g.letzte?.let { vorschau(it, g.id, g.art == "gruppe") } ?: text)
                "name" -> g.name to text
                else -> text to ""
            }
            poster.post(NotificationRequest("nachrichten", titel, zeile, schluessel, group = "nachrichten", jumpTarget = g.art + ":" + g.id, silent = g.stumm))
        }
    }
}

/** Die Stände des Abgleichs je Zugang (der Server nennt sie "stand"). */
private val abgleichStaende = ConcurrentHashMap<String, String>()

/**
 * Fragt den Server, was sich seit dem letzten Stand geändert hat ([ApiClient2.fetchSync]): eine
 * leere Menge heißt nichts (304), null alles neu laden (noch kein Stand, oder 404: den Stand kennt
 * der Server nicht mehr), sonst die geänderten Themen.
 */
suspend fun ChatViewModel.abgleichen(): Set<String>? {
    val konto = userId
    val (code, text) = apiSession.api.fetchSync(abgleichStaende[konto])
    if (code == 304) return emptySet()
    if (code == 404) {
        abgleichStaende.remove(konto)
        return null
    }
    val antwort = ApiClient2.parseJsonObject(text)
    val neu = JsonFields.getString(antwort, "stand")
    val vorher = if (neu.isEmpty()) abgleichStaende.remove(konto) else abgleichStaende.put(konto, neu)
    return if (vorher == null) null else JsonFields.getStringList(antwort, "themen").toSet()
}

/** Lädt die Gespräche, meldet neue Nachrichten im Hintergrund und lässt die Oberfläche neu lesen. */
private suspend fun ChatViewModel.nachrichtenPruefen(melder: Dispatcher) {
    val app = context as HlaAnwendung
    melder.dispatch(chatStore.repository.loadConversations(), !app.isInForeground, gruppen = chatStore.repository.loadGroups())
    // Die Zähler der unteren Leiste (BereichSymbol) folgen, welcher Bereich auch zeigt.
    chatStore.refreshList()
    app.refreshInbox()
}

/**
 * Die eine Hintergrundabfrage: der Abgleich sagt, was neu zu laden ist; ohne Stand werden
 * Gespräche, Zähler und Schichten geladen, sonst die Gespräche bei "nachrichten" und der Rest nach
 * den Themen ([DataSyncManager.onTopicsUpdated]).
 */
suspend fun ChatViewModel.hintergrundAbruf(melder: Dispatcher) {
    val themen = abgleichen()
    if (themen != null && themen.isEmpty()) return
    if (themen == null || "nachrichten" in themen) nachrichtenPruefen(melder)
    if (themen == null) {
        preferences.refreshAllCounts()
        preferences.platforms.refreshShifts()
    } else {
        preferences.onTopicsUpdated(themen)
        // Geänderte Einstellungen: die gekoppelten Geräte, wenn ihre Liste schon geladen ist.
        if ("einstellungen" in themen) conversationStore.reloadCouplings()
    }
}

/**
 * Zeigt eine Meldung des Stroms (Schicht, Kurzstorno) als Benachrichtigung, wenn die App nicht vorn
 * ist; anderswo gelöschte Nachrichten ("geloescht") verschwinden auch hier, mit ihren Anhängen.
 */
private fun ChatViewModel.meldungZeigen(app: HlaAnwendung, ereignis: GetMessage) {
    if (!app.isInForeground) TopicNotification.fromPayload(ereignis.type(), ereignis.payload())?.let { services.notifications.show(it) }
    if (ereignis.type() == "schicht") viewModelScope.launch { LoadDataCoroutine(preferences.platforms)(this) }
    if (ereignis.type() == "geloescht") viewModelScope.launch { conversationStore.handleRemoteDeletion(ereignis.payload()) }
}

/**
 * Läuft, solange der angemeldete Bereich da ist: setzt die Hintergrundabfrage der App und hört
 * über den [NachrichtenRouter] auf den Ereignis-Strom des Servers. Neue Nachrichten laden die
 * Gespräche (gebündelt), Mails die Zähler, Meldungen zeigen sich sofort, ein Anruf startet den
 * Anruf-Empfang ([CallCoordinator.startPolling]). Endet mit dem Bereich (Abmelden) und schließt
 * den Strom; die Abfrage nimmt [com.eldano.dashboard.push.HintergrundDienst.stop] beim Abmelden.
 */
suspend fun ChatViewModel.hintergrundLaeuft() {
    val app = context as HlaAnwendung
    // "Anzeigen" und "Wenn stumm" des Angemeldeten, bevor etwas gemeldet wird (nicht die des Vorigen); nur
    // auf dem Gerät: die Seite der Einstellungen zeigt sich erst nach ihrem eigenen Laden (GroupViewModel.
    // fetchGroupConfig), dessen Antwort sonst eine schon dort getroffene Wahl überschreiben könnte.
    runCatching { conversationStore.dashboard()?.getGroupConfig() }.getOrNull()?.let {
        PrivacySettingsStore.save(app, it.storeKey, it.storeValue)
        PrivacySettingsStore.save(app, "wennStumm", it.whenMuted)
    }
    val melder = Dispatcher(services.notifications, app) { letzte, id, gruppe -> chatStore.repository.previewText(letzte, id, gruppe) }
    chatStore.gelesen = { melder.gelesen(if (it.group) "gruppe" else "nachricht", it.id) }
    val abruf: suspend () -> Unit = { hintergrundAbruf(melder) }
    app.listener = abruf
    val router = NachrichtenRouter(
        connection = EventStream.create(apiSession.api, app.appScope),
        dispatcher = melder,
        delayMillis = 500,
        // Vor dem Verbinden einmal abfragen, was ohne Strom kam.
        onAlarm = abruf,
        // Der Zustand der Verbindung zeigt sich nirgends.
        onState = { },
        onCall = { app.notificationHub.anrufEreignis(it) },
        // Die App kennt keine Auswahl der Arten: alle.
        shouldHandle = { true },
        onMessages = { nachrichtenPruefen(melder) },
        onStatus = { preferences.refreshAllCounts() },
        onAlert = { meldungZeigen(app, it) },
    )
    withContext(Dispatchers.Default) { router.collectAll() }
}

/**
 * Ein Anruf-Ereignis aus dem Strom des Routers: es geht (auf dem Haupt-Thread der Sitzung) an die
 * Anrufsitzung, solange deren eigener Strom noch nicht offen ist (sonst bringt der es selbst, und
 * ein doppelt oder verspätet gebrachter Stand ersetzte einen neueren); der Empfang startet.
 */
fun CallCoordinator.anrufEreignis(event: ServerEvent) {
    if (!isPolling()) scope.launch { forwardToCall(event.type(), event.payload()) }
    startPolling()
}

/**
 * Öffnet das Gespräch eines Sprungziels "nachricht:<id>" oder die Gruppe von "gruppe:<id>" (aus einer
 * Benachrichtigung); "anruf" (die Anruf-Benachrichtigung) zeigt den laufenden oder klingelnden Anruf wieder.
 */
suspend fun ChatViewModel.sprungOeffnen(sprung: String) {
    if (sprung == "anruf") (context as HlaAnwendung).notificationHub.activeCall?.setOverlayVisible(true)
    if (sprung.startsWith("gruppe:")) {
        val id = sprung.removePrefix("gruppe:")
        val gruppe = chatStore.groups.firstOrNull { it.id == id } ?: runCatching { chatStore.repository.loadGroups() }.getOrNull()?.firstOrNull { it.id == id }
        return chatStore.openChat(id, true, gruppe?.name ?: id)
    }
    if (!sprung.startsWith("nachricht:")) return
    val id = sprung.removePrefix("nachricht:").ifEmpty { return }
    val store = chatStore
    val name = store.conversations.firstOrNull { it.id == id }?.name
        ?: runCatching { store.repository.loadConversations() }.getOrNull()?.firstOrNull { it.id == id }?.name
        ?: id
    store.openChat(id, false, name)
}

/**
 * Das Symbol eines Bereichs der unteren Leiste mit seinem Zähler: "chat" die ungelesenen
 * Nachrichten, "mehr" die offenen Vorgänge (Rechnungen, Schulungen, Bewerbungen in Prüfung).
 */
@Composable
fun BereichSymbol(viewModel: ChatViewModel, bereich: String, icon: ImageVector) {
    val zahl = when (bereich) {
        "chat" -> viewModel.chatStore.conversations.sumOf { it.unreadCount } + viewModel.chatStore.groups.sumOf { it.unreadCount }
        "mehr" -> with(viewModel.preferences) { getInvoiceCount() + getCourseCount() + getApplicationCount() }
        else -> 0
    }
    BadgedBox(badge = { if (zahl > 0) Badge(Modifier.testTag("zaehler_$bereich")) { Text(zahl.toString()) } }) {
        Icon(icon, contentDescription = null)
    }
}

/** Die Dispatcher der App unter dem Namen, den SyncTrigger nimmt. */
object AppDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
}

/**
 * Meldet, wenn das Netz (mit Internet) wieder da ist ([register]), und schickt dann ab, was im
 * Ausgang der App wartet ([drain]). [init] beim Start der App.
 */
object ConnectivityHub {
    @Volatile
    private var app: HlaAnwendung? = null

    fun init(app: HlaAnwendung) {
        this.app = app
    }

    fun register(callback: () -> Unit) {
        val manager = app?.getSystemService(ConnectivityManager::class.java) ?: return
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) callback()
            }
        })
    }

    suspend fun drain() {
        val app = app ?: return
        try {
            ChatAusgang.flush(app)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Der nächste Wechsel des Netzes versucht es wieder.
        }
    }
}

/** Startet das Nachsenden bei Rückkehr des Netzes (von HintergrundDienst.initialize aus). */
fun startSyncTrigger(context: Context) {
    ConnectivityHub.init(context.applicationContext as HlaAnwendung)
    SyncTrigger.start()
}

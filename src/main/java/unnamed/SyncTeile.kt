package unnamed

import android.content.Context
import com.eldano.dashboard.HlaAnwendung
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Eine geladene Antwort des Servers: [data] ist ihr JSON, [fromCache] sagt, ob sie aus dem
 * Zwischenstand kam, weil der Server nicht erreichbar war.
 */
class CachedResponse(val data: JsonElement?, val fromCache: Boolean) {
    /** Derselbe Inhalt, unter dem Namen, den die Schichtliste liest. */
    val payload: JsonElement? get() = data
}

/**
 * Der Zwischenstand auf dem Gerät: eine Datei je Schlüssel im Ordner des Kontos unter [root].
 */
class FileStore(private val root: File) {
    private var dir: File? = null

    /** Öffnet den Ordner des Kontos [accountId]. */
    fun open(accountId: String) {
        dir = File(root, accountId).apply { mkdirs() }
    }

    fun read(key: String): String? = fileOf(key)?.takeIf { it.isFile }?.let { runCatching { it.readText() }.getOrNull() }

    fun write(key: String, text: String) {
        fileOf(key)?.let { file -> runCatching { file.writeText(text) } }
    }

    private fun fileOf(key: String): File? {
        val folder = dir ?: return null
        val hash = MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(folder, hash)
    }
}

/**
 * Lädt JSON vom Server und hält die Antworten mit Schlüssel fest (im Speicher und, wenn ein
 * [FileStore] gesetzt ist, auf dem Gerät). Ist der Server nicht erreichbar, kommt der zuletzt
 * gesicherte Stand zurück.
 */
class FileCache(private val api: ApiClient2, private var store: FileStore?) {
    private val memory = HashMap<String, JsonElement>()
    private var active: Job? = null

    fun setStore(store: FileStore?) {
        this.store = store
        memory.clear()
    }

    /** Der gesicherte Stand unter [key]; null, wenn keiner da ist. */
    fun cached(key: String): CachedResponse? {
        val data = memory[key] ?: store?.read(key)?.let { runCatching { Json.parseToJsonElement(it) }.getOrNull() }
        return data?.let { CachedResponse(it, true) }
    }

    /** Lädt [path]; mit [cacheKey] wird die Antwort gesichert und ohne Verbindung von dort gelesen. */
    suspend fun load(path: String, cacheKey: String?): CachedResponse {
        active = currentCoroutineContext()[Job]
        try {
            val data = Json.parseToJsonElement(api.getRawBody(path).ifBlank { "null" })
            if (cacheKey != null) {
                memory[cacheKey] = data
                store?.write(cacheKey, data.toString())
            }
            return CachedResponse(data, false)
        } catch (e: ApiException.Network) {
            cacheKey?.let { cached(it) }?.let { return it }
            throw e
        } finally {
            active = null
        }
    }

    /** Dasselbe wie [load], unter dem Namen der Schichtliste. */
    suspend fun fetch(path: String, cacheKey: String?): CachedResponse = load(path, cacheKey)

    /** Das Laden, das gerade läuft; null, wenn keins läuft. */
    fun activeTask(): Job? = active
}

/** Ein Zwischenspeicher im Arbeitsspeicher, den das Abmelden leert. */
class MemoryCache {
    private val entries = HashMap<String, Any?>()

    fun clear() = entries.clear()
}

/**
 * Merkt sich, welche offenen Hinweise gerade gezeigt werden, und welche Anfragen seit dem Beginn
 * des Abgleichs gesendet wurden.
 */
class RequestTracker {
    private var items: List<OpenNotice> = emptyList()
    private var active = false
    private val sent = ArrayList<String>()

    fun track(path: String, data: JsonObject?) {
        if (active) sent += path
    }

    fun setActive(value: Boolean) {
        active = value
    }

    fun setItems(list: List<OpenNotice>) {
        items = list
    }

    /**
     * Die zu zeigenden Hinweise: mit [showAll] alle offenen, sonst nur die schon gezeigten, die
     * noch offen sind; ohne [enabled] keine.
     */
    fun build(list: List<OpenNotice>, showAll: Boolean, enabled: Boolean): List<OpenNotice> {
        val result = when {
            !enabled -> emptyList()
            showAll -> list
            else -> list.filter { notice -> items.any { it.key == notice.key } }
        }
        items = result
        return result
    }

    fun clear() {
        items = emptyList()
        active = false
        sent.clear()
    }
}

/** Das Abo der Push-Nachrichten und sein Stand. */
class Subscription {
    /** Der Stand des Abos: [aktiv], seit [seit] (Text des Servers). */
    data class Status(val aktiv: Boolean, val seit: String)
}

/**
 * Baut aus einer Themen-Meldung des Servers (Discord, kurzfristige Stornos) eine
 * Benachrichtigung; ohne Text gibt es keine.
 */
object TopicNotification {
    @JvmStatic
    fun fromPayload(kind: String, payload: JsonObject?): NotificationRequest? {
        val text = JsonFields.getString(payload, "text")
        if (text.isEmpty()) return null
        val title = JsonFields.getString(payload, "titel").ifEmpty { if (kind == "kurzstorno") "Kurzfristige Stornierung" else "Discord" }
        val key = kind + ":" + JsonFields.getString(payload, "id").ifEmpty { text.hashCode().toString() }
        return NotificationRequest("allgemein", title, text, key, jumpTarget = if (kind == "kurzstorno") "schicht" else "")
    }

    /** Dasselbe wie [fromPayload], unter dem Namen der Schichtliste. */
    @JvmStatic
    fun build(kind: String, payload: JsonObject?): NotificationRequest? = fromPayload(kind, payload)
}

/** Der Name, unter dem die Schichtliste [TopicNotification] ruft. */
typealias Notification2 = TopicNotification

/** Zeigt die Benachrichtigungen der Themen-Meldungen. */
class StateHelper(private val context: Context) {
    constructor(host: DataSyncManager) : this(host.appContext.context)

    fun notifyDiscord(notification: NotificationRequest) {
        (context.applicationContext as? HlaAnwendung)?.attachmentCache?.post(notification)
    }
}

/** Zeigt eine Benachrichtigung. */
fun NotificationPoster.show(request: NotificationRequest) = post(request)

/** Liest JSON unter einem Pfad (der Discord-Betreuung). */
fun interface JsonFetcher {
    suspend fun fetch(path: String): JsonElement?
}

/** Lädt JSON unter einem Pfad, mit einem Schlüssel für den Zwischenstand (oder ohne). */
fun interface SecureApiFetcher {
    suspend fun get(path: String, cacheKey: String?): JsonElement?
}

// Die Namen, unter denen DataSyncManager den Server ruft.

suspend fun ApiClient2.request(method: String, path: String, body: JsonObject? = null): JsonObject =
    requestWithBody(method, path, body)

suspend fun ApiClient2.fetchText(path: String): String = getRawBody(path)

suspend fun ApiClient2.fetchObject(path: String): JsonObject = getJson(path)

// Die Namen, unter denen DataSyncManager, die Hinweise und die Schichtliste einander rufen.

suspend fun ApiClient2.requestWithTimeout(method: String, path: String, body: JsonObject, cacheable: Boolean, timeoutSeconds: Long): JsonObject =
    putJson(method, path, body, cacheable, timeoutSeconds)

private fun formFields(fields: List<Any?>): List<Pair<String, String>> =
    fields.filterIsInstance<Pair<*, *>>().map { it.first.toString() to it.second.toString() }

suspend fun ApiClient2.upload(
    path: String,
    fields: List<Any?>,
    files: List<Triple<String, String, ByteArray>>,
    contentTypes: List<String>,
    method: String,
): JsonObject = postFormWithFiles(path, formFields(fields), files, contentTypes, method)

suspend fun ApiClient2.uploadWithProgress(
    path: String,
    fields: List<Any?>,
    files: List<Any?>,
    onProgress: (suspend (Any?) -> Unit)?,
): JsonObject = coroutineScope {
    val progress: ((Long, Long) -> Unit)? = onProgress?.let { callback -> { sent: Long, total: Long -> launch { callback(sent to total) }; Unit } }
    uploadAttachments(path, formFields(fields), files.filterIsInstance<UploadAttachment>(), progress)
}

/** Die eigenen Angaben ("ich"), unter denen die Schichtliste plant. */
val DataSyncManager.currentUser: IchProfil? get() = appContext.ich

/** Ein Modell-Zugang: er lädt keine Plattformen für die Schichtliste. */
val DataSyncManager.isHost: Boolean get() = getCurrentAccount()?.isModel == true

/** Der Zwischenstand, über den die Schichtliste lädt. */
val DataSyncManager.shiftApi: FileCache get() = fileCache

/** Die Schichtliste. */
val DataSyncManager.repository: PlatformRepository get() = platforms

/** Sendet für die Schichtliste; eine leere Antwort ist ein leeres Objekt. */
suspend fun DataSyncManager.sendPayload(method: String, path: String, body: JsonObject?): JsonObject =
    sendRequest(method, path, body) ?: JsonObject(emptyMap())

fun DataSyncManager.refreshListing(visible: Boolean) = updateCachedItems(visible)

fun DataSyncManager.getDocumentList(): List<OpenNotice> = documentList

fun DataSyncManager.getCachedItems(): List<OpenNotice> = cachedItems.filterIsInstance<OpenNotice>()

fun DataSyncManager.resetCachedItems() = clearCachedItems()

fun OpenNotice.NoticeParser.title(items: List<OpenNotice>): String = headerFor(items)

fun OpenNotice.NoticeParser.showsKind(items: List<OpenNotice>, entry: OpenNotice): Boolean = hasVisibleContent(items, entry)

/** Lädt die Schichtliste (Plattformen, Schichten, offene Vorgänge). */
suspend fun PlatformRepository.load() = refreshShifts()

fun PlatformRepository.clear() = reset()

suspend fun PlatformRepository.onTopicsUpdated(topics: Set<String>) = processFlags(topics)

// Die eigenen Angaben unter den Namen des Abgleichs.

/** Der Zugang ist aktiv ("aktiv" in "ich"). */
val IchProfil.isActive: Boolean get() = JsonFields.getBoolean(ich, "aktiv")
val IchProfil.isModel: Boolean get() = isModell
val IchProfil.isAdmin: Boolean get() = rolle == "admin" || rolle == "master"
/** Der Zugang arbeitet auf Plattformen: eigene hat oder alle sieht. */
val IchProfil.canUsePlatforms: Boolean get() = platforms.isNotEmpty() || muted
val IchProfil.isLocked: Boolean get() = JsonFields.getBoolean(ich, "gesperrt")
/** Das "ich"-Objekt, in dem die Hinweise stehen (hinweis, hinweisGruppen, hinweisPersoenlich). */
val IchProfil.notices: JsonObject get() = ich

/**
 * Die Sitzung, wie die Verwaltungsseiten und der Abgleich sie lesen: der Server-Client [api] und der
 * eigene Zugang [userId]; [isLoggingIn] heißt, die Anmeldung läuft noch (keine Sitzung,
 * Passwortwechsel oder ein Tor offen); [isRestricted] die Zusatz-Sperre.
 */
class Sitzung(val api: ApiClient2, val userId: String, val isLoggingIn: Boolean, val isRestricted: Boolean)

/** Der Stand einer Erneuerung der Anmeldung; die App erneuert nicht, es gibt keinen. */
class AuthErneuerung(val isRenewing: Boolean)

// Das ViewModel unter den Namen des Abgleichs und der Schichtliste.

val ChatViewModel.currentAccount: IchProfil? get() = ich

val ChatViewModel.currentProfile: IchProfil? get() = ich

val ChatViewModel.currentUser: IchProfil? get() = ich

val ChatViewModel.session: Sitzung
    get() {
        val profil = ich
        val login = profil == null || JsonFields.getBoolean(profil.ich, "passwortWechselNoetig") || getConversation().hasAnyGate()
        return Sitzung(apiSession.api, userId, login, profil?.extraBlock == true)
    }

val ChatViewModel.authState: AuthErneuerung? get() = null

val ChatViewModel.context: Context get() = app

/** Der Abgleich (Hinweise, Zähler, Schichten). */
fun ChatViewModel.getPreferences(): DataSyncManager = preferences

/** Die Ablagen des Abgleichs; die Schichtliste steht unter platforms. */
val ChatViewModel.repositories: DataSyncManager get() = preferences

/** Ein Hinweis ist gelesen: "ich" neu laden, damit er verschwindet. */
fun ChatViewModel.onHintRead() = toreErneutPruefen()

fun ChatViewModel.setOnline(online: Boolean) {
    preferences.serverOnline = online
}

fun ChatViewModel.handleConnectionLost() = setOnline(false)

/** Lädt "ich" neu. */
suspend fun ChatViewModel.refreshLogin() {
    app.gibUiEvent(app.apiClient.fetchMe())
}

/** Die Sitzung ist abgelaufen: abmelden. */
fun ChatViewModel.logout() = sitzungAbgelaufen()

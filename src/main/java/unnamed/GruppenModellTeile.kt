package unnamed

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.eldano.dashboard.HlaAnwendung
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/*
 * Was GroupViewModel (Gruppen-Flags, Ablauf, Blockieren, Datenschutz, Kopplungen) von der App
 * braucht, unter den Namen, die es ruft: die Aufrufe beim Server (DashboardApi über MessengerApi),
 * die Sitzung des Chats (ChatStore) und die Hilfen für den Verlauf.
 */

/**
 * Die Aufrufe des Servers für GroupViewModel: die Methoden von [MessengerApi] unter den Namen,
 * die GroupViewModel ruft.
 */
class DashboardApi(private val client: ApiClient2) {
    private val api = MessengerApi(client)

    /** Die blockierten Kontakte. */
    suspend fun getMemberships(): List<MembershipEntry> = api.getBlocked()

    suspend fun setBlocked(id: String, blocked: Boolean): Boolean = api.setBlocked(id, blocked)

    /** Die eigenen Datenschutz- und Mitteilungs-Einstellungen. */
    suspend fun getGroupConfig(): PrivacySettings = api.getPrivacy()

    /** Ändert die Einstellungen; null lässt ein Feld, wie es ist (MessengerApi.setPrivacy). */
    suspend fun updateGroupConfig(
        readReceipts: Boolean?,
        typingIndicators: Boolean?,
        disappearingDefault: Int?,
        display: String?,
        whenMuted: String?,
        reactions: Boolean?,
    ): PrivacySettings = api.setPrivacy(readReceipts, typingIndicators, disappearingDefault, display, whenMuted, reactions)

    /** Die gekoppelten Geräte. */
    suspend fun getGroupList(): List<PairedDevice> = api.getDevices()

    /** Entfernt ein gekoppeltes Gerät. */
    suspend fun removeCoupling(id: String): Int = api.endDeviceSessions(id)

    suspend fun getGroupCallState(groupId: String): GroupCallState = api.getGroupCall(groupId)

    /** Bestätigt eine Kopplung; ein Fehler des Servers kommt als [DashboardHttp.StatusException]. */
    suspend fun confirmPairing(code: String, deviceName: String): String = try {
        api.confirmPairing(code, deviceName)
    } catch (e: ApiException.Http) {
        throw DashboardHttp.StatusException(e.code, e.userMessage)
    }

    /** Verschwindende Nachrichten eines Einzelchats. */
    suspend fun updateContactSetting(id: String, seconds: Int): ExpiryInfo = api.setExpiry(id, seconds)

    /** Verschwindende Nachrichten einer Gruppe; danach die Gruppen, wie der Server sie jetzt meldet. */
    suspend fun updateGroupSetting(id: String, seconds: Int): GroupSetting {
        val info = api.setGroupExpiry(id, seconds)
        val groups = JsonFields.getObjects(client.getJson("/api/gruppen")["gruppen"]).mapNotNull { GroupItem.fromJson(it) }
        return GroupSetting(info.setting, groups)
    }

    /** Fixiert bzw. archiviert eine Gruppe für mich. */
    suspend fun setGroupOwnerActivity(groupId: String, pinned: Boolean?, archived: Boolean?): GroupUpdate =
        api.setGroupOptions(groupId, pinned, archived) ?: GroupUpdate(pinned == true, archived == true)
}

/** Die eingestellten Sekunden einer Gruppe und die Gruppen danach. */
class GroupSetting(val setting: Int, val entries: List<GroupItem>)

/** Fehler der Aufrufe in [DashboardApi]. */
class DashboardHttp private constructor() {
    /** Der Server hat mit [statusCode] abgelehnt; [detail] ist sein Hinweis. */
    class StatusException(val statusCode: Int, val detail: String) : Exception(detail)
}

/** Wofür eine Chat-Einstellung gilt. */
sealed class ChatTarget {
    abstract val id: String

    data class Contact(override val id: String) : ChatTarget()

    data class Group(override val id: String) : ChatTarget()
}

/**
 * Was der Chat zu einem Kontakt auf diesem Gerät weiß: die Sekunden für verschwindende
 * Nachrichten, die Systemhinweise dazu und ob ich ihn blockiere.
 */
data class Kontakt(val expirySeconds: Int = 0, val notices: List<SystemNotice> = emptyList(), val blocked: Boolean = false)

/** Ein Kopplungs-Code des Web-Portals: der Code selbst oder eine Adresse mit "kopplung=<code>". */
object PairingCode {
    private val CODE = Regex("^[A-Za-z0-9_-]{6,128}$")

    /** Der Code; null, wenn [input] keiner ist. */
    fun parse(input: String): String? {
        val text = input.trim()
        val code = if (text.contains("kopplung=")) text.substringAfter("kopplung=").substringBefore('&') else text
        return code.takeIf { CODE.matches(it) }
    }
}

/** Was von den Datenschutz-Einstellungen auf dem Gerät bleibt: wie Mitteilungen angezeigt werden (und "wennStumm", GroupViewModel). */
val PrivacySettings.storeKey: String get() = "anzeige"
val PrivacySettings.storeValue: String get() = display

/** Die Einstellungen mit einer anderen Zahl blockierter Kontakte. */
fun PrivacySettings.copy(membershipCount: Int): PrivacySettings =
    copy(readReceipts, typingIndicators, disappearingDefault, display, whenMuted, reactions, membershipCount, expiryStages, expiryMin, expiryMax)

/** Die auf dem Gerät gemerkten Datenschutz-Einstellungen (SharedPreferences "hla_privatsphaere"). */
object PrivacySettingsStore {
    fun save(context: Context, key: String, value: String) {
        context.getSharedPreferences("hla_privatsphaere", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    /** Der gemerkte Wert zu [key]; null, solange keiner gemerkt ist. */
    fun read(context: Context, key: String): String? =
        context.getSharedPreferences("hla_privatsphaere", Context.MODE_PRIVATE).getString(key, null)
}

/** Ablauf verschwindender Nachrichten. */
object Expiry {
    /** Abgelaufen, wenn [expiresAt] gesetzt (> 0) und erreicht ist. */
    fun isExpired(expiresAt: Long, now: Long): Boolean = expiresAt in 1..now
}

/** Jede Nachricht nur einmal (der Server und der Ausgang können dieselbe melden). */
object MessageNormalizer {
    fun normalize(messages: List<ChatMessage>): List<ChatMessage> = messages.distinctBy { it.id }
}

/** Die Nachrichten nach ihrer Zeit; ohne lesbare Zeit ans Ende, sonst in der gegebenen Reihenfolge. */
object MessageSorter {
    fun arrange(messages: List<ChatMessage>): List<ChatMessage> =
        messages.sortedBy { parseMillis(it.sentAt).takeIf { time -> time > 0L } ?: Long.MAX_VALUE }
}

/** Ein ISO-Zeitpunkt in Millisekunden; 0, wenn er fehlt oder nicht lesbar ist. */
fun parseMillis(value: String?): Long = StatusModel.parseMillis(value) ?: 0L

/** Die Zeit eines Systemhinweises, unter dem Namen, den GroupViewModel liest. */
val SystemNotice.text: String get() = time

/** Der Text eines Systemhinweises für [userId] (describeFor), unter dem Namen, den GroupViewModel ruft. */
fun SystemNotice.timestampFor(userId: String): String = describeFor(userId)

/** Dateien von Anhängen, die nicht mehr gebraucht werden (ein Ordner samt Inhalt). */
object AttachmentFiles {
    fun delete(paths: Collection<String>) {
        for (path in paths) File(path).deleteRecursively()
    }
}

/** Nimmt die Bilder zu [keys] aus dem Speicher. */
fun BitmapMemoryCache.evict(keys: Collection<String>) {
    for (key in keys) evictPrefix(key)
}

/** Die Benachrichtigungen der App, nach ihrem Schlüssel. */
class Benachrichtigungen(private val context: Context) {
    /** Nimmt die Benachrichtigungen mit diesen Schlüsseln (ihrem Tag, NotificationPoster) weg. */
    fun cancel(keys: List<String>) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        for (key in keys) manager.cancel(key, 0)
    }
}

fun HlaAnwendung.notifications(): Benachrichtigungen = Benachrichtigungen(this)

// ── ChatViewModel unter den Namen, die GroupViewModel ruft ──

fun ChatViewModel.hostApplication(): HlaAnwendung = getApplication()

/** Der Chat der angemeldeten Sitzung; null ohne Sitzung. */
fun ChatViewModel.currentSession(): ChatStore? = chatStore.takeIf { hostApplication().syncSession != null }

fun ChatViewModel.errorText(e: Throwable): String = e.toUserMessage()

/** Der Bildspeicher der Anhänge. */
fun ChatViewModel.mediaCache(): BitmapMemoryCache? = BitmapMemoryCache

/** Die Nachrichten des offenen Chats. */
fun ChatViewModel.allMessages(): List<ChatMessage> = chatStore.verlauf?.messages.orEmpty()

/** Der Kontakt zu einer Chat-Kennung aus der Liste; null, wenn er dort fehlt. */
fun ChatViewModel.chatKeyFor(id: String): Conversation? = chatStore.conversations.firstOrNull { it.id == id }

/** Lädt die Liste und, wenn er unter [ids] ist, den offenen Chat neu. */
fun ChatViewModel.refreshChats(ids: Collection<String>) {
    if (chatStore.open?.id in ids) chatStore.reload(markRead = false)
    chatStore.refreshList()
}

fun ChatViewModel.reloadChats() {
    chatStore.refreshList()
}

/** Nimmt Nachrichten einer Gruppe aus dem offenen Chat. */
fun ChatViewModel.removeGroupMessages(groupId: String, ids: Set<String>) {
    chatStore.deleteMessages(groupId, ids.toList(), null)
}

/** Eine neue Ablauf-Einstellung der offenen Gruppe: der Chat liest sich neu. */
fun ChatViewModel.applyGroupSetting(@Suppress("UNUSED_PARAMETER") seconds: Int) {
    chatStore.reload(markRead = false)
}

/** Die eigenen Angaben neu vom Server (nach geänderten Einstellungen). */
fun ChatViewModel.refreshSettings(@Suppress("UNUSED_PARAMETER") force: Boolean) {
    toreErneutPruefen()
}

/** Ob eine Sitzung beim Server besteht; ohne sie geht eine geänderte Markierung nicht hinaus. */
fun ChatViewModel.isApiConfigured(): Boolean = hostApplication().syncSession != null

/** Führt [block] mit dem Chat der Sitzung aus; ein Fehler geht an [onError], sonst erscheint er als Hinweis im Chat. */
fun ChatViewModel.launchInBackground(onError: ((String) -> Unit)? = null, block: suspend (ChatStore) -> Unit) {
    val session = currentSession() ?: return
    viewModelScope.launch {
        try {
            block(session)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (onError != null) onError(errorText(e)) else session.error = errorText(e)
        }
    }
}

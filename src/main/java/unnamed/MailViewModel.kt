package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Der Zustand der E-Mails des angemeldeten Bereichs: Postfächer und Ordner, die Liste des
 * gewählten Ordners (Suche, Filter, Seiten), die offene Nachricht, das offene Schreiben
 * ([activeSend]), der Ausgang und die Adressvorschläge. [profile] liefert die eigenen Angaben
 * aus "ich", [offline] sagt, ob gerade kein Internet da ist. Kommt das Internet wieder, geht
 * der Ausgang hinaus.
 */
class MailViewModel(
    private val context: Context,
    private val client: ApiClient2,
    private val scope: CoroutineScope,
    private val profile: () -> IchProfil?,
    private val offline: () -> Boolean,
) {
    /** Sendet E-Mails und liest Postfächer, Ordner und Nachrichten (mit Zwischenspeicher). */
    val repository = MailRepository(client, CacheStore(AttachmentUtils.mailDir(context)))

    /** Wer die E-Mails des Schreibens sendet. */
    val sender: MailRepository? get() = repository

    /** Der Ausgang: ohne Verbindung geschriebene E-Mails und noch nicht hochgeladene Entwürfe. */
    val outbox: MailboxList? = MailboxList(File(context.filesDir, "mail-ausgang"), scope) { template, attachments, draft ->
        repository.sendMessage(template, attachments, draft)
    }

    /** Der Ausgang unter dem Namen, den das Schließen des Schreibens nutzt. */
    val mailboxList: MailboxList? get() = outbox

    /** Zuletzt verwendete Adressen und Kontakte für die Vorschläge beim Schreiben. */
    val recipientCache: RecentAddressCache? = RecentAddressCache(AttachmentUtils.addressBookFile(context), scope)

    /** Die Postfächer, von denen gesendet werden kann. */
    val identities: List<FolderInfo> get() = mailboxes

    /** Die Vorlage im offenen Schreiben; null, solange keins offen ist. */
    var activeSend: MailTemplate? by mutableStateOf(null)
        private set

    var mailboxes: List<FolderInfo> by mutableStateOf(emptyList())
    var folders: List<MailFolder> by mutableStateOf(emptyList())
        private set

    /** Der gewählte Ordner; null, solange keine Postfächer geladen sind. */
    var location: MailLocation? by mutableStateOf(null)
        private set
    var messages: List<MailFilter2> by mutableStateOf(emptyList())
        private set
    var hasMore by mutableStateOf(false)
        private set
    var loading by mutableStateOf(false)
        private set

    /** Zeit des Zwischenspeichers, aus dem die Liste kommt; null, wenn sie frisch ist. */
    var cachedAt: Long? by mutableStateOf(null)
        private set
    var search by mutableStateOf("")
        private set
    var filter: MailFilter? by mutableStateOf(null)
        private set
    var error: String? by mutableStateOf(null)

    /** Die offene Nachricht und ihr Ordner. */
    var message: MailMessage? by mutableStateOf(null)
        private set
    private var messageLocation: MailLocation? = null

    /** Ein Hinweis für die Oberfläche (z. B. ein gespeicherter Anhang); null ohne. */
    var notice: String? by mutableStateOf(null)

    private var uidValidity: String? = null

    /** Öffnet das Schreiben mit [template]. */
    fun compose(template: MailTemplate) {
        activeSend = template
    }

    /** Öffnet einen Eintrag des Ausgangs wieder im Schreiben. */
    fun resend(template: MailTemplate) = compose(template)

    fun closeCompose() {
        activeSend = null
    }

    /** Eine neue, leere E-Mail vom gewählten Postfach. */
    fun newMail(): MailTemplate? {
        val current = location ?: return null
        return MailTemplate(current.key, current.label, null, null, null, null, null, null, null, null, null, null, null, 8188, null)
    }

    init {
        val netz = context.getSystemService(ConnectivityManager::class.java)
        val horcher = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) sendOutbox()
            }
        }
        netz?.registerDefaultNetworkCallback(horcher)
        // Endet [scope] (der ViewModel geht), hört auch der Ausgang nicht mehr aufs Netz.
        scope.coroutineContext[Job]?.invokeOnCompletion { netz?.unregisterNetworkCallback(horcher) }
    }

    /** Versucht, was im Ausgang wartet, zu senden, sobald Internet da ist. */
    fun sendOutbox() {
        if (!offline()) scope.launch { outbox?.sendPending() }
    }

    /** Lädt die Postfächer und den Eingang des ersten (oder bleibt beim gewählten Ordner). */
    fun start() {
        sendOutbox()
        scope.launch {
            try {
                mailboxes = repository.fetchInbox().mailboxes
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Without the list the mailboxes of "ich" stand in.
                mailboxes = profile()?.mailFolders.orEmpty()
                if (mailboxes.isEmpty()) error = errorText(e)
            }
            val box = location?.key?.let { key -> mailboxes.firstOrNull { it.id == key } } ?: mailboxes.firstOrNull() ?: return@launch
            loadFolders(box, location?.terminal?.pfad)
        }
    }

    /** Wählt ein Postfach und öffnet seinen Eingang. */
    fun selectMailbox(box: FolderInfo) {
        scope.launch { loadFolders(box, null) }
    }

    private suspend fun loadFolders(box: FolderInfo, keepPath: String?) {
        val before = location
        try {
            folders = repository.fetchFolders(box.id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = errorText(e)
            return
        }
        // Was in der Zwischenzeit gewählt wurde, und der offene Ausgang bleiben stehen.
        if (location != before || (before?.isOutbox() == true && keepPath == before.terminal.pfad)) return
        val folder = folders.firstOrNull { it.pfad == keepPath } ?: folders.firstOrNull { it.art == "eingang" } ?: folders.firstOrNull() ?: return
        selectFolder(MailLocation(box.id, box.name, folder))
    }

    /** Zeigt einen Ordner (oder den Ausgang) von vorn. */
    fun selectFolder(target: MailLocation) {
        location = target
        message = null
        reload()
    }

    /** Der Ausgang des gewählten Postfachs. */
    fun outboxLocation(): MailLocation? = location?.let { MailLocation.FACTORY.createOutgoing(it.key, it.label) }

    fun applySearch(text: String) {
        search = text
        reload()
    }

    fun applyFilter(value: MailFilter?) {
        filter = value
        reload()
    }

    /** Lädt die erste Seite neu und sendet, was im Ausgang wartet. */
    fun reload() {
        sendOutbox()
        loadPage(null)
    }

    /** Lädt die nächste, ältere Seite. */
    fun loadMore() {
        if (!loading && hasMore) loadPage(messages.minOfOrNull { it.uid })
    }

    private fun loadPage(before: Int?) {
        val current = location ?: return
        if (current.isOutgoing) {
            messages = emptyList()
            hasMore = false
            cachedAt = null
            return
        }
        val query = search
        val chosen = filter
        loading = true
        scope.launch {
            try {
                val page = repository.fetchMessageList(current, before, query, chosen)
                if (location != current || search != query || filter != chosen) return@launch
                uidValidity = page.uidValidity
                messages = if (before == null) page.messages else messages + page.messages
                hasMore = page.hasMore
                cachedAt = page.cachedAt
                error = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = errorText(e)
            } finally {
                loading = false
            }
        }
    }

    /** Öffnet eine Nachricht; [loadImages] lädt ihre externen Bilder mit. Ungelesene werden gelesen. */
    fun open(uid: Int, loadImages: Boolean = false) {
        val current = location ?: return
        scope.launch {
            try {
                val body = repository.fetchMessageBody(current, uid, loadImages)
                messageLocation = current
                message = body
                if (!body.isRead && body.cachedAt == null) {
                    repository.markMessages(current, listOf(uid), body.uidValidity ?: uidValidity.orEmpty(), true, null)
                    messages = messages.map { if (it.uid == uid) it.copy(read = true) else it }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = errorText(e)
            }
        }
    }

    fun closeMessage() {
        message = null
    }

    /** Die Vorlage zum Antworten, Weiterleiten oder Bearbeiten der offenen Nachricht. */
    fun answer(kind: String) {
        val body = message ?: return
        val at = messageLocation ?: return
        compose(
            when (kind) {
                "weiterleiten" -> MailTemplate.Companion().createForward(body, at, java.time.ZoneId.systemDefault())
                "entwurf" -> MailTemplate.Companion().createDraft(body, at)
                else -> MailTemplate.Companion().createReply(body, at, kind == "allen", java.time.ZoneId.systemDefault())
            },
        )
    }

    /** Setzt gelesen und/oder markiert für [uids]. */
    fun mark(uids: List<Int>, seen: Boolean?, flagged: Boolean?) = act(uids) { at, validity ->
        repository.markMessages(at, uids, validity, seen, flagged)
        messages = messages.map {
            if (it.uid in uids) it.copy(read = seen ?: it.read, flagged = flagged ?: it.flagged) else it
        }
    }

    /** Verschiebt [uids] in den Ordner [targetPath]. */
    fun move(uids: List<Int>, targetPath: String) = act(uids) { at, validity ->
        repository.moveMessagesToPath(at, uids, validity, targetPath)
        removed(uids)
    }

    /** Legt [uids] ins Archiv. */
    fun archive(uids: List<Int>) = act(uids) { at, validity ->
        repository.moveMessages(at, uids, validity, "archiv")
        removed(uids)
    }

    fun delete(uids: List<Int>) = act(uids) { at, validity ->
        repository.deleteMessages(at, uids, validity)
        removed(uids)
    }

    private fun removed(uids: List<Int>) {
        messages = messages.filter { it.uid !in uids }
        if (message?.uid in uids) message = null
    }

    private fun act(uids: List<Int>, block: suspend (MailLocation, String) -> Unit) {
        val at = (if (message != null) messageLocation else location) ?: return
        if (uids.isEmpty()) return
        val validity = message?.uidValidity ?: uidValidity.orEmpty()
        scope.launch {
            try {
                block(at, validity)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = errorText(e)
            }
        }
    }

    /** Legt im gewählten Postfach einen Ordner an und zeigt danach die Ordner neu. */
    fun createFolder(name: String, parent: String?) {
        val at = location ?: return
        scope.launch {
            try {
                repository.createFolder(at.key, name.trim(), parent)
                folders = repository.fetchFolders(at.key)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = errorText(e)
            }
        }
    }

    /** Lädt einen Anhang der offenen Nachricht und legt ihn in den Download-Ordner. */
    fun download(part: MailAttachment, onSaved: (File) -> Unit) {
        val body = message ?: return
        val at = messageLocation ?: return
        scope.launch {
            try {
                val bytes = repository.fetchAttachment(at, body.uid, part, body.uidValidity.orEmpty())
                val file = AttachmentUtils.saveDownload(context, part.name, bytes)
                notice = "„${part.name}“ gespeichert."
                onSaved(file)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = errorText(e)
            }
        }
    }

    /** Öffnet das Webmail im Browser, mit automatischer Anmeldung, wo der Server einen Link gibt. */
    fun openWebmail(uiContext: Context) {
        val fallback = profile()?.mailWebmail?.takeIf { it.isNotBlank() } ?: WebmailLinkResolver.defaultWebmailUrl
        scope.launch {
            val target = WebmailLinkResolver.openWebmail(client, location?.key, fallback)
            target.hint?.let { notice = it }
            runCatching {
                uiContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}

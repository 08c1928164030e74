package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.eldano.dashboard.HlaAnwendung
import java.io.File
import java.io.IOException
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Der Stand des Chat-Bereichs für die Oberfläche: die Liste der Chats und Gruppen, der offene
 * Chat mit seinen Nachrichten, Senden, Bearbeiten, Zurücknehmen, Reaktionen und Gruppen. Was ohne
 * Verbindung geschrieben wird, liegt verschlüsselt im Ausgang ([ChatAusgang]) und geht später.
 */
class ChatStore(val app: HlaAnwendung, private val scope: CoroutineScope) {
    val repository = ChatRepository(app)

    /** Ein offener Chat: ein Einzelchat mit [id] oder, mit [group], eine Gruppe; [art] sagt, welcher Verlauf. */
    data class Offen(val id: String, val group: Boolean, val name: String, val art: Art = if (group) Art.GRUPPE else Art.EINZEL)

    /**
     * Die Arten der Chats: Einzelchat, Gruppe, die eigenen Notizen und der Chat mit der Agentur
     * (/api/hla-chat; [Offen.id] ist der Fall, also der Freelancer).
     */
    enum class Art { EINZEL, GRUPPE, NOTIZEN, AGENTUR }

    var conversations: List<Conversation> by mutableStateOf(emptyList())
        private set
    var groups: List<GroupItem> by mutableStateOf(emptyList())
        private set

    /** Die Zeile des eigenen Agentur-Chats; null für Admins und solange sie nicht geladen ist. */
    var agentur: ChatRepository.Fall? by mutableStateOf(null)
        private set

    /** Die Fälle des Agentur-Chats (nur für Admins). */
    var faelle: List<ChatRepository.Fall> by mutableStateOf(emptyList())
        private set

    /** Ein Hinweis über der Liste (z. B. nach "An alle schreiben"); null ohne. */
    var hinweis: String? by mutableStateOf(null)
    var open: Offen? by mutableStateOf(null)
        private set
    var verlauf: ChatRepository.Verlauf? by mutableStateOf(null)
        private set

    /** Nachrichten an den offenen Chat, die im Ausgang warten. */
    var wartend: List<ChatMessage> by mutableStateOf(emptyList())
        private set
    var busy: Boolean by mutableStateOf(false)
        private set

    /** Der letzte Fehler für den Nutzer; null ohne Fehler. */
    var error: String? by mutableStateOf(null)

    /** Die Nachricht, auf die die nächste antwortet; null ohne Antwort. */
    var replyTo: ChatMessage? by mutableStateOf(null)

    /** Die eigene Nachricht, deren Text gerade bearbeitet wird. */
    var editing: ChatMessage? by mutableStateOf(null)

    /** Ohne Netz: die App sendet dann nichts und legt Nachrichten in den Ausgang. */
    fun isOffline(): Boolean = ChatAusgang.isOffline(app)

    /** Führt [block] aus; ein Fehler erscheint als [error]. */
    private fun launch(block: suspend () -> Unit) = scope.launch {
        busy = true
        try {
            block()
            // Der Server antwortet wieder: der Hinweis, dass er nicht zu erreichen war, gilt nicht mehr.
            if (error == ApiException.Network().userMessage) error = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            error = e.userMessage
        } catch (e: CryptoLib.CryptoException) {
            error = e.message
        } finally {
            busy = false
        }
    }

    /** Admins und Master lesen die Fälle des Agentur-Chats, alle anderen ihren eigenen. */
    val isAdmin: Boolean
        get() = app.syncSession?.let { IchProfil.Companion().fromRaw(it.response.raw) }
            ?.let { it.rolle == "admin" || it.rolle == "master" || it.canGrantRights } == true

    /** Lädt die Liste der Chats und Gruppen neu. */
    fun refreshList() = launch {
        conversations = repository.loadConversations()
        groups = repository.loadGroups()
        if (isAdmin) faelle = repository.loadCases() else agentur = repository.loadSupportRow()
    }

    /** Öffnet einen Chat; das Laden markiert ihn beim Server als gelesen. */
    fun openChat(id: String, group: Boolean, name: String, art: Art = if (group) Art.GRUPPE else Art.EINZEL) {
        open = Offen(id, group, name, art)
        verlauf = null
        wartend = emptyList()
        replyTo = null
        editing = null
        reload(markRead = true)
    }

    /** Zurück zur Liste. */
    fun closeChat() {
        open = null
        verlauf = null
        refreshList()
    }

    /** Meldet einen Chat, den [reload] als gelesen geladen hat (der Hintergrund meldet seine nächste Nachricht wieder). */
    var gelesen: (Offen) -> Unit = {}

    /** Lädt den offenen Chat neu. */
    fun reload(markRead: Boolean = true) {
        val offen = open ?: return
        launch {
            // Was im Ausgang wartet, zeigt der Chat auch, wenn der Server nicht zu erreichen ist.
            ChatAusgang.pending(app, offen.id, repository.ownId, repository.ownName).let { if (open == offen) wartend = it }
            val geladen = laden(offen, markRead)
            if (markRead) gelesen(offen)
            // Die Ungelesenen, die die untere Leiste zählt (BereichSymbol), folgen dem gelesenen Chat.
            if (markRead) refreshList()
            if (open == offen) {
                uebernehmen(geladen)
                wartend = ChatAusgang.pending(app, offen.id, repository.ownId, repository.ownName)
            }
        }
    }

    /**
     * Sendet [text] an den offenen Chat. Ein leerer Text geht nicht hinaus (Antwort false). Ohne
     * Netz oder wenn die Verbindung abbricht, wartet eine Nachricht, Bearbeitung oder Notiz
     * verschlüsselt im Ausgang ([sendOrQueue]).
     */
    fun send(text: String): Boolean {
        val inhalt = text.trim()
        val offen = open ?: return false
        if (inhalt.isEmpty()) return false
        val bearbeiten = editing
        val antwort = replyTo
        replyTo = null
        editing = null
        launch {
            if (offen.art == Art.NOTIZEN) {
                val umschlag = buildJsonObject { put("fuerSender", repository.noteEnvelope(inhalt)) }
                sendOrQueue(ChatAusgang.vorgang(repository.ownId, offen.id, offen.name, if (bearbeiten != null) "notizAendern" else "notiz", umschlag, bearbeiten?.id))
            } else if (offen.art == Art.AGENTUR) {
                repository.sendSupport(offen.id, (verlauf ?: laden(offen, false)).members, inhalt)
            } else if (offen.group) {
                // Die Empfänger stehen im Verlauf; ist er noch nicht geladen, wird er dafür geholt.
                val members = (verlauf ?: laden(offen, false)).members
                if (bearbeiten != null) {
                    repository.editGroupMessage(offen.id, members, bearbeiten.id, inhalt)
                } else {
                    repository.sendGroupMessage(offen.id, members, inhalt, antwortAuf = antwort?.id)
                }
            } else {
                val partner = verlauf?.partner ?: conversations.firstOrNull { it.id == offen.id }
                    ?: throw CryptoLib.CryptoException("Dieser Chat ist noch nicht geladen.")
                val body = repository.buildMessageBody(partner, inhalt, null, null, antwort?.id)
                sendOrQueue(ChatAusgang.vorgang(repository.ownId, partner.id, partner.name, if (bearbeiten != null) "bearbeiten" else "nachricht", body, bearbeiten?.id ?: antwort?.id))
            }
            refreshOpen()
        }
        return true
    }

    /**
     * Sendet [file] als Anhang an den offenen Chat ([prepareAttachment]). Im Einzelchat ist er ein
     * Vorgang "anhang" wie ein Text: ohne Verbindung wartet er mit seiner Kopie im Ausgang.
     */
    suspend fun sendAttachment(file: File, meta: AttachmentMeta, thumbnail: ByteArray?) {
        val offen = open ?: return
        val partner = if (offen.art == Art.EINZEL) verlauf?.partner ?: conversations.firstOrNull { it.id == offen.id } else null
        if (partner == null) {
            val inhalt = app.prepareAttachment(file, meta, thumbnail).encodeForMessage()
            val bearbeiten = editing
            editing = null
            send(inhalt)
            editing = bearbeiten
            return
        }
        val body = repository.buildMessageBody(partner, meta.encodeForMessage(), null, null, replyTo?.id)
        replyTo = null
        val vorgang = ChatAusgang.vorgang(repository.ownId, partner.id, partner.name, "anhang", body, JsonFields.getStringOrNull(body, "antwortAuf"), thumbnail != null)
        ChatAusgang.ablegen(app, vorgang, file, thumbnail)
        sendOrQueue(vorgang)
        refreshOpen()
    }

    /**
     * Sendet [vorgang] gleich. Ohne Netz, wenn der Server nicht zu erreichen ist oder wenn im
     * Ausgang schon etwas wartet (das zuerst gehen soll), wartet er dort.
     */
    private suspend fun sendOrQueue(vorgang: OutgoingTransfer) {
        var warten = isOffline() || ChatAusgang.hasWaiting(app)
        if (!warten) {
            try {
                ChatAusgang.senden(app, vorgang)
            } catch (e: ApiException.Network) {
                // Der Server ist nicht zu erreichen: der AusgangArbeiter versucht es wieder, bis er es ist.
                SyncScheduler.schedule(app)
                warten = true
            } finally {
                // Die Kopie eines Anhangs braucht nur, was im Ausgang wartet.
                if (!warten) ChatAusgang.delete(app, vorgang.id)
            }
        }
        if (warten) ChatAusgang.add(app, vorgang)
    }

    /** Der Verlauf von [offen], je nach seiner Art. */
    private suspend fun laden(offen: Offen, markRead: Boolean): ChatRepository.Verlauf = when (offen.art) {
        Art.GRUPPE -> repository.loadGroup(offen.id, markRead)
        Art.NOTIZEN -> repository.loadNotes()
        Art.AGENTUR -> repository.loadSupport(offen.id.takeIf { isAdmin }, markRead)
        Art.EINZEL -> repository.loadConversation(offen.id, markRead, ab?.takeIf { it.first === offen }?.second)
    }

    private suspend fun refreshOpen() {
        val offen = open ?: return
        // Was im Ausgang wartet, zeigt der Chat auch, wenn der Server nicht zu erreichen ist.
        wartend = ChatAusgang.pending(app, offen.id, repository.ownId, repository.ownName)
        val geladen = laden(offen, true)
        if (open == offen) {
            uebernehmen(geladen)
            wartend = ChatAusgang.pending(app, offen.id, repository.ownId, repository.ownName)
        }
    }

    /** Nimmt eine abgelehnte Nachricht aus dem Ausgang; mit [nochmal] geht ihr Text neu verschlüsselt wieder hinaus. */
    fun dropWaiting(message: ChatMessage, nochmal: Boolean) {
        val offen = open ?: return
        launch {
            ChatAusgang.delete(app, message.id)
            wartend = ChatAusgang.pending(app, offen.id, repository.ownId, repository.ownName)
            if (nochmal) {
                val bearbeiten = editing
                editing = null
                send(message.text)
                editing = bearbeiten
            }
        }
    }

    /** Nimmt die eigene Nachricht [message] für beide zurück. */
    fun retract(message: ChatMessage) {
        val offen = open ?: return
        launch {
            when (offen.art) {
                Art.NOTIZEN -> sendOrQueue(ChatAusgang.vorgang(repository.ownId, offen.id, offen.name, "notizLoeschen", JsonObject(emptyMap()), message.id))
                Art.GRUPPE -> repository.retractGroupMessage(offen.id, message.id)
                Art.EINZEL -> sendOrQueue(ChatAusgang.vorgang(repository.ownId, offen.id, offen.name, "zuruecknehmen", JsonObject(emptyMap()), message.id))
                else -> repository.retractMessage(offen.id, message.id)
            }
            refreshOpen()
        }
    }

    /** Reagiert mit [emoji] auf [message]: eine eigene, verschlüsselte Nachricht der Art "reaktion". */
    fun react(message: ChatMessage, emoji: String) {
        val offen = open ?: return
        if (offen.art == Art.GRUPPE) {
            launch {
                repository.sendGroupMessage(offen.id, verlauf?.members.orEmpty(), emoji, "reaktion", message.id)
                refreshOpen()
            }
            return
        }
        val partner = verlauf?.partner ?: return
        launch {
            repository.sendMessage(repository.buildMessageBody(partner, emoji, "reaktion", message.id, null))
            refreshOpen()
        }
    }

    /** Fixiert bzw. archiviert den Einzelchat [id], ohne sie den offenen (null lässt die Option, wie sie ist). */
    fun setOptions(pinned: Boolean?, archived: Boolean?, id: String? = null) {
        val chatId = id ?: open?.takeIf { it.art == Art.EINZEL }?.id ?: return
        launch {
            repository.setOptions(chatId, pinned, archived)
            conversations = repository.loadConversations()
        }
    }

    /** Löscht alle Notizen. */
    fun deleteAllNotes() {
        if (open?.art != Art.NOTIZEN) return
        launch {
            repository.deleteAllNotes()
            refreshOpen()
        }
    }

    /** Gibt den offenen Fall des Agentur-Chats frei (Admins) und kehrt zur Liste zurück. */
    fun releaseCase() {
        val offen = open?.takeIf { it.art == Art.AGENTUR && isAdmin } ?: return
        launch {
            repository.releaseCase(offen.id)
            closeChat()
        }
    }

    /** Ab welcher Nachricht der Einzelchat lädt, seit [aeltereLaden]; gilt nur, solange er so offen ist. */
    private var ab: Pair<Offen, String>? = null

    /** "Ältere Nachrichten laden": der offene Einzelchat lädt nun auch die Seite vor seiner ältesten Nachricht. */
    fun aeltereLaden() {
        val offen = open?.takeIf { it.art == Art.EINZEL } ?: return
        ab = offen to (verlauf?.weiter ?: return)
        reload()
    }

    /**
     * Setzt die Mitteilungen des offenen Einzelchats ([werte] in den Schlüsseln der Optionen:
     * stummBis, hinweiston, fotos, inAppBanner, inAppTon); die Liste zeigt danach den neuen Stand.
     */
    fun setNotifications(werte: Map<String, String>) {
        val offen = open?.takeIf { it.art == Art.EINZEL } ?: return
        launch {
            repository.setNotifications(offen.id, werte)
            conversations = repository.loadConversations()
            // Die Details lesen den geladenen Partner: der Chat liest sich neu.
            if (open == offen) reload(markRead = false)
        }
    }

    /**
     * "An alle schreiben": [text] geht als eigene, verschlüsselte Nachricht an jede Person der
     * Liste, die einen Schlüssel hat. Ein leerer Text geht nicht hinaus (Antwort false).
     */
    fun writeToAll(text: String): Boolean {
        val inhalt = text.trim()
        if (inhalt.isEmpty()) return false
        launch {
            val empfaenger = repository.loadConversations().filter { it.publicKey.isNotEmpty() && !it.isSystem }
            for (partner in empfaenger) repository.sendMessage(repository.buildMessageBody(partner, inhalt, null, null, null))
            hinweis = "An ${empfaenger.size} Personen gesendet."
            conversations = repository.loadConversations()
        }
        return true
    }

    /** Schaltet verschwindende Nachrichten im offenen Einzelchat (0 = aus). */
    fun setExpiry(seconds: Int) {
        val offen = open ?: return
        launch {
            repository.setExpiry(offen.id, seconds)
            refreshOpen()
        }
    }

    /** Meldet dem Gegenüber, dass ich schreibe; ein Fehler dabei bleibt still. */
    fun typing() {
        val offen = open?.takeIf { it.art == Art.EINZEL } ?: return
        scope.launch {
            try {
                repository.sendTyping(offen.id)
            } catch (e: ApiException) {
                // Das Tippen ist nur ein Hinweis.
            }
        }
    }

    /** Legt eine Gruppe an und öffnet sie. */
    fun createGroup(name: String, memberIds: List<String>) {
        if (name.isBlank()) {
            error = "Bitte gib der Gruppe einen Namen."
            return
        }
        launch {
            val gruppe = repository.createGroup(name.trim(), memberIds)
            groups = repository.loadGroups()
            if (gruppe != null) openChat(gruppe.id, true, gruppe.name)
        }
    }

    /** Löst die offene Gruppe auf. */
    fun dissolveGroup() {
        val offen = open?.takeIf { it.group } ?: return
        launch {
            repository.dissolveGroup(offen.id)
            closeChat()
        }
    }

    /** Nimmt [memberId] aus der offenen Gruppe. */
    fun removeMember(memberId: String) {
        val offen = open?.takeIf { it.group } ?: return
        launch {
            repository.removeMember(offen.id, memberId)
            refreshOpen()
        }
    }

    /** Der Name eines Mitglieds aus der Liste der Chats; die Kennung, wenn es dort fehlt. */
    fun memberName(id: String): String = conversations.firstOrNull { it.id == id }?.name ?: id

    /** Die Personen für eine neue Gruppe. */
    suspend fun candidates(): List<JsonObject> = repository.loadCandidates()

    // ── Die Sitzung des Chats, wie GroupViewModel sie nutzt ──

    /** Was ich je Kontakt weiß (Ablauf, Hinweise, blockiert). */
    private var kontakte: Map<String, Kontakt> by mutableStateOf(emptyMap())

    /** Der Zugang zum Server, mit dem DashboardApi ruft. */
    fun authToken(): ApiClient2 = app.apiClient.api

    fun contact(id: String): Kontakt? = kontakte[id]

    fun updateContact(id: String, change: (Kontakt) -> Kontakt) {
        kontakte = kontakte + (id to change(kontakte[id] ?: Kontakt()))
    }

    /** Der früheste Ablauf einer Nachricht im offenen Chat (ms); null ohne. */
    fun nextExpiry(): Long? = verlauf?.messages?.mapNotNull { m -> m.expiresAtMs.takeIf { it > 0L } }?.minOrNull()

    /**
     * Nimmt abgelaufene Nachrichten aus dem offenen Chat. Die Nachrichten liegen nur im Speicher,
     * [keyFor] wird dafür nicht gebraucht. Ergebnis: die betroffenen Chats und die Dateien, die
     * frei werden ([dateien]).
     */
    fun purgeExpiredMessages(now: Long, @Suppress("UNUSED_PARAMETER") keyFor: (String) -> Any?): Pair<Set<String>, List<String>> {
        val offen = open ?: return emptySet<String>() to emptyList()
        val geladen = verlauf ?: return emptySet<String>() to emptyList()
        val bleiben = geladen.messages.filter { !Expiry.isExpired(it.expiresAtMs, now) }
        if (bleiben.size == geladen.messages.size) return emptySet<String>() to emptyList()
        verlauf = geladen.copy(messages = bleiben)
        return setOf(offen.id) to dateien(geladen.messages.filter { Expiry.isExpired(it.expiresAtMs, now) })
    }

    /** Nimmt die Nachrichten [ids] aus dem offenen Chat [chatId]; Ergebnis: frei gewordene Dateien. */
    fun deleteMessages(chatId: String, ids: List<String>, @Suppress("UNUSED_PARAMETER") contact: Conversation?): List<String> {
        val geladen = verlauf?.takeIf { open?.id == chatId } ?: return emptyList()
        verlauf = geladen.copy(messages = geladen.messages.filter { it.id !in ids })
        return dateien(geladen.messages.filter { it.id in ids })
    }

    /**
     * Der neu geladene Verlauf ersetzt den offenen; was er als zurückgenommen bringt, nimmt seine Dateien auf dem Gerät
     * mit (kam das Neuladen vor dem Ereignis "geloescht", fände dieses sie nicht mehr).
     */
    private fun uebernehmen(geladen: ChatRepository.Verlauf) {
        val zurueck = geladen.messages.filter { it.isDeleted }.map { it.id }.toSet()
        AttachmentFiles.delete(dateien(verlauf?.messages.orEmpty().filter { it.id in zurueck }))
        verlauf = geladen
    }

    /** Die Dateien der Anhänge von [messages] auf dem Gerät (entschlüsselte Kopie, Vorschau). */
    private fun dateien(messages: List<ChatMessage>): List<String> =
        messages.flatMap { listOfNotNull(it.attachment?.localPath, it.attachment?.thumbnail?.path) }
}

/**
 * Der Ausgang des Chats (`filesDir/ausgang`): je Vorgang eine Datei, ein [OutgoingTransfer]
 * (id "lokal-…", besitzer, partner, partnerName, erstellt, fuerSender, fuerEmpfaenger,
 * anSchluessel, status, art, reaktionZu), nur mit den schon verschlüsselten Umschlägen. Die Arten
 * ([OutgoingTransfer.KINDS]): eine Nachricht an den Einzelchat (eine Antwort hält die Nachricht,
 * auf die sie antwortet, als Ziel "ziel"), ein Anhang (die Datei als Kopie "anhangId", eine
 * Vorschau "vorschauId", beides erst beim Senden hochgeladen), Bearbeiten und Zurücknehmen einer
 * eigenen Nachricht ("ziel"), eine Notiz, ihr Bearbeiten und Löschen (an mich selbst).
 * [HlaAnwendung.sendOutbox] und der AusgangArbeiter (SyncScheduler.flushOutbox) stoßen [flush] an.
 */
object ChatAusgang {
    private val lock = Mutex()

    /** Ohne Netz mit Internet gilt das Gerät als offline. */
    fun isOffline(context: Context): Boolean {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return true
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return true
        return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Hört ab dem Start der App auf das Signal des Ausgangs. */
    fun start(app: HlaAnwendung) {
        app.appScope.launch {
            app.outbox.collect {
                try {
                    flush(app)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Der nächste Anstoß versucht es wieder.
                }
            }
        }
    }

    /**
     * Ein Vorgang der Art [art] des Besitzers [ownId] an [partnerId] mit den Umschlägen aus [body]
     * (fuerSender, fuerEmpfaenger, anSchluessel, reaktionZu); [ziel] die Nachricht, auf die er zeigt.
     */
    fun vorgang(ownId: String, partnerId: String, partnerName: String, art: String, body: JsonObject, ziel: String?, vorschau: Boolean = false): OutgoingTransfer {
        val id = "lokal-" + UUID.randomUUID()
        val reaktionZu = JsonFields.getStringOrNull(body, "reaktionZu")
        return OutgoingTransfer(
            id, ownId, partnerId, partnerName, Instant.now().toString(),
            JsonFields.getString(body, "fuerSender"), JsonFields.getStringOrNull(body, "fuerEmpfaenger"), JsonFields.getStringOrNull(body, "anSchluessel"),
            DownloadState.WARTET, null, art, id.takeIf { art == "anhang" }, "$id-v".takeIf { vorschau }, ziel,
            reaktionZu?.let { "reaktion" }, reaktionZu, null, null,
        )
    }

    /** Legt die Datei eines Anhangs ([vorgang].anhangId) und seine Vorschau im Ausgang ab. */
    suspend fun ablegen(app: HlaAnwendung, vorgang: OutgoingTransfer, file: File, vorschau: ByteArray?) = withContext(Dispatchers.IO) {
        app.outboxDir.mkdirs()
        file.copyTo(File(app.outboxDir, vorgang.attachmentId), overwrite = true)
        vorgang.previewId?.let { File(app.outboxDir, it).writeBytes(vorschau ?: ByteArray(0)) }
    }

    /** Legt [eintrag] in den Ausgang und stößt ihn an. */
    suspend fun add(app: HlaAnwendung, eintrag: OutgoingTransfer) = withContext(Dispatchers.IO) {
        app.outboxDir.mkdirs()
        File(app.outboxDir, "${eintrag.id}.json").writeText(eintrag.toJson())
        app.sendOutbox()
    }

    /** Sendet den Vorgang [t] an den Server, nach seiner Art; ein Anhang wird dafür erst hochgeladen. */
    suspend fun senden(app: HlaAnwendung, t: OutgoingTransfer) {
        val repository = ChatRepository(app)
        val ziel = t.target.orEmpty()
        val body = buildJsonObject {
            put("anId", t.partner)
            put("anSchluessel", t.toKey.orEmpty())
            put("fuerEmpfaenger", t.forRecipient.orEmpty())
            put("fuerSender", t.forSender)
            t.reactionTo?.let {
                put("art", "reaktion")
                put("reaktionZu", it)
            }
            if (t.kind != "bearbeiten") t.target?.let { put("antwortAuf", it) }
        }
        when (t.kind) {
            "notiz" -> repository.addNote(t.forSender)
            "notizAendern" -> repository.editNote(ziel, t.forSender)
            "notizLoeschen" -> repository.deleteNote(ziel)
            "zuruecknehmen" -> repository.retractMessage(t.partner, ziel)
            "bearbeiten" -> repository.editMessage(t.partner, ziel, body)
            "anhang" -> {
                // Der eigene Umschlag hält, was der Anhang ist; hochgeladen bekommt er Kennung und Schlüssel.
                val meta = anhangAus(repository.openOwn(t.forSender, t.partner).orEmpty())
                    ?: throw CryptoLib.CryptoException("Der Anhang lässt sich nicht öffnen.")
                val vorschau = t.previewId?.let { withContext(Dispatchers.IO) { File(app.outboxDir, it).readBytes() } }
                val voll = app.prepareAttachment(File(app.outboxDir, t.attachmentId.orEmpty()), meta, vorschau)
                val partner = Conversation.fromJson(buildJsonObject {
                    put("id", t.partner)
                    put("name", t.partnerName)
                    put("oeffentlich", t.toKey.orEmpty())
                })
                repository.sendMessage(repository.buildMessageBody(partner, voll.encodeForMessage(), null, null, t.target))
            }
            else -> repository.sendMessage(body)
        }
    }

    private fun entries(app: HlaAnwendung): List<Pair<File, OutgoingTransfer>> =
        app.outboxDir.listFiles { f -> f.name.startsWith("lokal-") && f.name.endsWith(".json") }.orEmpty()
            .mapNotNull { f -> runCatching { OutgoingTransfer.Companion().fromJson(f.readText()) }.getOrNull()?.let { f to it } }
            .sortedBy { it.second.created }

    /** Hält [t] in [file] als FEHLGESCHLAGEN mit dem Grund [grund]. */
    private suspend fun ablehnen(file: File, t: OutgoingTransfer, grund: String?) = withContext(Dispatchers.IO) {
        file.writeText(t.copy(t.id, t.owner, t.partner, t.partnerName, t.created, t.forSender, t.forRecipient, t.toKey,
            DownloadState.FEHLGESCHLAGEN, grund, t.kind, t.attachmentId, t.previewId, t.target, t.sendType, t.reactionTo, t.previousCount, t.reason).toJson())
    }

    /** Ob noch etwas auf den Versand wartet; eine abgelehnte Nachricht wartet nicht mehr. */
    fun hasWaiting(app: HlaAnwendung): Boolean = entries(app).any { it.second.status == DownloadState.WARTET }

    /**
     * Die wartenden Nachrichten, Anhänge und Notizen des Besitzers [ownId] an [partnerId], als Blasen
     * mit dem Text des eigenen Umschlags (bei einem Anhang seine Beschreibung).
     */
    suspend fun pending(app: HlaAnwendung, partnerId: String, ownId: String, ownName: String): List<ChatMessage> = withContext(Dispatchers.IO) {
        val repository = ChatRepository(app)
        entries(app).map { it.second }
            .filter { it.owner == ownId && it.partner == partnerId && (it.isMessageOrAttachment || it.kind == "notiz") }
            .map {
                ChatMessage(
                    id = it.id,
                    type = ChatMessage.Type.TEXT,
                    text = anzeigeText(repository.openOwn(it.forSender, partnerId).orEmpty()),
                    timestamp = it.created,
                    outgoing = true,
                    sender = ownId,
                    senderName = ownName,
                    sendStatus = when (it.status) {
                        DownloadState.WARTET -> NoteStatus.WARTEND
                        DownloadState.UNSICHER -> NoteStatus.AUSSTEHEND
                        DownloadState.FEHLGESCHLAGEN -> NoteStatus.FEHLGESCHLAGEN
                    },
                    errorReason = it.error,
                )
            }
    }

    /** Nimmt den Vorgang [id] aus dem Ausgang, mit der Kopie seines Anhangs. */
    suspend fun delete(app: HlaAnwendung, id: String) = withContext(Dispatchers.IO) {
        app.outboxDir.listFiles { f -> f.name.startsWith(id) }.orEmpty().forEach { it.delete() }
    }

    /**
     * Sendet, was im Ausgang des angemeldeten Zugangs wartet, der Reihe nach ([senden]). Offline oder wenn
     * die Verbindung abbricht, bleibt der Rest liegen; was der Server ablehnt, bleibt als FEHLGESCHLAGEN mit dem Grund.
     */
    suspend fun flush(app: HlaAnwendung) = lock.withLock {
        val ownId = app.syncSession?.response?.me?.id ?: return@withLock
        if (isOffline(app)) return@withLock
        var gesendet = false
        for ((file, t) in withContext(Dispatchers.IO) { entries(app) }) {
            if (t.owner != ownId || t.status != DownloadState.WARTET) continue
            try {
                senden(app, t)
                delete(app, t.id)
                gesendet = true
            } catch (e: ApiException.Http) {
                val fehlgeschlagen = t.copy(t.id, t.owner, t.partner, t.partnerName, t.created, t.forSender, t.forRecipient, t.toKey,
                    DownloadState.FEHLGESCHLAGEN, e.userMessage, t.kind, t.attachmentId, t.previewId, t.target, t.sendType, t.reactionTo, t.previousCount, t.reason)
                withContext(Dispatchers.IO) { file.writeText(fehlgeschlagen.toJson()) }
                gesendet = true
            } catch (e: CryptoLib.CryptoException) {
                ablehnen(file, t, e.message)
                gesendet = true
            } catch (e: IOException) {
                ablehnen(file, t, e.message)
                gesendet = true
            }
        }
        // Die Oberfläche liest Liste und offenen Chat neu.
        if (gesendet) app.refreshInbox()
    }
}

package unnamed

import com.eldano.dashboard.HlaAnwendung
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Die bei der Anmeldung geöffneten eigenen Schlüssel, wie die Chat-Dateien sie nennen. */
typealias Options = SettingsHolder.Options

/** Die Verschlüsselung der Chat-Nachrichten unter dem Namen, den die Sende-Dateien nutzen. */
typealias CryptoRepository = CryptoLib

/**
 * Die Kennung des eigenen Schlüssels: die ersten 16 Hex-Zeichen von SHA-256 über den öffentlichen
 * Schlüssel. Sie steht als Absender-Schlüssel in jedem Umschlag.
 */
val Options.label: String
    get() = MessageDigest.getInstance("SHA-256").digest(SettingsHolder.decodeBase64(key) ?: key.toByteArray())
        .joinToString("") { "%02x".format(it) }.take(16)

/** [CryptoLib.loadKeyBundle] unter dem Namen der Sende-Dateien. */
fun CryptoLib.bundleFor(publicKey: String): CryptoLib.KeyBundle = loadKeyBundle(publicKey)

/** [CryptoLib.buildEncryptedText] für eine Nachricht, geschrieben jetzt. */
fun CryptoLib.encryptFor(text: String, bundle: CryptoLib.KeyBundle, fromId: String, toId: String, senderId: String): String =
    buildEncryptedText(text, bundle, fromId, toId, senderId, false, Instant.now())

/**
 * Die Chats beim Server: die Liste der Einzelchats und Gruppen, ein Verlauf, Senden, Bearbeiten,
 * Zurücknehmen und Reaktionen. Jede Nachricht geht nur verschlüsselt an den Server
 * ([reactionMessageCoroutine], [CryptoLib]); gelesen wird mit den bei der Anmeldung geöffneten
 * Schlüsseln ([AccountSession.keys]). Ein Verlauf gilt beim Server als gelesen, sobald er ohne
 * "lesen=0" abgerufen wird (ApiClient2.isCacheableMessagePath).
 */
class ChatRepository(private val app: HlaAnwendung) {
    private val api: ApiClient2 get() = app.apiClient.api

    /** Die eigene Kennung aus "ich"; leer ohne Sitzung. */
    val ownId: String
        get() = app.syncSession?.response?.me?.id.orEmpty()

    /** Der eigene Name aus "ich". */
    val ownName: String
        get() = app.syncSession?.response?.me?.displayName().orEmpty()

    /** Die geöffneten eigenen Schlüssel; null, solange keine offen sind. */
    val options: Options?
        get() = app.apiClient.keys

    private val keyInfo: CryptoLib.KeyInfo?
        get() = options?.let { CryptoLib.KeyInfo(it.key, it.label, it.privateKey) }

    /** Ein Verlauf: das Gegenüber bzw. die Gruppe, die Nachrichten und was der Server dazu meldet. */
    data class Verlauf(
        val partner: Conversation?,
        val group: GroupItem?,
        val messages: List<ChatMessage>,
        val expirySeconds: Int,
        val typing: Boolean,
        val members: List<GroupRecipient>,
        val notices: List<SystemNotice> = emptyList(),
        val stars: Set<String> = emptySet(),
        /** Wo die Seite vor der ältesten Nachricht beginnt ("weiter"); null, wenn es keine ältere gibt. */
        val weiter: String? = null,
    )

    /** Die Einzelchats ("gespraeche"). */
    suspend fun loadConversations(): List<Conversation> =
        JsonFields.getObjects(api.getJson("/api/nachrichten")["gespraeche"]).mapNotNull { Conversation.fromJson(it) }

    /** Die Gruppen ("gruppen"). */
    suspend fun loadGroups(): List<GroupItem> =
        JsonFields.getObjects(api.getJson("/api/gruppen")["gruppen"]).mapNotNull { GroupItem.fromJson(it) }

    /** Der Text der letzten Nachricht für die Liste; ein Hinweis, wenn er sich nicht öffnen lässt. */
    fun previewText(last: LastMessage, chatId: String, group: Boolean): String {
        if (last.kind == "zurueckgenommen") return ZURUECKGENOMMEN
        val from = if (last.isFromMe) ownId else last.fromId
        val to = if (!group && last.isFromMe) chatId else ownId
        return open(last.envelope, from, to)?.text?.let(::anzeigeText) ?: if (keyInfo == null) "Verschlüsselt" else "Lässt sich nicht öffnen"
    }

    /**
     * Der Verlauf eines Einzelchats mit [partnerId]: die neueste Seite, mit [ab] alles ab dieser
     * Nachricht; mit [markRead] gilt er danach als gelesen.
     */
    suspend fun loadConversation(partnerId: String, markRead: Boolean, ab: String? = null): Verlauf {
        val query = listOfNotNull("lesen=0".takeIf { !markRead }, ab?.let { "ab=" + path(it) }).joinToString("&")
        val answer = api.getJson("/api/nachrichten/${path(partnerId)}" + if (query.isEmpty()) "" else "?$query")
        val partner = Conversation.fromJson(JsonFields.asObject(answer["partner"]))
        val messages = withContext(Dispatchers.Default) {
            toMessages(JsonFields.getObjects(answer["nachrichten"])) { fromMe -> if (fromMe) partnerId else ownId }
        }
        return Verlauf(partner, null, messages, JsonFields.getInt(answer, "ablaufSek"), JsonFields.getBoolean(answer, "tippt"), emptyList(),
            weiter = JsonFields.getStringOrNull(answer, "weiter"))
    }

    /**
     * Der Verlauf einer Gruppe ([GroupHistory]: Gruppe, Empfänger, Nachrichten, Sterne und
     * Systemhinweise); mit [markRead] gilt sie danach als gelesen.
     */
    suspend fun loadGroup(groupId: String, markRead: Boolean): Verlauf {
        val answer = api.getJson("/api/gruppen/${path(groupId)}" + if (markRead) "" else "?lesen=0")
        val history = GroupHistory.Companion().fromMap(answer)
        val messages = withContext(Dispatchers.Default) { toMessages(JsonFields.getObjects(answer["nachrichten"])) { ownId } }
        return Verlauf(
            null, history.gruppe, messages, JsonFields.getInt(answer, "ablaufSek"), false,
            history.empfaenger.filterIsInstance<GroupRecipient>(), history.systemHinweise.filterIsInstance<SystemNotice>(),
            history.sterne.filterIsInstance<String>().toSet(),
        )
    }

    /**
     * Liest die Nachrichten des Servers: Reaktionen ("art":"reaktion") hängen an der Nachricht,
     * auf die sie zeigen; [recipientOf] gibt für "vonMir" den Empfänger des Umschlags.
     */
    private fun toMessages(items: List<JsonObject>, recipientOf: (Boolean) -> String): List<ChatMessage> {
        val reactions = mutableMapOf<String, MutableList<ChatMessage.Reaction>>()
        val messages = mutableListOf<Pair<ChatMessage, String?>>()
        for (item in items) {
            val raw = GroupMessage.factory.fromMap(item) ?: continue
            val from = if (raw.fromMe) ownId else raw.fromId
            val payload = if (raw.kind == "zurueckgenommen") null else open(raw.envelope, from, recipientOf(raw.fromMe))
            if (raw.kind == "reaktion") {
                val target = JsonFields.getString(item, "reaktionZu")
                if (payload != null && payload.text.isNotEmpty()) {
                    reactions.getOrPut(target) { mutableListOf() }.add(ChatMessage.Reaction(raw.id, payload.text, from))
                }
                continue
            }
            // Ein Anhang steht im Text ([anhangAus]): die Blase zeigt ihn nach seiner Art, mit der Beschriftung als Text.
            val anhang = payload?.let { anhangAus(it.text) }
            val type = when {
                raw.kind == "zurueckgenommen" -> ChatMessage.Type.TEXT
                anhang != null -> when {
                    anhang.isImage -> ChatMessage.Type.BILD
                    anhang.isVideo -> ChatMessage.Type.VIDEO
                    anhang.isAudio -> ChatMessage.Type.AUDIO
                    else -> ChatMessage.Type.ANHANG
                }
                payload != null -> ChatMessage.Type.TEXT
                keyInfo == null -> ChatMessage.Type.VERSCHLUESSELT
                else -> ChatMessage.Type.KAPUTT
            }
            val message = ChatMessage(
                id = raw.id,
                type = type,
                text = if (raw.kind == "zurueckgenommen") ZURUECKGENOMMEN else anhang?.caption ?: payload?.text.orEmpty(),
                timestamp = raw.createdAt,
                outgoing = raw.fromMe,
                sender = from,
                senderName = if (raw.fromMe) ownName else raw.fromName,
                editedAt = raw.editedAt,
                editable = raw.editable == true && payload != null && anhang == null,
                isDeleted = raw.kind == "zurueckgenommen",
                delivered = true,
                read = JsonFields.getBoolean(item, "gelesen"),
                expiresAtMs = raw.expiresAtMs,
                // Seine Dateien auf dem Gerät: der Ordner der entschlüsselten Kopie (AttachmentCache) und die geladene Vorschau.
                attachment = anhang?.let { MessageAttachment(java.io.File(app.mediaDir, it.id.replace(Regex("[^A-Za-z0-9-]"), "_")).path, it.preview?.let { p -> java.io.File(app.attachmentDir, p.id) }, it) },
                writtenAt = payload?.timestamp,
            )
            messages += message to JsonFields.getStringOrNull(item, "antwortAuf")
        }
        val byId = messages.associate { it.first.id to it.first }
        return messages.map { (message, quoteId) ->
            val quoted = quoteId?.let(byId::get)
            message.copy(
                reactions = reactions[message.id].orEmpty(),
                quote = quoted?.let { ChatMessage.Quote(it.id, it.text, it.senderName, it.sender, it.outgoing) },
            )
        }
    }

    /** Der Text eines eigenen Umschlags an [partnerId] (fuerSender); null, wenn er sich nicht öffnen lässt. */
    fun openOwn(envelope: String, partnerId: String): String? = open(envelope, ownId, partnerId)?.text

    /** Öffnet einen Umschlag von [fromId] an [toId]; null, wenn er sich nicht öffnen lässt. */
    private fun open(envelope: String, fromId: String, toId: String): CryptoLib.Payload? {
        val key = keyInfo ?: return null
        if (envelope.isEmpty()) return null
        return try {
            CryptoLib.decryptPayload(envelope, key, fromId, toId, CryptoLib.loadKeyBundle(key.keyId))
        } catch (e: CryptoLib.CryptoException) {
            null
        }
    }

    /** Die geöffneten Schlüssel oder der Hinweis, dass ohne sie nichts verschlüsselt werden kann. */
    private fun requireOptions(): Options =
        options ?: throw CryptoLib.CryptoException("Deine Schlüssel sind nicht geöffnet. Bitte melde dich neu an, um Nachrichten zu senden.")

    /**
     * Der Inhalt für den Server, der [text] an [conversation] verschlüsselt: für das Gegenüber und
     * für mich selbst (reactionMessageCoroutine). Für den Ausgang, der ihn später sendet.
     */
    suspend fun buildMessageBody(conversation: Conversation, text: String, art: String?, reaktionZu: String?, antwortAuf: String?): JsonObject {
        val body = withContext(Dispatchers.Default) { reactionMessageCoroutine(conversation, requireOptions(), text, art, reaktionZu) }
        return if (antwortAuf == null) body else JsonObject(body + ("antwortAuf" to JsonPrimitive(antwortAuf)))
    }

    /** Sendet eine Nachricht, die [buildMessageBody] gebaut hat; Antwort ist die neue Kennung. */
    suspend fun sendMessage(body: JsonObject): String =
        JsonFields.getString(api.requestWithBody("POST", "/api/nachrichten", body), "id")

    /** Ersetzt den Text der eigenen Nachricht [messageId] an [partnerId] durch [body] ([buildMessageBody]). */
    suspend fun editMessage(partnerId: String, messageId: String, body: JsonObject) {
        api.requestWithBody("PUT", "/api/nachrichten/${path(partnerId)}/${path(messageId)}", body)
    }

    /** Nimmt die eigene Nachricht [messageId] an [partnerId] für beide zurück. */
    suspend fun retractMessage(partnerId: String, messageId: String) {
        api.requestWithBody("DELETE", "/api/nachrichten/${path(partnerId)}/${path(messageId)}")
    }

    /** Meldet dem Gegenüber, dass ich gerade schreibe. */
    suspend fun sendTyping(partnerId: String) {
        api.requestWithBody("POST", "/api/nachrichten/${path(partnerId)}/tippt")
    }

    /** Stellt verschwindende Nachrichten für den Einzelchat ein (0 = aus); Antwort: die Sekunden. */
    suspend fun setExpiry(partnerId: String, seconds: Int): Int =
        JsonFields.getInt(api.requestWithBody("PUT", "/api/nachrichten/${path(partnerId)}/ablauf", buildJsonObject { put("sekunden", seconds) }), "sekunden")

    /** Die Personen, mit denen ich eine Gruppe anlegen kann (id, name, oeffentlich). */
    suspend fun loadCandidates(): List<JsonObject> = JsonFields.getObjects(api.getJson("/api/gruppen/kandidaten")["kandidaten"])

    /** Legt eine Gruppe mit [name] und den Mitgliedern [memberIds] an; Antwort ist die Gruppe. */
    suspend fun createGroup(name: String, memberIds: List<String>): GroupItem? =
        GroupItem.fromJson(api.requestWithBody("POST", "/api/gruppen", buildJsonObject {
            put("name", name)
            put("mitglieder", JsonArray(memberIds.map(::JsonPrimitive)))
        }))

    /**
     * Schreibt [text] in die Gruppe: je Mitglied ein Umschlag ([buildEnvelope]); mit [art]
     * "reaktion" eine Reaktion auf [reaktionZu], mit [antwortAuf] eine Antwort.
     */
    suspend fun sendGroupMessage(groupId: String, members: List<GroupRecipient>, text: String, art: String? = null, reaktionZu: String? = null, antwortAuf: String? = null) {
        val umschlaege = withContext(Dispatchers.Default) { loadGroupCoroutine(text, members, requireOptions()) }
        api.requestWithBody("POST", "/api/gruppen/${path(groupId)}/nachrichten", buildJsonObject {
            put("umschlaege", umschlaege)
            art?.let { put("art", it) }
            if (art == "reaktion" && reaktionZu != null) put("reaktionZu", reaktionZu)
            antwortAuf?.let { put("antwortAuf", it) }
        })
    }

    /** Ersetzt den Text der eigenen Nachricht [messageId] in der Gruppe: neue Umschläge für alle Mitglieder. */
    suspend fun editGroupMessage(groupId: String, members: List<GroupRecipient>, messageId: String, text: String) {
        val umschlaege = withContext(Dispatchers.Default) { loadGroupCoroutine(text, members, requireOptions()) }
        api.requestWithBody("PUT", "/api/gruppen/${path(groupId)}/nachrichten/${path(messageId)}", buildJsonObject { put("umschlaege", umschlaege) })
    }

    /** Nimmt die eigene Nachricht [messageId] in der Gruppe für alle zurück. */
    suspend fun retractGroupMessage(groupId: String, messageId: String) {
        api.requestWithBody("DELETE", "/api/gruppen/${path(groupId)}/nachrichten/${path(messageId)}")
    }

    /** Setzt die Optionen des Einzelchats mit [partnerId] (nur die gegebenen); Antwort: die Optionen. */
    suspend fun setOptions(partnerId: String, pinned: Boolean?, archived: Boolean?): ChatOptions =
        ChatOptions.Companion.fromMap(api.requestWithBody("PUT", "/api/nachrichten/${path(partnerId)}/optionen", buildJsonObject {
            pinned?.let { put("fixiert", it) }
            archived?.let { put("archiviert", it) }
        }))

    /**
     * Setzt die Mitteilungen des Einzelchats mit [partnerId]: [werte] in den Schlüsseln der
     * Optionen (stummBis, hinweiston, fotos, inAppBanner, inAppTon); Antwort: die Optionen.
     */
    suspend fun setNotifications(partnerId: String, werte: Map<String, String>): ChatOptions =
        ChatOptions.Companion.fromMap(api.requestWithBody("PUT", "/api/nachrichten/${path(partnerId)}/optionen", buildJsonObject {
            for ((schluessel, wert) in werte) put(schluessel, wert)
        }))

    // ── Notizen: Nachrichten an mich selbst, nur mit dem eigenen Schlüssel verschlüsselt ──

    /** Die Notizen als Verlauf (alle eigene Nachrichten). */
    suspend fun loadNotes(): Verlauf {
        val items = JsonFields.getObjects(api.getJson("/api/notizen")["notizen"])
        val messages = withContext(Dispatchers.Default) {
            items.map { item ->
                val id = JsonFields.getString(item, "id")
                val payload = open(JsonFields.getString(item, "umschlag"), ownId, ownId)
                ChatMessage(
                    id = id,
                    type = when {
                        payload != null -> ChatMessage.Type.NOTIZ
                        keyInfo == null -> ChatMessage.Type.VERSCHLUESSELT
                        else -> ChatMessage.Type.KAPUTT
                    },
                    text = payload?.text.orEmpty(),
                    timestamp = JsonFields.getString(item, "erstellt"),
                    outgoing = true,
                    sender = ownId,
                    senderName = ownName,
                    editedAt = JsonFields.getStringOrNull(item, "bearbeitetAm"),
                    editable = payload != null,
                    delivered = true,
                )
            }
        }
        return Verlauf(null, null, messages, 0, false, emptyList())
    }

    /** Der Umschlag einer Notiz: von mir an mich, mit dem eigenen Schlüssel. */
    suspend fun noteEnvelope(text: String): String = withContext(Dispatchers.Default) {
        val own = requireOptions()
        CryptoLib.buildEncryptedText(text, CryptoLib.loadKeyBundle(own.key), ownId, ownId, own.label, true, Instant.now())
    }

    /** Legt eine Notiz mit dem [umschlag] aus [noteEnvelope] an. */
    suspend fun addNote(umschlag: String) {
        api.requestWithBody("POST", "/api/notizen", buildJsonObject { put("umschlag", umschlag) })
    }

    suspend fun editNote(id: String, umschlag: String) {
        api.requestWithBody("PUT", "/api/notizen/${path(id)}", buildJsonObject { put("umschlag", umschlag) })
    }

    suspend fun deleteNote(id: String) {
        api.requestWithBody("DELETE", "/api/notizen/${path(id)}")
    }

    /** Löscht alle Notizen. */
    suspend fun deleteAllNotes() {
        api.requestWithBody("DELETE", "/api/notizen")
    }

    // ── Der Chat mit der Agentur (/api/hla-chat): ein Fall je Freelancer, gelesen von den Admins ──

    /** Ein Fall des Agentur-Chats: der Freelancer [id], sein Name, Ungelesene und die letzte Nachricht. */
    class Fall(val id: String, val name: String, val unreadCount: Int, val lastMessage: LastMessage?)

    private fun fall(json: JsonObject): Fall = Fall(
        JsonFields.getString(json, "id"), JsonFields.getString(json, "name"), JsonFields.getInt(json, "ungelesen"),
        LastMessage.fromJson(JsonFields.asObject(json["letzte"])),
    )

    /** Die Zeile des eigenen Agentur-Chats in der Liste (liest ihn nicht als gelesen). */
    suspend fun loadSupportRow(): Fall = fall(api.getJson("/api/hla-chat/zeile"))

    /** Die offenen Fälle für Admins. */
    suspend fun loadCases(): List<Fall> = JsonFields.getObjects(api.getJson("/api/hla-chat/faelle")["faelle"]).map(::fall)

    /**
     * Der Agentur-Chat: ohne [caseId] der eigene, sonst (Admins) der Fall des Freelancers
     * [caseId]. Jede Nachricht hat einen Umschlag für mich; mit [markRead] gilt er als gelesen.
     */
    suspend fun loadSupport(caseId: String?, markRead: Boolean): Verlauf {
        val answer = api.getJson("/api/hla-chat" + (caseId?.let { "/" + path(it) } ?: "") + if (markRead) "" else "?lesen=0")
        val messages = withContext(Dispatchers.Default) { toMessages(JsonFields.getObjects(answer["nachrichten"])) { ownId } }
        val members = JsonFields.getObjects(answer["empfaenger"]).map { GroupRecipient.INSTANCE.parse(it) }
        return Verlauf(null, null, messages, 0, false, members)
    }

    /** Schreibt [text] in den Fall [caseId]: je Empfänger (Freelancer und Admins) ein Umschlag. */
    suspend fun sendSupport(caseId: String, members: List<GroupRecipient>, text: String) {
        val umschlaege = withContext(Dispatchers.Default) { loadGroupCoroutine(text, members, requireOptions()) }
        api.requestWithBody("POST", "/api/hla-chat/${path(caseId)}/nachrichten", buildJsonObject { put("umschlaege", umschlaege) })
    }

    /** Gibt den Fall [caseId] frei (Admins): er kommt erst mit der nächsten Nachricht wieder. */
    suspend fun releaseCase(caseId: String) {
        api.requestWithBody("POST", "/api/hla-chat/${path(caseId)}/freigeben")
    }

    /** Löst die Gruppe für alle auf. */
    suspend fun dissolveGroup(groupId: String) {
        api.requestWithBody("DELETE", "/api/gruppen/${path(groupId)}")
    }

    /** Nimmt [memberId] aus der Gruppe. */
    suspend fun removeMember(groupId: String, memberId: String) {
        api.requestWithBody("DELETE", "/api/gruppen/${path(groupId)}/mitglieder/${path(memberId)}")
    }

    companion object {
        /** Der Text einer zurückgenommenen Nachricht. */
        const val ZURUECKGENOMMEN = "Diese Nachricht wurde zurückgenommen."

        /**
         * Ein Umschlag je Empfänger in [entries] ([GroupRecipient]: Kennung und öffentlicher
         * Schlüssel), jeder von [ownId] an diesen Empfänger; Ergebnis: Kennung → Umschlag.
         */
        fun buildEnvelope(text: String, entries: List<*>, ownId: String, options: Options?, instant: Instant = Instant.now()): JsonObject {
            val own = options ?: throw CryptoLib.CryptoException("Deine Schlüssel sind nicht geöffnet.")
            return buildJsonObject {
                for (entry in entries.filterIsInstance<GroupRecipient>()) {
                    if (entry.publicName.isEmpty()) continue
                    put(entry.id, CryptoLib.buildEncryptedText(text, CryptoLib.loadKeyBundle(entry.publicName), ownId, entry.id, own.label, false, instant))
                }
            }
        }

        private fun path(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
    }
}

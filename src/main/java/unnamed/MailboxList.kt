package unnamed

import java.io.File
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Der Ausgang der E-Mails auf dem Gerät: ohne Verbindung geschriebene E-Mails, die gesendet werden,
 * sobald Internet da ist, und Entwürfe, die noch hochgeladen werden. Jeder Eintrag liegt als
 * JSON-Datei in [dir], seine Anhänge daneben. [send] sendet eine Vorlage (als Entwurf, wenn das
 * dritte Argument wahr ist) und liefert den Hinweis des Servers oder null.
 */
class MailboxList(
    private val dir: File,
    private val scope: CoroutineScope,
    private val send: suspend (MailTemplate, List<MailAttachment>, Boolean) -> String?,
) {
    /** Die Art eines Eintrags: senden oder als Entwurf hochladen. */
    enum class Kind { SENDEN, ENTWURF }

    /** Der Stand eines Eintrags. */
    enum class Status { WARTET, UNSICHER, FEHLGESCHLAGEN }

    /** Ein Eintrag des Ausgangs. */
    data class Item(
        val id: String,
        val kind: Kind,
        val status: Status,
        val error: String?,
        val createdAt: Long,
        val message: MailTemplate,
        val attachments: List<MailAttachment>,
    ) {
        /** Das Postfach, von dem gesendet wird. */
        val accountId: String get() = message.mailbox

        /** Die Empfänger, wie die Zeile sie zeigt. */
        val recipient: String get() = MailFormatter.INSTANCE.getDisplayRecipient(message.to)

        val subject: String get() = message.subject
    }

    private val items = MutableStateFlow(load())
    private val notices = MutableStateFlow<List<String>>(emptyList())
    private val open = HashSet<String>()
    private val sending = Mutex()

    /** Die Einträge, älteste zuerst. */
    val entries: StateFlow<List<Item>> = items

    /** Hinweise des Servers zu E-Mails aus dem Ausgang, die nicht an alle zugestellt wurden. */
    val meldungen: StateFlow<List<String>> = notices

    /**
     * Legt eine E-Mail ab: [mode] SENDEN zum späteren Senden, ENTWURF zum späteren Hochladen. Kommt
     * die Vorlage selbst aus dem Ausgang, ersetzt sie ihren Eintrag. Falsch, wenn sich nichts
     * schreiben ließ.
     */
    @Synchronized
    fun store(template: MailTemplate, attachments: List<MailAttachment>, mode: Kind): Boolean {
        val id = template.outboxId ?: UUID.randomUUID().toString()
        val item = Item(id, mode, Status.WARTET, null, System.currentTimeMillis(), template.copy(draftId = id), attachments)
        if (!write(item)) return false
        items.value = items.value.filter { it.id != id } + item
        return true
    }

    /** Der Eintrag ist im Schreiben offen und wird solange nicht gesendet. */
    @Synchronized
    fun markOpen(id: String?) {
        if (id != null) open.add(id)
    }

    @Synchronized
    fun markClosed(id: String?) {
        if (id != null) open.remove(id)
    }

    /** Entfernt den Entwurf [id] (gesendet, auf dem Server gesichert oder verworfen). */
    fun removeDraft(id: String) = delete(id)

    /** Das Schreiben, das diesen Eintrag geöffnet hat, wurde geschlossen. */
    fun cancelOutbox(id: String?) = markClosed(id)

    @Synchronized
    fun delete(id: String) {
        File(dir, "$id.json").delete()
        File(dir, id).deleteRecursively()
        items.value = items.value.filter { it.id != id }
    }

    /** Nimmt den Eintrag zum Bearbeiten heraus; falsch, wenn es ihn nicht mehr gibt. */
    @Synchronized
    fun takeOut(id: String): Boolean {
        if (items.value.none { it.id == id }) return false
        delete(id)
        return true
    }

    /** Ein fehlgeschlagener Eintrag wartet wieder und wird gleich erneut versucht. */
    fun retry(id: String) {
        synchronized(this) {
            val item = items.value.firstOrNull { it.id == id } ?: return
            update(item.copy(status = Status.WARTET, error = null))
        }
        scope.launch { sendPending() }
    }

    fun clearMeldungen() {
        notices.value = emptyList()
    }

    /**
     * Sendet, was wartet (auch, was unsicher ist: derselbe clientId lässt den Server ein doppeltes
     * Senden erkennen). Ohne Verbindung bleibt alles, wie es ist.
     */
    suspend fun sendPending() = sending.withLock {
        for (item in items.value) {
            if (item.status == Status.FEHLGESCHLAGEN || synchronized(this) { item.id in open }) continue
            try {
                val hint = send(item.message, item.attachments, item.kind == Kind.ENTWURF)
                delete(item.id)
                if (hint != null) notices.value = notices.value + hint
            } catch (e: CancellationException) {
                throw e
            } catch (e: ApiException.Network) {
                return@withLock
            } catch (e: ApiException.Unconfirmed) {
                update(item.copy(status = Status.UNSICHER))
            } catch (e: ApiException) {
                update(item.copy(status = Status.FEHLGESCHLAGEN, error = e.userMessage))
            }
        }
    }

    @Synchronized
    private fun update(item: Item) {
        if (items.value.none { it.id == item.id }) return
        write(item)
        items.value = items.value.map { if (it.id == item.id) item else it }
    }

    private fun write(item: Item): Boolean = runCatching {
        val files = File(dir, item.id)
        files.mkdirs()
        item.attachments.forEachIndexed { index, attachment -> File(files, index.toString()).writeBytes(attachment.data) }
        val t = item.message
        val json = buildJsonObject {
            put("art", item.kind.name)
            put("stand", item.status.name)
            item.error?.let { put("fehler", it) }
            put("erstellt", item.createdAt)
            put("postfach", t.mailbox)
            put("absender", t.sender)
            put("an", t.to)
            put("kopie", t.cc)
            put("blindkopie", t.bcc)
            put("betreff", t.subject)
            put("text", t.body)
            put("clientId", t.clientId)
            put("kennung", t.identifier)
            t.draftUid?.let { put("entwurfUid", it) }
            t.reference?.let { r ->
                put("bezug", buildJsonObject {
                    put("art", r.kind)
                    put("ordner", r.folder)
                    put("uid", r.uid)
                    put("anhaenge", r.withAttachments)
                    r.uidValidity?.let { put("uidValidity", it) }
                })
            }
            put("anhaenge", JsonArray(item.attachments.map { JsonObject(mapOf("name" to JsonPrimitive(it.name), "typ" to JsonPrimitive(it.mimeType))) }))
        }
        val file = File(dir, item.id + ".json")
        val temp = File(dir, item.id + ".tmp")
        temp.writeText(json.toString())
        if (!temp.renameTo(file)) {
            file.delete()
            temp.renameTo(file)
        }
        true
    }.getOrDefault(false)

    private fun load(): List<Item> {
        val files = dir.listFiles { f -> f.name.endsWith(".json") } ?: return emptyList()
        return files.mapNotNull { file ->
            runCatching {
                val json = JsonParser.parse(file.readText()) as JsonObject
                val id = file.name.removeSuffix(".json")
                val attachments = JsonFields.getObjectList(json, "anhaenge").mapIndexed { index, it ->
                    MailAttachment(JsonFields.getString(it, "name"), JsonFields.getString(it, "typ"), File(File(dir, id), index.toString()).readBytes())
                }
                val bezug = JsonFields.getObject(json["bezug"])
                val template = MailTemplate(
                    JsonFields.getString(json, "postfach"), JsonFields.getString(json, "absender"),
                    JsonFields.getString(json, "an"), JsonFields.getString(json, "kopie"), JsonFields.getString(json, "blindkopie"),
                    JsonFields.getString(json, "betreff"), JsonFields.getString(json, "text"),
                    bezug?.let {
                        MailReference(JsonFields.getString(it, "art"), JsonFields.getString(it, "ordner"), JsonFields.getInt(it, "uid"),
                            JsonFields.getBoolean(it, "anhaenge"), JsonFields.getStringOrNull(it, "uidValidity"))
                    },
                    JsonFields.getIntOrNull(json, "entwurfUid"), JsonFields.getString(json, "clientId"), id, attachments,
                    JsonFields.getString(json, "kennung"),
                )
                Item(id, Kind.valueOf(JsonFields.getString(json, "art")), Status.valueOf(JsonFields.getString(json, "stand")),
                    JsonFields.getStringOrNull(json, "fehler"), JsonFields.getDouble(json, "erstellt").toLong(), template, attachments)
            }.getOrNull()
        }.sortedBy { it.createdAt }
    }
}

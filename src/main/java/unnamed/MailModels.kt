package unnamed

import java.util.UUID
import kotlinx.serialization.json.JsonObject

/**
 * Ein Anhang einer E-Mail: beim Schreiben mit seinen Daten ([data]), in einer gelesenen
 * Nachricht ("anhaenge") mit seinem Teil ([partId], "teil") und seiner Größe, ohne Daten.
 */
data class MailAttachment(
    val name: String,
    val mimeType: String,
    val data: ByteArray = ByteArray(0),
    val partId: String = "",
    val size: Long = data.size.toLong(),
    @get:JvmName("isInline") val inline: Boolean = false,
    val id: String = UUID.randomUUID().toString(),
) {
    override fun equals(other: Any?): Boolean = other is MailAttachment && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "MailAnhang(name=$name, typ=$mimeType, teil=$partId, groesse=$size)"

    companion object {
        /** Der Parser unter dem Namen, den MailMessage ruft. */
        @JvmField
        val companion = this

        /** Ein Anhang aus "anhaenge" einer Nachricht: teil, name, typ, groesse, inline. */
        fun parse(json: JsonObject): MailAttachment = MailAttachment(
            name = JsonFields.getString(json, "name").ifEmpty { "Anhang" },
            mimeType = JsonFields.getString(json, "typ").ifEmpty { "application/octet-stream" },
            partId = JsonFields.getString(json, "teil"),
            size = JsonFields.getDouble(json, "groesse").toLong(),
            inline = JsonFields.getBoolean(json, "inline"),
        )
    }
}

/** Der Teil einer Nachricht, den MailRepository.fetchAttachment lädt. */
typealias AttachmentPart = MailAttachment

/**
 * Der Bezug einer neuen E-Mail ("bezug"): [kind] ist "antworten", "weiterleiten" oder "entwurf",
 * [folder] und [uid] nennen die Nachricht, [withAttachments] nimmt ihre Anhänge mit.
 */
data class MailReference(
    val kind: String,
    val folder: String,
    val uid: Int,
    val withAttachments: Boolean,
    val uidValidity: String?,
) {
    /** [kind] unter dem Namen, den das Schreiben liest. */
    val type: String get() = kind

    /** [withAttachments] unter dem Namen, den das Schreiben liest. */
    val includeAttachments: Boolean get() = withAttachments

    fun copy(includeAttachments: Boolean): MailReference = copy(withAttachments = includeAttachments)
}

/** Die Filter der Nachrichtenliste; [key] geht als "filter" an den Server. */
enum class MailFilter(val key: String, val label: String) {
    UNGELESEN("ungelesen", "Ungelesen"),
    MARKIERT("markiert", "Markiert"),
    ANHANG("anhang", "Mit Anhang"),
}

/**
 * Eine Nachricht in der Liste (Kurzform aus "nachrichten"): Absender, Empfänger, Betreff, Vorschau
 * und die Merker.
 */
data class MailFilter2(
    val uid: Int,
    val subject: String,
    val from: MailAddress,
    val recipients: List<MailAddress>,
    val date: String,
    val preview: String,
    @get:JvmName("isRead") val read: Boolean,
    @get:JvmName("isFlagged") val flagged: Boolean,
    @get:JvmName("hasAttachments") val hasAttachments: Boolean,
    val draft: Boolean,
) {
    /** [from] unter dem Namen, den MailTemplate.createDraftReply liest. */
    val sender: MailAddress get() = from

    companion object {
        fun parse(json: JsonObject): MailFilter2 = MailFilter2(
            uid = JsonFields.getInt(json, "uid"),
            subject = JsonFields.getString(json, "betreff"),
            from = MailAddress.Companion().parseFromJson(JsonFields.getObject(json["von"]) ?: JsonObject(emptyMap())),
            recipients = MailAddress.Companion().parseListFromJson(json["an"]).filterIsInstance<MailAddress>(),
            date = JsonFields.getString(json, "datum"),
            preview = JsonFields.getString(json, "vorschau"),
            read = JsonFields.getBoolean(json, "gelesen"),
            flagged = JsonFields.getBoolean(json, "markiert"),
            hasAttachments = JsonFields.getBoolean(json, "anhang"),
            draft = JsonFields.getBoolean(json, "entwurf"),
        )
    }
}

/** Die Suche in einer zwischengespeicherten Seite: dieselbe Regel wie MailFormatter.matchesFilter. */
object MailSearch {
    fun matches(message: MailFilter2, search: String, filter: MailFilter?): Boolean =
        MailFormatter.INSTANCE.matchesFilter(message, search, filter)
}

/**
 * Eine Seite der Nachrichtenliste: [messages], [total] im Ordner, [complete] wenn keine älteren
 * mehr folgen; [cachedAt] ist die Zeit des Zwischenspeichers, null bei frischen Daten.
 */
data class SyncResult(
    val messages: List<MailFilter2>,
    val total: Int,
    val complete: Boolean,
    val uidValidity: String?,
    val cachedAt: Long? = null,
) {
    /** Es gibt ältere Nachrichten als die dieser Seite. */
    val hasMore: Boolean get() = !complete

    companion object {
        fun parse(json: JsonObject): SyncResult = SyncResult(
            messages = JsonFields.getObjectList(json, "nachrichten").map { MailFilter2.parse(it) },
            total = JsonFields.getInt(json, "gesamt"),
            complete = JsonFields.getBoolean(json, "vollstaendig", true),
            uidValidity = JsonFields.getStringOrNull(json, "uidValidity")?.ifEmpty { null },
        )
    }
}

/**
 * Die Postfächer des Zugangs (GET /api/mail/postfaecher); [complete] ist falsch, wenn der Server
 * nicht alle erreichte.
 */
data class FolderPage(
    val mailboxes: List<FolderInfo>,
    val complete: Boolean,
    val cachedAt: Long? = null,
) {
    companion object {
        fun parse(json: JsonObject): FolderPage = FolderPage(
            FolderInfo.parseList(json["postfaecher"]),
            JsonFields.getBoolean(json, "vollstaendig", true),
        )
    }
}

/** Ein Bereich von UIDs, [start] bis [end] einschließlich. */
data class WindowRange(val start: Long, val end: Long) {
    operator fun contains(uid: Long): Boolean = uid in start..end
}

/** Die Felder des Schreibens, für den Fokus und die Vorschläge. */
enum class MailField { AN, KOPIE, BLIND, BETREFF, TEXT }

/** Eine https-Adresse, wie der Webmail-Link sie prüft. */
class PolicyUrl private constructor(private val url: okhttp3.HttpUrl) {
    fun scheme(): String = url.scheme

    fun host(): String = url.host

    override fun toString(): String = url.toString()

    companion object {
        fun parse(text: String): PolicyUrl = PolicyUrl(okhttp3.HttpUrl.Companion.run { text.toHttpUrl() })
    }
}

/** Ob ein Text eine Suche enthält (Groß- und Kleinschreibung egal), für die Suche in der Liste. */
object AddressMatcher {
    fun matches(value: String, query: String): Boolean = value.contains(query.trim(), ignoreCase = true)
}

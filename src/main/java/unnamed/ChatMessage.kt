package unnamed

/**
 * Eine Nachricht im offenen Chat, entschlüsselt und für die Blasen aufbereitet. [timestamp] ist
 * die Zeit des Servers (ISO), [sender] die Kennung des Absenders; [sendStatus] ist null für eine
 * Nachricht, die beim Server angekommen ist, sonst der Stand im Ausgang.
 */
data class ChatMessage(
    val id: String,
    val type: Type,
    val text: String,
    val timestamp: String,
    val outgoing: Boolean,
    val sender: String,
    val senderName: String,
    val quote: Quote? = null,
    val editedAt: String? = null,
    val editable: Boolean = false,
    val isDeleted: Boolean = false,
    val delivered: Boolean = false,
    val read: Boolean = false,
    val sendStatus: NoteStatus? = null,
    val errorReason: String? = null,
    val reactions: List<Reaction> = emptyList(),
    val expiresAtMs: Long = 0L,
    val attachment: MessageAttachment? = null,
    /** Die Schreibzeit laut Absender (ISO, aus dem Umschlag), null wo sie fehlt. */
    val writtenAt: String? = null,
) {
    /**
     * Ein Eintrag, den die App selbst in den Verlauf setzt (Systemhinweise), in der Reihenfolge,
     * in der GroupViewModel ihn baut.
     */
    constructor(id: String, outgoing: Boolean, sender: String, senderName: String, timestamp: String, type: Type, text: String, read: Boolean) :
        this(id = id, type = type, text = text, timestamp = timestamp, outgoing = outgoing, sender = sender, senderName = senderName, read = read, expiresAtMs = 0L)

    /** Die Zeit des Servers, unter dem Namen, den GroupViewModel liest. */
    val sentAt: String get() = timestamp

    /** Wann die Nachricht verschwindet (ms); 0 = nie. */
    val expiresAt: Long get() = expiresAtMs

    /** Die Arten, die eine Blase unterscheidet. */
    enum class Type { TEXT, NOTIZ, BILD, VIDEO, AUDIO, ANHANG, SYSTEM, VERSCHLUESSELT, KAPUTT }

    /** Die Art unter dem Namen, den die Hinweise der Blase lesen ([MessageNotices]). */
    val kind: Type get() = type

    object Kind {
        val NOTIZ = Type.NOTIZ
    }

    /** Die Art unter dem Namen der Stern- und Dokument-Zeilen (ContactRowContent, LazyItemContent). */
    object ItemKind {
        val TEXT = Type.TEXT
    }

    /** Die Nachricht, auf die geantwortet wird: ihre Kennung, ihr Text, wer sie schrieb und ob ich es war ([own]). */
    class Quote(val id: String, val text: String, val senderName: String, val sender: String, val own: Boolean)

    /** Eine Reaktion [emoji] von [sender]; [id] ist die Kennung der Reaktions-Nachricht. */
    class Reaction(val id: String, val emoji: String, val sender: String)

    val isOutgoing: Boolean get() = outgoing
    val isFromMe: Boolean get() = outgoing
    fun isOwn(): Boolean = outgoing

    fun getQuoteId(): String? = quote?.id
    fun getQuoteText(): String? = quote?.text
    /** Ob das Zitat von derselben Seite stammt wie die Nachricht (beide von mir oder beide nicht; im Einzelchat derselbe Absender). */
    val isQuoteBySameAuthor: Boolean get() = quote != null && quote.own == outgoing
}

/** Die Dateien eines Anhangs auf dem Gerät: die Datei selbst und ihr Vorschaubild; [meta] ist der Anhang, wie die Nachricht ihn nennt. */
class MessageAttachment(val localPath: String?, val thumbnail: java.io.File?, val meta: AttachmentMeta? = null)

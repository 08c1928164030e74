package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.eldano.dashboard.HlaAnwendung
import java.io.File
import java.nio.ByteBuffer
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Der Teilen-Bogen nimmt das Geteilte unter diesem Namen. */
typealias IntentHelper = ShareIntentHelper

/** Ein Teilen ging nicht; die Meldung ist für den Nutzer gedacht. */
class ShareException(message: String) : Exception(message)

/** Was der Kopf einer Datei über sie sagt: ein Bild, ein Video oder keins von beiden. */
enum class MediaKind { BILD, VIDEO, KEINE }

/**
 * Erkennt Bilder (JPEG, PNG, GIF, WebP, HEIC) und Videos (MP4, MOV, 3GP, WebM) an den ersten Bytes
 * [header]; ohne bekannten Kopf entscheidet die Endung von [name].
 */
fun detectMediaType(header: ByteArray, name: String): MediaKind {
    fun startsWith(vararg bytes: Int, at: Int = 0) =
        header.size >= at + bytes.size && bytes.indices.all { header[at + it] == bytes[it].toByte() }
    fun ascii(at: Int, length: Int) = if (header.size >= at + length) String(header, at, length, Charsets.US_ASCII) else ""
    when {
        startsWith(0xFF, 0xD8, 0xFF) || startsWith(0x89, 0x50, 0x4E, 0x47) || ascii(0, 4) == "GIF8" -> return MediaKind.BILD
        ascii(0, 4) == "RIFF" && ascii(8, 4) == "WEBP" -> return MediaKind.BILD
        ascii(4, 4) == "ftyp" -> return if (ascii(8, 4) in setOf("heic", "heix", "mif1", "msf1", "avif")) MediaKind.BILD else MediaKind.VIDEO
        startsWith(0x1A, 0x45, 0xDF, 0xA3) -> return MediaKind.VIDEO
    }
    return when (name.substringAfterLast('.', "").lowercase(Locale.ROOT)) {
        "jpg", "jpeg", "png", "gif", "webp", "heic" -> MediaKind.BILD
        "mp4", "mov", "3gp", "webm", "m4v" -> MediaKind.VIDEO
        else -> MediaKind.KEINE
    }
}

/** Was über eine vorbereitete Datei bekannt ist; daraus wird die [AttachmentMeta] der Nachricht. */
data class MediaInfo(
    val kind: String,
    val mimeType: String,
    val width: Int = 0,
    val height: Int = 0,
    val durationSeconds: Double = 0.0,
    val fileName: String = "",
) {
    fun toMeta(): AttachmentMeta = AttachmentMeta(kind, mimeType, "", "", "", 0L, width, height, "", fileName, durationSeconds, "", null, false)
}

/** Eine zum Senden vorbereitete Datei: die Kopie, was sie ist, ihre Vorschau (JPEG) und ihr Ursprung. */
class PreparedMedia(val file: File, val info: MediaInfo, val thumbnail: ByteArray?, val source: Uri?)

/** Der Ordner für vorbereitete Kopien. */
private fun medienOrdner(context: Context) = File(context.cacheDir, "hla-medien/senden").apply { mkdirs() }

/**
 * Ein Bild für den Chat: ohne [keepOriginal] neu kodiert ohne Standort- und Kameradaten
 * ([AttachmentUtils.buildAttachment]).
 */
suspend fun importImage(context: Context, data: ByteArray, keepOriginal: Boolean): PreparedMedia = withContext(Dispatchers.IO) {
    val anhang = if (keepOriginal) MailAttachment("foto.jpg", "image/jpeg", data)
    else try {
        AttachmentUtils.buildAttachment(data, "foto.jpg", "image/jpeg")
    } catch (e: AttachmentUtils.AttachmentException) {
        throw ShareException(e.message ?: "Das Bild ließ sich nicht vorbereiten.")
    }
    val ziel = File(medienOrdner(context), System.nanoTime().toString() + "-" + anhang.name)
    ziel.writeBytes(anhang.data)
    PreparedMedia(ziel, MediaInfo("bild", anhang.mimeType, fileName = anhang.name), null, null)
}

/**
 * Ein Video für den Chat: ohne [keepOriginal] in einen neuen MP4-Container umgepackt (nur die
 * Spuren, ohne Standort- und Begleitdaten), sonst kopiert.
 */
@SuppressLint("WrongConstant")
suspend fun importVideo(context: Context, uri: Uri, keepOriginal: Boolean): PreparedMedia = withContext(Dispatchers.IO) {
    val ziel = File(medienOrdner(context), System.nanoTime().toString() + ".mp4")
    if (keepOriginal) {
        val mime = (context.contentResolver.getType(uri) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())))
            ?.takeIf { it.startsWith("video/") } ?: "video/mp4"
        val endung = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: "mp4"
        val original = File(medienOrdner(context), System.nanoTime().toString() + "." + endung)
        (context.contentResolver.openInputStream(uri) ?: throw ShareException("Das Video ließ sich nicht lesen.")).use { input ->
            original.outputStream().use { input.copyTo(it) }
        }
        return@withContext PreparedMedia(original, MediaInfo("video", mime), null, uri)
    }
    val extractor = MediaExtractor()
    var muxer: MediaMuxer? = null
    try {
        extractor.setDataSource(context, uri, null)
        muxer = MediaMuxer(ziel.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val spuren = IntArray(extractor.trackCount) { muxer.addTrack(extractor.getTrackFormat(it)) }
        var dauerUs = 0L
        muxer.start()
        val puffer = ByteBuffer.allocate(4 * 1024 * 1024)
        val info = MediaCodec.BufferInfo()
        for (spur in spuren.indices) {
            extractor.selectTrack(spur)
            while (true) {
                val groesse = extractor.readSampleData(puffer, 0)
                if (groesse < 0) break
                info.set(0, groesse, extractor.sampleTime, extractor.sampleFlags)
                dauerUs = maxOf(dauerUs, extractor.sampleTime)
                muxer.writeSampleData(spuren[spur], puffer, info)
                extractor.advance()
            }
            extractor.unselectTrack(spur)
        }
        muxer.stop()
        PreparedMedia(ziel, MediaInfo("video", "video/mp4", durationSeconds = dauerUs / 1_000_000.0), null, uri)
    } catch (e: ShareException) {
        throw e
    } catch (e: Exception) {
        ziel.delete()
        throw ShareException("Das Video ließ sich nicht ohne Standort- und Begleitdaten vorbereiten.")
    } finally {
        runCatching { muxer?.release() }
        extractor.release()
    }
}

/** Sucht Namen: ohne Suche passt jeder, sonst wer den Text (ohne Groß-/Kleinschreibung) im Namen hat. */
object SearchMatcher {
    fun matches(query: String, name: String): Boolean = query.isBlank() || name.contains(query.trim(), ignoreCase = true)
}

/** Der Name im Teilen-Bogen. */
val Conversation.displayName: String get() = name

/** Sortiert nach Namen ohne Groß-/Kleinschreibung. */
val Conversation.sortName: String get() = name.lowercase(Locale.GERMAN)

/** Der Chat-Schlüssel des Gegenübers; leer, wenn es keinen hat (dann geht kein Chat). */
val Conversation.chatKey: String get() = publicKey

/** Ein Chat der Liste, wie der Teilen-Bogen ihn liest. */
class ChatEintrag(val conversation: Conversation)

/** Die eigenen geöffneten Schlüssel ([keyPair]) für den Chat. */
class ChatIdentity(val keyPair: Options?)

/** Die Personen für den Teilen-Bogen: die Kandidaten des Chats und ein Fehler beim Laden. */
private class TeilenStand {
    var contacts: List<Conversation> by mutableStateOf(emptyList())
    var error: String? by mutableStateOf(null)
}

private val teilenStaende = WeakHashMap<ChatViewModel, TeilenStand>()
private val ChatViewModel.teilen: TeilenStand get() = synchronized(teilenStaende) { teilenStaende.getOrPut(this) { TeilenStand() } }

/** Das Konto, für das gerade angemeldet ist; ein geteiltes Paket für ein anderes wird verworfen. */
val ChatViewModel.accountId: String get() = getApplication<HlaAnwendung>().syncSession?.account?.id.orEmpty()

val ChatViewModel.chatIdentity: ChatIdentity? get() = resolveAuthToken()?.let(::ChatIdentity)

/** Der Fehler beim Laden der Chats für den Teilen-Bogen; null ohne. */
val ChatViewModel.chatError: String? get() = teilen.error

val ChatViewModel.chats: List<ChatEintrag> get() = chatStore.conversations.map(::ChatEintrag)

/** Die Personen, mit denen ich chatten kann (die Kandidaten des Chats mit ihrem Schlüssel). */
val ChatViewModel.contacts: List<Conversation> get() = teilen.contacts

/** Die Kandidaten kommen in einer Liste: es gibt keine weitere Seite. */
val ChatViewModel.nextPageCursor: String? get() = null

fun ChatViewModel.loadMoreConversations() {}

/** Warum an [conversation] nichts gehen kann (blockiert); null, wenn es geht. */
fun ChatViewModel.blockedReason(conversation: Conversation): String? =
    if (conversationStore.isBlocked(conversation.id)) "Blockiert" else null

/**
 * Lädt die Chats und die Personen für den Teilen-Bogen (gefiltert wird im Bogen nach [query]);
 * ein Fehler steht danach in [chatError].
 */
suspend fun ChatViewModel.searchConversations(query: String) {
    try {
        chatStore.refreshList()
        teilen.contacts = chatStore.repository.loadCandidates().mapNotNull { Conversation.fromJson(it) }
        teilen.error = null
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        teilen.error = toUserMessage(e)
    }
}

/** Sendet eine vorbereitete Datei als Anhang an [conversation] ([ChatStore.uploadAttachment]). */
suspend fun ChatViewModel.sendAttachment(media: PreparedMedia, conversation: Conversation) {
    try {
        chatStore.uploadAttachment(media.file, media.info.toMeta(), media.thumbnail, conversation)
            ?: throw ShareException("Der Chat ist auf diesem Gerät nicht bereit (Chat-Schlüssel fehlt).")
    } finally {
        media.file.delete()
    }
}

/** Die Postfächer für "Als Mail teilen". */
val ChatViewModel.mailRepository: MailViewModel get() = mail

val MailViewModel.accounts: List<FolderInfo> get() = mailboxes

fun MailViewModel.setAccounts(accounts: List<FolderInfo>) {
    mailboxes = accounts
}

/** Das Ergebnis von [MailKontenLader.load]: gelungen und die Postfächer. */
class MailKonten(val isSuccess: Boolean, val accounts: List<FolderInfo>)

/** Lädt die Postfächer (`/api/mail/postfaecher`). */
class MailKontenLader(private val mail: MailViewModel) {
    suspend fun load(): MailKonten = try {
        MailKonten(true, mail.repository.fetchInbox().mailboxes)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        MailKonten(false, emptyList())
    }
}

val MailViewModel.accountLoader: MailKontenLader? get() = MailKontenLader(this)

/** Eine neue Mail vom Postfach [account] mit den geteilten [attachments]. */
fun ChatViewModel.createMailDraft(account: Any, attachments: List<MailAttachment>): MailTemplate {
    val postfach = account as FolderInfo
    // Maske: alles außer Postfach, Absender und den Anhängen bleibt leer.
    return MailTemplate(postfach.id, postfach.name, null, null, null, null, null, null, null, null, null, attachments, null, 8188 and 0x800.inv(), null)
}

/** Die Höchstgröße aller Anhänge einer Mail als Text. */
fun AttachmentUtils.getMaxSizeLabel(): String = maxSizeLabel()

/** Die leise Schrift der Hinweise im Teilen-Bogen. */
val MailColors.hint: androidx.compose.ui.graphics.Color get() = textMuted

package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallMissed
import androidx.compose.material.icons.automirrored.filled.CallMissedOutgoing
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Die Namen, unter denen die Sprach- und Anrufblasen (BubbleComposablesKt.3.kt) die Wiedergabe,
// die Nachricht, die Farben und das Vorladen rufen.

/** Die Wiedergabe der Sprachblasen: welche Nachricht gerade spielt ([AudioSession]) und wie weit. */
object VoicePlayer {
    private var nachricht: String? = null
    private var datei: File? = null

    /** Die Stelle der laufenden Wiedergabe (0 bis 1), von [refreshPosition] nachgeführt. */
    var position by mutableFloatStateOf(0f)
        private set

    fun play(messageId: String, file: File) {
        nachricht = messageId
        datei = file
        position = 0f
        AudioSession.play(file)
    }

    /** Die Nachricht, die gerade spielt; null, wenn nichts spielt. */
    fun currentMessageId(): String? = nachricht.takeIf { AudioSession.file != null && AudioSession.file == datei }

    fun refreshPosition() {
        position = AudioSession.progress()
    }
}

/** Hält die laufende Sprachnachricht an oder lädt und spielt sie ([startPlayback]); [loading] gilt, solange sie lädt. */
fun dispatchAction(
    isPlaying: Boolean,
    scope: CoroutineScope,
    viewModel: ChatViewModel,
    attachment: AttachmentMeta,
    message: ChatMessage,
    loading: MutableState<Boolean>,
    errorState: MutableState<String?>,
) {
    if (isPlaying) {
        MediaPlayback.stop()
        return
    }
    loading.value = true
    errorState.value = null
    scope.launch {
        try {
            startPlayback(viewModel, attachment, message, mutableStateOf(null), errorState)
        } finally {
            loading.value = false
        }
    }
}

/** Der Wert eines leeren CompositionLocals: tut nichts. */
fun emptyAction(): () -> Unit = {}

object ByteFormat {
    fun progress(received: Long, total: Long): String = formatProgressBytes(received, total)
}

object TextFormats {
    /** Die Dauer in Sekunden als "m:ss". */
    fun formatLength(seconds: Double): String = DurationFormatter.format(seconds)

    /** Die Uhrzeit eines ISO-Zeitpunkts ("HH:mm"). */
    fun formatTime(iso: String): String = DateFormatter.format(iso).substringAfter(", ")
}

fun ChatMessage.id(): String = id
fun ChatMessage.isOutgoing(): Boolean = outgoing
fun ChatMessage.isDeleted(): Boolean = isDeleted
fun ChatMessage.timestamp(): String = timestamp

/** Die Länge einer Sprachnachricht in Sekunden. */
fun AttachmentMeta.length(): Double = duration

// Die festen Farben der Blasen ([ChatColors]), wie die Sprachblase sie ruft.
fun MailColors.Companion.accent(): Color = ChatColors.accent
fun MailColors.Companion.progressColor(): Color = ChatColors.accent
fun MailColors.Companion.secondaryText(): Color = ChatColors.incomingMeta
fun MailColors.Companion.secondaryTextOwn(): Color = ChatColors.outgoingMeta
fun MailColors.Companion.error(): Color = ChatColors.error

/** Icons.AutoMirrored.Filled.CallMissedOutgoing (ein eigener Anruf ohne Antwort). */
object a21 { @JvmStatic fun a(f: Icons.AutoMirrored.Filled): ImageVector = f.CallMissedOutgoing }
/** Icons.AutoMirrored.Filled.CallMissed (ein verpasster Anruf). */
object b21 { @JvmStatic fun a(f: Icons.AutoMirrored.Filled): ImageVector = f.CallMissed }

/** Der Anhang als Schlüssel des Vorladens (Kennung, Schlüssel und IV zusammen). */
fun AttachmentMeta.fileKey(): AttachmentMeta = this

/** Vorladen lässt sich ein Anhang, der sich entschlüsseln lässt. */
fun AttachmentMeta.isPreloadable(): Boolean = isDecryptable()

fun ChatViewModel.attachmentLoader(): AttachmentCache? = getSession()

fun AttachmentCache.cached(attachment: AttachmentMeta): File? = findCachedFile(attachment.id)

suspend fun AttachmentCache.load(attachment: AttachmentMeta): File? = loadAttachment(attachment)

/** Welche Anhänge von selbst geladen werden: Bilder und Sprachnachrichten immer, anderes nur ohne Datenvolumen. */
object AutoDownloadRules {
    fun categoryOf(attachment: AttachmentMeta): String = attachment.kind

    fun isAllowed(context: Context, category: String): Boolean {
        if (category == "bild" || category == "audio") return true
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return !manager.isActiveNetworkMetered
    }
}

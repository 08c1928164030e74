package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.collection.LruCache
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

// Die Teile der Blasen (BubbleComposablesKt.kt) unter den Namen, die sie rufen: Anhänge laden,
// Bild in voller Größe, Video, Datei sichern.

/** Der Anhang-Speicher des Chats ([HlaAnwendung.chatAttachments]), aus dem die Blasen laden. */
fun ChatViewModel.getSession(): AttachmentCache? = chatStore.app.chatAttachments

/** Dasselbe für den Knopf "Datei sichern" und die Fortschrittsanzeige. */
fun ChatViewModel.downloads(): AttachmentCache? = getSession()

/** Der Stand der laufenden Downloads: je Kennung empfangen und gesamt (-1 = unbekannt). */
fun AttachmentCache.progress(): Map<String, Pair<Long, Long>> = entries

/** Gibt die entschlüsselte Kopie einer Datei wieder frei (samt ihrem Ordner in `hla-medien`). */
fun AttachmentCache.release(file: File?) = deleteFileAndParent(file)

/** Liest den Fortschritt der Downloads alle 250 ms neu, solange die Anzeige steht. */
@Composable
fun ChatViewModel.downloadTick() {
    val tick = remember { mutableIntStateOf(0) }
    tick.intValue
    LaunchedEffect(Unit) {
        while (true) {
            delay(250)
            tick.intValue++
        }
    }
}

/** Der Anhang einer Nachricht (aus ihrem Text, [anhangAus], wie ChatRepository ihn liest); null für Text. */
fun ChatMessage.attachment(): AttachmentMeta? = attachment?.meta ?: anhangAus(text)

fun ChatMessage.isQuoteBySameAuthor(): Boolean = isQuoteBySameAuthor

fun AttachmentMeta.id(): String = id

fun AttachmentMeta.name(): String = fileName

fun AttachmentMeta.size(): Long = size

/** Woran eine Anzeige einen Anhang erkennt (seine Kennung). */
fun AttachmentMeta.getDigest(): String = id

fun AttachmentMeta.imageKey(): String = id

/** Ein Vorschaubild, das der Aufrufer schon hat. */
typealias PhotoPreview = ImageBitmap

/** Die Art einer Datei nach Kopf und Name ([detectMediaType]). */
typealias FileKind = MediaKind

fun detectFileKind(header: ByteArray, name: String): FileKind = detectMediaType(header, name)

/** Ein Name ohne Steuer- und Richtungszeichen, die die Anzeige verdrehen könnten. */
fun prepareForDisplay(text: String): String = text.filterNot { Character.getType(it) == Character.FORMAT.toInt() || (it.isISOControl() && it != '\n') }

fun displayFileName(name: String): String = prepareForDisplay(name)

/** Eine Größe in Bytes, lesbar ("512 B", "1,5 KB", "3,2 MB"). */
fun formatBytes(bytes: Long): String = when {
    bytes < 1024 -> "$bytes B"
    bytes < 1024 * 1024 -> String.format(Locale.GERMANY, "%.1f KB", bytes / 1024.0)
    else -> String.format(Locale.GERMANY, "%.1f MB", bytes / (1024.0 * 1024.0))
}

fun formatProgressBytes(received: Long, total: Long): String = formatBytes(received) + " / " + formatBytes(total)

/** Der Fortschritt des laufenden Downloads zum Anhang von [message], sonst null. */
fun findEncodedInfo(viewModel: ChatViewModel, message: ChatMessage): Pair<Long, Long>? {
    val attachment = message.attachment() ?: return null
    return viewModel.downloads()?.progress()?.get(attachment.id)
}

/** Lädt und entschlüsselt den Anhang; [onLoaded] bekommt die Datei, ein Fehler steht in [status]. */
fun launchDownload(
    scope: CoroutineScope,
    viewModel: ChatViewModel,
    attachment: AttachmentMeta,
    busy: MutableState<Boolean>,
    status: MutableState<String?>,
    onLoaded: suspend (File) -> Unit,
): Job = scope.launch {
    busy.value = true
    status.value = null
    try {
        val file = viewModel.getSession()?.loadAttachment(attachment)
        if (file != null) onLoaded(file)
    } catch (e: CancellationException) {
        throw e
    } catch (e: ApiException) {
        status.value = e.userMessage
    } catch (e: Exception) {
        status.value = e.message ?: "Die Datei ließ sich nicht laden."
    } finally {
        busy.value = false
    }
}

/** Die geladenen Bilder je "Kennung-Größe", höchstens 32 MB; [limiter] lässt zwei zugleich dekodieren. */
object ImageCache {
    private val cache = object : LruCache<String, Bitmap>(32 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }
    private val semaphore = Semaphore(2)

    fun get(key: String): Bitmap? = cache[key]

    fun put(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }

    fun limiter(): Semaphore = semaphore
}

/** Dekodiert ein Bild (Bytes oder Datei), verkleinert auf höchstens [size] Pixel an der längeren Seite. */
fun ImageHelper.decodeScaledBitmap(source: Any?, size: Int): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    decodeBild(source, bounds)
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= size) sample *= 2
    return decodeBild(source, BitmapFactory.Options().apply { inSampleSize = sample })
}

private fun decodeBild(source: Any?, options: BitmapFactory.Options): Bitmap? = when (source) {
    is ByteArray -> BitmapFactory.decodeByteArray(source, 0, source.size, options)
    is File -> BitmapFactory.decodeFile(source.path, options)
    else -> null
}

fun <T> getPanelValue(state: MutableState<T>): T = state.value

fun <T> setLinkSpan(state: MutableState<T>, value: T) {
    state.value = value
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setStateValueUnit(state: MutableState<Any?>, value: Any?) {
    state.value = value
}

/** Kein Raum zum Anlegen über dieser Stelle: der Klick tut nichts. */
fun createRoomClick(): () -> Unit = {}

@Composable
internal fun rememberChatBubble(viewModel: ChatViewModel, attachment: AttachmentMeta, size: Int, reloadKey: Int): Pair<ImageBitmap?, Boolean> =
    rememberChatBild(viewModel, attachment, size, reloadKey)

/** Doppeltippen zoomt auf das 2,5-Fache und wieder zurück. */
suspend fun PointerInputScope.applyDoubleTapZoom(scale: MutableState<Float>, offset: MutableState<Offset>, size: MutableState<IntSize>) {
    detectTapGestures(onDoubleTap = {
        if (scale.value > 1f) resetState(scale, offset) else scale.value = 2.5f
        offset.value = clampOffset(size, offset.value, scale.value)
    })
}

/** Zwei Finger zoomen (1- bis 5-fach) und verschieben, nie über den Rand des Bildes hinaus. */
suspend fun PointerInputScope.applyPinchZoom(scale: MutableState<Float>, offset: MutableState<Offset>, size: MutableState<IntSize>) {
    detectTransformGestures { _, pan, zoom, _ ->
        scale.value = (scale.value * zoom).coerceIn(1f, 5f)
        offset.value = clampOffset(size, offset.value + pan, scale.value)
    }
}

@Composable
fun RowScope.originalReloadContent() {
    ChatComposables.originalReloadContent(this, currentComposer, 0)
}

@Composable
fun RowScope.doneButtonContent() {
    ChatComposables.doneButtonContent(this, currentComposer, 0)
}

@Composable
fun RowScope.zoomResetContent() {
    ChatComposables.zoomResetContent(this, currentComposer, 0)
}

/** Die Wiedergabe einer Sprachnachricht ([AudioSession]). */
object MediaPlayback {
    fun stop() = AudioSession.release()

    fun progress(): Float = VoicePlayer.position
}

/** Lädt die Sprachnachricht und spielt sie ab. */
suspend fun startPlayback(viewModel: ChatViewModel, attachment: AttachmentMeta, message: ChatMessage, fileState: MutableState<File?>, errorState: MutableState<String?>) {
    try {
        val file = fileState.value ?: viewModel.getSession()?.loadAttachment(attachment) ?: return
        fileState.value = file
        VoicePlayer.play(message.id, file)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorState.value = "Die Sprachnachricht lässt sich nicht abspielen."
    }
}

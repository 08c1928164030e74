/*
 * Draws the parts of a chat bubble and the full-screen viewers opened from it: a zoomable photo
 * dialog, a video dialog, and file, voice, call and quote content, plus the status row, warnings
 * and helpers for link and emoji text. Images reach the screen through rememberChatBild. It seeds
 * its state from ImageCache, then downloads and decodes inside a LaunchedEffect while holding a
 * permit from ImageCache.limiter(), and writes the full result back to the cache. In the photo
 * dialog, zoom and pan live in three remembered states that the gesture handlers write and
 * graphicsLayer reads. The text helpers keep two LruCaches of 1024 entries each, keyed by the text
 * itself.
 */
package unnamed

import android.util.LruCache
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.text.Regex
import kotlin.text.RegexOption
import java.util.concurrent.CancellationException
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.max
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.Job
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.IconButton
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A static composition local: giving it a different value recomposes the whole subtree below the
 * provider, not only its readers. The default value is the createRoomClick function reference.
 */
val LocalCreateRoomClick = staticCompositionLocalOf(::createRoomClick)
/**
 * Memo for isEmojiOnlyCached, keyed by the exact untrimmed text. Once it holds 1024 entries, the
 * least recently used entry is dropped.
 */
val emptyTextCache = LruCache<String, Boolean>(1024)

/**
 * Full-screen photo viewer. It shows the best bitmap it can find, a spinner while its own load
 * runs, a reload button once rememberChatBubble reports its second flag, and a top row with the
 * close button and, while zoomed in, a zoom reset.
 */
@Composable
fun buildPhotoDialog(
    gt: ChatViewModel?,
    am: AttachmentMeta?,
    holder: ImageBitmap?,
    onClick: () -> Unit
) {
    // Counter passed as the last argument to rememberChatBubble. The reload button increments it,
    // so each press hands over a new value, for example 0, then 1, then 2.
    val maxSizeReached = remember { mutableStateOf(0) }

    // Both keep their defaults when gt or am is null. With am null, neither the spinner nor the
    // reload button appears. With only gt null, the spinner shows over any fallback image.
    var imageHolder: ImageBitmap? = null
    var sizeReachedMax = false
    if (gt != null && am != null) {
        val imageRes = rememberChatBubble(gt, am, 4096, maxSizeReached.value)
        imageHolder = imageRes.first
        sizeReachedMax = imageRes.second
    }

    // Fallback: Holder von Aufrufer oder aus ImageCache
    val displayed = imageHolder ?: holder ?: am?.let { a ->
        ImageCache.get(a.imageKey() + "-900")?.asImageBitmap()
    }

    // Zoom factor and pan offset shared by both gesture handlers below and read by graphicsLayer;
    // 1f and Offset.Zero mean unzoomed and centred.
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // Size of the black container, written by onSizeChanged and handed to both gesture handlers;
    // it is IntSize.Zero until the first layout pass.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onSizeChanged { containerSize.value = it }
            .testTag("bildGross")
    ) {
        // No image is drawn when none of the three sources yields a bitmap; the spinner below can
        // still appear.
        if (displayed != null) {
            // Pan + Pinch-Zoom auf dem Vollbild
            Image(
                bitmap = displayed,
                contentDescription = "Foto",
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) { this.applyDoubleTapZoom(scale, offset, containerSize) }
                    .pointerInput(Unit) { this.applyPinchZoom(scale, offset, containerSize) }
                    .graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                        translationX = offset.value.x,
                        translationY = offset.value.y
                    ),
                contentScale = ContentScale.Fit
            )
        }
        // Lade-Spinner, solange das Bild noch nicht geladen ist
        if (imageHolder == null && am != null && !sizeReachedMax) {
            // Only imageHolder is tested here, so the spinner also stays visible over a holder
            // image or a cached image.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        }
        if (sizeReachedMax) {
            Button(
                onClick = { maxSizeReached.value = maxSizeReached.value + 1 },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(32.dp)
            ) { originalReloadContent() }
        }

        // Zoom-Reset & Schließ-Button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(8.dp)
        ) {
            TextButton(
                onClick = onClick,
                modifier = Modifier.testTag("fertig")
            ) { doneButtonContent() }
            // Pushes the zoom reset button to the far end of the row.
            Spacer(Modifier.weight(1f))
            // The reset button appears only once the scale is above 1f. It restores both scale and
            // offset, so the image snaps back to fit and centre.
            if (scale.value > 1f) {
                TextButton(onClick = {
                    scale.value = 1f
                    offset.value = Offset.Zero
                }) { zoomResetContent() }
            }
        }
    }
}

// Emoji-only Text erkennen
// true wenn der gesamte Text nur aus höchstens 3 Emojis besteht
fun isEmojiOnlyCached(text: String): Boolean {
    // A cached false is also a non-null Boolean, so both results are served from the cache. Only a
    // miss runs isEmojiOnly and stores its result.
    val cached = emptyTextCache.get(text)
    if (cached != null) return cached
    val main = isEmojiOnly(text)
    emptyTextCache.put(text, main)
    return main
}

/**
 * Splits the trimmed text into user-perceived characters with BreakIterator and skips blank
 * segments. It accepts at most three segments, and each must start with a code point above 0xFF or
 * hold more than one code point. For example, "!!" fails on its first segment because '!' is a
 * single code point below 0xFF, and four qualifying segments fail as soon as segmentCount reaches
 * 4.
 */
fun isEmojiOnly(text: String): Boolean {
    // Trimming first means a text made only of whitespace returns false at the next check.
    val trimmed = text.trim().toString()
    if (trimmed.isEmpty()) return false
    // Any letter or digit, in any script, rules the text out before the costlier segment walk.
    val isLetter = trimmed.any { it.isLetterOrDigit() }
    if (isLetter) return false
    val iterator = java.text.BreakIterator.getCharacterInstance()
    iterator.setText(trimmed)
    // start and floatIter bound the current segment. next() returns DONE after the last boundary,
    // which ends the loop.
    var start = iterator.first()
    var floatIter = iterator.next()
    var segmentCount = 0
    while (floatIter != java.text.BreakIterator.DONE) {
        val segment = trimmed.substring(start, floatIter)
        // Blank segments, such as spaces between symbols, are skipped without counting, so spacing
        // does not use up the limit of three.
        if (segment.isBlank()) {

            start = floatIter

            floatIter = iterator.next()

            continue
        }
                segmentCount++
        if (segmentCount > 3) return false
        val firstCodePoint = segment.codePointAt(0)
        // A segment passes if its first code point is above 0xFF or if it holds more than one code
        // point, such as a symbol followed by a modifier. A single Latin-1 symbol like '#' fails.
        val isEmoji = firstCodePoint > 0xFF || segment.codePointCount(0, segment.length) > 1
        if (!isEmoji) return false

        start = floatIter

            floatIter = iterator.next()

    }
    // The result is false when no non-blank segment was counted.
    return segmentCount > 0
}


/**
 * Returns the bitmap for attachment at the given decode size, plus a flag that turns true only
 * after all three load attempts threw and left no image.
 */
@Composable
internal fun rememberChatBild(viewModel: ChatViewModel, attachment: AttachmentMeta, size: Int = 900, reloadKey: Int = 0): Pair<ImageBitmap?, Boolean> {
    // Re-created when the id or the size changes and seeded synchronously from ImageCache. For
    // example, id 7 at size 900 reads key "7-900", so a cached image shows on the first frame.
    val imageState = remember(attachment.id, size) {
        val bitmap = ImageCache.get("${attachment.id}-$size")
        mutableStateOf(bitmap?.asImageBitmap())
    }
    // Also keyed by reloadKey, so a new reloadKey resets the failure flag to false before the
    // effect tries again.
    val loaded = remember(attachment.id, reloadKey) { mutableStateOf(false) }
    // Restarts when the id, size or reloadKey changes. A restart cancels the running attempt,
    // which is why CancellationException is rethrown below.
    LaunchedEffect(attachment.id, size, reloadKey) {
        // Skips all work when getPanelValue reports a value for imageState, for example one seeded
        // from the cache; the failure flag then stays false.
        if (getPanelValue(imageState) != null) return@LaunchedEffect
        // Without a session nothing is loaded and the flag stays false, so the caller sees neither
        // an image nor a failure.
        val session = viewModel.getSession() ?: return@LaunchedEffect

        // Up to three attempts, waiting between the first ones.
        repeat(3) { attempt ->
            try {
                // Show the preview first while the full image is not cached yet.
                if (session.findCachedFile(attachment.id) == null && attachment.preview != null && size <= 900) {
                    // The preview step runs only when no full file is cached, the attachment has a
                    // preview and the requested size is at most 900. Larger sizes go straight to
                    // the full image.
                    val limiter = ImageCache.limiter()
                    // Each acquire is paired with a release in finally, so a download or decode
                    // that throws still gives its permit back.
                    limiter.acquire()
                    try {
                        val previewBytes = session.downloadAttachment(attachment)
                        if (previewBytes != null) {
                            // Decoding runs on Dispatchers.Default, off the main thread that the
                            // effect runs on.
                            val preview = withContext(Dispatchers.Default) {
                                ImageHelper.decodeScaledBitmap(previewBytes, size)
                            }
                            // A null decode result leaves the state unchanged; the full image step
                            // still follows.
                            preview?.let { setLinkSpan(imageState, it.asImageBitmap()) }
                        }
                    } finally {
                        limiter.release()
                    }
                }
                // The full download happens before the second permit is taken, so here only the
                // decode runs under the limiter.
                val bytes = session.loadAttachment(attachment)
                val limiter = ImageCache.limiter()
                limiter.acquire()
                try {
                    val image = withContext(Dispatchers.Default) {
                        ImageHelper.decodeScaledBitmap(bytes, size)?.let {
                            // Only the full image is stored, under the same key the state is
                            // seeded from, so the next composition with this id and size finds it
                            // at once. The preview never enters the cache.
                            ImageCache.put("${attachment.id}-$size", it)
                            it.asImageBitmap()
                        }
                    }
                    image?.let { setLinkSpan(imageState, it) }
                } finally {
                    limiter.release()
                }
                // Reaching this line ends the whole effect, even when decoding returned null. The
                // failure flag is therefore set only when every attempt threw.
                return@LaunchedEffect
            } catch (e: CancellationException) {
                // Coroutine cancellation arrives as this exception type and must not be swallowed
                // as a failed attempt.
                throw e
            } catch (_: Exception) {
                // Waits 1200 ms only after the first and second failures, so three failures add
                // about 2400 ms of waiting before the effect gives up.
                if (attempt < 2) delay(1200)
            }
        }
        // Reached only after three attempts that threw. If a preview was shown and only the full
        // load failed, the state holds a bitmap and the flag stays false.
        setBooleanState(loaded, getPanelValue(imageState) == null)
    }
    // The first value is the current bitmap or null; the second is the failure flag, read through
    // isPlaceholder.
    return getPainter(imageState) to isPlaceholder(loaded)
}

/**
 * Reads the Int state, then writes it back increased by one.
 */
private fun incrementCounter(state: MutableState<Int>) {
    setCounter(state, getCounter(state) + 1)
}

/**
 * These are thin readers and writers around MutableState.value. When one is called during
 * composition, the read registers the state, so a later write recomposes the caller.
 */
private fun getPainter(state: MutableState<ImageBitmap?>): ImageBitmap? = state.value

private fun getCounter(state: MutableState<Int>): Int = state.value

private fun setPainter(state: MutableState<ImageBitmap?>, value: ImageBitmap?) {
    state.value = value
}

private fun setCounter(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun isPlaceholder(state: MutableState<Boolean>): Boolean = state.value

private fun isVisible(state: MutableState<Boolean>): Boolean = state.value

private fun setVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setPlaceholder(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Forwards the layout to setStateValueUnit together with the given state.
 */
private fun onTextLayout(state: MutableState<Any?>, layout: TextLayout) {
    setStateValueUnit(state, layout)
}



// Stops the running playback, or starts loading and playing in the given scope
fun togglePlayback(
    isPlaying: Boolean,
    scope: CoroutineScope,
    viewModel: ChatViewModel,
    attachment: AttachmentMeta,
    message: ChatMessage,
    fileState: MutableState<File?>,
    errorState: MutableState<String?>
) {
    // Stopping needs no coroutine and takes effect at once. Starting runs startPlayback inside
    // scope, so cancelling scope also cancels a start that is still loading.
    if (isPlaying) {
        MediaPlayback.stop()
    } else {
        scope.launch { startPlayback(viewModel, attachment, message, fileState, errorState) }
    }
}

/**
 * Hosts buildPhotoDialog in an edge-to-edge dialog. usePlatformDefaultWidth false allows full
 * screen width, and decorFitsSystemWindows false lets the black background run under the system
 * bars, which the close row offsets with statusBarsPadding.
 */
@Composable
fun BildGrossDialog(viewModel: ChatViewModel, attachment: AttachmentMeta, preview: PhotoPreview? = null, onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) { buildPhotoDialog(viewModel, attachment, preview, onDismiss) }
}

/**
 * Progress value for a voice bubble: MediaPlayback.progress() while visible is true, otherwise 0f,
 * so idle bubbles show an empty bar.
 */
fun alphaIfVisible(visible: Boolean): Float = if (visible) MediaPlayback.progress() else 0f

/**
 * Loads the attachment file, feeds it to a player scoped to this dialog once it is available, and
 * renders through renderVideoDialog. The player is created once per dialog and released when the
 * dialog leaves composition.
 */
@Composable
fun VideoDialog(viewModel: ChatViewModel, attachment: AttachmentMeta, onDismiss: () -> Unit) {
    val context = LocalContext.current
    
    var file by remember { mutableStateOf<File?>(null) }
    var panelText by remember { mutableStateOf<String?>(null) }
    
    // Load video file
    LaunchedEffect(attachment.getDigest()) {
        // The load is keyed by the digest, so it reruns only for a different attachment. A null
        // session leaves file null, which keeps the spinner up with no error text.
        try {
            file = viewModel.getSession()?.loadAttachment(attachment)
        } catch (e: CancellationException) { throw e }
        catch (e: Exception) {
            // Any other failure sets the text that renderVideoDialog shows in place of the
            // spinner.
            panelText = "Das Video ließ sich nicht laden."
        }
    }
    
    // remember without keys keeps one player across recompositions; the DisposableEffect below is
    // the only place it is released.
    val player = remember {
        ExoPlayer.Builder(context).build()
    }
    
    // Release the player together with the dialog
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }
    
    // Play video when file is available
    LaunchedEffect(file) {
        // Runs again each time file changes. A null file means the load is still running, so
        // nothing is prepared yet.
        val videoFile = file ?: return@LaunchedEffect
        // Order: set the item, then prepare, then set playWhenReady. Playback then starts by
        // itself once enough data is buffered.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(videoFile)))
        player.prepare()
        player.playWhenReady = true
    }
    
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) { renderVideoDialog(player, onDismiss, file, panelText, viewModel, attachment) }
}

/**
 * Every call builds a new view bound to the given player.
 */
fun createPlayerView(player: ExoPlayer, context: Context): PlayerView {
    val view = PlayerView(context)
    view.player = player
    return view
}

fun updateSize(sizeState: MutableState<IntSize>, size: IntSize) {
    sizeState.value = size
}

// Fraction of the first value relative to the second
fun aspectRatio(progress: Pair<Long, Float>): Float = progress.first / progress.second

fun incrementCount(countState: MutableState<Int>) {
    countState.value = countState.value + 1
}

/**
 * Performs the same reset as the zoom reset button: scale back to 1f and offset back to
 * Offset.Zero.
 */
fun resetState(scale: MutableState<Float>, offset: MutableState<Offset>) {
    scale.value = 1f
    offset.value = Offset.Zero
}

@Composable
fun Weitergeleitet(color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            Icons.AutoMirrored.Filled.Forward,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = color
        )
        Text(
            text = " Weitergeleitet",
            color = color,
            fontSize = 11.5.sp,
            fontStyle = FontStyle.Italic
        )
    }
}

/**
 * Renders the quoted-message preview inside a bubble. It draws nothing when the message has no
 * quote text.
 */
@Composable
fun QuotedMessage(message: ChatMessage, name: String, isOwnBubble: Boolean, baseColor: Color, onOpenTarget: (String) -> Unit) {
    val quoteText = message.getQuoteText() ?: return
    // The flag is flipped in a foreign bubble. Own bubble with the same author gives true and
    // shows "Du". Foreign bubble with the same author gives false and shows the name, or
    // "Nachricht" if the name is blank. Foreign bubble with a different author gives true and
    // shows "Du".
    var authorIsOwn = message.isQuoteBySameAuthor()
    if (!isOwnBubble) {
        authorIsOwn = !authorIsOwn
    }
    
    // Sender label: "Du" for the own side, otherwise the given name or "Nachricht"
    val quoteAuthor = if (authorIsOwn) "Du" else if (name.isBlank()) "Nachricht" else name
    // Runs of whitespace, including line breaks, become single spaces, so a multi-line quote
    // previews as one line of text. A quote made only of whitespace falls back to "Nachricht".
    val cleaned = Regex("\\s+").replace(quoteText, " ").trim()
    val previewSource = if (cleaned.isEmpty()) "Nachricht" else cleaned
    // Caps the preview at 120 characters. A 200-character quote keeps its first 119 characters and
    // gains one ellipsis character.
    val previewText = if (previewSource.length > 120) previewSource.take(119) + "\u2026" else previewSource
    // Taps are enabled only when the quote carries a message id, and onOpenTarget receives that
    // id.
    val hasTarget = message.getQuoteId() != null
    
    // The IntrinsicSize.Min height lets the accent bar's fillMaxHeight match the text column
    // instead of stretching without limit.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color(if (isOwnBubble) 0x33000000 else 0x29808080))
            .clickable(enabled = hasTarget) { message.getQuoteId()?.let { onOpenTarget(it) } }
            .height(IntrinsicSize.Min)
            .testTag("zitat")
    ) {
        // Accent bar on the left side of the quote
        Box(
            Modifier
                .width(3.dp)
                .fillMaxHeight()
                .background(if (isOwnBubble) Color(0xD9FFFFFF) else ChatColors.accent)
        )
        Column(modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp)) {
            Text(
                text = prepareForDisplay(quoteAuthor),
                color = baseColor.copy(alpha = 0.85f),
                fontSize = 12.5.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = prepareForDisplay(previewText),
                color = baseColor.copy(alpha = 0.85f),
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}

// Keeps the offset inside the area that the scaled content overhangs the viewport
fun clampOffset(sizeState: MutableState<IntSize>, offset: Offset, scale: Float): Offset {
    // Allowed pan per axis is half the overhang. Width 1000 at scale 2 gives (2000 - 1000) / 2 =
    // 500, so x stays within -500..500. At scale 1 or below the bound is 0, and the offset snaps
    // to the centre.
    val maxX = max(0f, (sizeState.value.width * scale - sizeState.value.width) / 2f)
    val maxY = max(0f, (sizeState.value.height * scale - sizeState.value.height) / 2f)
    return Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
}

fun currentSize(sizeState: MutableState<IntSize>): IntSize = sizeState.value

/** Long-press handler for chat bubbles, provided from further up the tree. */
val bubbleContent = staticCompositionLocalOf<() -> Unit> { {} }

val urlPattern = Regex(
    pattern = "\\b(?:https?://|www\\.)[^\\s<>\"'`]+",
    option = RegexOption.IGNORE_CASE
)

/**
 * Memo for getOrCreateSpan, capped at 1024 strings with least-recently-used eviction.
 */
val bitmapCache = LruCache<String, AnnotatedString>(1024)


/**
 * File attachment row. A tap downloads the file and then passes the file and the message to the
 * two callbacks. For names that detectFileKind does not recognise, a save button downloads the
 * file and lets the user pick a document to copy it into. Download state, error text and the file
 * awaiting a save target live in three remembered states.
 */
@Composable
fun renderFileContent(
    viewModel: ChatViewModel,
    message: ChatMessage,
    contentColor: Color,
    secondaryColor: Color,
    onOpenFile: Function1<Any?, Unit>,
    onOpenMessage: Function1<Any?, Unit>
) {
    // Messages without an attachment render nothing.
    val attachment = message.attachment() ?: return

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val downloading = remember { mutableStateOf(false) }
    val errorText = remember { mutableStateOf<String?>(null) }
    val pendingFile = remember { mutableStateOf<File?>(null) }

    // Decided from the name with an empty byte array. KEINE means no known kind, and that is when
    // the save button appears.
    val hasKnownType = detectFileKind(ByteArray(0), attachment.name()) != FileKind.KEINE

    // The picker creates a document of type application/octet-stream. launch passes the attachment
    // name as the suggested title.
    val saveLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument("application/octet-stream"),
        onResult = { uri ->
            val file = pendingFile.value
            pendingFile.value = null
            if (uri != null && file != null) {
                // Copy the downloaded file into the document the user picked
                scope.launch(Dispatchers.IO) {
                    // The copy runs on Dispatchers.IO and use closes both streams. A failure shows
                    // its message in the error text.
                    try {
                        context.contentResolver.openOutputStream(uri)?.use { out ->
                            file.inputStream().use { it.copyTo(out) }
                        }
                    } catch (e: Exception) {
                        errorText.value = e.message ?: e.toString()
                    } finally {
                        // release gets the downloaded file after every copy attempt, whether the
                        // copy succeeded or failed.
                        viewModel.downloads()?.release(file)
                    }
                }
            } else {
                // When the picker was cancelled or no file was pending, the file is still handed
                // to release right away.
                viewModel.downloads()?.release(file)
            }
        }
    )

    Column {
        // Long presses go to the handler from bubbleContent. Clicks are disabled while downloading
        // is true, so a running download blocks new taps.
        Row(
            modifier = Modifier
                .combinedClickable(
                    enabled = !downloading.value,
                    onLongClick = bubbleContent.current,
                    onClick = {
                        launchDownload(scope, viewModel, attachment, downloading, errorText) { file ->
                            onOpenFile(file)
                            onOpenMessage(message)
                        }
                    }
                )
                .testTag("dateiBlase"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows a spinner while downloading; otherwise shows an icon that changes once
            // errorText is set.
            if (downloading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = contentColor,
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    if (errorText.value != null) d1a.a(p06.a) else z86.a(m06.a),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = contentColor
                )
            }

            Spacer(Modifier.width(8.dp))

            Column(Modifier.widthIn(max = 220.dp)) {
                // A blank name is shown as "Datei".
                val name = attachment.name()
                Text(
                    text = displayFileName(if (name.isBlank()) "Datei" else name),
                    color = contentColor,
                    fontWeight = wy4.s.d(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // Details
                val encoded = findEncodedInfo(viewModel, message)
                // Progress wins over the error hint, and the error hint wins over the plain size.
                // For example, 512 of 2048 bytes gives 512 * 100 / 2048 = 25 %. Integer division
                // rounds down, so 2047 of 2048 shows 99 %.
                val detailText = when {
                    encoded != null && encoded.second > 0L -> {
                        val pro = encoded.first * 100L / encoded.second
                        "$pro % · ${formatProgressBytes(encoded.first, encoded.second)}"
                    }
                    errorText.value != null -> "Nicht geladen, tippen zum Wiederholen"
                    else -> formatBytes(attachment.size())
                }
                Text(text = detailText, color = secondaryColor, fontSize = 12.sp)
            }

            // The save button appears only for names without a known FileKind. Its download stores
            // the file in pendingFile before opening the picker, and onResult then reads and
            // clears it.
            if (!hasKnownType) {
                IconButton(onClick = {
                    launchDownload(scope, viewModel, attachment, downloading, errorText) { file ->
                        pendingFile.value = file
                        saveLauncher.launch(attachment.name())
                    }
                }) {
                    renderSaveFileButton(contentColor)
                }
            }
        }

        // Shows the full error message below the row, in addition to the short hint in the details
        // line.
        errorText.value?.let {
            Text(text = it, color = ChatColors.error, fontSize = 12.sp)
        }
    }
}

/**
 * Shows one of three states: a PlayerView once videoFile exists, a spinner while the file is
 * missing and no error is set, or the error text. The close button shows in all three.
 */
@Composable
fun renderVideoDialog(
    player: ExoPlayer,
    onDismiss: () -> Unit,
    videoFile: File?,
    errorText: String?,
    viewModel: ChatViewModel,
    attachment: AttachmentMeta
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .testTag("videoSpieler")
    ) {
        if (videoFile != null) {
            // factory runs when the AndroidView is created and attaches the player with its
            // built-in controls.
            AndroidView(
                factory = { context ->
                    PlayerView(context).apply {
                        useController = true; this.player = player
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        } else if (errorText == null) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Progress for this attachment, looked up by id in the download tracker.
                val prog = viewModel.downloads()?.progress()?.get(attachment.id())
                viewModel.downloadTick()

                // Ladeanzeige
                if (prog != null && prog.second > 0L) {
                    // The spinner is determinate only when the total is known and positive; for
                    // example, 3 of 12 draws a quarter ring. Otherwise it is indeterminate, which
                    // also avoids dividing by zero.
                    CircularProgressIndicator(
                        progress = { prog.first.toFloat() / prog.second },
                        color = Color.White
                    )
                } else {
                    CircularProgressIndicator(color = Color.White)
                }
            }
        }

        if (errorText != null) {
            Text(
                text = errorText, modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        }

        Button(
            onClick = onDismiss,
            modifier = hxe.p(Modifier).padding(8.dp).testTag("fertig")
        ) {
            Text("Fertig")
        }
    }
}

/**
 * Icon for the save button, with "Datei sichern" as its content description for accessibility
 * services.
 */
@Composable
fun renderSaveFileButton(tint: Color) {
    Icon(f44.a(p06.a), "Datei sichern", tint = tint)
}

fun findUrlMatch(match: MatchResult): Pair<IntRange, String>? {
    var value = match.value
    // Strip trailing punctuation and unbalanced closing brackets
    while (value.length > 0) {
        val last = value.last()

        var unbalanced = false
        // A ')' is stripped only when the value holds more ')' than '(', so a balanced pair stays:
        // a value ending in "(x)" keeps its bracket.
        if (last == ')') {
            var closing = 0
            for (i in value.indices) {
                if (value[i] == ')') closing++
            }

            var opening = 0
            for (i in value.indices) {
                if (value[i] == '(') opening++
            }

            unbalanced = closing > opening
        }
        // Applies the same balance test to square brackets. Only one of the two checks can apply,
        // since last is a single character.
        if (last == ']') {
            var closing = 0
            for (i in value.indices) {
                if (value[i] == ']') closing++
            }

            var opening = 0
            for (i in value.indices) {
                if (value[i] == '[') opening++
            }

            unbalanced = closing > opening
        }

        // Stops at the first character that is neither trailing punctuation nor an unbalanced
        // bracket. For example, a 20-character match ending in ")." with no '(' loses the '.' and
        // then the ')', leaving 18 characters.
        if (!".,;:!?".contains(last) && !unbalanced) {
            break
        }
        value = value.dropLast(1)
    }

    var url = value

    val lower = value.lowercase()

    if (lower.startsWith("www.")) {
        url = "https://$value"
    }

    // If Uri.parse throws, the result becomes null, and a null parse fails the check below.
    val parsed = runCatching { Uri.parse(url) }.getOrNull()
    val scheme = parsed?.scheme?.lowercase()
    val host = parsed?.host
    val valid = scheme in listOf("http", "https") && host != null && host.contains('.')
    if (!valid) return null

    // The range starts at the match start and spans the trimmed length. For example, start 10 with
    // 18 kept characters gives 10 until 28, which excludes the stripped punctuation.
    return Pair(
        match.range.first until match.range.first + value.length,
        url
    )
}

/**
 * Tap callback read by LinkText, which calls it just before opening a tapped URL; its default
 * value comes from emptyAction().
 */
val LocalBubbleContent = staticCompositionLocalOf { emptyAction() }

// Shows the transfer progress of an attachment; an indeterminate spinner while the total is unknown.
@Composable
fun Ring(transfer: Pair2<Long, Long>?) {
    Column(
        modifier = Modifier
            .background(Color(0x99000000), RoundedCornerShape(10.dp))
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (transfer != null && transfer.second > 0L) {
            // Both the fraction and the percentage are clamped, so a count above the total still
            // shows a full ring and 100 %. For example, 300 of 1200 gives 0.25 and 300 * 100 /
            // 1200 = 25 %.
            val fraction = (transfer.first.toFloat() / transfer.second.toFloat()).coerceIn(0f, 1f)
            CircularProgressIndicator(
                progress = { fraction },
                modifier = Modifier.size(38.dp),
                color = Color.White,
            )
            Text(
                text = "${(transfer.first * 100L / transfer.second).coerceIn(0L, 100L)} %",
                color = Color.White,
                fontSize = 11.sp,
            )
            Text(
                text = ByteFormat.progress(transfer.first, transfer.second),
                color = Color.White,
                fontSize = 10.sp,
            )
        } else {
            CircularProgressIndicator(modifier = Modifier.size(28.dp), color = Color.White)
        }
    }
}

/**
 * Voice message row: a round play/pause button, a bar filled from alphaIfVisible, and the
 * duration. Only the message whose id equals VoicePlayer.currentMessageId() counts as playing.
 */
@Composable
fun SprachInhalt(viewModel: ChatViewModel, message: ChatMessage, isOwn: Boolean) {
    val attachment = message.attachment() ?: return
    val scope = rememberCoroutineScope()
    val isPlaying = VoicePlayer.currentMessageId() == message.id()
    val errorText = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    // Refreshes the playback position while this message is playing.
    LaunchedEffect(isPlaying) { while (isPlaying) { VoicePlayer.refreshPosition(); delay(200) } }
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Taps are ignored while isLoading is true. dispatchAction receives the playing flag
            // along with the loading and error states.
            Box(modifier = Modifier.size(36.dp)
                .background(if (isOwn) Color.White else AppColors.accent(), CircleShape)
                .clickable(enabled = !isLoading.value) { dispatchAction(isPlaying, scope, viewModel, attachment, message, isLoading, errorText) }
                .testTag("sprachKnopf"),
                contentAlignment = Alignment.Center) {
                if (isLoading.value) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                else Icon(if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (isPlaying) "Anhalten" else "Abspielen",
                    tint = if (isOwn) AppColors.accent() else Color.White)
            }
            Spacer(Modifier.width(8.dp))
            LinearProgressIndicator(
                progress = { alphaIfVisible(isPlaying) },
                modifier = Modifier.width(140.dp),
                color = if (isOwn) Color.White else AppColors.progressColor(),
                trackColor = Color(0x40FFFFFF),
            )
        }
        Text("Sprachnachricht · ${TextFormats.formatLength(attachment.length())}",
            color = if (isOwn) AppColors.secondaryTextOwn() else AppColors.secondaryText(), fontSize = 12.sp)
        // Shows error text from the voice action, if any.
        errorText.value?.let { Text(it, color = AppColors.error(), fontSize = 12.sp) }
    }
}

@Composable
fun AnrufBlase(message: ChatMessage, background: Color, contentColor: Color, secondaryColor: Color, shape: Shape) {
    Row(
        modifier = Modifier.background(background, shape).padding(12.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(36.dp).background(Color(0x33FFFFFF), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(if (message.isOutgoing()) a21.a(l06.a) else b21.a(l06.a), null, Modifier.size(18.dp), tint = contentColor)
        }
        Spacer(Modifier.width(10.dp))
        Column {
            Text("Sprachanruf", color = contentColor, fontSize = 15.sp, fontWeight = wy4.s.d())
            Text(if (message.isOutgoing()) "Keine Antwort" else "Verpasst", color = secondaryColor, fontSize = 13.sp)
        }
        Spacer(Modifier.width(10.dp))
        Text(TextFormats.formatTime(message.timestamp()), color = secondaryColor, fontSize = 11.sp)
    }
}

@Composable
fun AutoVorladen(viewModel: ChatViewModel, message: ChatMessage, attachment: AttachmentMeta) {
    val localContext = LocalContext.current
    androidx.compose.runtime.LaunchedEffect(attachment.fileKey()) {
        // Checks run in this order: own or deleted messages and non-preloadable attachments, then
        // a missing loader, then an already cached file. Last come the auto-download rules for the
        // attachment's category, which need the Context.
        if (message.isOutgoing() || message.isDeleted() || !attachment.isPreloadable()) return@LaunchedEffect
        val loader = viewModel.attachmentLoader() ?: return@LaunchedEffect
        if (loader.cached(attachment.fileKey()) != null) return@LaunchedEffect
        val category = AutoDownloadRules.categoryOf(attachment)
        if (!AutoDownloadRules.isAllowed(localContext, category)) return@LaunchedEffect
        // Preloading is best effort; failures other than cancellation are ignored.
        try { loader.load(attachment.fileKey()) } catch (e: CancellationException) { throw e } catch (_: Exception) { }
    }
}

/**
 * Footer row of a bubble: an optional star, showAblaufSymbol, the edited label, the time in a
 * monospace font so digits keep equal width, and, for outgoing messages, a receipt or send-status
 * mark.
 */
@Composable
fun MessageBubble(
    message: ChatMessage,
    starred: Boolean,
    color: Color,
    showReadStatus: Boolean,
    viewModel: ChatViewModel,
    readColor: Color = ChatTheme.readColor()
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (starred) {

            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = "Mit Stern markiert",
                modifier = Modifier.size(10.dp),
                tint = color
            )
        }

        showAblaufSymbol(message, color)

        // "bearbeitet" shows for a confirmed edit and for one still pending; the clock icon after
        // it shows only in the pending case.
        if (message.editedAt != null || message.pendingEdit != null) {

                Text(
                    text = "bearbeitet",
                    modifier = Modifier.testTag("bearbeitet_${message.id}"),
                    color = color,
                    fontSize = 11.sp
                )

            if (message.pendingEdit != null) {

                Icon(
                    imageVector = Icons.Outlined.Schedule,
                    contentDescription = "Änderung wartet auf Senden",
                    modifier = Modifier.size(11.dp),
                    tint = color
                )
            }
        }

        Text(
            text = TimeFormatter.formatTime(message.timestamp),
            color = color,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace
        )

        // Status marks appear only for outgoing messages. With sendStatus null, ReadReceipt shows
        // the delivered and read state, and only when showReadStatus is set.
        if (message.isOutgoing) {
            when (message.sendStatus) {
                null -> {
                    if (showReadStatus) {
                        ReadReceipt(message.delivered, message.read, color, readColor)
                    }
                }
                NoteStatus.FEHLGESCHLAGEN -> {

                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .size(14.dp)
                            .background(Color.White, CircleShape)
                            .clickable(enabled = viewModel.activeSend(viewModel.selectedChat) == null) {
                                viewModel.retrySend(message.id)
                            }
                            .testTag("erneutSenden")
                    ) {

                        Text(
                            text = "!",
                            color = ChatTheme.errorColor(),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // AUSSTEHEND and WARTEND share the same clock icon and test tag.
                NoteStatus.AUSSTEHEND,
                NoteStatus.WARTEND -> {

                    Icon(
                        imageVector = Icons.Outlined.Schedule,
                        contentDescription = "Wartet auf Versand",
                        modifier = Modifier
                            .size(11.dp)
                            .testTag("status_wartet"),
                        tint = color
                    )
                }
            }
        }
    }
}

/**
 * Warning lines under a bubble. The signature notice needs sendStatus null and the failed-send
 * notice needs FEHLGESCHLAGEN, so at most one of them shows. The clock-skew line is independent of
 * both.
 */
@Composable
fun MessageNotices(message: ChatMessage, senderName: String, isOwn: Boolean) {
    val notices = buildList {
        // The signature warning is left out for NOTIZ messages and for messages that carry a send
        // status. Own messages get the first-person wording.
        if (message.hasInvalidSignature && message.sendStatus == null && message.kind != ChatMessage.Kind.NOTIZ) {
            add(
                if (isOwn) {
                    "Diese Nachricht trägt keine gültige Unterschrift von dir – womöglich hast du sie nicht geschrieben."
                } else {
                    "Diese Nachricht trägt keine gültige Unterschrift. Frag im Zweifel nach, ob sie wirklich von " +
                        (if (senderName.isBlank()) "dem Absender" else senderName) + " kommt."
                }
            )
        }

        if (message.sendStatus == NoteStatus.FEHLGESCHLAGEN) {
            // Falls back to "abgelehnt" when no errorReason is stored.
            add("Nicht gesendet: " + (message.errorReason ?: "abgelehnt"))
        }
    }

    for (notice in notices) {

            Text(
                text = notice,
                modifier = Modifier
                    .background(
                        ChatTheme.errorColor().copy(alpha = if (isOwn) 0.45f else 0.12f),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 5.dp)
                    .testTag("hinweisWarnung"),
                color = if (isOwn) Color.White else ChatTheme.errorColor(),
                fontSize = 12.sp
            )
    }

    // clockSkewed adds a separate italic line. For foreign messages, senderName is inserted as
    // given.
    if (message.clockSkewed) {

            Text(
                text = "Laut ${if (isOwn) "deinem Gerät" else senderName} weicht die Schreibzeit um mehr als 10 Minuten von der Ankunft " +
                    "beim Server ab.",
                color = if (isOwn) ChatTheme.accentColor() else ChatTheme.textColor(),
                fontSize = 12.sp,
                fontStyle = FontStyle.Italic
            )
    }
}

/**
 * Text that opens URL annotations on tap. A hit test on the latest layout maps the tap position to
 * a character offset, and the code then looks up a "URL" string annotation at that offset.
 */
@Composable
fun LinkText(
    text: AnnotatedString,
    color: Color,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    val uriHandler = LocalUriHandler.current
    val onLinkTap = LocalBubbleContent.current
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Recomputed only when text changes. Texts without URL annotations get no pointer handler, so
    // their taps go straight to parent handlers.
    val hasLinks = remember(text) {

            text.getStringAnnotations("URL", 0, text.length).isNotEmpty()
    }

    // Only texts that carry URL annotations listen for taps.
    val linkModifier = if (hasLinks) {

            // Keyed on text, so the gesture loop restarts with the new annotations.
            Modifier.pointerInput(text) {
                awaitEachGesture {
                    awaitFirstDown()
                    // waitForUpOrCancellation returns null when the pointer is consumed or leaves
                    // the bounds; such gestures are ignored.
                    val up = waitForUpOrCancellation() ?: return@awaitEachGesture
                    // layoutResult stays null until onTextLayout has run once. After that it holds
                    // the latest layout, because every layout writes it.
                    val layout = layoutResult ?: return@awaitEachGesture
                    val offset = layout.getOffsetForPosition(up.position)
                    // Looking up the range offset..offset returns annotations that cover that
                    // character; for example, a tap on character 15 finds a link spanning 10..30.
                    val url = text.getStringAnnotations("URL", offset, offset).firstOrNull()?.item
                        ?: return@awaitEachGesture
                    // Only link taps are consumed; other taps stay unconsumed for other handlers.
                    up.consume()
                    // onLinkTap runs before the URL is opened.
                    onLinkTap()
                    uriHandler.openUri(url)
                }
            }
    } else {

            Modifier
    }
    val combinedModifier = modifier.then(linkModifier)

    Text(
        text = text,
        modifier = combinedModifier,
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight,
        onTextLayout = { layoutResult = it }
    )
}

/**
 * Returns the result of highlightLinks for text and highlight, memoized in bitmapCache.
 */
fun getOrCreateSpan(text: String, highlight: String): AnnotatedString {
    val trimmedHighlight = highlight.trim()
    // Cache key: trimmed highlight and text, separated by a control character.
    val annotatedString = "${trimmedHighlight}\u0001$text"
    // On a miss, the result is computed and stored. Two highlights that differ only in surrounding
    // whitespace share one entry, because the key uses the trimmed form.
    val cached: AnnotatedString? = bitmapCache.get(annotatedString)
    return cached ?: highlightLinks(text, highlight).also {

            bitmapCache.put(annotatedString, it)
    }
}

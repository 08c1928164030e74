package unnamed

import android.content.Context
import android.net.Uri
import android.util.LruCache
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.math.max

val bubbleContent = staticCompositionLocalOf<() -> Unit> { { unit() } }

val urlPattern = Regex("\\b(?:https?://|www\\.)[^\\s<>\"'`]+", RegexOption.IGNORE_CASE)

/**
 * No sizeOf override is shown, so the limit of 1024 counts entries, not bytes.
 */
val bitmapCache = LruCache<Any, ImageBitmap>(1024)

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
    if (isPlaying) {
        MediaPlayback.stop()
    } else {
        scope.launch { startPlayback(viewModel, attachment, message, fileState, errorState) }
    }
}

@Composable
fun BildGrossDialog(viewModel: ChatViewModel, attachment: AttachmentMeta, preview: PhotoPreview? = null, onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) { buildPhotoDialog(viewModel, attachment, preview, onDismiss) }
}

/**
 * A hidden element gets alpha 0. Otherwise the alpha follows the playback progress.
 */
fun alphaIfVisible(visible: Boolean): Float = if (visible) MediaPlayback.progress() else 0f

@Composable
fun VideoDialog(viewModel: ChatViewModel, attachment: AttachmentMeta, onDismiss: () -> Unit) {
    val context = LocalContext.current
    
    var file by remember { mutableStateOf<File?>(null) }
    var panelText by remember { mutableStateOf<String?>(null) }
    
    // Load video file
    LaunchedEffect(attachment.getDigest()) {
        // Cancellation is rethrown so that leaving the dialog or a new digest stops the load
        // without showing the error text.
        try {
            file = viewModel.getSession()?.loadAttachment(attachment)
        } catch (e: CancellationException) { throw e }
        catch (e: Exception) {
            panelText = "Das Video ließ sich nicht laden."
        }
    }
    
    // Remembered so that recomposition keeps one player. It is released only when the dialog
    // leaves composition.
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
        // Nothing plays until a file has loaded. A new file replaces the media item and starts
        // playback again.
        val videoFile = file ?: return@LaunchedEffect
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(videoFile)))
        player.prepare()
        player.playWhenReady = true
    }
    
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) { renderVideoDialog(player, onDismiss, file, panelText, viewModel, attachment) }
}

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

fun resetState(scale: MutableState<Float>, offset: MutableState<Offset>) {
    // Back to identity zoom: no scaling and no pan.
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

@Composable
fun QuotedMessage(message: ChatMessage, name: String, isOwnBubble: Boolean, baseColor: Color, onOpenTarget: (String) -> Unit) {
    val quoteText = message.getQuoteText() ?: return
    var authorIsOwn = message.isQuoteBySameAuthor()
    // The flag is inverted for a bubble that is not the own one, so "Du" is only shown for the own
    // side.
    if (!isOwnBubble) {
        authorIsOwn = !authorIsOwn
    }
    
    // Sender label: "Du" for the own side, otherwise the given name or "Nachricht"
    val quoteAuthor = if (authorIsOwn) "Du" else if (name.isBlank()) "Nachricht" else name
    // Collapses line breaks and runs of spaces into single spaces. A quote of only whitespace ends
    // up empty and falls back to "Nachricht".
    val cleaned = Regex("\\s+").replace(quoteText, " ").trim()
    val previewSource = if (cleaned.isEmpty()) "Nachricht" else cleaned
    // Text longer than 120 characters becomes its first 119 characters plus an ellipsis, so it is
    // 120 characters at most.
    val previewText = if (previewSource.length > 120) previewSource.take(119) + "\u2026" else previewSource
    val hasTarget = message.getQuoteId() != null
    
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
    // Half the overhang per axis, e.g. width 1000 at scale 2 gives (2000 - 1000) / 2 = 500. At
    // scale 1 or below the bound is 0, which pins the offset to zero.
    val maxX = max(0f, (sizeState.value.width * scale - sizeState.value.width) / 2f)
    val maxY = max(0f, (sizeState.value.height * scale - sizeState.value.height) / 2f)
    return Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
}

fun currentSize(sizeState: MutableState<IntSize>): IntSize = sizeState.value

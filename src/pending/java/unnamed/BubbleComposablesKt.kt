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

val LocalCreateRoomClick = staticCompositionLocalOf(::createRoomClick)
/**
 * Holds isEmojiOnly results per exact text. Beyond 1024 entries, the least recently used one is
 * evicted.
 */
val emptyTextCache = LruCache<String, Boolean>(1024)

@Composable
fun buildPhotoDialog(
    gt: ChatViewModel?,
    am: AttachmentMeta?,
    holder: ImageBitmap?,
    onClick: () -> Unit
) {
    val maxSizeReached = remember { mutableStateOf(0) }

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

    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    val containerSize = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onSizeChanged { containerSize.value = it }
            .testTag("bildGross")
    ) {
        // Both gesture handlers are keyed on Unit, so recomposition does not restart them. They
        // work through the shared MutableState holders.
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
            // The spinner shows while no own image has come back, even when a fallback image is
            // already displayed.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        }
        if (sizeReachedMax) {
            // Each tap raises the counter passed to rememberChatBubble, so it is called with a new
            // value.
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
            Spacer(Modifier.weight(1f))
            // Reset is offered only while zoomed in, and it clears both scale and offset.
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
    // A null from get means a miss, since stored values are never null.
    val cached = emptyTextCache.get(text)
    if (cached != null) return cached
    val main = isEmojiOnly(text)
    emptyTextCache.put(text, main)
    return main
}

fun isEmojiOnly(text: String): Boolean {
    val trimmed = text.trim().toString()
    if (trimmed.isEmpty()) return false
    // Any letter or digit rejects the text before the more costly BreakIterator pass.
    val isLetter = trimmed.any { it.isLetterOrDigit() }
    if (isLetter) return false
    val iterator = java.text.BreakIterator.getCharacterInstance()
    iterator.setText(trimmed)
    var start = iterator.first()
    var floatIter = iterator.next()
    var segmentCount = 0
    while (floatIter != java.text.BreakIterator.DONE) {
        val segment = trimmed.substring(start, floatIter)
        // Whitespace clusters between emojis are skipped and not counted, so "😀 😀" yields 2.
        if (segment.isBlank()) {

            start = floatIter

            floatIter = iterator.next()

            continue
        }
                // A fourth non-blank cluster ends the check early with false.
                segmentCount++
        if (segmentCount > 3) return false
        val firstCodePoint = segment.codePointAt(0)
        // A cluster counts as an emoji when its first code point is above 0xFF or it holds several
        // code points. "👍🏽" passes with two, while "©" (0xA9) alone fails.
        val isEmoji = firstCodePoint > 0xFF || segment.codePointCount(0, segment.length) > 1
        if (!isEmoji) return false

        start = floatIter

            floatIter = iterator.next()

    }
    // Text made only of non-ASCII whitespace gets past trim() and ends here with a count of 0,
    // giving false.
    return segmentCount > 0
}

package unnamed

import android.graphics.Bitmap
import android.util.LruCache
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.text.Regex
import kotlin.text.RegexOption
import java.util.concurrent.CancellationException

val bubbleContent = staticCompositionLocalOf { {} }

val urlPattern = Regex("""\b(?:https?://|www\.)[^\s<>"'`]+""", RegexOption.IGNORE_CASE)

@Composable
internal fun rememberChatBild(viewModel: ChatViewModel, attachment: AttachmentMeta, size: Int = 900, reloadKey: Int = 0): Pair<ImageBitmap?, Boolean> {
    val imageState = remember(attachment.id, size) {
        val bitmap = ImageCache.get("${attachment.id}-$size")
        mutableStateOf(bitmap?.asImageBitmap())
    }
    // This resets when reloadKey changes, but a change of size alone does not reset it.
    val loaded = remember(attachment.id, reloadKey) { mutableStateOf(false) }
    LaunchedEffect(attachment.id, size, reloadKey) {
        // The state may already hold a bitmap from the cache lookup above, and then no download is
        // made.
        if (getPanelValue(imageState) != null) return@LaunchedEffect
        val session = viewModel.session ?: return@LaunchedEffect

        // Up to three attempts, waiting between the first ones.
        repeat(3) { attempt ->
            try {
                // Show the preview first while the full image is not cached yet.
                if (session.findCachedFile(attachment.id) == null && attachment.preview != null && size <= 900) {
                    val limiter = ImageCache.limiter()
                    limiter.acquire()
                    try {
                        val previewBytes = session.downloadAttachment(attachment)
                        if (previewBytes != null) {
                            val preview = withContext(Dispatchers.Default) {
                                ImageHelper.decodeScaledBitmap(previewBytes, size)
                            }
                            preview?.let { setLinkSpan(imageState, it.asImageBitmap()) }
                        }
                    } finally {
                        // The permit is released in finally so a failed download or decode does
                        // not keep it.
                        limiter.release()
                    }
                }
                val bytes = session.loadAttachment(attachment)
                val limiter = ImageCache.limiter()
                limiter.acquire()
                try {
                    val image = withContext(Dispatchers.Default) {
                        ImageHelper.decodeScaledBitmap(bytes, size)?.let {
                            // Only the full image is cached, under the same "id-size" key read
                            // above, so a cache hit never holds the preview.
                            ImageCache.put("${attachment.id}-$size", it)
                            it.asImageBitmap()
                        }
                    }
                    image?.let { setLinkSpan(imageState, it) }
                } finally {
                    limiter.release()
                }
                return@LaunchedEffect
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the composition stops the effect
                // instead of counting as a failed attempt.
                throw e
            } catch (_: Exception) {
                // The third failure does not wait before giving up.
                if (attempt < 2) delay(1200)
            }
        }
        // This is reached only when all three attempts threw. A decode that yields null still
        // returns above.
        setBooleanState(loaded, getPanelValue(imageState) == null)
    }
    return getPainter(imageState) to isPlaceholder(loaded)
}

private fun incrementCounter(state: MutableState<Int>) {
    setCounter(state, getCounter(state) + 1)
}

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

private fun onTextLayout(state: MutableState<Any?>, layout: TextLayout) {
    setStateValueUnit(state, layout)
}

/**
 * Without a sizeOf override each entry counts as 1, so this holds up to 1024 bitmaps.
 */
private val bitmapCache = LruCache<String, Bitmap>(1024)

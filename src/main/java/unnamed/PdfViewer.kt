package unnamed

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File

/**
 * Shows a PDF page below page with Android's PdfRenderer. [onPageCount] gets the number of pages,
 * or -1 when the file cannot be rendered. [onPageReached] gets the number (from 1) of the last page
 * scrolled to; it equals the page count only once the end of the document is on screen.
 */
@Composable
fun PdfViewer(file: File, modifier: Modifier, onPageCount: (Int) -> Unit, onPageReached: (Int) -> Unit) {
    val renderer = remember(file) {
        var descriptor: ParcelFileDescriptor? = null
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            PdfRenderer(descriptor)
        } catch (e: Exception) {
            descriptor?.close()
            null
        }
    }
    DisposableEffect(renderer) { onDispose { renderer?.close() } }
    LaunchedEffect(renderer) { onPageCount(renderer?.pageCount ?: -1) }
    if (renderer == null) return
    val listState = rememberLazyListState()
    LaunchedEffect(listState) {
        snapshotFlow {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            if (listState.canScrollForward) last else last + 1
        }.collect { if (it > 0) onPageReached(it) }
    }
    BoxWithConstraints(modifier) {
        val widthPx = constraints.maxWidth.coerceAtLeast(1)
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            items(renderer.pageCount) { index ->
                val bitmap = remember(index, widthPx) { renderPage(renderer, index, widthPx) }
                Image(bitmap.asImageBitmap(), contentDescription = "Seite ${index + 1}", modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

/** One page scaled to [widthPx], on white. */
private fun renderPage(renderer: PdfRenderer, index: Int, widthPx: Int): Bitmap {
    renderer.openPage(index).use { page ->
        val height = (page.height.toFloat() * widthPx / page.width).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(widthPx, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.WHITE)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        return bitmap
    }
}

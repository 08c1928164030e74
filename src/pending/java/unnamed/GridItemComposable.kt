/*
 * Draws one square grid cell for the message at a given index, showing its attachment as a cropped
 * image and overlaying a play icon when attachment.n() holds. The image is either a remembered
 * thumbnail, requested only when attachment.m() holds, or a bitmap decoded from the attachment's
 * bytes. Clicking the cell runs an AttachmentClickCallback built with both selection states.
 */
package unnamed

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

class GridItemComposable(
    private val list: List<ChatMessage>,
    private val chatViewModel: ChatViewModel,
    private val selectedA: MutableState<Boolean>,
    private val selectedB: MutableState<Boolean>,
) {
    @Composable
    fun renderGridItem(index: Int) {
        val item = list[index]
        // Every message reaching this cell must carry an attachment; a null one throws here.
        val attachment = item.e()!!
        // A thumbnail is requested only when m() is true, with 300 as the third argument;
        // otherwise this source stays null.
        val bitmap = if (attachment.m()) {
            rememberAttachmentThumbnail(chatViewModel, attachment, 300).value
        } else {
            null
        }

        // Decoding is keyed on attachment.u(), so it reruns only when that key changes. Missing
        // bytes or bytes BitmapFactory cannot decode give null, and then no image is drawn unless
        // a thumbnail exists.
        val galleryBitmap = remember(attachment.u()) {
            val bytes = attachment.y()
            bytes?.let {
                BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap()
            }
        }

        // Remembering the callback per attachment and message keeps the same click handler across
        // recompositions of this cell.
        val onClick = remember(attachment, item) {
            AttachmentClickCallback(attachment, item, selectedA, selectedB)
        }

        // The 1 dp padding and the 1:1 aspect ratio make each cell a square tile. The light gray
        // backdrop shows while no image is available.
        Box(
            modifier = Modifier
                .padding(1.dp)
                .aspectRatio(1f)
                .background(Color.LightGray)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // The loaded thumbnail wins over the stored preview bytes
            (bitmap ?: galleryBitmap)?.let { shown ->
                Image(
                    bitmap = shown,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            // The play icon sits centred over the image because of the Box's content alignment.
            if (attachment.n()) {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
    }

    /**
     * Called as the grid's item content; it renders the cell at index.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        renderGridItem(index)
    }
}

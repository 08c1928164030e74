/*
 * Draws one row of a lazy list of shared files. The row has an icon chosen by MIME type, then the
 * file name on one line and its size below it in the read-only text colour. invoke simply
 * delegates to drawItem with the same arguments.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class ListItemContent(
    private val files: List<SharedFile>,
    private val colors: MailColors,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        drawItem(scope, index)
    }

    @Composable
    private fun drawItem(scope: LazyItemScope, index: Int) {
        // index must lie within files, otherwise this throws.
        val file = files[index]
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Symbol nach MIME-Typ: Bild, Video oder sonstiger Anhang
            Icon(
                imageVector = if (file.mimeType.startsWith("image")) {
                    MailIcons.image
                } else if (file.mimeType.startsWith("video")) {
                    MailIcons.video
                } else {
                    MailIcons.attachment
                },
                contentDescription = null,
            )
            Column(modifier = Modifier.padding(start = 10.dp)) {
                // Long names are cut to a single line and end with an ellipsis.
                Text(text = file.name, overflow = TextOverflow.Ellipsis, maxLines = 1)
                Text(
                    text = formatFileSize(file.file.length()),
                    color = colors.readOnlyText,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/*
 * Draws one attachment row of a lazy list: a fixed attachment icon, then the file name above a
 * formatted type description. A tap anywhere on the row hands that list item to onClick. The
 * renderer keeps no state of its own.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class AttachmentItemRenderer(
    private val attachments: List<ChatMessage>,
    private val onClick: (ChatMessage) -> Unit
) : ItemRenderer {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val attachment = attachments[index]
        // clickable comes before padding, so the padded margin is also part of the tap area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(attachment) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services treat the icon as decoration.
            Icon(
                imageVector = MailIcons.attachment,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MailColors.icon
            )
            Column(modifier = Modifier.padding(start = 8.dp)) {
                // Generic label when the file has no usable name
                val title = attachment.file?.name?.takeUnless { it.isBlank() } ?: "Anhang"
                // With no file, or a name of only spaces, the fallback label appears here.
                MailText(title, color = MailColors.text)
                // A smaller second line in the secondary color shows the type text passed through
                // Formats.describe.
                MailText(Formats.describe(attachment.mimeDescription()), color = MailColors.secondary, fontSize = 12.sp)
            }
        }
    }

}

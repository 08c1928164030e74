/*
 * Supplies the per-row composable for a lazy list of links: each index picks a message and its URL
 * from items, and the row shows the URL's host, the full URL and the message time. Clicking
 * anywhere on the row passes that message to onClick.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Builds the item slot for each link. */
class LazyItemsComposable(
    val items: List<Pair<ChatMessage, String>>,
    val onClick: (ChatMessage) -> Unit,
) : LazyItemSlot {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        renderItem(scope, index)
    }

    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items.
        val (msg, url) = items[index]
        // The row fills the width and is clickable; padding comes after clickable in the chain, so
        // the padded margin also responds to taps.
        Column(
            modifier = Modifier.fillMaxWidth()
                .clickable(
                    onClick = {
                        onClick(msg)
                    }
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Falls back to the whole string when parsing yields no host, e.g. "example" with no
            // scheme has a null host and is shown as is.
            val host = Uri.parse(url).host ?: url
            Text(
                text = host,
                color = AppColors.titleText,
                fontWeight = wy4.s.d(),
            )
            // Kept to a single line so a long URL cannot make the row taller.
            Text(
                text = url,
                color = AppColors.bodyText,
                overflow = lfc.a.b(),
                maxLines = 1,
            )
            Text(
                text = TimeFormatter.format(msg.timestamp),
                color = AppColors.captionText,
                fontSize = 12.sp,
            )
        }
    }
}

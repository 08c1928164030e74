/*
 * Draws one chat-list row for the Conversation at a given list index, and tapping the row calls
 * beginRequest with that conversation.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class ChatEntryRenderer(
    private val list: List<Any?>,
    private val viewModel: ChatViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if that list element is not a Conversation.
        val conversation = list[index] as Conversation
        // Unread state, counts, time and meta are always fixed. The "Noch keine Chat-Schlüssel"
        // text shows only while conversation.public is empty. The tag comes from the id, so id 7
        // gives person_7.
        ChatListRow(
            title = conversation.name,
            unread = false,
            subtitle = conversation.displayRole,
            meta = "",
            unreadCount = 0,
            lastMessage = if (conversation.public.isEmpty()) "Noch keine Chat-Schlüssel" else "",
            time = "",
            tag = "person_${conversation.id}",
            avatar = {
                drawHeaderImage(
                    conversation.name,
                    conversation.id,
                    conversation.imageState,
                    56.dp,
                )
            },
            onClick = { viewModel.beginRequest(conversation) },
        )
    }
}

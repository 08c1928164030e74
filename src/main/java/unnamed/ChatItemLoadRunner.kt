/*
 * Wraps member adding for launchSending by passing it the flag and status states plus a new
 * ChatItemLoadCoroutine built from the same conversation and selection states.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ChatItemLoadRunner(
    private val chatViewModel: ChatViewModel,
    private val conversation: MutableState<GroupItem?>,
    private val items: MutableState<Set<String>>,
    private val flag: MutableState<Boolean>,
    private val status: MutableState<String>,
) {
    suspend fun invokeCoroutine(scope: CoroutineScope) {
        launchSending(chatViewModel, flag, status, ChatItemLoadCoroutine(chatViewModel, conversation, items))
    }
}

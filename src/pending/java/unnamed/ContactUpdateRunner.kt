/*
 * Starts group creation through launchSending: the state and status values go straight to
 * launchSending, and the other constructor values build the ContactUpdateCoroutine it is given.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ContactUpdateRunner(
    private val flag: Boolean,
    private val chatViewModel: ChatViewModel,
    private val conversation: MutableState<GroupItem?>,
    private val text: MutableState<String>,
    private val draft: MutableState<String>,
    private val state: MutableState<Boolean>,
    private val status: MutableState<String>,
) {
    suspend fun invokeCoroutine(scope: CoroutineScope) {
        launchSending(chatViewModel, state, status, ContactUpdateCoroutine(flag, chatViewModel, conversation, text, draft))
    }
}

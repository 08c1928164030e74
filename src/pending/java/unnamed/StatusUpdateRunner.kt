/*
 * Starts the group update through launchSending, passing the flag and status states and a
 * StatusUpdateCoroutine built from the group, text, view model and target state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StatusUpdateRunner(
    private val group: GroupItem,
    private val text: String,
    private val chatViewModel: ChatViewModel,
    private val state: MutableState<GroupItem?>,
    private val flag: MutableState<Boolean>,
    private val status: MutableState<String>,
) {
    suspend fun invokeCoroutine(scope: CoroutineScope) {
        launchSending(chatViewModel, flag, status, StatusUpdateCoroutine(group, text, chatViewModel, state))
    }
}

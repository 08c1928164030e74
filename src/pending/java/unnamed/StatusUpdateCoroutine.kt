/*
 * Sends the new text for the group to the repository, stores the returned group in state when it
 * is not null, then dispatches ClearStatusCoroutine.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StatusUpdateCoroutine(
    private val group: GroupItem,
    private val text: String,
    private val chatViewModel: ChatViewModel,
    private val state: MutableState<GroupItem?>,
) {
    suspend fun invokeCoroutine(repo: ChatRepository2) {
        val updated = repo.updateGroup(group.g(), text)
        if (updated != null) state.value = updated
        chatViewModel.dispatchEvent(ClearStatusCoroutine())
    }
}

/*
 * Adds the selected ids to the current conversation's group through the repository, then clears
 * the selection and dispatches a follow-up event.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ChatItemLoadCoroutine(
    private val chatViewModel: ChatViewModel,
    private val conversation: MutableState<GroupItem?>,
    private val items: MutableState<Set<String>>,
) {
    suspend fun invokeCoroutine(repo: ChatRepository2) {
        // Throws if no conversation is set.
        val updated = repo.addGroupMembers(conversation.value!!.g(), items.value.toList())
        if (updated != null) conversation.value = updated
        items.value = emptySet()
        chatViewModel.dispatchEvent(NoOpCoroutine())
    }
}

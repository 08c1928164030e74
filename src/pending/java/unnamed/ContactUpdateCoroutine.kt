/*
 * Creates a group from the current conversation's id and the entered text, passing the draft only
 * when flag is set. It then stores any non-null returned group and dispatches FlagResetCoroutine.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ContactUpdateCoroutine(
    private val flag: Boolean,
    private val chatViewModel: ChatViewModel,
    private val conversation: MutableState<GroupItem?>,
    private val text: MutableState<String>,
    private val draft: MutableState<String>,
) {
    suspend fun invokeCoroutine(repo: ChatRepository2) {
        val created = repo.createGroup(
            conversation.value!!.g(),
            text.value,
            if (flag) draft.value else null,
        )
        if (created != null) conversation.value = created
        chatViewModel.dispatchEvent(FlagResetCoroutine())
    }
}

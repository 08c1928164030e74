/*
 * Callback that puts its fixed conversation into the shared state, replacing the current value.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ClearDraftAction(
    private val conversation: Conversation,
    private val state: MutableState<Conversation?>,
) : () -> Unit {
    override fun invoke() {
        state.value = conversation
    }
}

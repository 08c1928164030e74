package unnamed

import androidx.compose.runtime.MutableState

class ResetScrollOnIdle(
    private val state: StateHolder,
    private val unread: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // The unread count clears only when isAtBottom is true.
        if (isAtBottom(state)) {
            setUnreadCount(unread, 0)
        }
    }
}

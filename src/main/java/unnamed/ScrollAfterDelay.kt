package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ScrollAfterDelay(
    private val message: ChatMessage,
    private val state: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // Waits 400 ms before marking the message as focused.
        delay(400L)
        setFocusedMessage(state, message)
    }
}

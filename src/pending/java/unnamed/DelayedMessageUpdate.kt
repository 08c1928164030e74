/*
 * Waits 250 ms, then passes the message and the given state to setHighlightedMessage.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun delayedMessageUpdate(message: ChatMessage, highlightState: MutableState<ChatMessage?>) {
    delay(250)
    setHighlightedMessage(highlightState, message)
}

/*
 * Waits 300 ms, then passes a one-element set holding the message id to setMemberSelection.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun delayedStateUpdate(message: ChatMessage, memberState: MutableState<Set<String>>) {
    delay(300)
    setMemberSelection(memberState, setOf(message.id))
}

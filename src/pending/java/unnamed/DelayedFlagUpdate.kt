/*
 * Waits 250 ms, then passes a one-element set holding the message id to setSelectedIds.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun delayedFlagUpdate(message: ChatMessage, selectedIdsState: MutableState<Set<String>>) {
    delay(250)
    setSelectedIds(selectedIdsState, setOf(message.id))
}

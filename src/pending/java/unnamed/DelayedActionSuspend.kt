/*
 * Suspends for 350 ms, then passes every argument unchanged to sendMessageToList.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun delayedActionSuspend(messages: List<ChatMessage>, viewModel: ChatViewModel, scope: CoroutineScope, listState: lz6, errorState: MutableState<Any?>, text: String) {
    // If the calling coroutine is cancelled during this delay, the send never happens.
    delay(350)
    sendMessageToList(messages, viewModel, scope, listState, errorState, text)
}

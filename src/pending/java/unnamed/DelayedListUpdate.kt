package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedListUpdate(
    private val text: String,
    private val messages: List<ChatMessage>,
    private val chat: ChatModell,
    private val scope: CoroutineScope,
    private val lazyList: LazyListState,
    private val editText: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // Waits 350 ms; cancelling the coroutine during the wait skips the springen call.
        delay(350L)
        springen(messages, chat, scope, lazyList, editText, text)
    }
}

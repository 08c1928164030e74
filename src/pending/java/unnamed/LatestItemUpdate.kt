package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min

class LatestItemUpdate(
    private val messages: List<ChatMessage>,
    private val counter: MutableState<Any?>,
    private val recipients: List<ChatMessage>,
    private val chat: ChatModell,
    private val scope: CoroutineScope,
    private val lazyList: LazyListState,
    private val editText: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // An empty list does nothing. min clamps the index: with 5 messages, counter 0 picks the
        // last one and counter 7 the first.
        if (messages.isNotEmpty()) {
            // The counter selects an entry counted from the end of the list.
            springen(
                recipients, chat, scope, lazyList, editText,
                messages[messages.size - 1 - min(getMatchIndex(counter), messages.size - 1)].id
            )
        }
    }
}

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Function1 adapter: each call forwards its string to springen with the captured list, scope and
 * states.
 */
class ScrollCallback(
    private val messages: List<ChatMessage>,
    private val chat: ChatModell,
    private val scope: CoroutineScope,
    private val lazyList: LazyListState,
    private val editText: MutableState<Any?>,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        scrollTo(p1)
    }

    fun scrollTo(s: String) {
        springen(messages, chat, scope, lazyList, editText, s)
    }

}

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.math.max

class ScrollPositionCheck(
    private val messages: List<ChatMessage>,
    private val lazyList: LazyListState,
    private val startMillis: Long,
    private val pending: List<ChatMessage>,
    private val lastCount: MutableState<Any?>,
    private val searchPending: MutableState<Any?>,
    private val unread: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        if (messages.isEmpty()) {
            return
        }
        // Never negative: 10 stored and 13 now gives 3 added; a shrunk list gives 0.
        val added = (messages.size - getLastCount(lastCount)).coerceAtLeast(0)
        setLastCount(lastCount, messages.size)
        val lastIndex = max(0, lazyList.layoutInfo.totalItemsCount - 1)
        // Otherwise, before the initial scroll or within 2000 ms of startMillis, it jumps to the
        // end unanimated.
        if (isInitialScrollDone(searchPending) && System.currentTimeMillis() - startMillis >= 2000L) {
            val index = lazyList.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With 3 added and lastIndex 20, a visible index of 16 or more counts as bottom.
            val atBottom = index >= lastIndex - added - 1
            val last = pending.lastOrNull()
            // Follow new messages only when already at the bottom or when the newest one is our own.
            if (!atBottom && (last == null || !last.isOwn)) {
                val count = getUnreadCount(unread)
                setUnreadCount(unread, count + 1)
            } else {
                lazyList.animateScrollToItem(lastIndex)
            }
            return
        }
        lazyList.scrollToItem(lastIndex)
        setInitialScrollDone(searchPending, true)
    }
}

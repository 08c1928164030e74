package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.math.max

class ScrollToLatestTask(
    private val lazyList: LazyListState,
    private val unread: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // max keeps index 0 for an empty list; unread resets only once the animation completes.
        lazyList.animateScrollToItem(max(0, lazyList.layoutInfo.totalItemsCount - 1))
        unread.value = 0
    }
}

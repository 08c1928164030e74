/*
 * Waits 60 ms, then scrolls via animateScrollToIndexSuspend only when query is null.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun scrollAfterShortDelay(
    query: String?,
    label: String,
    items: List<Any?>,
    density: Holder,
    flag: Boolean,
    style1: ViewStyle,
    style2: ViewStyle,
    size1: Float,
    list1: List<Any?>,
    size2: Float,
    size3: Float,
) {
    // The delay comes before the query check, so even a skipped scroll costs the 60 ms wait.
    delay(60)

    if (query != null) {
        return
    }

    animateScrollToIndexSuspend(
        items,
        density,
        flag,
        style1,
        style2,
        size1,
        list1,
        size2,
        size3,
        label
    )
}

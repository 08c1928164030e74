/*
 * After a 250 ms wait, scrolls via animateScrollToIndexSuspend with label as its last argument.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun scrollAfterRetryDelay(
    attempts: Int,
    label: String?,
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
    // Returns at once without waiting when attempts is zero or negative or label is null; for
    // example, attempts 0 skips everything.
    if (attempts <= 0 || label == null) {
        return
    }

    delay(250)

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

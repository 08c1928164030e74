/*
 * Scrolls so that a requested item sits in the middle of the viewport, launching the scroll in the
 * given scope. It skips a request when the index equals the last one seen.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollCoordinator(
    private val scroller: Scroller,
    private val scope: CoroutineScope,
    private val layout: Layout,
) {
    private var lastIndex: Int? = null

    fun scrollIntoView(
        density: yu3,
        paddedContent: Int,
        visible: List<LayoutInfo>,
        pendingScrollToIndex: Int,
    ) {
        if (lastIndex == pendingScrollToIndex) return
        // The index is recorded even when it is out of range, so that index is not tried again.
        lastIndex = pendingScrollToIndex
        val layoutInfo = visible.getOrNull(pendingScrollToIndex) ?: return
        val target = computeOffset(layoutInfo, density, paddedContent, visible)
        if (scroller.scrollOffset() != target) {
            scope.launch { scroller.scrollTo(target, layout) }
        }
    }

    fun computeOffset(
        layoutInfo: LayoutInfo,
        density: yu3,
        paddedContent: Int,
        visible: List<LayoutInfo>,
    ): Int {
        val paddedEnd = density.G1(visible.last().end()) + paddedContent
        val centered = paddedEnd - scroller.visibleSize()
        // With converted values paddedEnd 1000 and visibleSize 400, centered is 600; an item
        // starting at 500 with size 100 gives 500 - (300 - 50) = 250, which is then clamped to the
        // range 0 to 400.
        return (density.G1(layoutInfo.start()) - (centered / 2 - density.G1(layoutInfo.size()) / 2))
            .coerceIn(0, (paddedEnd - centered).coerceAtLeast(0))
    }
}

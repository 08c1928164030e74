/*
 * Adapts a PagerState to ListScrollInfo by reading item count, the last visible entry, the visible
 * page count and the page offset from its current layout info. Each call reads the state anew, so
 * the results follow the latest layout.
 */
package unnamed;

/** Liefert Scroll-Kennzahlen aus dem Layout-Stand eines [PagerState]. */
public final class PagerPageInfo implements ListScrollInfo {
    public final PagerState source;

    public PagerPageInfo(PagerState source) {
        this.source = source;
    }

    @Override
    public int getCount() {
        return source.getLayoutInfo().getItemCount();
    }

    @Override
    public int getIndex2() {
        // Takes the index of the last entry in getCursors(); call it only when hasItems() is true.
        return ((LayoutItemInfo) RangeDsl.last(source.getLayoutInfo().getCursors())).getIndex();
    }

    @Override
    public int getPageCount() {
        boolean cursorsUnavailable = source.getLayoutInfo().getCursors().isEmpty();
        if (cursorsUnavailable) return 0;
        int viewportSize = FlexMainMeasure.measureMainAxisSize(source.getLayoutInfo());
        int mainAxisSize = FlexMeasure.measureCrossAxisSize(source.getLayoutInfo());
        // Integer-divides the first measured size by the second and raises the result to at least
        // 1; for example, 1080 / 300 gives 3 and 200 / 300 gives 0, which becomes 1, while a zero
        // divisor gives 1 directly.
        return mainAxisSize == 0 ? 1 : RangeMath.coerceAtLeast(viewportSize / mainAxisSize, 1);
    }

    @Override
    public boolean hasItems() {
        return !source.getLayoutInfo().getCursors().isEmpty();
    }

    @Override
    public int getOffset() {
        return source.getPageOffset();
    }
}

/*
 * Holds the scroll state of a one-axis scroller: the offset, viewport size, item count and
 * orientation are kept in observable state holders, while the last layout bounds and constraints
 * are plain fields. update takes new layout data, resizes the viewport, scrolls a moved item into
 * view through bringIntoView and clamps the offset. SAVER keeps only the offset and whether the
 * axis is vertical, and restore rebuilds a position from that two-element list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class ScrollerPosition {
    public static final Companion Companion = new Companion(null);
    /**
     * The saved list is [offset, isVertical]; saving a vertical position at 120.0 gives [120.0,
     * true], and restore reads index 1 for the axis and index 0 for the offset.
     */
    public static final StateSaver SAVER = SaverFactory.listSaver((saverContext, position) -> save((SaverContext) saverContext, (ScrollerPosition) position), savedList -> restore((List) savedList));
    public final FloatValueState offset;
    public final FloatValueState viewportSize;
    public final ImportProgress itemCount;
    public LayoutBounds layoutInfo;
    public long constraints;
    public final ObservableValue orientation$delegate;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final StateSaver getSaver() {
            return ScrollerPosition.saver();
        }
    }

    public ScrollerPosition(ScrollAxis orientation, float offset) {

        this.offset = DimensionAdapter.toSpec(offset);
        this.viewportSize = DimensionAdapter.toSpec(0.0f);
        this.itemCount = IntStateFactory.create(0);
        this.layoutInfo = LayoutBounds.Companion.getEmpty();
        this.constraints = LayoutConstraints.Companion.getZero();
        this.orientation$delegate = StateFactory.create(orientation, StateFactory.defaultPolicy());

    }

    /**
     * Default-argument bridge: bit 2 of i sets the starting offset to 0.
     */
    public /* synthetic */ ScrollerPosition(ScrollAxis orientation, float f, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(orientation, (i & 2) != 0 ? 0.0f : f);

    }

    public static List save(SaverContext saverContext, ScrollerPosition position) {
        return ListFactory.listOf(position.getOffset(), position.getOrientation() == ScrollAxis.Vertical);
    }

    public static ScrollerPosition restore(List savedList) {
        Object obj = savedList.get(1);
        obj.getClass();
        ScrollAxis orientation = ((Boolean) obj).booleanValue() ? ScrollAxis.Vertical : ScrollAxis.Horizontal;
        Object obj2 = savedList.get(0);
        obj2.getClass();
        return new ScrollerPosition(orientation, ((Float) obj2).floatValue());
    }

    public static final StateSaver saver() {
        return SAVER;
    }

    public final ScrollAxis getOrientation() {
        return (ScrollAxis) this.orientation$delegate.getValue();
    }

    public final float getViewportSize() {
        return this.viewportSize.getValue();
    }

    public final float getOffset() {
        return this.offset.getValue();
    }

    public final void setViewportSize(float f) {
        this.viewportSize.setValue(f);
    }

    public final void setOffset(float f) {

        this.offset.setValue(f);

    }

    public final void setConstraints(long j) {
        this.constraints = j;
    }

    public final void setItemCount(int itemCount) {
        this.itemCount.setValue(itemCount);
    }

    /**
     * The visible window runs from the offset to offset + intoView; with offset 100 and intoView
     * 50, an item spanning 160 to 170 moves the offset by +20 to 120, and an item spanning 80 to
     * 90 moves it by -20 to 80.
     */
    public final void bringIntoView(float itemStart, float itemEnd, int intoView) {
        float startOffset;
        float endOffset = getOffset() + intoView;
        startOffset = 0.0f;

        if (!(itemEnd > endOffset)) {

            //Startposition vor Offset
            if (itemStart < getOffset()) {
                // An item longer than the window is aligned by its end, while a shorter one is
                // aligned by its start.
                if (itemEnd - itemStart > intoView) {
                    startOffset = itemEnd - endOffset;
                } else if (itemEnd - itemStart <= intoView) {
                    startOffset = itemStart - getOffset();
                }
            } else {
                startOffset = 0.0f;
            }
        } else {
            startOffset =  itemEnd - endOffset;
        }

        float dPos = startOffset;
        setOffset(getOffset() + dPos);
    }

    /**
     * Returns the new minimum width if it differs from the stored constraints, otherwise the new
     * maximum width if that differs, otherwise the new minimum height.
     */
    public final int compareConstraints(long constraints) {
        if (LayoutConstraints.getMinWidth(constraints) != LayoutConstraints.getMinWidth(this.constraints)) {
            return LayoutConstraints.getMinWidth(constraints);
        }

        if (LayoutConstraints.getMaxWidth(constraints) != LayoutConstraints.getMaxWidth(this.constraints)) {
            return LayoutConstraints.getMaxWidth(constraints);

        } else return LayoutConstraints.getMinHeight(constraints);
    }

    public final void update(ScrollAxis orientation, LayoutBounds layoutInfo, int contentPadding, int totalItemsCount) {
        boolean relativRbEqual=layoutInfo.getLeft() == this.layoutInfo.getLeft();
        boolean relativRtEqual=layoutInfo.getTop() == this.layoutInfo.getTop();

        float viewportSizeNew = totalItemsCount - contentPadding;
        setViewportSize(viewportSizeNew);

        // Scrolling happens only when the left or top edge of the layout bounds has changed, and
        // the new bounds are stored only in that case.
        if (!relativRbEqual || !relativRtEqual) {
            float location;
            float size;
            if (orientation == ScrollAxis.Vertical) {
                location = layoutInfo.getTop();
                size = layoutInfo.getBottom();
            } else {
                location = layoutInfo.getLeft();
                size = layoutInfo.getRight();
            }

            bringIntoView(location, size, contentPadding);
            this.layoutInfo = layoutInfo;
        }

        // The offset is kept between 0 and the new viewport size even when no scrolling was done.
        setOffset(RangeMath.coerceIn(getOffset(), 0.0f, viewportSizeNew));
        setItemCount(contentPadding);
    }
}

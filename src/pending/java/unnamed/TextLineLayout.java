/*
 * Holds the result of one measure pass. Size, entries, transformer and placement come from the
 * wrapped MeasuredResult, and every other value is stored as passed in. splitAt is the one method
 * with logic: it checks whether a move by lineNumber fits the current items and, if so, shifts
 * each item in place and returns a new layout over the same list, otherwise null. isContinuation
 * tells whether the layout starts anywhere other than index 0 of a parent at index 0.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineScope;
/**
 * Measured layout of a list of items: the visible items, the viewport bounds and the
 * position within the first visible item.
 */
public final class TextLineLayout implements ItemLayoutInfo, MeasuredResult {
    public final LayoutItem parent;
    public final int index;
    public final boolean wrapped;
    public final float spacing;
    public final MeasuredResult delegate;
    public final float extent;
    public final boolean detached;
    public final CoroutineScope context;
    public final Holder direction;
    public final long duration;
    public final List items;
    public final int top;
    public final int maxWidth;
    public final int maxHeight;
    public final boolean visible;
    public final LayoutStyle style;
    public final int maxLines;
    public final int overflowCount;

    public TextLineLayout(LayoutItem parent, int index, boolean wrapped, float spacing, MeasuredResult delegate, float extent, boolean detached, CoroutineScope context, Holder direction, long duration, List items, int top, int maxWidth, int maxHeight, boolean visible, LayoutStyle style, int maxLines, int overflowCount) {
        this.parent = parent;
        this.index = index;
        this.wrapped = wrapped;
        this.spacing = spacing;
        this.delegate = delegate;
        this.extent = extent;
        this.detached = detached;
        this.context = context;
        this.direction = direction;
        this.duration = duration;
        this.items = items;
        this.top = top;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.visible = visible;
        this.style = style;
        this.maxLines = maxLines;
        this.overflowCount = overflowCount;
    }

    @Override
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public Transformer getTransformer() {
        return this.delegate.getTransformer();
    }

    @Override
    public Map getEntries() {
        return this.delegate.getEntries();
    }

    @Override
    public long getSize() {
        // Width goes in the high 32 bits and height in the low 32; the height mask stops a
        // negative height from filling the width bits, so width 3 and height 5 pack to
        // 0x0000000300000005.
        return PackedSize.of((((long) this.getWidth()) << 32) | (((long) this.getHeight()) & 0xffffffffL));
    }

    @Override
    public int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public int getMaxHeight() {
        return this.maxHeight;
    }

    @Override
    public int getNegatedTop() {
        // A top of 40 gives -40.
        return -this.getTop();
    }

    @Override
    public List getItems() {
        return this.items;
    }

    @Override
    public int getTop() {
        return this.top;
    }

    @Override
    public int getMaxLines() {
        return this.maxLines;
    }

    @Override
    public int getOverflowCount() {
        return this.overflowCount;
    }

    @Override
    public void place() {
        this.delegate.place();
    }

    @Override
    public LayoutStyle getStyle() {
        return this.style;
    }

    /**
     * Shifts all items by the given delta in place, if the new position stays inside the first
     * item and both edge items remain in view; otherwise returns null.
     */
    public final TextLineLayout splitAt(int lineNumber, boolean updateLine) {
        // A detached layout or one without items cannot be shifted and returns null.
        if (!this.detached && !this.getItems().isEmpty()) {
            LayoutItem first = this.parent;
            if (first != null) {
                int firstSize = first.getSize();
                // The new position must stay inside the parent item, from 0 up to but not
                // including its size; with index 10 and size 30, lineNumber 4 gives 6 and passes,
                // while lineNumber 12 gives -2 and fails.
                int newIndex = this.index - lineNumber;
                if (newIndex >= 0 && newIndex < firstSize) {
                    LayoutItem firstItem = (LayoutItem) CollectionsKt.first(this.getItems());
                    LayoutItem lastItem = (LayoutItem) CollectionsKt.last(this.getItems());
                    // Neither edge item may be fixed, and the smaller room at the two edges must
                    // be strictly greater than the shift. For lineNumber 5, top 100 with first
                    // offset 80 leaves 20 and maxWidth 300 with last offset 290 leaves 10, and 10
                    // > 5 passes; an exact fit fails.
                    if (!firstItem.isFixed() && !lastItem.isFixed() && (lineNumber < 0
                            ? Math.min(firstItem.getOffset() + firstItem.getSize() - this.getTop(),
                                    lastItem.getOffset() + lastItem.getSize() - this.getMaxWidth()) > -lineNumber
                            : Math.min(this.getTop() - firstItem.getOffset(),
                                    this.getMaxWidth() - lastItem.getOffset()) > lineNumber)) {
                        List peer = this.getItems();
                        int updated = peer.size();

                        // Items are shifted in place, so the existing list is changed before the
                        // new layout is built and both layouts then see the shifted items.
                        for (int i = 0; i < updated; ++i) {
                            ((LayoutItem) peer.get(i)).shift(lineNumber, updateLine);
                        }

                        // The copy stores the new index and lineNumber as spacing; wrapped becomes
                        // true after any positive shift and never turns false again, and every
                        // other value carries over.
                        return new TextLineLayout(this.parent, this.index - lineNumber, this.wrapped || lineNumber > 0, lineNumber, this.delegate, this.extent, this.detached, this.context, this.direction, this.duration, this.getItems(), this.getTop(), this.getMaxWidth(), this.getMaxHeight(), this.isVisible(), this.getStyle(), this.getMaxLines(), this.getOverflowCount(), (DefaultConstructorMarker) null);
                    }
                }
            }
        }
        return null;
    }

    public final boolean isContinuation() {
        LayoutItem first = this.parent;
        // A null parent counts as index 0; a parent at index 0 with own index 3 still gives true.
        return (first == null ? 0 : first.getIndex()) != 0 || this.index != 0;
    }

    public final boolean isWrapped() {
        return this.wrapped;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final float getSpacing() {
        return this.spacing;
    }



    public final CoroutineScope getContext() {
        return this.context;
    }

    public final Holder getDirection() {
        return this.direction;
    }

    public final LayoutItem getParent() {
        return this.parent;
    }

    public final int getIndex() {
        return this.index;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public final float getExtent() {
        return this.extent;
    }

    /**
     * Delegates to the main constructor and ignores the marker.
     */
    public TextLineLayout(LayoutItem parent, int index, boolean wrapped, float spacing, MeasuredResult delegate, float extent, boolean detached, CoroutineScope context, Holder direction, long duration, List items, int top, int maxWidth, int maxHeight, boolean visible, LayoutStyle style, int maxLines, int overflowCount, DefaultConstructorMarker marker) {
        this(parent, index, wrapped, spacing, delegate, extent, detached, context, direction, duration, items, top, maxWidth, maxHeight, visible, style, maxLines, overflowCount);
    }
}

/*
 * Base for measuring lazy-layout items. It derives child constraints from the parent once, then
 * handles each index in turn. For each one it fetches the key and content type from the provider
 * and measures the placeables through the item scope. A subclass then builds the measured item
 * from them. Density and font scale are read from the provider.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class MeasureWrapper extends MeasuredItemProvider
{
    public final ItemProvider provider;
    public final ItemMeasureScope items;
    public final long constraints;

    public MeasureWrapper(final long parentConstraints, final boolean vertical, final ItemProvider provider, final ItemMeasureScope items) {
        this.provider=provider;
        this.items=items;
        // Only the cross axis keeps the parent's limit: vertical uses the parent's max width and
        // Integer.MAX_VALUE height, and horizontal does the reverse. Both minimums are 0.
        this.constraints=ConstraintsFactory.createDefault(0,vertical?ConstraintsValue.maxWidth(parentConstraints):Integer.MAX_VALUE, 0, !vertical ? ConstraintsValue.maxHeight(parentConstraints) : Integer.MAX_VALUE,5,null);
    }

    public static MeasuredItem measureAt$default(final MeasureWrapper wrapper, final int index, final long itemConstraints, final int mask, final Object marker) {
        if (marker == null) {
            // Bit value 2 in mask selects the stored constraints in place of itemConstraints. A
            // non-null marker takes the unsupported path and yields null.
            return wrapper.measureAt(index, (mask & 2) != 0 ? wrapper.constraints : itemConstraints);
        }
        DefaultArgsSupport.unsupported("Super calls with default arguments not supported in this target, function: getAndMeasure-0kLqBqw");
        return null;
    }

    @Override
    public MeasuredItem getAndMeasure(final int index, final int lane, final int span, final long itemConstraints) {
        // lane and span do not affect the result; only index and itemConstraints reach measureAt.
        return this.measureAt(index, itemConstraints);
    }

    public final MeasuredItem measureAt(final int index, final long itemConstraints) {
        return this.create(index, this.provider.getKey(index), this.provider.getContentType(index), measurePlaceables(this.items, index, itemConstraints), itemConstraints);
    }

    public abstract MeasuredItem create(final int index, final Object key, final Object contentType, final List placeables, final long itemConstraints);

    public final long getConstraints() {
        return this.constraints;
    }

    public final LayoutDensity getDensity() {
        return this.provider.getDensity();
    }

    public final LayoutFontScale getFontScale() {
        return this.provider.getFontScale();
    }

    public MeasureWrapper(final long parentConstraints, final boolean vertical, final ItemProvider provider, final ItemMeasureScope items, final DefaultConstructorMarker marker) {
        this(parentConstraints, vertical, provider, items);
    }
}

/*
 * Measures children by overlaying them. Each child gets the same constraints, the layout takes the
 * largest width and the largest height, and each intrinsic query returns the largest child answer.
 * It also writes the measured size into a shared SizeHolder. A lookahead pass always writes it and
 * blocks later normal passes from writing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizePolicy implements MeasurePolicy {

    public final SizeHolder sizeState;
    /**
     * Set by the first lookahead measure and never cleared, so afterwards only lookahead passes
     * update sizeState.
     */
    public boolean hasLaidOut;

    public MaxSizePolicy(SizeHolder sizeState) {
        this.sizeState = sizeState;
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int constraint) {
        // No children gives 0; otherwise the largest child answer for the same constraint is
        // returned.
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxValue = ((IntrinsicChild) measurables.get(0)).maxIntrinsicWidth(constraint);
        int lastIndex = CollectionUtil.lastIndex(measurables);
        for (int index = 1; index <= lastIndex; index++) {
            int value = ((IntrinsicChild) measurables.get(index)).maxIntrinsicWidth(constraint);
            if (value > maxValue) {
                maxValue = value;
            }
        }
        return maxValue;
    }

    @Override
    public MeasureOutcome measure(LayoutMeasurer layoutMeasurer, List measurables, long constraints) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        // Example: children of 100x40 and 60x80 give a 100x80 layout.
        int width = 0;
        int height = 0;
        // Each child is measured with the parent's constraints unchanged.
        for (int i = 0; i < size; i++) {
            MeasuredChild placeable = ((MeasurableChild) measurables.get(i)).createModifierFor(constraints);
            width = Math.max(width, placeable.getMeasuredWidth());
            height = Math.max(height, placeable.getMeasuredHeight());
            arrayList.add(placeable);
        }
        // Width goes into the high and height into the low 32 bits of the packed size.
        if (layoutMeasurer.isLookingAhead()) {
            this.hasLaidOut = true;
            // Width 100 and height 80 pack to (100L << 32) | 80; the mask stops a negative height
            // from spilling into the width bits.
            this.sizeState.getMeasuredSize().setValue(PackedSize.box(PackedSize.create(((long) width << 32) | (height & 4294967295L))));
        } else if (!this.hasLaidOut) {
            this.sizeState.getMeasuredSize().setValue(PackedSize.box(PackedSize.create(((long) width << 32) | (height & 4294967295L))));
        }
        // The measured children are handed to PlaceChildrenBlock, and the layout size is the
        // running maxima.
        return LayoutMeasurer.layout(layoutMeasurer, width, height, null, new PlaceChildrenBlock(arrayList), 4, null);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope scope, List measurables, int constraint) {
        // Even the minimum query takes the maximum over children, so the box is never narrower
        // than any child's minimum.
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxValue = ((IntrinsicChild) measurables.get(0)).minIntrinsicWidth(constraint);
        int lastIndex = CollectionUtil.lastIndex(measurables);
        for (int index = 1; index <= lastIndex; index++) {
            int value = ((IntrinsicChild) measurables.get(index)).minIntrinsicWidth(constraint);
            if (value > maxValue) {
                maxValue = value;
            }
        }
        return maxValue;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int constraint) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxValue = ((IntrinsicChild) measurables.get(0)).maxIntrinsicHeight(constraint);
        int lastIndex = CollectionUtil.lastIndex(measurables);
        for (int index = 1; index <= lastIndex; index++) {
            int value = ((IntrinsicChild) measurables.get(index)).maxIntrinsicHeight(constraint);
            if (value > maxValue) {
                maxValue = value;
            }
        }
        return maxValue;
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope scope, List measurables, int constraint) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxValue = ((IntrinsicChild) measurables.get(0)).minIntrinsicHeight(constraint);
        int lastIndex = CollectionUtil.lastIndex(measurables);
        for (int index = 1; index <= lastIndex; index++) {
            int value = ((IntrinsicChild) measurables.get(index)).minIntrinsicHeight(constraint);
            if (value > maxValue) {
                maxValue = value;
            }
        }
        return maxValue;
    }
}

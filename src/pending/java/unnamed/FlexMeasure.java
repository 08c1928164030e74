/*
 * Estimates a grid's cross-axis line size from its visible items: consecutive items sharing a key
 * form one line, and each line counts at its largest packed size.
 */
package unnamed;

import java.util.List;

public abstract class FlexMeasure {
    // Average size of the visible lines plus the item spacing.
    public static final int measureCrossAxisSize(GridLayoutInfo layoutInfo) {
        boolean vertical = layoutInfo.getOrientation() == LayoutOrientation.Vertical;
        List items = layoutInfo.getVisibleItems();
        if (items.isEmpty()) {
            return 0;
        }
        int size = items.size();
        int index = 0;
        int totalSize = 0;
        int lineCount = 0;
        while (index < size) {
            int sizeAt = getSizeAt(vertical, layoutInfo, index);
            // Items keyed -1 belong to no line and are skipped.
            if (sizeAt == -1) {
                index++;
                continue;
            }
            int lineSize = 0;
            for (; index < size && getSizeAt(vertical, layoutInfo, index) == sizeAt; index++) {
                lineSize = Math.max(lineSize, (int) (vertical ? ((LayoutCursor) items.get(index)).getOffset() & 4294967295L : ((LayoutCursor) items.get(index)).getOffset() >> 32));
            }
            totalSize += lineSize;
            lineCount++;
        }
        return totalSize / lineCount + layoutInfo.getItemSpacing();
    }

    public static final int getSizeAt(boolean vertical, GridLayoutInfo layoutInfo, int index) {
        return vertical ? ((LayoutCursor) layoutInfo.getVisibleItems().get(index)).getLevel() : ((LayoutCursor) layoutInfo.getVisibleItems().get(index)).getCount();
    }
}

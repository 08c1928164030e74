/*
 * Merges the items of one list whose index falls in a closed range into a copy of another list,
 * then orders the result by index using a shared comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public abstract class IndexRangeUtils {
    public static final Comparator indexComparator = (Comparator<IndexedItem>) IndexRangeUtils::compareByIndex;

    /**
     * Orders two items by their integer index; the cast in indexComparator expects every compared
     * element to be an IndexedItem.
     */
    public static int compareByIndex(IndexedItem a, IndexedItem b) {
        return ObjectUtils.compareInts(a.getIndex(), b.getIndex());
    }

    public static final List filterByIndexRange(int start, int end, List rowIndices, List rows) {
        // An empty rowIndices returns an empty list even when rows has entries, so rows is dropped
        // in that case.
        if (rowIndices.isEmpty()) {
            return ListFactory.emptyList();
        }
        List mutableList = CollectionUtils.toMutableList(rows);
        int size = rowIndices.size();
        for (int i = 0; i < size; i++) {
            IndexedItem item = (IndexedItem) rowIndices.get(i);
            int index = item.getIndex();
            // Both bounds are inclusive: with start=2 and end=4, items with indexes 1, 3 and 5
            // yield only the item with index 3.
            if (start <= index && index <= end) {
                mutableList.add(item);
            }
        }
        // The sort covers the copied rows too, so every element of rows must also be an
        // IndexedItem.
        ListSorter.sort(mutableList, indexComparator);
        return mutableList;
    }
}

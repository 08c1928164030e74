/*
 * Orders shifts by late-cancellation text, descending, by swapping the two arguments;
 * mergeDistinct sorts with it.
 */
package unnamed;

import java.util.Comparator;

public final class TextDescComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return StringCompare.compareValues(((Shift) obj2).getLateCancellation(), ((Shift) obj).getLateCancellation());
    }
}

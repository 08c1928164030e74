/*
 * Orders shifts by start, descending, by swapping the arguments; splitByEnd uses it for ended
 * shifts.
 */
package unnamed;

import java.util.Comparator;

public final class TimeDescComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return StringCompare.compareValues(((Shift) obj2).getStart(), ((Shift) obj).getStart());
    }
}

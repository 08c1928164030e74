/*
 * Orders shifts by start, ascending; splitByEnd uses it for shifts that have not ended.
 */
package unnamed;

import java.util.Comparator;

public final class TimeAscComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return StringCompare.compareValues(((Shift) obj).getStart(), ((Shift) obj2).getStart());
    }
}

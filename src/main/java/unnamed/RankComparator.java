/*
 * Orders shifts by user name, ascending; filterActive sorts with it.
 */
package unnamed;

import java.util.Comparator;

public final class RankComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return StringCompare.compareValues(((Shift) obj).getUserName(), ((Shift) obj2).getUserName());
    }
}

package unnamed;

import java.util.Comparator;

/**
 * Orders slots by their start time.
 */

public final class StartComparator implements Comparator {

    @Override
    public final int compare(Object o, Object o1) {
        // Only start times are compared; slots with equal start times compare as equal.
        return OrderUtils.compareValues(((Slot) o).getStartTime(), ((Slot) o1).getStartTime());
    }
}

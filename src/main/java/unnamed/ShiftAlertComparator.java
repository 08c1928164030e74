/*
 * Orders ShiftAlert objects by getTimeMillis through StringCompare.compare; buildReminderEntries
 * sorts with it before truncating.
 */
package unnamed;

import java.util.Comparator;

public final class ShiftAlertComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return StringCompare.compare(((ShiftReminderBuilder.ShiftAlert) t1).getTimeMillis(), ((ShiftReminderBuilder.ShiftAlert) t2).getTimeMillis());
    }
}

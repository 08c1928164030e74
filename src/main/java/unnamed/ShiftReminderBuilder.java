/*
 * Turns shifts into timed reminder entries for one user. buildReminderEntries keeps shifts that
 * are approved ("genehmigt"), belong to effectiveUserId, have a non-empty id and a start
 * timestamp, and start at most 14 days after nowMillis. For each offset of 60, 15 and 5 minutes it
 * adds a ShiftAlert due that long before the start, with texts from leadText and shiftBodyText,
 * then sorts with ShiftAlertComparator and keeps the first 40.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
public final class ShiftReminderBuilder {
    public static final ShiftReminderBuilder INSTANCE = new ShiftReminderBuilder();
    // Minutes before the shift start at which a reminder is created.
    public static final List<Integer> reminderOffsetsMinutes = ListFactory.listOf(60, 15, 5);

    /**
     * One reminder: kennung joins shift id and offset, beginn keeps the start string, timeMillis
     * is when it is due and level holds the offset in minutes.
     */
    public static final class ShiftAlert {
        public final String kennung;
        public final String beginn;
        public final long timeMillis;
        public final int level;
        public final String titel;
        public final String text;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShiftAlert)) {
                return false;
            }
            ShiftAlert shiftAlert = (ShiftAlert) obj;
            return ObjectUtils.safeEquals(this.kennung, shiftAlert.kennung) && ObjectUtils.safeEquals(this.beginn, shiftAlert.beginn) && this.timeMillis == shiftAlert.timeMillis && this.level == shiftAlert.level && ObjectUtils.safeEquals(this.titel, shiftAlert.titel) && ObjectUtils.safeEquals(this.text, shiftAlert.text);
        }

        @Override
        public int hashCode() {
            return (((((((((this.kennung.hashCode() * 31) + this.beginn.hashCode()) * 31) + Long.hashCode(this.timeMillis)) * 31) + Integer.hashCode(this.level)) * 31) + this.titel.hashCode()) * 31) + this.text.hashCode();
        }

        @Override
        public String toString() {
            return "Eintrag(kennung=" + this.kennung + ", beginn=" + this.beginn + ", zeit=" + this.timeMillis + ", stufe=" + this.level + ", titel=" + this.titel + ", text=" + this.text + ")";
        }

        public ShiftAlert(String kennung, String beginn, long timeMillis, int level, String titel, String text) {
            this.kennung = kennung;
            this.beginn = beginn;
            this.timeMillis = timeMillis;
            this.level = level;
            this.titel = titel;
            this.text = text;
        }

        public final String getBeginn() {
            return this.beginn;
        }

        public final String getKennung() {
            return this.kennung;
        }

        public final int getLevel() {
            return this.level;
        }

        public final long getTimeMillis() {
            return this.timeMillis;
        }
    }

    public final List<ShiftAlert> buildReminderEntries(List<Shift> shifts, String effectiveUserId, long nowMillis) {
        Collection<ShiftAlert> alerts = new ArrayList<>();
        for (Shift shift : shifts) {
            if (ObjectUtils.safeEquals(shift.getStatus(), "genehmigt") && ObjectUtils.safeEquals(shift.getUserId(), effectiveUserId) && shift.getId().length() != 0) {
                Long startTimestamp = shift.getStartTimestamp();
                if (startTimestamp != null) {
                    long startMillis = startTimestamp.longValue();
                    // Only shifts starting within the next 14 days.
                    if (startMillis - nowMillis <= 1209600000L) {
                        // A shift that has already started passes the 14-day test with a negative
                        // difference, but all its reminder times lie in the past, so none is
                        // added.
                        for (Integer offset : reminderOffsetsMinutes) {
                            int minutesBefore = offset.intValue();
                            // Example: a shift starting 30 minutes after nowMillis gives times 30
                            // minutes before now (dropped), 15 minutes after and 25 minutes after,
                            // so only the 15- and 5-minute entries remain.
                            long reminderTime = startMillis - (((long) minutesBefore) * 60000);
                            // Skip reminders that are due in less than five seconds.
                            if (reminderTime - nowMillis > 5000) {
                                // The kennung "schicht-<id>-<minutes>" differs per offset, so one
                                // shift yields up to three distinct entries.
                                alerts.add(new ShiftAlert("schicht-" + shift.getId() + '-' + minutesBefore, shift.getStart(), reminderTime, minutesBefore, leadText(minutesBefore), shiftBodyText(minutesBefore, shift.getStart())));
                            }
                        }
                    }
                }
            }
        }
        // Sorting happens before take, so the 40 kept entries are those ordered first, not the
        // first 40 built.
        return CollectionsKt.take(CollectionsKt.sortedWith(alerts, new ShiftAlertComparator()), 40);
    }

    /**
     * A start string shorter than 16 characters yields fewer or no time characters, since Kotlin's
     * take and drop do not throw on short input.
     */
    public final String shiftBodyText(int minutes, String startIso) {
        // Characters 11..15 of the ISO timestamp hold the time of day (HH:mm).
        return "Deine Schicht beginnt um " + StringsKt.take(StringsKt.drop(startIso, 11), 5) + " Uhr – in " + minutes + " Minuten.";
    }

    /**
     * With offsets 5, 15 and 60 each reminder gets its own headline; anything above 15 reads as
     * the least urgent.
     */
    public final String leadText(int minutes) {
        return minutes <= 5 ? "Schicht beginnt jetzt gleich" : minutes <= 15 ? "Schicht beginnt gleich" : "Schicht beginnt bald";
    }

    /**
     * Bit 4 of mask means nowMillis was not supplied, so the current system time replaces it.
     */
    public static List buildReminderEntries$default(ShiftReminderBuilder shiftReminderBuilder, List list, String userId, long nowMillis, int mask, Object marker) {
        if ((mask & 4) != 0) {
            nowMillis = System.currentTimeMillis();
        }
        return shiftReminderBuilder.buildReminderEntries(list, userId, nowMillis);
    }
}

/*
 * Date helpers for the shift list. They compute a 35-day window around a week start, today's date,
 * the API path for a window, whether a date span needs a jump, and shifts by 28-day periods. The
 * instance methods take the clock as a parameter. The $default bridges and the static wrappers
 * fill that parameter with System.currentTimeMillis().
 */
package unnamed;

import java.time.LocalDate;

import kotlin.Pair;
public final class ShiftDates {
    public static final ShiftDates INSTANCE = new ShiftDates();

    public static LocalDate findNextAvailable$default(ShiftDates shiftDates, LocalDate localDate, LocalDate localDate2, LocalDate localDate3, long j, int i, Object obj) {
        // Bit 8 marks the fourth parameter, now, as omitted.
        if ((i & 8) != 0) {
            j = System.currentTimeMillis();
        }
        return shiftDates.findNextAvailable(localDate, localDate2, localDate3, j);
    }

    public final Pair buildRange(LocalDate startDate) {
        // For a start day D the window runs from D-7 to D+27, which is 35 days inclusive.
        LocalDate minusDays = startDate.minusDays(7L);
        LocalDate plusDays = minusDays.plusDays(34L);
        return luc.a(minusDays, plusDays);
    }

    public static LocalDate shiftByPeriods$default(ShiftDates shiftDates, LocalDate localDate, int i, long j, int i2, Object obj) {
        // Bit 4 marks the third parameter, now, as omitted.
        if ((i2 & 4) != 0) {
            j = System.currentTimeMillis();
        }
        return shiftDates.shiftByPeriods(localDate, i, j);
    }

    public final LocalDate todayFrom(long now) {
        LocalDate localDate = DateTimeUtils.INSTANCE.toBerlinZonedDateTime(now).toLocalDate();
        return localDate;
    }

    public static LocalDate todayFrom$default(ShiftDates shiftDates, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            j = System.currentTimeMillis();
        }
        return shiftDates.todayFrom(j);
    }

    public final String buildShiftUrl(Pair weekRange) {
        Object c = weekRange.component1();
        Object d = weekRange.component2();
        // For LocalDate components, toString gives ISO-8601 dates in the query.
        return "/api/schichten?von=" + c + "&bis=" + d;
    }

    public final LocalDate findNextAvailable(LocalDate currentWeekStart, LocalDate startDate, LocalDate endDate, long now) {
        Pair buildRange = buildRange(currentWeekStart != null ? currentWeekStart : todayFrom(now));
        LocalDate localDate = (LocalDate) buildRange.getFirst();
        // The window's end is pushed one day later, so a span ending the day after the window
        // still counts as inside.
        LocalDate plusDays = ((LocalDate) buildRange.getSecond()).plusDays(1L);
        // Both ends must lie in the window to return null. Otherwise the result is startDate plus
        // 7 days, whatever the window is.
        if (startDate.compareTo(localDate) >= 0 && endDate.compareTo(plusDays) <= 0) {
            return null;
        }
        return startDate.plusDays(7L);
    }

    public final LocalDate shiftByPeriods(LocalDate currentWeekStart, int direction, long now) {
        if (currentWeekStart == null) {
            currentWeekStart = todayFrom(now);
        }
        // direction counts periods: -1 moves back 28 days and 2 moves forward 56. It is widened to
        // long before multiplying.
        LocalDate plusDays = currentWeekStart.plusDays(direction * 28L);
        return plusDays;
    }

    // Die Namen, unter denen die Schichtliste (PlatformRepository) die Zeiträume ruft.

    /** Der Zeitraum um [date] (buildRange). */
    public static Pair rangeOf(LocalDate date) {
        return INSTANCE.buildRange(date);
    }

    /** Der heutige Tag in Berlin. */
    public static LocalDate today() {
        return INSTANCE.todayFrom(System.currentTimeMillis());
    }

    /** Der Pfad der Schichten im Zeitraum [range]. */
    public static String keyOf(Pair range) {
        return INSTANCE.buildShiftUrl(range);
    }

    /** Der Tag, zu dem die Ansicht springt, damit [start]..[end] darin liegt; null, wenn er schon darin liegt. */
    public static LocalDate resolve(LocalDate current, LocalDate start, LocalDate end) {
        return INSTANCE.findNextAvailable(current, start, end, System.currentTimeMillis());
    }

    /** Der Zeitraum [direction] Schritte weiter. */
    public static LocalDate offset(LocalDate current, int direction) {
        return INSTANCE.shiftByPeriods(current, direction, System.currentTimeMillis());
    }
}

/*
 * Turns epoch-millisecond values, LocalDate and LocalDateTime values and timestamp strings into
 * display text, using five shared static DateTimeFormatter patterns. Epoch values go through
 * DateTimeUtils.toBerlinZonedDateTime before formatting, while LocalDate values are formatted as
 * given. String inputs are parsed with parseIsoOffsetToEpochMillis first and
 * parseLocalToEpochMillis second. When both fail, each string method falls back on its own:
 * dayLabel returns null, and the others return the input text. The formatters are immutable, so
 * the methods share them and keep no other state.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class DateFormats {

    public static final DateFormats instance = new DateFormats();

    /**
     * The locale is read once, while the class initialises, so later changes to what
     * LocaleCollatorKt.getLocale() returns never reach these five formatters.
     */
    public static final DateTimeFormatter shortDateFormat = DateTimeFormatter.ofPattern("EEE, d. MMM", LocaleCollatorKt.getLocale());

    public static final DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm", LocaleCollatorKt.getLocale());

    public static final DateTimeFormatter fullDateFormat = DateTimeFormatter.ofPattern("EEE, d. MMM yyyy", LocaleCollatorKt.getLocale());

    public static final DateTimeFormatter monthYearFormat = DateTimeFormatter.ofPattern("LLLL yyyy", LocaleCollatorKt.getLocale());

    public static final DateTimeFormatter weekdayDateFormat = DateTimeFormatter.ofPattern("EEEE, d. MMMM", LocaleCollatorKt.getLocale());

    public final String formatTime(long epochMs) {
        // Uses toBerlinZonedDateTime, as formatTimestamp does, so the same instant prints the
        // same hour.
        String result = DateTimeUtils.INSTANCE.toBerlinZonedDateTime(epochMs).format(timeFormat);
        result.getClass();
        return result;
    }

    public final String formatWeekdayDate(LocalDate localDate) {
        // Calling getClass on a null reference throws NullPointerException, so each such call in
        // this class rejects a null argument before any formatting happens.
        localDate.getClass();
        String result = localDate.format(weekdayDateFormat);
        result.getClass();
        return result;
    }

    public final String formatLongDate(long epochMs) {
        String result = DateTimeUtils.INSTANCE.toBerlinZonedDateTime(epochMs).format(weekdayDateFormat);
        result.getClass();
        return result;
    }

    public final String formatRange(Shift shift) {
        shift.getClass();
        Long start = shift.getStartTimestamp();
        Long end = shift.getEndTimestamp();
        // If either timestamp is missing, the method returns the shift's raw start text rather
        // than a partial range.
        if (start == null || end == null) {
            return shift.getStart();
        }
        // The date is printed only for the start, followed by the start time, an en dash and the
        // end time. A shift ending on a later day therefore shows just the end's clock time.
        return formatLongDate(start.longValue()) + " " + formatTime(start.longValue()) + " – " + formatTime(end.longValue());
    }

    public final String formatMonthYear(LocalDate localDate) {
        localDate.getClass();
        String result = localDate.format(monthYearFormat);
        result.getClass();
        return result;
    }

    public final String formatShortDate(LocalDate localDate) {
        localDate.getClass();
        String result = localDate.format(shortDateFormat);
        result.getClass();
        return result;
    }

    public final String formatFullDate(LocalDate localDate) {
        localDate.getClass();
        String result = localDate.format(fullDateFormat);
        result.getClass();
        return result;
    }

    /** Formats a timestamp string as "dd.MM.yyyy, HH:mm"; returns the input unchanged if it can't be parsed. */
    public final String formatTimestamp(String text) {
        text.getClass();
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        Long epochMs = dateTimeUtils.parseIsoOffsetToEpochMillis(text);
        if (epochMs == null) {
            epochMs = dateTimeUtils.parseLocalToEpochMillis(text);
            if (epochMs == null) {
                return text;
            }
        }
        // This formatter is built on every call, so unlike the static ones it uses the locale that
        // is current when the method runs.
        String result = dateTimeUtils.toBerlinZonedDateTime(epochMs).format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm", LocaleCollatorKt.getLocale()));
        result.getClass();
        return result;
    }

    /**
     * Because timeFormat is reused, only hours and minutes are printed, and the date part of the
     * value does not appear.
     */
    public final String formatDateTime(LocalDateTime localDateTime) {
        localDateTime.getClass();
        String result = localDateTime.format(timeFormat);
        result.getClass();
        return result;
    }

    /** Der Tag eines Zeitpunkts (ISO) wie "Mo., 3. Feb."; null, wenn er sich nicht lesen lässt. */
    public static String dayLabel(String text) {
        // The offset form is tried first and the local form only after it fails, the same order
        // formatTimestamp uses.
        Long epochMs = DateTimeUtils.INSTANCE.parseIsoOffsetToEpochMillis(text);
        if (epochMs == null) {
            epochMs = DateTimeUtils.INSTANCE.parseLocalToEpochMillis(text);
        }
        // Returning null here, where timeLabel returns the text, lets callers such as formatDate
        // choose their own fallback.
        return epochMs == null ? null : DateTimeUtils.INSTANCE.toBerlinZonedDateTime(epochMs).format(shortDateFormat);
    }

    /** Die Uhrzeit eines Zeitpunkts (ISO) wie "14:05"; der Text selbst, wenn er sich nicht lesen lässt. */
    public static String timeLabel(String text) {
        Long epochMs = DateTimeUtils.INSTANCE.parseIsoOffsetToEpochMillis(text);
        if (epochMs == null) {
            epochMs = DateTimeUtils.INSTANCE.parseLocalToEpochMillis(text);
        }
        return epochMs == null ? text : DateTimeUtils.INSTANCE.toBerlinZonedDateTime(epochMs).format(timeFormat);
    }

    /** Der Tag eines Zeitpunkts (ISO) wie [dayLabel] für die Stern-Zeilen; der Text selbst, wenn er sich nicht lesen lässt. */
    public static String formatDate(String text) {
        String day = dayLabel(text);
        return day == null ? text : day;
    }

    /** Die Uhrzeit eines Zeitpunkts (ISO) wie [timeLabel], unter dem Namen der Stern-Zeilen. */
    public static String formatTime(String text) {
        // This is the static overload taking a String, while formatTime(long) is the instance
        // method for epoch milliseconds, so the argument type decides which path runs.
        return timeLabel(text);
    }
}

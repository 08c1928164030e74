/*
 * Static helpers built around a German locale: a collator for locale-aware string ordering, plus
 * timing checks on a Shift. The two amount getters read a shift's start and end and prefer the
 * millisecond doubles. When those are not positive they fall back to the nullable timestamps. The
 * window check and both reminder checks build on these getters.
 */
package unnamed;

import java.text.Collator;
import java.util.Locale;

public abstract class LocaleCollatorKt {
    public static final Locale LOCALE = Locale.GERMANY;

    public static final Locale getLocale() {
        return LOCALE;
    }

    public static final Collator getCollator() {
        // Returns a new collator on each call, so a caller can change its settings without
        // affecting other callers.
        return createCollator();
    }

    public static final double getPrimaryAmount(Shift shift) {
        // A start of 0 or less counts as unset; the nullable timestamp is used instead, and 0 when
        // that is null too.
        if (shift.getStartMs() > 0.0) {
            return shift.getStartMs();
        }
        Long startTimestamp = shift.getStartTimestamp();
        return startTimestamp != null ? startTimestamp.longValue() : 0L;
    }

    public static final double getSecondaryAmount(Shift shift) {
        if (shift.getEndMs() > 0.0) {
            return shift.getEndMs();
        }
        Long endTimestamp = shift.getEndTimestamp();
        return endTimestamp != null ? endTimestamp.longValue() : 0L;
    }

    /** Collator mit deutscher Locale; Umlaute werden unterschieden, Gross/Klein nicht. */
    public static final Collator createCollator() {
        Collator instance = Collator.getInstance(LOCALE);
        instance.setStrength(Collator.SECONDARY);
        return instance;
    }

    /** Liegt der Start mehr als 0 und weniger als 5 Stunden nach nowMillis? */
    public static final boolean isWithinWindow(Shift shift, long nowMillis) {
        // Example: a start 3,600,000 ms after nowMillis gives diff 3.6e6, which lies between 0 and
        // 1.8e7, so the result is true.
        double diff = getPrimaryAmount(shift) - nowMillis;
        return getPrimaryAmount(shift) > 0.0 && diff > 0.0 && diff < 1.8E07;
    }

    public static boolean isWithinWindowDefault(Shift shift, long nowMillis, int mask, Object unused) {
        // Bit 0 of mask selects the current clock time instead of nowMillis; the last argument is
        // ignored.
        return isWithinWindow(shift, (mask & 1) != 0 ? System.currentTimeMillis() : nowMillis);
    }

    public static final boolean isReminderDue(Shift shift, long nowMillis) {
        return ReminderRules.INSTANCE.isDue(
                getPrimaryAmount(shift), getSecondaryAmount(shift), shift.getStatus(), nowMillis);
    }

    /** Dasselbe für die Schicht, wie AntragUtils sie führt. */
    public static final boolean isReminderDue(KUShift shift, long nowMillis) {
        return isReminderDue((Shift) shift, nowMillis);
    }
}

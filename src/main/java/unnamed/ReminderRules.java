package unnamed;

/**
 * Wann eine Schicht gerade läuft: begonnen, noch nicht zu Ende, und weder beantragt, abgelehnt
 * noch storniert.
 */
public final class ReminderRules {
    public static final ReminderRules INSTANCE = new ReminderRules();

    public final boolean isDue(double startMs, double endMs, String status, long nowMillis) {
        if ("beantragt".equals(status) || "abgelehnt".equals(status) || "storniert".equals(status)) {
            return false;
        }
        return startMs > 0.0 && startMs <= nowMillis && nowMillis < endMs;
    }
}

package unnamed;

import java.util.List;

/**
 * Zählt und ordnet die Listen der Schichtseite, über {@link AntragUtils}.
 */
public final class ShiftUtils {
    private ShiftUtils() {
    }

    /** Die offenen Vorgänge (Anfragen, Stornos) auf der gewählten Plattform, nur für alle Sehenden. */
    public static int countOpen(boolean seesAll, String userId, Boolean ownStornosToo, List<Shift> shifts, List<Shift> open,
                                List<Shift> late, String platformKey, String cursor, Integer total) {
        return AntragUtils.INSTANCE.countOpenRequests(seesAll, userId, Boolean.TRUE.equals(ownStornosToo), shifts, open, late, platformKey, cursor, total);
    }

    /** Die nächste eigene Schicht, die genehmigt ist oder läuft; null ohne eine. */
    public static Shift create(List<Shift> shifts, String userId, long now) {
        return (Shift) AntragUtils.INSTANCE.findEarliestApproved(shifts, userId, now);
    }

    /** Alle Schichten der Seite: die gezeigten, dann die offenen und kurzfristigen, ohne Doppelte. */
    public static List<Shift> combine(List<Shift> shown, List<Shift> open, List<Shift> late) {
        return AntragUtils.INSTANCE.mergeLists(shown, open, late);
    }
}

package unnamed;

import java.util.Objects;

/**
 * Timing and display data about a single chapter.
 */
public final class Chapter implements xk1 {
    /** Marker for a time that is not set. */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * The start time of the chapter in milliseconds, or {@link #TIME_UNSET} if unknown.
     */
    public final long startTimeMs;

    /**
     * The end time of the chapter in milliseconds, or {@link #TIME_UNSET} if unknown.
     */
    public final long endTimeMs;

    /**
     * Whether the chapter is hidden.
     */
    public final boolean hidden;

    /**
     * The title of the chapter, or null.
     */
    public final up6 title;

    /**
     * Creates a new chapter info.
     *
     * @param startTimeMs The start time of the chapter in milliseconds, or
     *                    {@link #TIME_UNSET} if unknown.
     * @param endTimeMs The end time of the chapter in milliseconds, or
     *     {@link #TIME_UNSET} if unknown.
     * @param hidden Whether the chapter is hidden.
     * @param title The title of the chapter, or null.
     */
    public Chapter(long startTimeMs, long endTimeMs, boolean hidden, up6 title) {
        // Start must not be after end, but this is checked only when both times are set. If either
        // is TIME_UNSET, any pair is accepted.
        ug9.d(startTimeMs == TIME_UNSET || endTimeMs == TIME_UNSET || startTimeMs <= endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.hidden = hidden;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Chapter chapter = (Chapter) o;
        return startTimeMs == chapter.startTimeMs
                && endTimeMs == chapter.endTimeMs
                && hidden == chapter.hidden
                && Objects.equals(title, chapter.title);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Folds in the same four fields that equals compares, so equal chapters always get equal
        // hashes. Keep the two methods in step when adding a field.
        result = 31 * result + fa7.c(startTimeMs);
        result = 31 * result + fa7.c(endTimeMs);
        result = 31 * result + (hidden ? 1 : 0);
        result = 31 * result + Objects.hashCode(title);
        return result;
    }

    @Override
    public String toString() {
        // Only the start is always shown, as "UNSET" when missing. An unset end, a false hidden
        // flag and a null title are left out entirely.
        return "Chapter: startTimeMs="
                + (startTimeMs == TIME_UNSET ? "UNSET" : startTimeMs)
                + (endTimeMs == TIME_UNSET ? "" : (", endTimeMs=" + endTimeMs))
                + (hidden ? ", hidden" : "")
                + ((title != null) ? (", title=" + title) : "");
    }
}

/*
 * Turns a rate-limit error into a user hint that holds a message and an optional wait in seconds.
 * It also formats such a wait as a German retry message that names the clock time for the retry.
 * fromThrowable takes the wait from the error itself or from its details map. retryMessage takes
 * that wait and the current time and rounds the retry moment up to a whole minute.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import kotlinx.serialization.json.JsonPrimitive;
public final class HintFactory {
    /**
     * Single shared instance; the class keeps no state, so both methods depend only on their
     * arguments.
     */
    public static final HintFactory INSTANCE = new HintFactory();

    /**
     * Immutable pair of display text and an optional wait; text must be non-null, because hashCode
     * calls it directly.
     */
    public static final class Hinweis {
        public final String text;
        public final Long wartenSekunden;

        public Hinweis(String text, Long wartenSekunden) {
            this.text = text;
            this.wartenSekunden = wartenSekunden;
        }

        public final String getText() {
            return this.text;
        }

        public final Long getWartenSekunden() {
            return this.wartenSekunden;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Hinweis)) {
                return false;
            }
            Hinweis o = (Hinweis) other;
            if (!ed6.c(this.text, o.text)) {
                return false;
            }
            return ed6.c(this.wartenSekunden, o.wartenSekunden);
        }

        @Override
        public int hashCode() {
            int result = this.text.hashCode();
            return (result * 31) + (this.wartenSekunden == null ? 0 : this.wartenSekunden.hashCode());
        }

        @Override
        public String toString() {
            return "Hinweis(text=" + this.text + ", wartenSekunden=" + this.wartenSekunden + ")";
        }
    }

    /**
     * Returns null for anything but a RateLimited. Its own getRetryAfterSeconds wins over the
     * wartenSekunden value in the details.
     */
    public final Hinweis fromThrowable(Throwable error) {
        ApiException.RateLimited retryException = error instanceof ApiException.RateLimited ? (ApiException.RateLimited) error : null;
        if (retryException == null) {
            return null;
        }

        Long warten = null;

        // The details value is used only if it is a JSON primitive whose content yields a Double;
        // the cast cuts fractions toward zero, and a result of 0 or below is dropped, so 2.9 gives
        // 2 and 0.5 gives no wait.
        Object v = retryException.getDetails().get("wartenSekunden");
        JsonPrimitive wartenPrim = v instanceof JsonPrimitive ? (JsonPrimitive) v : null;
        if (wartenPrim != null) {
            String content = wartenPrim.getContent();
            if (content != null) {
                Double parsedUnwrappedVal = itb.s(content);
                if (parsedUnwrappedVal != null) {
                    long parsed = (long) parsedUnwrappedVal.doubleValue();
                    if (parsed > 0) {
                        warten = parsed;
                    }
                }
            }
        }
        String text = retryException.getUserMessage();
        Long l = retryException.getRetryAfterSeconds();
        Long l2 = l != null ? l : warten;
        return new Hinweis(text, l2);
    }

    public final String retryMessage(Long wartenSekunden, ZonedDateTime jetzt) {
        String str = null;
        if (wartenSekunden != null) {
            // A wait of zero or less counts as no wait, so the method returns null, just as it
            // does for a null input.
            if (wartenSekunden.longValue() <= 0L) {
                wartenSekunden = null;
            }
            if (wartenSekunden != null) {
                long sec = wartenSekunden;
                ZonedDateTime plusSeconds = jetzt.plusSeconds(sec);
                // Example: 10:15:20 plus 90 s is 10:16:50, which truncates to 10:16 and is shown
                // as 10:17; plus 100 s is exactly 10:17:00 and stays.
                ZonedDateTime truncatedTo = plusSeconds.truncatedTo(ChronoUnit.MINUTES);
                // Round up to the next full minute.
                ZonedDateTime abgeschnitten = !ed6.c(truncatedTo, plusSeconds) ? truncatedTo.plusMinutes(1L) : truncatedTo;

                // The minute count rounds up on its own, apart from the clock time: 60 s gives 1,
                // 61 s gives 2, and only 1 takes the singular word.
                long zeit = (sec + 59L) / 60L;
                str = "Neuer Versuch ab " + abgeschnitten.format(DateTimeFormatter.ofPattern("HH:mm")) + " Uhr (in etwa " + zeit + " " + (zeit == 1L ? "Minute" : "Minuten") + ").";
            }
        }
        return str;
    }
}

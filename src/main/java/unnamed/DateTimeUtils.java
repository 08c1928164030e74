/*
 * Converts epoch milliseconds to and from text and zoned date-times. formatDate, formatTime and
 * toSystemZonedDateTime use the JVM default zone. toBerlinZonedDateTime, formatIsoDateTime and
 * parseLocalToEpochMillis use the fixed berlinZone and the shared minute-precision
 * isoLocalDateTimeFormatter, so the text from formatIsoDateTime can be read back by
 * parseLocalToEpochMillis. Both parse methods return null instead of throwing on bad input.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
public final class DateTimeUtils {
    public static final ZoneId berlinZone;
    /**
     * Minute precision with Locale.ROOT. Formatting and parsing share it, so a round trip through
     * formatIsoDateTime and parseLocalToEpochMillis drops seconds and milliseconds.
     */
    public static final DateTimeFormatter isoLocalDateTimeFormatter;
    public static final DateTimeUtils INSTANCE;

    /**
     * The date comes from the system zone, so near midnight the same instant can fall on a
     * different day here than in the Berlin-based methods.
     */
    public final String formatDate(long epochMillis) {
        String formatted = this.toSystemZonedDateTime(epochMillis).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        return formatted;
    }

    public final String formatTime(long epochMillis) {
        String formatted = this.toSystemZonedDateTime(epochMillis).format(DateTimeFormatter.ofPattern("HH:mm"));
        return formatted;
    }

    public final ZoneId getBerlinZone() {
        return berlinZone;
    }

    public final ZonedDateTime toSystemZonedDateTime(long epochMillis) {
        ZonedDateTime dateTime = Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault());
        return dateTime;
    }

    public final ZonedDateTime toBerlinZonedDateTime(long epochMillis) {
        ZonedDateTime dateTime = Instant.ofEpochMilli(epochMillis).atZone(berlinZone);
        return dateTime;
    }

    /**
     * Text shorter than 16 characters gives null. Longer text is cut to its first 16 characters,
     * so any seconds or offset suffix is ignored, and the rest is read as Berlin wall time. Any
     * parse failure also yields null.
     */
    public final Long parseLocalToEpochMillis(String lokaleZeit) {
        Long result;
        if (lokaleZeit.length() < 16) {
            result = null;
        } else {
            try {
                Instant instant = LocalDateTime.parse(StringsKt.take(lokaleZeit, 16), isoLocalDateTimeFormatter).atZone(berlinZone).toInstant();
                result = instant.toEpochMilli();
            } catch (Exception e) {
                result = null;
            }
        }

        return result;
    }

    public final Long parseIsoOffsetToEpochMillis(String iso) {
        int length = iso.length();
        Long result = null;
        // Only strings ending in "Z" or in a numeric zone offset are parsed
        if (length != 0 && (StringTransforms.endsWith(iso, "Z", false, 2, null)
                || new Regex("[+-]\\d{2}:?\\d{2}$").containsMatchIn(iso))) {
            try {
                return OffsetDateTime.parse(iso).toInstant().toEpochMilli();
            } catch (Exception e) {
                // If the offset form fails and Instant.parse also throws, result stays null and
                // null is returned.
                try {
                    result = Instant.parse(iso).toEpochMilli();
                } catch (Exception ignored) {
                }
                return result;
            }
        }
        return null;
    }

    public final String formatIsoDateTime(long epochMillis) {
        Instant instant = Instant.ofEpochMilli(epochMillis);
        String formatted = instant.atZone(berlinZone).format(isoLocalDateTimeFormatter);
        return formatted;
    }

    static {
        INSTANCE = new DateTimeUtils();
        // INSTANCE is created before these fields are assigned. This works because its methods
        // read the static fields only when they are called.
        ZoneId zone = ZoneId.of("Europe/Berlin");
        berlinZone = zone;
        isoLocalDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm", Locale.ROOT);
    }
}

package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.ResultKt;
/**
 * Formats an ISO-8601 instant as "dd.MM.yyyy HH:mm" in the Europe/Berlin zone; what does not parse comes back unchanged.
 */
public final class InstantFormatter {
    public static final InstantFormatter INSTANCE = new InstantFormatter();
    /**
     * All output uses this fixed zone, so an instant at 12:00 UTC in winter prints as 13:00.
     */
    public static final ZoneId ZONE = ZoneId.of("Europe/Berlin");
    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    /**
     * Blank input gives "". Instant.parse needs ISO-8601 text ending in Z or an offset.
     */
    public final String formatInstant(String str) {
        str.getClass();
        if (StringSearch.isBlank(str)) {
            return "";
        }

        Object resultHolder;
        try {
            kotlin.Result.Companion companion = ResultValue.COMPANION;
            Instant instantParse = Instant.parse(str);
            ZonedDateTime zonedDateTimeAtZone = instantParse.atZone(ZONE);
            String strFormat = zonedDateTimeAtZone.format(FORMATTER);
            resultHolder = ResultValue.makeValue(strFormat);
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = ResultValue.COMPANION;
            resultHolder = ResultValue.makeValue(ResultKt.createFailure(th));
        }
        // Falls back to the original text when it cannot be parsed.
        return (String) (ResultValue.exceptionOrNull(resultHolder) == null ? resultHolder : str);
    }

}

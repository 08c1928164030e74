/*
 * Groups display helpers. It picks a color pair for a status level and turns exceptions into
 * German user-facing messages. It also formats times from epoch milliseconds or timestamp strings
 * in the zone given by getBerlinZone. It holds no state, and one shared INSTANCE is provided.
 */
package unnamed;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import kotlin.Pair;

public final class TimeFormatter
{
    public final static TimeFormatter INSTANCE=new TimeFormatter();

    public final Pair rangeFor(final StatusModel.Level level, final MailColors mailColors) {
        // Each level maps to its primary and secondary color from mailColors, each wrapped by
        // IdGenerator.valueOf. GUT falls through its empty block to the final return. A null level
        // makes the switch throw NullPointerException.
        switch (level) {
            default: {
                Unreachable.noWhenBranchMatched();
                return null;
            }
            case LEISE:{
                return PairFactory.of(IdGenerator.valueOf(mailColors.getQuietPrimary()), IdGenerator.valueOf(mailColors.getQuietSecondary()));
            }
            case WARN:{
                return PairFactory.of(IdGenerator.valueOf(mailColors.getWarnPrimary()), IdGenerator.valueOf(mailColors.getWarnSecondary()));
            }
            case STOPP:{
                return PairFactory.of(IdGenerator.valueOf(mailColors.getStopPrimary()), IdGenerator.valueOf(mailColors.getStopSecondary()));
            }
            case GUT:{
            }

            return PairFactory.of(IdGenerator.valueOf(mailColors.getGoodPrimary()), IdGenerator.valueOf(mailColors.getGoodSecondary()));
        }
    }

    public final String errorMessage(final Exception ex) {
        // This check must stay before the general ApiException one, so that a Network error which
        // is also an ApiException gets the fixed text.
        if (ex instanceof ApiException.Network)
            return "Keine Verbindung zum Server. Bedienen geht nur mit Internet.";
        if (ex instanceof ApiException)
            return ((ApiException) ex).getUserMessage();

        // Every other exception is converted by ZusatzKt.toUserMessage.
        return ZusatzKt.toUserMessage(ex);
    }

    public final String formatTime(long epochMilli) {
        final ZonedDateTime dateTimeZone = Instant.ofEpochMilli(epochMilli).atZone(DiscordAnsichtenKt.getBerlinZone());
        // Formats 24-hour hours and minutes, e.g. "09:05"; the pattern is built anew on each call.
        final String format = dateTimeZone.format(DateTimeFormatter.ofPattern("HH:mm", Locale.GERMANY));
        return format;
    }

    public final String formatShortDate(final String s) {
        // Positions assume a layout like YYYY-MM-DDThh:mm. Input shorter than 16 characters is
        // returned unchanged; otherwise "YYYY-MM-DDThh:mm" becomes "DD.MM. hh:mm". The characters
        // themselves are not checked.
        if (s.length() < 16)
            return s;

        final String substring = s.substring(8, 10);//day
        final String substring2 = s.substring(5, 7);//month
        final String substring3 = s.substring(11, 16);//time
        return new StringBuilder(substring).append(".").append(substring2).append(". ").append(substring3).toString();
    }

    public final String formatDateTime(final String s) {
        final Long millis = StatusModel.INSTANCE.parseTimestamp(s);
        // A string that parseTimestamp cannot read gives null and the dash placeholder. Otherwise
        // the result looks like "DD.MM. hh:mm:ss".
        if (millis != null) {
            final ZonedDateTime atZone = Instant.ofEpochMilli(millis).atZone(DiscordAnsichtenKt.getBerlinZone());
            final String format = atZone.format(DateTimeFormatter.ofPattern("dd.MM. HH:mm:ss", Locale.GERMANY));
            return format;
        }
        return "–";
    }
}

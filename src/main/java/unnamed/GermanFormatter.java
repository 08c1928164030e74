/*
 * Formats dates, month-year strings, amounts and percentages for German display, and falls back to
 * the input or a placeholder when parsing fails. Amounts and percentages delegate to
 * CurrencyFormat, and dates first try DateTimeUtils.
 */
package unnamed;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

public final class GermanFormatter {
    public static final GermanFormatter INSTANCE = new GermanFormatter();

    /**
     * Null or empty input gives "". An ISO offset timestamp is formatted by DateTimeUtils.
     * Otherwise stb.o1(str, 10) is parsed as a LocalDate and printed as dd.MM.yyyy. Any exception
     * returns the input unchanged.
     */
    public final String formatGermanDate(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        Number epochMillis = dateTimeUtils.parseIsoOffsetToEpochMillis(str);
        if (epochMillis != null) {
            return dateTimeUtils.formatDate(epochMillis.longValue());
        }
        try {
            String formatted = LocalDate.parse(stb.o1(str, 10)).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
            return formatted;
        } catch (Exception e) {
            return str;
        }
    }

    /** A cent amount as euros, e.g. 123456 → "1.234,56 €" (the model invoices' amounts). */
    public final String formatAmount(int cents) {
        return CurrencyFormat.INSTANCE.format(cents);
    }

    public final String formatMonthYear(String str) {
        if (str == null) {
            return "";
        }
        // Only a 7-character yyyy-MM string is parsed. It is printed as the full German month name
        // with the year, and any other length is returned as is.
        if (str.length() != 7) {
            return str;
        }
        try {
            String formatted = YearMonth.parse(str).format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.GERMAN));
            return formatted;
        } catch (Exception e) {
            return str;
        }
    }

    public final String formatPercent(String str) {
        Double parsed;
        if (str != null && (parsed = itb.s(str)) != null) {
            // The value is scaled by 100 before formatting, so "0.25" is formatted as 25.0. Null
            // or unparsable input gives "–".
            return CurrencyFormat.INSTANCE.formatDecimal(parsed.doubleValue() * 100.0);
        }
        return "–";
    }

    public final String formatPercentInt(Integer num) {
        CurrencyFormat currencyFormat = CurrencyFormat.INSTANCE;
        // A null value is formatted as 0.
        return currencyFormat.formatInteger(num != null ? num.intValue() : 0);
    }

    public final String reverseDashDate(String str) {
        if (str == null) {
            str = "";
        }
        List parts = ptb.N0(str, new String[]{"-"}, false, 0, 6, null);
        // Exactly two "-" parts are swapped and joined with a dot, so "ab-cd" becomes "cd.ab". Any
        // other part count returns the input, and a null input returns "".
        if (parts.size() != 2) {
            return str;
        }
        return parts.get(1) + "." + parts.get(0);
    }
}

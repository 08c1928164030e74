/*
 * Validates form maps of German-labelled fields and returns the first failing rule as a German
 * user message, or null when everything passes. validateSubmission checks payout and tax data, and
 * validateRegistrationAt checks personal data and age. Both use shared helpers that normalize
 * IBAN/BIC codes, map country spellings to two-letter codes and parse several birth-date formats
 * into ISO form. The checks run in a fixed order and stop at the first failure, so the order
 * decides which message the user sees. The class holds no state, and INSTANCE is the single shared
 * instance.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
public final class FormValidator {

    public static final FormValidator INSTANCE = new FormValidator();

    /**
     * Bit 4 of the mask marks the date argument as omitted, in which case today's date on the
     * system clock is used as the reference date.
     */
    public static String validateRegistration$default(FormValidator formValidator,
                                                      Map map, String str,
                                                      LocalDate localDate,
                                                      int i, Object obj) {
        if ((i & 4) != 0) {
            localDate = LocalDate.now();
            localDate.getClass();
        }
        return formValidator.validateRegistrationAt(map, str, localDate);
    }

    /**
     * Returns a message for the first problem found, or null when the submission is acceptable.
     */
    public final String validateSubmission(Map map) {
        String feld;
        String feld2;
        CharSequence feld3;
        CharSequence feld4;
        Object feld9;
        Object feld10;
        map.getClass();
        // The required fields are checked in this listed order, and a null or blank value stops at
        // the first one with that field's German article-and-noun label.
        for (Pair pair3 : (List<? extends Pair>) CollectionsKt.listOf(TuplesKt.to("vorname", "den Vornamen"), TuplesKt.to("nachname", "den Nachnamen"), TuplesKt.to("anschrift", "die Anschrift"), TuplesKt.to("plz", "die PLZ"), TuplesKt.to("ort", "den Ort"), TuplesKt.to("land", "das Land"), TuplesKt.to("kontoinhaber", "den Kontoinhaber"), TuplesKt.to("iban", "die IBAN"), TuplesKt.to("bankName", "das Bankinstitut"), TuplesKt.to("bic", "die BIC"))) {
            String first = (String) pair3.getFirst();
            String second = (String) pair3.getSecond();
            CharSequence feldValue = (CharSequence) map.get(first);
            if (feldValue == null || StringsKt.isBlank(feldValue)) {
                return "Bitte trage " + second + " ein.";
            }
        }
        // The IBAN and BIC were already checked non-blank above; whitespace is stripped and
        // letters upper-cased before matching, so "de12 3456..." passes if its shape fits.
        feld10 = map.get("iban");
        feld10.getClass();
        if (!isValidIban(normalizeCode((String) feld10))) {
            return "Die IBAN sieht nicht vollständig aus.";
        }
        feld9 = map.get("bic");
        feld9.getClass();
        if (!isValidBic(normalizeCode((String) feld9))) {
            return "Die BIC hat 8 oder 11 Zeichen, z. B. COBADEFFXXX.";
        }
        feld = (String) map.get("kleinunternehmer");
        if (feld == null) {
            feld = "";
        }
        // A missing value becomes "", which is neither "ja" nor "nein" and so triggers the prompt.
        if (!Intrinsics.areEqual(feld, "ja") && !Intrinsics.areEqual(feld, "nein")) {
            return "Bitte wähle, ob du Kleinunternehmer nach § 19 UStG bist.";
        }
        // Only "nein" continues; small-business owners ("ja") need no tax number.
        if (!Intrinsics.areEqual(feld, "nein")) {
            return null;
        }
        feld2 = (String) map.get("land");
        // Tax numbers are required only when the country maps to DE; AT, CH, LI and others return
        // null here.
        if (!Intrinsics.areEqual(toCountryCode(feld2 == null ? "" : feld2), "DE")) {
            return null;
        }
        feld3 = (CharSequence) map.get("steuernummer");
        // Either the Steuernummer or the USt-IdNr is enough; the error appears only when both are
        // missing or blank.
        if (feld3 == null || StringsKt.isBlank(feld3)) {
            feld4 = (CharSequence) map.get("ustId");
            if (feld4 == null || StringsKt.isBlank(feld4)) {
                return "Ohne Kleinunternehmerregelung brauchst du für deine Rechnungen eine Steuernummer oder USt-IdNr. Bitte eine davon eintragen.";
            }
        }
        return null;
    }

    /**
     * Returns whole years completed between the ISO birth date and the reference date, or -1 when
     * the date does not parse or lies in the future.
     */
    public final int computeAge(String str, LocalDate localDate) {
        str.getClass();
        localDate.getClass();
        LocalDate ret$iv;
        try {
            ret$iv = LocalDate.parse(str);
        } catch (Exception e) {
            return -1;
        }
        if (ret$iv.isAfter(localDate)) {
            return -1;
        }
        int years = localDate.getYear() - ret$iv.getYear();
        // If the reference month/day comes before the birth month/day, the birthday has not been
        // reached this year, so one year is subtracted.
        if (localDate.getMonthValue() < ret$iv.getMonthValue() || (localDate.getMonthValue() == ret$iv.getMonthValue() && localDate.getDayOfMonth() < ret$iv.getDayOfMonth())) {
            return years - 1;
        }
        return years;
    }

    public final String formatDateGerman(String iso) {
        iso.getClass();
        // The pattern is anchored only at the start, so anything after the date part, such as a
        // time, is dropped; input without a leading yyyy-mm-dd is returned unchanged.
        MatchResult match = new Regex("^(\\d{4})-(\\d{2})-(\\d{2})").find(iso, 0);
        if (match == null) {
            return iso;
        }
        String str = (String) match.getDestructured().getMatch().getGroupValues().get(1);
        String str2 = (String) match.getDestructured().getMatch().getGroupValues().get(2);
        String str3 = (String) match.getDestructured().getMatch().getGroupValues().get(3);
        return str3 + "." + str2 + "." + str;
    }

    /**
     * Accepts ISO yyyy-mm-dd, dotted d.m.yyyy with one- or two-digit day and month, or eight
     * digits ddmmyyyy, and returns zero-padded ISO or null.
     */
    public final String parseBirthDate(String input) {
        input.getClass();
        String e1 = StringsKt.trim(input).toString();
        if (new Regex("^\\d{4}-\\d{2}-\\d{2}$").matches(e1)) {
            // Even a well-formed ISO string can name an impossible day, such as the 31st of a
            // 30-day month, so it is checked with LocalDate.
            if (INSTANCE.isValidDate(e1)) {
                return e1;
            }
            return null;
        }
        MatchResult match$iv = new Regex("^(\\d{1,2})\\.(\\d{1,2})\\.(\\d{4})$").matchEntire(e1);
        if (match$iv == null) {
            // The dotted form is tried first; the eight-digit form is a fallback with the same
            // group order: day, month, year.
            match$iv = new Regex("^(\\d{2})(\\d{2})(\\d{4})$").matchEntire(e1);
            if (match$iv == null) {
                return null;
            }
        }
        String str = (String) match$iv.getDestructured().getMatch().getGroupValues().get(1);
        String str2 = (String) match$iv.getDestructured().getMatch().getGroupValues().get(2);
        // The arguments are ordered year, month, day for the format, and the integer parsing lets
        // "%02d" pad a single-digit month or day.
        Object[] objArr = {(String) match$iv.getDestructured().getMatch().getGroupValues().get(3), Integer.parseInt(str2), Integer.parseInt(str)};
        String format = String.format("%s-%02d-%02d", Arrays.copyOf(objArr, objArr.length));
        if (INSTANCE.isValidDate(format)) {
            return format;
        }
        return null;
    }

    /**
     * Expects normalized input: six letters, two alphanumerics and an optional three-character
     * branch, so 8 or 11 characters; lower-case input fails.
     */
    public final boolean isValidBic(String code) {
        code.getClass();
        return new Regex("^[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?$").matches(code);
    }

    /**
     * True only for text LocalDate.parse accepts in strict ISO form; any exception gives false.
     */
    public final boolean isValidDate(String s) {
        try {
            LocalDate.parse(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Requires one "@" with non-whitespace text on both sides and at least one dot followed by
     * more text in the part after it.
     */
    public final boolean isValidEmail(String s) {
        s.getClass();
        return new Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$").matches(s);
    }

    /**
     * Checks only the character pattern: two letters, two digits, then 10 to 30 alphanumerics, for
     * a total length of 14 to 34.
     */
    public final boolean isValidIban(String code) {
        code.getClass();
        return new Regex("^[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}$").matches(code);
    }

    /* Drops all whitespace characters and upper-cases the rest. */
    public final String normalizeCode(String str) {
        try {
            str.getClass();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (!CharsKt.isWhitespace(charAt)) {
                    builder.append(charAt);
                }
            }
            // Locale.ROOT keeps upper-casing independent of the device locale, so letters like "i"
            // always map to "I".
            String upperCase = builder.toString().toUpperCase(Locale.ROOT);
            upperCase.getClass();
            return upperCase;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Trims and lower-cases the input, then maps known names and abbreviations for DE, AT, CH and
     * LI; blank input counts as DE, and unknown text comes back upper-cased, e.g. "fr" gives "FR".
     */
    public final String toCountryCode(String country) {
        country.getClass();
        String countryKey = StringsKt.trim(country).toString().toLowerCase(Locale.ROOT);
        countryKey.getClass();
        switch (countryKey) {
            case "svizzera":
                return "CH";
            case "suisse":
                return "CH";
            case "deutschland":
                return "DE";
            case "austria":
                return "AT";
            case "liechtenstein":
                return "LI";
            case "germany":
                return "DE";
            case "":
                return "DE";
            case "a":
                return "AT";
            case "d":
                return "DE";
            case "at":
                return "AT";
            case "ch":
                return "CH";
            case "de":
                return "DE";
            case "li":
                return "LI";
            case "aut":
                return "AT";
            case "brd":
                return "DE";
            case "che":
                return "CH";
            case "deu":
                return "DE";
            case "ger":
                return "DE";
            case "lie":
                return "LI";
            case "österreich":
                return "AT";
            case "switzerland":
                return "CH";
            case "oesterreich":
                return "AT";
            case "schweiz":
                return "CH";
            default:
                break;
        }
        String upperCase = countryKey.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        return upperCase;
    }

    /**
     * Blank input maps to DE and is therefore supported.
     */
    public final boolean isSupportedCountry(String str) {
        str.getClass();
        return SetsKt.setOf("DE", "AT", "CH", "LI").contains(toCountryCode(str));
    }

    /**
     * After trimming, DE codes need exactly five digits and AT, CH and LI need four; any other
     * country is rejected outright.
     */
    public final boolean isValidPostalCode(String postalCode, String country) {
        postalCode.getClass();
        country.getClass();
        String cc = toCountryCode(country);
        switch (cc) {
            case "DE":
                return new Regex("^\\d{5}$").matches(StringsKt.trim(postalCode).toString());
            case "AT":
            case "CH":
            case "LI":
                return new Regex("^\\d{4}$").matches(StringsKt.trim(postalCode).toString());
            default:
                return false;
        }
    }

    /**
     * Checks, in this order, birth date, required fields, age of at least 18, and email shape, and
     * returns the first failing message.
     */
    public final String validateRegistrationAt(Map map, String str, LocalDate localDate) {
        map.getClass();
        str.getClass();
        localDate.getClass();
        String bd = parseBirthDate(str);
        // A non-blank birth date that cannot be parsed gets the date message; a blank one falls
        // through to the generic all-fields message below.
        if (!StringsKt.isBlank(str) && bd == null) {
            return "Bitte das Geburtsdatum vollständig eintragen.";
        }
        List required = CollectionsKt.listOf("vorname", "nachname", "anschrift", "plz", "ort", "land", "telefon", "email");
        if (bd == null) {
            return "Bitte fülle alle Felder aus.";
        }
        if (required != null && !required.isEmpty()) {
            Iterator it = required.iterator();
            while (it.hasNext()) {
                CharSequence it2 = (CharSequence) map.get((String) it.next());
                if (it2 == null || StringsKt.isBlank(it2)) {
                    return "Bitte fülle alle Felder aus.";
                }
            }
        }
        int alter = computeAge(bd, localDate);
        // A future birth date gives -1 from computeAge and is reported as an incomplete date.
        if (alter < 0) {
            return "Bitte das Geburtsdatum vollständig eintragen.";
        }
        if (alter < 18) {
            return "Für die Mitarbeit musst du mindestens 18 Jahre alt sein.";
        }
        Object email = map.get("email");
        email.getClass();
        // The email is trimmed before matching, so surrounding spaces are tolerated.
        if (!isValidEmail(StringsKt.trim((String) email).toString())) {
            return "Bitte eine gültige E-Mail-Adresse eintragen.";
        }
        return null;
    }

    /* Rethrows any throwable unchanged, checked or not. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unwrapped;
        // the return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}

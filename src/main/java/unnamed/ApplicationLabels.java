/*
 * Holds the German display texts for applications as shared static tables, each mirrored by an
 * instance getter reached through INSTANCE, plus helpers that build messages from their arguments.
 * The label tables map a stored key to text. The status tables map a key to a pair of display text
 * and a style key from leise, warn, gut or stopp. orDefaultLabel pairs with a status lookup so
 * that a missing key still gets a muted badge. The date, action and change helpers keep no state
 * between calls.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
/**
 * Anzeige-Beschriftungen und Texte rund um Bewerbungen.
 */
public final class ApplicationLabels {

    public static final ApplicationLabels INSTANCE = new ApplicationLabels();

    // ================================ Dokumenten-Beschriftungen ================================

    public static final Map<String, String> documentLabels = MapBuilder.of(
            PairFactory.of("abrechnung", "Abrechnung"),
            PairFactory.of("daten", "Persönliche Daten"),
            PairFactory.of("registrierung", "Registrierung"),
            PairFactory.of("ausweis", "Ausweis"),
            PairFactory.of("vertrag", "Vertrag"),
            PairFactory.of("nda", "NDA"),
            PairFactory.of("schulung", "Schulung"),
            PairFactory.of("regeln", "Projektbedingungen"),
            PairFactory.of("zusatz", "Zusätzliche Verifizierung"),
            PairFactory.of("pruefung", "Prüfung")
    );

    public Map<String, String> getDocumentLabels() { return documentLabels; }

    // ================================ Status-Beschriftungen ================================

    public static final Map<String, Pair<String, String>> verificationStatuses = MapBuilder.of(
            PairFactory.of("offen", PairFactory.of("offen", "leise")),
            PairFactory.of("eingereicht", PairFactory.of("eingereicht", "warn")),
            PairFactory.of("bestaetigt", PairFactory.of("bestätigt (18+)", "gut")),
            PairFactory.of("nicht_bestaetigt", PairFactory.of("nicht bestätigt", "stopp")),
            PairFactory.of("manuell", PairFactory.of("offen (manuelle Prüfung)", "warn")),
            PairFactory.of("fehlgeschlagen", PairFactory.of("nicht bestätigt", "stopp"))
    );

    /**
     * Both nicht_bestaetigt and fehlgeschlagen resolve to the same text and style, so the badge
     * alone cannot tell them apart.
     */
    public Map<String, Pair<String, String>> getVerificationStatuses() { return verificationStatuses; }

    /**
     * aktiv and abgelehnt are the keys changeNotice treats as decisive; the other three only ever
     * produce its generic change text.
     */
    public static final Map<String, Pair<String, String>> applicationStatuses = MapBuilder.of(
            PairFactory.of("onboarding", PairFactory.of("im Onboarding", "leise")),
            PairFactory.of("pruefung", PairFactory.of("wartet auf Prüfung", "warn")),
            PairFactory.of("zurueckgestellt", PairFactory.of("zurückgestellt", "warn")),
            PairFactory.of("abgelehnt", PairFactory.of("abgelehnt", "stopp")),
            PairFactory.of("aktiv", PairFactory.of("aktiv", "gut"))
    );

    public Map<String, Pair<String, String>> getApplicationStatuses() { return applicationStatuses; }

    /** Fallback-Badge, wenn kein Label vorhanden ist. */
    public Pair<String, String> orDefaultLabel(Pair<String, String> m, String fallback) {
        // getClass on a null fallback throws NullPointerException even when m is non-null and the
        // fallback would go unused.
        fallback.getClass();
        // An empty fallback becomes a dash, so (null, "") gives (–, leise); a non-null m is
        // returned unchanged whatever its style.
        if (m == null) return PairFactory.of(fallback.length() == 0 ? "–" : fallback, "leise");
        return m;
    }

    // ================================ Feldbeschriftungen ================================

    public static final Map<String, String> fieldLabels = MapBuilder.of(
            PairFactory.of("vorname", "Vorname"),
            PairFactory.of("nachname", "Nachname"),
            PairFactory.of("email", "E-Mail"),
            PairFactory.of("telefon", "Telefon"),
            PairFactory.of("messenger", "Discord/Telegram"),
            PairFactory.of("geburtsdatum", "Geburtsdatum"),
            PairFactory.of("anschrift", "Anschrift"),
            PairFactory.of("plz", "PLZ"),
            PairFactory.of("ort", "Ort"),
            PairFactory.of("land", "Land"),
            PairFactory.of("rechnungsName", "Rechnungsname"),
            PairFactory.of("steuernummer", "Steuernummer"),
            PairFactory.of("ustId", "USt-IdNr."),
            PairFactory.of("kleinunternehmer", "Kleinunternehmer (§ 19 UStG)"),
            PairFactory.of("kontoinhaber", "Kontoinhaber"),
            PairFactory.of("iban", "IBAN")
    );

    public Map<String, String> getFieldLabels() { return fieldLabels; }

    // ================================ Feldschlüssel ================================

    public static final List<String> personalFieldKeys = ListFactory.listOf(
            "modell", "rechnungsName", "vorname", "nachname", "geburtsdatum", "anschrift", "plz", "ort",
            "land", "telefon", "email", "messenger", "steuernummer", "ustId", "kleinunternehmer",
            "kontoinhaber", "iban", "bankName", "bic", "gespeichert");

    /**
     * Four of these keys, modell, bankName, bic and gespeichert, have no entry in fieldLabels, so
     * a label lookup for them returns null.
     */
    public List<String> getPersonalFieldKeys() { return personalFieldKeys; }

    /**
     * Both entries are keys of documentLabels, so each required step has a display label.
     */
    public static final List<String> requiredStepKeys = ListFactory.listOf("daten", "abrechnung");

    public List<String> getRequiredStepKeys() { return requiredStepKeys; }

    // ================================ Ausweis ================================

    public static final List<String> scanPartKeys = ListFactory.listOf("vorne", "hinten", "pass", "selfie");

    public List<String> getScanPartKeys() { return scanPartKeys; }

    /**
     * The keys match scanPartKeys one to one: that list gives the order, and this map gives the
     * text.
     */
    public static final Map<String, String> scanPartLabels = MapBuilder.of(
            PairFactory.of("vorne", "Vorderseite"),
            PairFactory.of("hinten", "Rückseite"),
            PairFactory.of("pass", "Bildseite (Reisepass)"),
            PairFactory.of("selfie", "Selfie"));

    public Map<String, String> getScanPartLabels() { return scanPartLabels; }

    public static final Map<String, String> identityDocumentLabels = MapBuilder.of(
            PairFactory.of("personalausweis", "Personalausweis"),
            PairFactory.of("reisepass", "Reisepass"));

    public Map<String, String> getIdentityDocumentLabels() { return identityDocumentLabels; }

    // ================================ Texte ================================

    public String actionMessage(String action, boolean withRetryNote) {
        action.getClass();
        // The lookup map is rebuilt on every call, and any action other than these three keys
        // yields null here.
        String notice = (String) MapBuilder.of(
                PairFactory.of("freischalten", "Zugang freigeschaltet."),
                PairFactory.of("zurueckstellen", "Bewerbung zurückgestellt."),
                PairFactory.of("ablehnen", "Bewerbung abgelehnt."))
                .get(action);
        if (notice == null) notice = "Gespeichert.";
        // The note is appended after a space, so ablehnen with the flag set gives the rejection
        // sentence followed by the mailbox sentence.
        if (withRetryNote)
            notice += " Das Mail-Postfach konnte nicht gesperrt werden – wird automatisch erneut versucht.";
        return notice;
    }

    public String adminsReleasedMessage(int count) {
        // A count of 1 gives "Für 1 weiteren Admin freigegeben."; any other count, zero included,
        // takes the plural, so 3 gives "Für 3 weitere Admins freigegeben."
        String noun = (count == 1) ? "n Admin" : " Admins";
        return "Für " + count + " weitere" + noun + " freigegeben.";
    }

    /** Formatiert das Geburtsdatum samt Alter; ohne Zeitpunkt (Bit 2 der Maske) gilt Instant.now(). */
    public static String formatBirthdateWithDefault(ApplicationLabels receiver, String geburtsdatum, Instant momentSec, int mask, Object ignored) { if ((mask & 0b10) != 0) momentSec = java.time.Instant.now(); return receiver.formatBirthdate(geburtsdatum, momentSec); }
    public String formatBirthdate(String geburtsdatum, Instant momentSec) {
        // A null for either argument throws NullPointerException here, before any parsing.
        geburtsdatum.getClass();
        momentSec.getClass();
        LocalDate d;
        try {
            // LocalDate.parse expects ISO year-month-day, and any exception returns the input
            // string as it came.
            d = LocalDate.parse(CharUtilsKt.take(geburtsdatum, 10));
        } catch (Exception e) {
            return geburtsdatum; // "" / unparsifierbar
        }
        // Alter aus dem Zeitpunkt und der Geburtsmitternacht (Europe/Berlin), Jahr zu 365,25 Tagen.
        Instant geburt = d.atStartOfDay(ZoneId.of("Europe/Berlin")).toInstant();
        // Elapsed seconds divided by 31557600 and then floored: 631152000 seconds gives exactly
        // 20.0 and so 20, while one second less gives 19. A moment before the birth gives a
        // negative age.
        int alter = (int) Math.floor((momentSec.getEpochSecond() - geburt.getEpochSecond()) / 31557600.0);
        // The result is the day, month and four-digit year separated by dots, followed by the age
        // in parentheses.
        return DateTimeFormatter.ofPattern("dd.MM.yyyy").format(d) + " (" + alter + " Jahre)";
    }

    public String sanitize(String s) {
        // After the null check, the whole work is delegated to DateFormatter.INSTANCE.normalize.
        s.getClass(); return DateFormatter.INSTANCE.normalize(s);
    }

    /**
     * Hinweis, dass die Bewerbung inzwischen geändert wurde; null bei gleicher ID.
     * Das Flag ist gesetzt, wenn der Status auf "aktiv" oder "abgelehnt" gewechselt ist.
     */
    public Pair<String, Boolean> changeNotice(Application2 current, Application2 server) {
        current.getClass();
        server.getClass();
        // Equal IDs mean there is nothing to report, so callers must handle a null result.
        if (Equality.safeEquals(server.getId(), current.getId())) return null;
        // getStatus() must be non-null on both objects, or this line throws.
        boolean statusChanged = !Equality.safeEquals(server.getStatus().getKey(), current.getStatus().getKey());
        // With current pruefung and server aktiv, the result is "…inzwischen freigeschaltet." with
        // true. If both are aktiv, status did not change, so the generic text is returned with
        // false.
        boolean decisive = statusChanged && ArraysKt.asList(new String[]{"aktiv", "abgelehnt"}).contains(server.getStatus().getKey());
        String notice = decisive
                ? "Diese Bewerbung wurde inzwischen " + (Equality.safeEquals(server.getStatus().getKey(), "aktiv") ? "freigeschaltet" : "abgelehnt") + "."
                : "Diese Bewerbung wurde inzwischen geändert.";
        // The Boolean is true only for a decisive status change, which lets callers tell a final
        // decision from an ordinary edit.
        return PairFactory.of(notice, decisive);
    }
}

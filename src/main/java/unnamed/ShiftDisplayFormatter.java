/*
 * Turns the attendance state, read from JSON, into ready-to-show data for the shift list: rows,
 * notice texts and formatted times. Live.Companion.parse and Entry.Companion.parse build a Live
 * from JSON. buildDisplay then maps that Live to a Display of DisplayRow objects, using
 * displayStatusOf and labelFor for each row; when no live data is available, it hides the voice
 * status and shows unknown rows instead. parseProtocol reads a separate session protocol into
 * Protocol and Session. The time helpers format millisecond instants from
 * StatusModel.Companion.parseMillis in a given zone, and their $default variants use
 * Europe/Berlin.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
/**
 * Baut fertige Anzeige-Daten für die Schichtliste: Zeilen, Hinweise und Zeitangaben.
 */
public final class ShiftDisplayFormatter {

    /**
     * Shared instance. buildDisplay calls labelFor and formatStandTime through it rather than
     * through this; the result is the same because the class keeps no instance state.
     */
    public static final ShiftDisplayFormatter INSTANCE = new ShiftDisplayFormatter();

    /** Lesbare Beschreibung je Status-Schlüssel. */
    public static final Map<String, String> STATUS_LABELS;

    /**
     * Holds the five status keys, starting with rot and ending with unbekannt. Arrays.asList gives
     * a fixed-size list, so add or remove throws UnsupportedOperationException.
     */
    public static final List<String> ORDER = Arrays.asList("rot", "kulanz", "gruen", "grau", "unbekannt");

    /**
     * Default zone of formatSince$default and formatTime$default. buildDisplay$default falls back
     * to the system zone instead.
     */
    public static final ZoneId BERLIN = ZoneId.of("Europe/Berlin");

    /**
     * Status key given to rows whose real status cannot be shown; it is also a key of
     * STATUS_LABELS.
     */
    private static final String UNKNOWN = "unbekannt";
    /**
     * Row text for offline rows. It differs from the STATUS_LABELS text for the same key, so
     * offline rows and live rows with status unbekannt read differently.
     */
    private static final String UNKNOWN_TEXT_REASON = "Unbekannt \u2013 keine Verbindung";

    /** Status von Leuten, die nur im Sprachkanal sind; ohne Verbindung fallen sie aus der Liste. */
    private static final String NOT_INVOLVED = "grau";

    static {
        // A LinkedHashMap keeps insertion order, so iterating STATUS_LABELS yields gruen, rot,
        // grau, kulanz, unbekannt, which is not the order of ORDER.
        Map<String, String> labels = new LinkedHashMap<>();
        labels.put("gruen", "In Schicht und im Sprachkanal");
        labels.put("rot", "In Schicht, nicht im Sprachkanal");
        labels.put("grau", "Im Sprachkanal ohne Schicht");
        labels.put("kulanz", "Schicht begonnen \u2013 noch in der Kulanz");
        labels.put(UNKNOWN, "Unbekannt \u2013 Bot nicht verbunden");
        STATUS_LABELS = labels;
    }

    /** Aufruf von {@link #buildDisplay} mit Standardzone, wenn Bit 8 der Maske gesetzt ist. */
    public static Display buildDisplay$default(ShiftDisplayFormatter formatter, Live live, boolean noLiveAvailable,
            Long lastSeenInstant, ZoneId zone, int mask, Object marker) {
        // Only the bit with value 8 is checked. When it is set, the passed zone is discarded;
        // marker is ignored either way. Example: mask 8 with zone Europe/Berlin still formats in
        // the system zone.
        if ((mask & 8) != 0) {
            zone = ZoneId.systemDefault();
        }
        return formatter.buildDisplay(live, noLiveAvailable, lastSeenInstant, zone);
    }

    /** Aufruf von {@link #formatSince} mit jetziger Uhrzeit und Berliner Zone als Standardwerten. */
    public static String formatSince$default(ShiftDisplayFormatter formatter, String since, long nowMs, ZoneId zone,
            int mask, Object marker) {
        // Each bit picks its default on its own. Mask 2 replaces nowMs with the current time but
        // keeps zone, mask 4 replaces only zone, and mask 6 replaces both.
        return formatter.formatSince(since, (mask & 2) != 0 ? System.currentTimeMillis() : nowMs,
                (mask & 4) != 0 ? BERLIN : zone);
    }

    /** Aufruf von {@link #formatTime} mit Berliner Zone als Standardwert. */
    public static String formatTime$default(ShiftDisplayFormatter formatter, String timestamp, String day, ZoneId zone,
            int mask, Object marker) {
        // Only the bit with value 4 matters; timestamp and day are passed through unchanged.
        return formatter.formatTime(timestamp, day, (mask & 4) != 0 ? BERLIN : zone);
    }

    /**
     * Baut die anzuzeigenden Zeilen samt Hinweisen.
     *
     * <p>Mit Live-Daten kommen Zeilen und Hinweise aus {@code live}. Ohne Verbindung
     * ({@code noLiveAvailable}) wird kein Status verraten: Der Hinweis nennt den letzten Stand,
     * und jede Zeile außer „grau“ erscheint als unbekannt.
     */
    public final Display buildDisplay(Live live, boolean noLiveAvailable, Long lastSeenInstant, ZoneId zone) {
        // Live path: notices, rows and empty text all come from live, and lastSeenInstant and zone
        // are not used. live is dereferenced on both paths, so callers must pass a Live even when
        // no live data is available.
        if (!noLiveAvailable) {
            List<String> hints = live.buildNotices();
            List<DisplayRow> rows = new ArrayList<>();
            // Each entry becomes one row in list order, grau entries included.
            for (Entry entry : live.getEntries()) {
                String status = live.displayStatusOf(entry);
                // The label comes from the adjusted status. Example: with connected false, an
                // entry with status rot gets status unbekannt and text Unbekannt – Bot nicht
                // verbunden. With connected true, the same entry keeps rot and gets In Schicht,
                // nicht im Sprachkanal. Channel and since are passed on unformatted.
                rows.add(new DisplayRow(entry, status, INSTANCE.labelFor(status), entry.getChannel(),
                        entry.getSince()));
            }
            return new Display(hints, rows, live.describeState());
        }

        // Offline path: the first notice tells when data was last seen, or only that there is no
        // connection.
        String hint;
        if (lastSeenInstant != null) {
            // Example: a lastSeenInstant at 16:49 in zone gives Stand 16:49, keine Verbindung.
            // Without lastSeenInstant, the plain Keine Verbindung text is used.
            hint = INSTANCE.formatStandTime(lastSeenInstant.longValue(), zone);
            if (hint == null) {
                hint = "Keine Verbindung";
            }
        } else {
            hint = "Keine Verbindung";
        }
        List<String> hints = new ArrayList<>();
        hints.add(hint);
        // Adds the same archive notice as buildNotices, so it stays visible offline. It needs
        // isActive and an archiveLog that is exactly Boolean.FALSE; a null archiveLog adds
        // nothing.
        if (live.isActive() && Objects.equals(live.getArchiveLog(), Boolean.FALSE)) {
            hints.add("Discord-Protokoll wird nicht archiviert: AUSWEIS_ARCHIV_SCHLUESSEL fehlt in der .env oder ist ung\u00fcltig.");
        }

        // Entries with status grau are dropped, because presence in the voice channel is their
        // only reason to appear and cannot be known without a connection. All other entries stay,
        // whatever their status.
        List<Entry> involved = new ArrayList<>();
        for (Entry entry : live.getEntries()) {
            if (!Objects.equals(entry.getStatus(), NOT_INVOLVED)) {
                involved.add(entry);
            }
        }
        // Presized to the number of kept entries; the order follows live.getEntries().
        List<DisplayRow> rows = new ArrayList<>(involved.size());
        for (Entry entry : involved) {
            // Offline rows show when the shift began. Example: if shiftStart is null and since is
            // set, since is used; if both are null, the row's since is null, which
            // DisplayRow.hashCode accepts.
            String since = entry.getShiftStart();
            // Each offline row gets status unbekannt, the offline text and an empty channel, so no
            // channel is revealed.
            rows.add(new DisplayRow(entry, UNKNOWN, UNKNOWN_TEXT_REASON, "",
                    since == null ? entry.getSince() : since));
        }
        // Here the empty text does not depend on the connection, unlike describeState on the live
        // path.
        return new Display(hints, rows, "Keine laufende Schicht.");
    }

    /** Liest ein Discord-Protokoll aus JSON-Bytes, {@code null} sobald die Bytes das Format nicht treffen. */
    public final Protocol parseProtocol(byte[] bytes) {
        // Decodes through hf6.d.e on the result of ktb.A(bytes). Any Throwable from either call,
        // errors included, turns into a null result instead of propagating.
        Object parsed;
        try {
            parsed = hf6.d.e(ktb.A(bytes));
        } catch (Throwable e) {
            parsed = null;
        }
        JsonObject root;
        // Valid JSON that is not an object, such as an array, also yields null.
        if (parsed instanceof JsonObject) {
            root = (JsonObject) parsed;
        } else {
            root = null;
        }
        if (root == null) {
            return null;
        }
        JsonFields fields = JsonFields.INSTANCE;
        // The art field must equal discord-protokoll exactly; any other value yields null.
        if (!Objects.equals(fields.string(root, "art"), "discord-protokoll")) {
            return null;
        }
        // Read again after the check, so art here holds the checked value.
        String art = fields.string(root, "art");
        String tag = fields.string(root, "tag");
        // Sessions come from sitzungen through JsonFields.objects. The unchecked cast assumes it
        // yields JsonObject items; a non-object item throws ClassCastException in the loop.
        Iterable iterable = fields.objects((JsonElement) root.get("sitzungen"));
        List<Session> sessions = new ArrayList<>();
        for (JsonObject item : (Iterable<JsonObject>) iterable) {
            // Sessions keep their JSON order. dauerMin is read as an int and the other seven
            // fields as strings.
            sessions.add(new Session(fields.string(item, "benutzerId"), fields.string(item, "name"),
                    fields.string(item, "benutzername"), fields.string(item, "kanalId"),
                    fields.string(item, "kanal"), fields.string(item, "beginn"), fields.string(item, "ende"),
                    fields.intValue(item, "dauerMin")));
        }
        return new Protocol(art, tag, sessions);
    }

    /** {@code seit 17:27 Uhr}, an anderen Tagen mit Datum. Leer bei nicht lesbarem Zeitpunkt. */
    public final String formatSince(String since, long nowMs, ZoneId zone) {
        // When parseMillis returns null, the result is an empty string, unlike the dash that
        // formatTime returns.
        Long startMs = StatusModel.Companion.parseMillis(since);
        if (startMs != null) {
            // Both instants are placed in the same zone before their dates are compared, so
            // whether a start counts as today depends on zone.
            ZonedDateTime start = Instant.ofEpochMilli(startMs).atZone(zone);
            LocalDate today = Instant.ofEpochMilli(nowMs).atZone(zone).toLocalDate();
            // Example: a start at 17:27 on the same local day as nowMs gives seit 17:27 Uhr. A
            // start on an earlier day also shows day and month before the time, using the pattern
            // dd.MM. HH:mm.
            String pattern = Objects.equals(start.toLocalDate(), today) ? "HH:mm" : "dd.MM. HH:mm";
            return "seit " + start.format(DateTimeFormatter.ofPattern(pattern, Locale.GERMANY)) + " Uhr";
        }
        return "";
    }

    /** {@code Stand 16:49, keine Verbindung}. */
    public final String formatStandTime(long standMs, ZoneId zone) {
        // Hour and minute are zero-padded, so 9:05 gives Stand 09:05, keine Verbindung.
        // Locale.ROOT keeps the digits independent of the default locale.
        ZonedDateTime time = Instant.ofEpochMilli(standMs).atZone(zone);
        return String.format(Locale.ROOT, "Stand %02d:%02d, keine Verbindung", time.getHour(), time.getMinute());
    }

    /** Der Status als lesbarer Text. Unbekannte Schlüssel bleiben unverändert. */
    public final String labelFor(String status) {
        // Looks the key up in STATUS_LABELS. A key not in the map comes back as given, and a null
        // status returns null.
        String label = STATUS_LABELS.get(status);
        if (label == null) {
            return status;
        }
        return label;
    }

    /** Farbstufe, in der ein Status angezeigt wird. */
    public final StatusModel.Tone ordinal(String status) {
        // A string switch uses hashCode and equals, so a null status throws NullPointerException.
        // Only gruen, rot and kulanz get their own tones; grau, unbekannt and any other key fall
        // to LEISE.
        switch (status) {
            case "gruen":
                return StatusModel.Tone.GUT;
            case "rot":
                return StatusModel.Tone.STOPP;
            case "kulanz":
                return StatusModel.Tone.WARN;
            default:
                return StatusModel.Tone.LEISE;
        }
    }

    /** Uhrzeit eines Zeitpunkts, mit Datum wenn er nicht auf {@code day} fällt; „–“ bei nicht lesbarem Zeitpunkt. */
    public final String formatTime(String timestamp, String day, ZoneId zone) {
        // Uses the same parsing as formatSince, but adds no prefix and returns an en dash when
        // parseMillis returns null.
        Long ms = StatusModel.Companion.parseMillis(timestamp);
        if (ms != null) {
            ZonedDateTime time = Instant.ofEpochMilli(ms).atZone(zone);
            // day is compared with LocalDate.toString(), which is ISO yyyy-MM-dd, so day must be
            // in that form to match. Example: a time at 08:15 on the day given as day shows 08:15;
            // on any other day it shows dd.MM. 08:15.
            String pattern = Objects.equals(time.toLocalDate().toString(), day) ? "HH:mm" : "dd.MM. HH:mm";
            return time.format(DateTimeFormatter.ofPattern(pattern, Locale.GERMANY));
        }
        return "\u2013";
    }

    /** Das Laden einer Anwesenheitsliste, wie es der Bildschirm beobachtet. */
    public abstract static class LoadState {

        /**
         * Load state after cancellation. It has no fields, so any two instances are equal and
         * share one hash code, and INSTANCE can serve as the single value.
         */
        public static final class Cancelled extends LoadState {
            public static final Cancelled INSTANCE = new Cancelled();

            public Cancelled() {
                super();
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Cancelled)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -1759766780;
            }

            @Override
            public String toString() {
                return "Abgebrochen";
            }
        }

        /**
         * Load state after a failed load. Like Cancelled, it has no fields, and all instances
         * compare equal.
         */
        public static final class Failed extends LoadState {
            public static final Failed INSTANCE = new Failed();

            public Failed() {
                super();
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Failed)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 1800089082;
            }

            @Override
            public String toString() {
                return "Fehler";
            }
        }

        /**
         * Load state holding the parsed Live; two Loaded values are equal when their Live values
         * are equal.
         */
        public static final class Loaded extends LoadState {
            public final Live live;

            public Loaded(Live live) {
                super();
                this.live = live;
            }

            public final Live getLive() {
                return live;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Loaded)) {
                    return false;
                }
                Loaded other = (Loaded) o;
                if (!Objects.equals(live, other.live)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return live.hashCode();
            }

            @Override
            public String toString() {
                return "Geladen(live=" + live + ")";
            }
        }
    }

    /**
     * Result of buildDisplay: notices for the top of the list, one row per shown entry, and the
     * text for a list without rows.
     */
    public static final class Display {
        /** Oben gezeigte Hinweise (Bot offline, nicht archiviert). */
        public final List<String> hints;
        /**
         * One row per shown entry, in entry order.
         */
        public final List<DisplayRow> rows;
        /**
         * Comes from describeState on the live path; offline it is fixed to Keine laufende
         * Schicht.
         */
        public final String emptyText;

        public Display(List<String> hints, List<DisplayRow> rows, String emptyText) {
            this.hints = hints;
            this.rows = rows;
            this.emptyText = emptyText;
        }

        public final List<String> getHints() {
            return hints;
        }

        public final String getEmptyText() {
            return emptyText;
        }

        public final List<DisplayRow> getRows() {
            return rows;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Display)) {
                return false;
            }
            Display other = (Display) o;
            if (!Objects.equals(hints, other.hints)) {
                return false;
            }
            if (!Objects.equals(rows, other.rows)) {
                return false;
            }
            if (!Objects.equals(emptyText, other.emptyText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three fields with factor 31 in field order. All three must be non-null,
            // which buildDisplay ensures on both paths.
            return (hints.hashCode() * 31 + rows.hashCode()) * 31 + emptyText.hashCode();
        }

        @Override
        public String toString() {
            return "Anzeige(hinweise=" + hints + ", zeilen=" + rows + ", leerText=" + emptyText + ")";
        }
    }

    /** Eine vorformatierte Zeile der Liste. {@code since} bleibt roh. */
    public static final class DisplayRow {
        /**
         * Source entry; getUserId reads through it.
         */
        public final Entry entry;
        /** Anzuwendender Status, Fallback bereits berücksichtigt (offline: Rot wird Unbekannt). */
        public final String status;
        /**
         * Holds the label from labelFor on the live path, or UNKNOWN_TEXT_REASON offline.
         */
        public final String text;
        /**
         * Empty string on offline rows.
         */
        public final String channel;
        /**
         * Raw timestamp, to be formatted by formatSince. Offline it is the shift start when that
         * is known. It may be null.
         */
        public final String since;

        public DisplayRow(Entry entry, String status, String text, String channel, String since) {
            this.entry = entry;
            this.status = status;
            this.text = text;
            this.channel = channel;
            this.since = since;
        }

        public final Entry getEntry() {
            return entry;
        }

        public final String getUserId() {
            return entry.getUserId();
        }

        public final String getChannel() {
            return channel;
        }

        public final String getSince() {
            return since;
        }

        public final String getStatus() {
            return status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DisplayRow)) {
                return false;
            }
            DisplayRow other = (DisplayRow) o;
            if (!Objects.equals(entry, other.entry)) {
                return false;
            }
            if (!Objects.equals(status, other.status)) {
                return false;
            }
            if (!Objects.equals(text, other.text)) {
                return false;
            }
            if (!Objects.equals(channel, other.channel)) {
                return false;
            }
            if (!Objects.equals(since, other.since)) {
                return false;
            }
            return true;
        }

        public final String getText() {
            return text;
        }

        @Override
        public int hashCode() {
            // since is the only field allowed to be null here; a null entry, status, text or
            // channel throws NullPointerException.
            int result = (((entry.hashCode() * 31 + status.hashCode()) * 31 + text.hashCode()) * 31
                    + channel.hashCode()) * 31;
            return result + (since == null ? 0 : since.hashCode());
        }

        @Override
        public String toString() {
            return "AnzeigeZeile(eintrag=" + entry + ", status=" + status + ", text=" + text + ", kanal=" + channel
                    + ", seit=" + since + ")";
        }
    }

    /** Ein Eintrag der Anwesenheit. */
    public static final class Entry {
        public static final Companion Companion = new Companion();
        public final String userId;
        public final String name;
        /**
         * Raw status key from the JSON, such as gruen or rot; displayStatusOf may replace it for
         * display.
         */
        public final String status;
        public final String text;
        public final String channel;
        /**
         * since, shiftStart and shiftEnd come from stringOrNull and may be null. The other fields
         * are expected to be non-null, because hashCode dereferences them.
         */
        public final String since;
        /**
         * Start of the shift; offline rows prefer it over since.
         */
        public final String shiftStart;
        public final String shiftEnd;

        public Entry(String userId, String name, String status, String text, String channel, String since,
                String shiftStart, String shiftEnd) {
            this.userId = userId;
            this.name = name;
            this.status = status;
            this.text = text;
            this.channel = channel;
            this.since = since;
            this.shiftStart = shiftStart;
            this.shiftEnd = shiftEnd;
        }

        public final String getUserId() {
            return userId;
        }

        public final String getChannel() {
            return channel;
        }

        public final String getName() {
            return name;
        }

        public final String getShiftStart() {
            return shiftStart;
        }

        public final String getSince() {
            return since;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Entry)) {
                return false;
            }
            Entry other = (Entry) o;
            if (!Objects.equals(userId, other.userId)) {
                return false;
            }
            if (!Objects.equals(name, other.name)) {
                return false;
            }
            if (!Objects.equals(status, other.status)) {
                return false;
            }
            if (!Objects.equals(text, other.text)) {
                return false;
            }
            if (!Objects.equals(channel, other.channel)) {
                return false;
            }
            if (!Objects.equals(since, other.since)) {
                return false;
            }
            if (!Objects.equals(shiftStart, other.shiftStart)) {
                return false;
            }
            if (!Objects.equals(shiftEnd, other.shiftEnd)) {
                return false;
            }
            return true;
        }

        public final String getStatus() {
            return status;
        }

        @Override
        public int hashCode() {
            // Uses the same factor-31 scheme as DisplayRow, with null counted as 0 for the three
            // optional fields.
            int result = ((((userId.hashCode() * 31 + name.hashCode()) * 31 + status.hashCode()) * 31
                    + text.hashCode()) * 31 + channel.hashCode()) * 31;
            result = (result + (since == null ? 0 : since.hashCode())) * 31;
            result = (result + (shiftStart == null ? 0 : shiftStart.hashCode())) * 31;
            return result + (shiftEnd != null ? shiftEnd.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Eintrag(benutzerId=" + userId + ", name=" + name + ", status=" + status + ", text=" + text
                    + ", kanal=" + channel + ", seit=" + since + ", schichtBeginn=" + shiftStart + ", schichtEnde="
                    + shiftEnd + ")";
        }

        public static final class Companion {
            /**
             * Maps German JSON keys to fields. benutzerId, name, status, text and kanal are read
             * through string; seit, schichtBeginn and schichtEnde are read through stringOrNull.
             */
            public final Entry parse(JsonObject element) {
                JsonFields fields = JsonFields.INSTANCE;
                return new Entry(fields.string(element, "benutzerId"), fields.string(element, "name"),
                        fields.string(element, "status"), fields.string(element, "text"),
                        fields.string(element, "kanal"), fields.stringOrNull(element, "seit"),
                        fields.stringOrNull(element, "schichtBeginn"), fields.stringOrNull(element, "schichtEnde"));
            }

            public Companion() {}
        }
    }

    /** Live-Stand der Anwesenheit. */
    public static final class Live {
        /** Liest den Live-Zustand (wie Companion.parse); null, wenn er nicht zu lesen ist. */
        public static Live parse(kotlinx.serialization.json.JsonElement element) {
            // Shortcut to Companion.parse; returns null when element is not a JSON object.
            return Companion.parse(element);
        }

        public static final Companion Companion = new Companion();
        /**
         * Whether a shift is running; notices are added only while it is true.
         */
        public final boolean isActive;
        /**
         * Whether the bot is connected; while it is false, rot cannot be shown and becomes
         * unbekannt.
         */
        public final boolean connected;
        /**
         * Server text for the offline notice; when it is empty, the built-in text is used.
         */
        public final String hint;
        /**
         * Boolean.FALSE asks for the archive notice; null and TRUE do not.
         */
        public final Boolean archiveLog;
        public final List<Entry> entries;

        public Live(boolean isActive, boolean connected, String hint, Boolean archiveLog, List<Entry> entries) {
            this.isActive = isActive;
            this.connected = connected;
            this.hint = hint;
            this.archiveLog = archiveLog;
            this.entries = entries;
        }

        /**
         * Anzuzeigender Status einer Zeile: Ohne verbundenen Bot ist „rot“ (nicht im Sprachkanal)
         * nicht belegbar und wird zu „unbekannt“.
         */
        public final String displayStatusOf(Entry entry) {
            // Only rot changes, because without a connection nobody can be shown as absent from
            // voice. gruen, kulanz and grau are kept even when connected is false.
            if (!connected && Objects.equals(entry.getStatus(), "rot")) {
                return UNKNOWN;
            }
            return entry.getStatus();
        }

        public final boolean isActive() {
            return isActive;
        }

        public final Boolean getArchiveLog() {
            return archiveLog;
        }

        public final List<Entry> getEntries() {
            return entries;
        }

        /** Hinweise über der Liste: Bot offline und fehlende Archivierung. */
        public final List<String> buildNotices() {
            List<String> hinweise = new ArrayList<>();
            // Adds the offline notice only while a shift is active. Example: isActive true,
            // connected false and an empty hint give the built-in text, and a non-empty hint
            // replaces it. hint must be non-null here.
            if (isActive && !connected) {
                hinweise.add(hint.length() == 0
                        ? "Der Discord-Bot ist gerade nicht verbunden. Wer im Sprachkanal ist, ist deshalb unbekannt \u2013 niemand wird als \u201enicht im Kanal\u201c gezeigt."
                        : hint);
            }
            if (isActive && Objects.equals(archiveLog, Boolean.FALSE)) {
                hinweise.add("Discord-Protokoll wird nicht archiviert: AUSWEIS_ARCHIV_SCHLUESSEL fehlt in der .env oder ist ung\u00fcltig.");
            }
            // Wrapped as unmodifiable, so callers of buildDisplay cannot add to the notices of the
            // live path.
            return Collections.unmodifiableList(hinweise);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Live)) {
                return false;
            }
            Live other = (Live) o;
            if (isActive != other.isActive) {
                return false;
            }
            if (connected != other.connected) {
                return false;
            }
            if (!Objects.equals(hint, other.hint)) {
                return false;
            }
            if (!Objects.equals(archiveLog, other.archiveLog)) {
                return false;
            }
            if (!Objects.equals(entries, other.entries)) {
                return false;
            }
            return true;
        }

        /** Leerhinweis, abhängig davon, ob der Bot verbunden ist. */
        public final String describeState() {
            // When connected, an empty list means nobody is in a shift or in voice. When not
            // connected, voice presence is unknown, so only the absence of a running shift is
            // stated.
            if (connected) {
                return "Gerade ist niemand in Schicht oder im Sprachkanal.";
            }
            return "Keine laufende Schicht.";
        }

        @Override
        public int hashCode() {
            // hint must be non-null here; archiveLog may be null and then counts as 0.
            int result = ((Boolean.hashCode(isActive) * 31 + Boolean.hashCode(connected)) * 31 + hint.hashCode())
                    * 31;
            return (result + (archiveLog == null ? 0 : archiveLog.hashCode())) * 31 + entries.hashCode();
        }

        @Override
        public String toString() {
            return "Live(aktiv=" + isActive + ", verbunden=" + connected + ", hinweis=" + hint + ", archivProtokoll="
                    + archiveLog + ", eintraege=" + entries + ")";
        }

        public static final class Companion {
            /** Liest den Live-Stand, {@code null} wenn das Element kein Objekt ist. */
            public final Live parse(JsonElement element) {
                JsonFields fields = JsonFields.INSTANCE;
                // asObject returns null for non-objects, which makes the whole parse result null.
                JsonObject obj = fields.asObject(element);
                if (obj == null) {
                    return null;
                }
                boolean isActive = fields.bool(obj, "aktiv");
                boolean connected = fields.bool(obj, "verbunden");
                String hint = fields.string(obj, "hinweis");
                // Read with boolOrNull, so null can be kept next to true and false.
                Boolean archiveLog = fields.boolOrNull(obj, "archivProtokoll");
                // Each object under eintraege becomes an Entry in order, under the same cast rule
                // as in parseProtocol.
                Iterable iterable = fields.objects((JsonElement) obj.get("eintraege"));
                List<Entry> entries = new ArrayList<>();
                for (JsonObject item : (Iterable<JsonObject>) iterable) {
                    entries.add(Entry.Companion.parse(item));
                }
                return new Live(isActive, connected, hint, archiveLog, entries);
            }

            public Companion() {}
        }
    }

    /** Ein Discord-Protokoll mit seinen Sitzungen. */
    public static final class Protocol {
        /**
         * Kind of protocol; parseProtocol builds a Protocol only when this is discord-protokoll.
         */
        public final String art;
        /**
         * Value of the tag field, kept as a raw string.
         */
        public final String tag;
        public final List<Session> sessions;

        public Protocol(String art, String tag, List<Session> sessions) {
            this.art = art;
            this.tag = tag;
            this.sessions = sessions;
        }

        public final List<Session> getSessions() {
            return sessions;
        }

        public final String getTag() {
            return tag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Protocol)) {
                return false;
            }
            Protocol other = (Protocol) o;
            if (!Objects.equals(art, other.art)) {
                return false;
            }
            if (!Objects.equals(tag, other.tag)) {
                return false;
            }
            if (!Objects.equals(sessions, other.sessions)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // All three fields must be non-null.
            return (art.hashCode() * 31 + tag.hashCode()) * 31 + sessions.hashCode();
        }

        @Override
        public String toString() {
            return "Protokoll(art=" + art + ", tag=" + tag + ", sitzungen=" + sessions + ")";
        }
    }

    /** Eine Sitzung im Protokoll. */
    public static final class Session {
        public final String userId;
        public final String name;
        public final String username;
        public final String channelId;
        public final String channel;
        public final String start;
        public final String end;
        /**
         * Taken from dauerMin as an int; it is not computed from start and end.
         */
        public final int durationMinutes;

        public Session(String userId, String name, String username, String channelId, String channel, String start,
                String end, int durationMinutes) {
            this.userId = userId;
            this.name = name;
            this.username = username;
            this.channelId = channelId;
            this.channel = channel;
            this.start = start;
            this.end = end;
            this.durationMinutes = durationMinutes;
        }

        public final String getStart() {
            return start;
        }

        public final int getDurationMinutes() {
            return durationMinutes;
        }

        public final String getEnd() {
            return end;
        }

        /** Kanalname, sonst die Kanal-ID. */
        public final String getChannelLabel() {
            // An empty channel name falls back to channelId, which may itself be empty.
            if (channel.length() == 0) {
                return channelId;
            }
            return channel;
        }

        /** Erster nicht leerer Wert aus Name, Benutzername und Benutzer-ID. */
        public final String getDisplayName() {
            // Checks name, username and userId in that order. Example: an empty name with a set
            // username gives the username, and three empty values give an empty string. A null
            // candidate throws NullPointerException.
            for (String candidate : Arrays.asList(name, username, userId)) {
                if (candidate.length() > 0) {
                    return candidate;
                }
            }
            return "";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Session)) {
                return false;
            }
            Session other = (Session) o;
            if (!Objects.equals(userId, other.userId)) {
                return false;
            }
            if (!Objects.equals(name, other.name)) {
                return false;
            }
            if (!Objects.equals(username, other.username)) {
                return false;
            }
            if (!Objects.equals(channelId, other.channelId)) {
                return false;
            }
            if (!Objects.equals(channel, other.channel)) {
                return false;
            }
            if (!Objects.equals(start, other.start)) {
                return false;
            }
            if (!Objects.equals(end, other.end)) {
                return false;
            }
            return durationMinutes == other.durationMinutes;
        }

        @Override
        public int hashCode() {
            // Chains all eight fields in declaration order with factor 31; none of the strings may
            // be null.
            return ((((((userId.hashCode() * 31 + name.hashCode()) * 31 + username.hashCode()) * 31
                    + channelId.hashCode()) * 31 + channel.hashCode()) * 31 + start.hashCode()) * 31
                    + end.hashCode()) * 31 + Integer.hashCode(durationMinutes);
        }

        @Override
        public String toString() {
            return "Sitzung(benutzerId=" + userId + ", name=" + name + ", benutzername=" + username + ", kanalId="
                    + channelId + ", kanal=" + channel + ", beginn=" + start + ", ende=" + end + ", dauerMin="
                    + durationMinutes + ")";
        }
    }
}

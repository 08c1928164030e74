/*
 * Holds one work shift as read from a JSON object: its period, platform, rating, counts, override
 * details, edit history and a settled flag. Parser.parse reads each field by its German JSON key
 * through JsonFields, builds a HistoryEntry for each object of the "verlauf" array and hands
 * everything to the constructor. parseList repeats this for each object of an array. equals,
 * hashCode and toString cover all seventeen fields. formatPeriod leaves the formatting of start
 * and end to BonusCalculator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
/**
 * Eine Schicht mit Bewertung, Ueberstimmung und Bearbeitungsverlauf.
 *
 * Fehlt "bewertung" beim Parsen, wird "neutral" verwendet.
 */
public final class WorkShift {
    public final String id;
    public final String start;
    public final String end;
    public final String platformId;
    public final String platformName;
    public final String rating;
    public final String text;
    /**
     * Read from "anzahl" with getIntOrNull, so it may be null; hashCode counts a null as 0.
     */
    public final Integer count;
    /**
     * A primitive read with getInt from "minuten"; unlike count, it has no null case.
     */
    public final int minutes;
    public final boolean overridden;
    /**
     * Read from "prozent" with getDoubleOrNull, so it may be null; hashCode counts a null as 0.
     */
    public final Double percent;
    public final String discordStatus;
    public final String reason;
    public final String overriddenByName;
    public final String overriddenAt;
    /**
     * HistoryEntry objects in the order of the "verlauf" array.
     */
    public final List history;
    public final boolean settled;

    /**
     * Stores each argument as given, with no checks or defaults; the "neutral" rating is filled in
     * by Parser.parse, not here.
     */
    public WorkShift(String id, String start, String end, String platformId, String platformName, String rating, String text, Integer count, int minutes, boolean overridden, Double percent, String discordStatus, String reason, String overriddenByName, String overriddenAt, List history, boolean settled) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.platformId = platformId;
        this.platformName = platformName;
        this.rating = rating;
        this.text = text;
        this.count = count;
        this.minutes = minutes;
        this.overridden = overridden;
        this.percent = percent;
        this.discordStatus = discordStatus;
        this.reason = reason;
        this.overriddenByName = overriddenByName;
        this.overriddenAt = overriddenAt;
        this.history = history;
        this.settled = settled;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPlatformId() {
        return this.platformId;
    }

    public final String getPlatformName() {
        return this.platformName;
    }

    public final String getRating() {
        return this.rating;
    }

    public final String getText() {
        return this.text;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final int getMinutes() {
        return this.minutes;
    }

    public final boolean getOverridden() {
        return this.overridden;
    }

    public final Double getPercent() {
        return this.percent;
    }

    public final String getDiscordStatus() {
        return this.discordStatus;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getOverriddenByName() {
        return this.overriddenByName;
    }

    public final boolean getSettled() {
        return this.settled;
    }

    /**
     * Passes the raw start and end strings; the formatting rules live in BonusCalculator.
     */
    public final String formatPeriod() {
        return BonusCalculator.INSTANCE.formatDateRange(this.start, this.end);
    }

    /**
     * The shared Parser instance; parseList calls back into it for every element.
     */
    public static final Parser parser = new Parser((DefaultConstructorMarker) null);

    /** Der Leser unter dem Namen, mit dem ReliabilityResponse ihn ruft. */
    public static final Parser Companion = parser;

    /** Eintrag der Bearbeitungshistorie. */
    public static final class HistoryEntry {
        public final String date;
        public final String fromName;
        public final String before;
        public final String after;
        public final String reason;

        public HistoryEntry(String date, String fromName, String before, String after, String reason) {
            this.date = date;
            this.fromName = fromName;
            this.before = before;
            this.after = after;
            this.reason = reason;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof HistoryEntry)) return false;
            HistoryEntry that = (HistoryEntry) other;
            if (!ObjectUtils.safeEquals(this.date, that.date)) return false;
            if (!ObjectUtils.safeEquals(this.fromName, that.fromName)) return false;
            if (!ObjectUtils.safeEquals(this.before, that.before)) return false;
            if (!ObjectUtils.safeEquals(this.after, that.after)) return false;
            return ObjectUtils.safeEquals(this.reason, that.reason);
        }

        /**
         * Calls hashCode on every field directly, so all five fields must be non-null; equals, by
         * contrast, goes through ObjectUtils.safeEquals.
         */
        @Override
        public int hashCode() {
            int result = this.date.hashCode();
            result = result * 31 + this.fromName.hashCode();
            result = result * 31 + this.before.hashCode();
            result = result * 31 + this.after.hashCode();
            return result * 31 + this.reason.hashCode();
        }

        @Override
        public String toString() {
            // Labels use the same German names as the JSON keys the fields are read from.
            return "Verlauf(am=" + this.date + ", vonName=" + this.fromName + ", vorher=" + this.before + ", nachher=" + this.after + ", begruendung=" + this.reason + ")";
        }
    }

    /**
     * Holds no state, so the one shared instance can handle every call.
     */
    public static final class Parser {
        public Parser() {
        }

        /** Parst jedes Objekt des Arrays zu einer Schicht. */
        public final List parseList(JsonElement arr) {
            Iterable<JsonObject> items = JsonFields.INSTANCE.getObjectList(arr);
            // The hint only presizes the list; the result has one shift per object the loop
            // visits, in array order.
            List result = new ArrayList(CollectionSizes.hint(items, 10));
            for (JsonObject item : items) {
                // Goes through the static parser instead of this, so even a separately constructed
                // Parser parses items with the shared one.
                result.add(WorkShift.parser.parse(item));
            }
            return result;
        }

        /** Liest eine Schicht samt Verlauf aus einem JSON-Objekt. */
        public final WorkShift parse(JsonObject obj) {
            // Each field comes from the key with its German name, for example "beginn" to start,
            // "ende" to end, "ueberstimmt" to overridden and "abgerechnet" to settled.
            String id = JsonFields.INSTANCE.getString(obj, "id");
            String start = JsonFields.INSTANCE.getString(obj, "beginn");
            String end = JsonFields.INSTANCE.getString(obj, "ende");
            String platformId = JsonFields.INSTANCE.getString(obj, "plattformId");
            String platformName = JsonFields.INSTANCE.getString(obj, "plattformName");
            // Read with getStringOrNull, so a missing rating is accepted here and replaced in the
            // constructor call below.
            String rating = JsonFields.INSTANCE.getStringOrNull(obj, "bewertung");
            String text = JsonFields.INSTANCE.getString(obj, "text");
            Integer countValue = JsonFields.INSTANCE.getIntOrNull(obj, "anzahl");
            int minutesValue = JsonFields.INSTANCE.getInt(obj, "minuten");
            boolean ueberstimmt = JsonFields.INSTANCE.getBoolean(obj, "ueberstimmt");
            Double percentValue = JsonFields.INSTANCE.getDoubleOrNull(obj, "prozent");
            String discordStatus = JsonFields.INSTANCE.getString(obj, "discordStatus");
            String reason = JsonFields.INSTANCE.getString(obj, "begruendung");
            String overriddenByName = JsonFields.INSTANCE.getString(obj, "ueberstimmtVonName");
            String overriddenAt = JsonFields.INSTANCE.getString(obj, "ueberstimmtAm");
            // obj.get returns null when "verlauf" is absent; how an absent or null element is
            // handled is left to JsonFields.getObjectList.
            Iterable<JsonObject> entries = JsonFields.INSTANCE.getObjectList(obj.get("verlauf"));
            List history = new ArrayList(CollectionSizes.hint(entries, 10));
            for (JsonObject entry : entries) {
                // Each entry takes its five strings from "am", "vonName", "vorher", "nachher" and
                // "begruendung".
                String date = JsonFields.INSTANCE.getString(entry, "am");
                String fromName = JsonFields.INSTANCE.getString(entry, "vonName");
                String before = JsonFields.INSTANCE.getString(entry, "vorher");
                String after = JsonFields.INSTANCE.getString(entry, "nachher");
                String entryReason = JsonFields.INSTANCE.getString(entry, "begruendung");
                history.add(new HistoryEntry(date, fromName, before, after, entryReason));
            }
            boolean settled = JsonFields.INSTANCE.getBoolean(obj, "abgerechnet");
            // Example: an object without "bewertung" produces the rating "neutral", and a present
            // value is kept unchanged; this also keeps rating non-null for hashCode.
            return new WorkShift(id, start, end, platformId, platformName, rating == null ? "neutral" : rating, text, countValue, minutesValue, ueberstimmt, percentValue, discordStatus, reason, overriddenByName, overriddenAt, history, settled);
        }

        /**
         * Only delegates to the no-argument constructor; the static field above passes null for
         * the marker.
         */
        public Parser(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * minutes, overridden and settled are compared as primitives. Every other field, history
     * included, goes through ObjectUtils.safeEquals in declaration order, and the method returns
     * at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkShift)) return false;
        WorkShift that = (WorkShift) other;
        if (!ObjectUtils.safeEquals(this.id, that.id)) return false;
        if (!ObjectUtils.safeEquals(this.start, that.start)) return false;
        if (!ObjectUtils.safeEquals(this.end, that.end)) return false;
        if (!ObjectUtils.safeEquals(this.platformId, that.platformId)) return false;
        if (!ObjectUtils.safeEquals(this.platformName, that.platformName)) return false;
        if (!ObjectUtils.safeEquals(this.rating, that.rating)) return false;
        if (!ObjectUtils.safeEquals(this.text, that.text)) return false;
        if (!ObjectUtils.safeEquals(this.count, that.count)) return false;
        if (this.minutes != that.minutes) return false;
        if (this.overridden != that.overridden) return false;
        if (!ObjectUtils.safeEquals(this.percent, that.percent)) return false;
        if (!ObjectUtils.safeEquals(this.discordStatus, that.discordStatus)) return false;
        if (!ObjectUtils.safeEquals(this.reason, that.reason)) return false;
        if (!ObjectUtils.safeEquals(this.overriddenByName, that.overriddenByName)) return false;
        if (!ObjectUtils.safeEquals(this.overriddenAt, that.overriddenAt)) return false;
        if (!ObjectUtils.safeEquals(this.history, that.history)) return false;
        return this.settled == that.settled;
    }

    public int hashCode() {
        // Folds the fields in declaration order with a factor of 31. Only count and percent are
        // null-checked, so every other reference field must be non-null.
        int result = this.id.hashCode();
        result = result * 31 + this.start.hashCode();
        result = result * 31 + this.end.hashCode();
        result = result * 31 + this.platformId.hashCode();
        result = result * 31 + this.platformName.hashCode();
        result = result * 31 + this.rating.hashCode();
        result = result * 31 + this.text.hashCode();
        result = result * 31 + (this.count == null ? 0 : this.count.hashCode());
        // Integer.hashCode and Boolean.hashCode hash the primitives without boxing; Boolean gives
        // 1231 for true and 1237 for false.
        result = result * 31 + Integer.hashCode(this.minutes);
        result = result * 31 + Boolean.hashCode(this.overridden);
        result = result * 31 + (this.percent != null ? this.percent.hashCode() : 0);
        result = result * 31 + this.discordStatus.hashCode();
        result = result * 31 + this.reason.hashCode();
        result = result * 31 + this.overriddenByName.hashCode();
        result = result * 31 + this.overriddenAt.hashCode();
        result = result * 31 + this.history.hashCode();
        return result * 31 + Boolean.hashCode(this.settled);
    }

    /**
     * Prints all seventeen fields under the label ZuverlSchicht with the JSON key names, printing
     * the history through the list's own toString.
     */
    public String toString() {
        String id = this.id;
        String start = this.start;
        String end = this.end;
        String platformId = this.platformId;
        String platformName = this.platformName;
        String rating = this.rating;
        String text = this.text;
        Integer count = this.count;
        int minutes = this.minutes;
        boolean overridden = this.overridden;
        Double percent = this.percent;
        String discordStatus = this.discordStatus;
        String reason = this.reason;
        String overriddenByName = this.overriddenByName;
        String overriddenAt = this.overriddenAt;
        List history = this.history;
        return "ZuverlSchicht(id=" + id + ", beginn=" + start + ", ende=" + end + ", plattformId=" + platformId + ", plattformName=" + platformName + ", bewertung=" + rating + ", text=" + text + ", anzahl=" + count + ", minuten=" + minutes + ", ueberstimmt=" + overridden + ", prozent=" + percent + ", discordStatus=" + discordStatus + ", begruendung=" + reason + ", ueberstimmtVonName=" + overriddenByName + ", ueberstimmtAm=" + overriddenAt + ", verlauf=" + history + ", abgerechnet=" + this.settled + ")";
    }
}

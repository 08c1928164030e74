/*
 * Holds one disappearing-message notice and builds it from JSON. Companion.parse reads a single
 * object with German keys. parseList maps an array through parse, drops records that yield null
 * and keeps only those whose art is "ablauf". describeFor builds the German display line from the
 * fields. All fields are final, and equals, hashCode and toString cover all six.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
// Anzeigedaten für einen Systemhinweis zu verschwindenden Nachrichten: wer die
// Dauer gestellt hat und auf welchen Wert.
public final class SystemNotice {
    /**
     * Shared instance; parseList calls parse through it, and the Companion alias below points to
     * this same object.
     */
    public static final Companion companion = new Companion(null);

    /** Der Name, unter dem GroupHistory den Leser ruft. */
    public static final Companion Companion = companion;
    public final String id;
    public final String type;
    public final int seconds;
    public final String fromId;
    public final String fromName;
    public final String time;

    /**
     * Stores values as given with no checks; parse never passes null for any string and
     * substitutes defaults instead.
     */
    public SystemNotice(String id, String type, int seconds, String fromId, String fromName, String time) {
        this.id = id;
        this.type = type;
        this.seconds = seconds;
        this.fromId = fromId;
        this.fromName = fromName;
        this.time = time;
    }

    public final String getType() { return type; }
    public final String getId() { return id; }
    public final String getTime() { return time; }

    // Zeilentext: "Du hast …" bzw. "<Name> hat …", je nachdem, ob der eigene
    // Nutzer die Dauer gestellt hat; ohne Namen "Jemand hat …".
    public final String describeFor(String currentUserId) {
        // The user check comes first, so a notice set by the current user reads "Du hast" even
        // when fromName is filled; for anyone else, a fromName that StringSearch.isEmpty reports
        // empty falls back to "Jemand hat".
        String who = ObjectUtils.safeEquals(fromId, currentUserId) ? "Du hast" : StringSearch.isEmpty(fromName) ? "Jemand hat" : fromName + " hat";
        // Zero or negative seconds mean switched off; for example, seconds 0 from another user
        // with no name gives "Jemand hat verschwindende Nachrichten ausgeschaltet."
        if (seconds <= 0) return who + " verschwindende Nachrichten ausgeschaltet.";
        // Positive values are rendered through CacheDurations.formatDurationLong inside the
        // sentence.
        return who + " verschwindende Nachrichten auf " + CacheDurations.INSTANCE.formatDurationLong(seconds) + " gestellt.";
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** parseList unter dem Namen, den GroupHistory und ConversationFlow rufen. */
        public final List<SystemNotice> listFromJson(JsonElement json) {
            return parseList(json);
        }

        /**
         * Returns null for a null record or an absent or empty id, so callers must filter. An
         * absent art defaults to "ablauf", sekunden goes through FormDataReaders.toInt, and absent
         * vonId, vonName and zeit become empty strings.
         */
        public final SystemNotice parse(JsonObject record) {
            JsonObject source = record == null ? null : record;
            if (source == null) return null;
            String rawId = JsonStrings.asString(source.get("id"));
            // An empty id string counts the same as no id.
            String id = rawId == null ? null : rawId.length() > 0 ? rawId : null;
            if (id == null) return null;
            String rawType = JsonStrings.asString(source.get("art"));
            String typeRaw = rawType == null ? "ablauf" : rawType;
            int seconds = FormDataReaders.toInt(source.get("sekunden"));
            String rawFromId = JsonStrings.asString(source.get("vonId"));
            String fromId = rawFromId == null ? "" : rawFromId;
            String rawFromName = JsonStrings.asString(source.get("vonName"));
            String fromName = rawFromName == null ? "" : rawFromName;
            String rawTime = JsonStrings.asString(source.get("zeit"));
            String time = rawTime == null ? "" : rawTime;
            return new SystemNotice(id, typeRaw, seconds, fromId, fromName, time);
        }

        // Liest alle Hinweise aus einem Array; nur solche der Art "ablauf" bleiben.
        public final List<SystemNotice> parseList(JsonElement json) {
            // Anything that is not a JsonArray, including null, is replaced by the iterable from
            // az1.n() before iterating.
            JsonArray array = json instanceof JsonArray ? (JsonArray) json : null;
            Iterable elements = array;
            if (elements == null) elements = az1.n();
            ArrayList parsed = new ArrayList();
            Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                // Elements that are not objects reach parse as null and come back null, to be
                // dropped in the next pass.
                parsed.add(companion.parse(element instanceof JsonObject ? (JsonObject) element : null));
            }
            ArrayList nonNull = new ArrayList();
            for (Object notice : parsed) {
                if (notice != null) {
                    nonNull.add(notice);
                }
            }
            // Because parse defaults an absent art to "ablauf", records without art survive this
            // filter; any other art value is removed.
            ArrayList filtered = new ArrayList();
            for (Object notice : nonNull) {
                if (ObjectUtils.safeEquals(((SystemNotice) notice).getType(), "ablauf")) {
                    filtered.add(notice);
                }
            }
            return filtered;
        }
    }

    /**
     * Compares all six fields, strings through ObjectUtils.safeEquals and seconds by value.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SystemNotice)) return false;
        SystemNotice systemNotice = (SystemNotice) obj;
        if (!ObjectUtils.safeEquals(this.id, systemNotice.id)) return false;
        if (!ObjectUtils.safeEquals(this.type, systemNotice.type)) return false;
        if (this.seconds != systemNotice.seconds) return false;
        if (!ObjectUtils.safeEquals(this.fromId, systemNotice.fromId)) return false;
        if (!ObjectUtils.safeEquals(this.fromName, systemNotice.fromName)) return false;
        return ObjectUtils.safeEquals(this.time, systemNotice.time);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields that equals compares, in the same order, with multiplier 31.
        int result = this.id.hashCode();
        return (((((((((result * 31) + this.type.hashCode()) * 31) + Integer.hashCode(this.seconds)) * 31) + this.fromId.hashCode()) * 31) + this.fromName.hashCode()) * 31) + this.time.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        String id = this.id;
        String type = this.type;
        int seconds = this.seconds;
        String fromId = this.fromId;
        String fromName = this.fromName;
        String time = this.time;
        StringBuilder sb = new StringBuilder();
        // Labels use the German JSON key names and the prefix SystemHinweis rather than the class
        // name.
        sb.append("SystemHinweis(id=").append(id).append(", art=").append(type).append(", sekunden=").append(seconds).append(", vonId=").append(fromId).append(", vonName=").append(fromName).append(", zeit=").append(time).append(")");
        return sb.toString();
    }
}

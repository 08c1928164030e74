/*
 * Holds one group notice read from JSON. Companion.parseList steps from the response object into
 * its "ich" object and then into the "gruppenhinweise" array, and maps each element through parse.
 * fromJson keeps only the first result of that list. Instances never change after construction,
 * and equality and hashing cover all eight fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
/**
 * Data class for a group notice.
 */
public final class GroupNotice {
    /**
     * Single shared instance that holds the parsing methods; it is built through the marker
     * constructor with a null argument.
     */
    public static final Companion Companion = new Companion(null);

    public final String platformId;
    public final String platformName;

    public final boolean platformActive;
    public final String text;
    public final String stand;
    public final String sender;
    public final int recipientCount;
    public final int readCount;

    /**
     * Arguments follow the JSON key order: platform id, name, active flag, text, stand, sender,
     * recipient count, read count. Nothing here checks for null.
     */
    public GroupNotice(String plattformId, String plattformName, boolean plattformActive, String text, String stand, String von, int empfaenger, int gelesen) {
        this.platformId = plattformId;
        this.platformName = plattformName;
        this.platformActive = plattformActive;
        this.text = text;
        this.stand = stand;
        this.sender = von;
        this.recipientCount = empfaenger;
        this.readCount = gelesen;
    }

    public final int getRecipientCount() {
        return this.recipientCount;
    }

    public final int getReadCount() {
        return this.readCount;
    }

    public final boolean isPlatformActive() {
        return this.platformActive;
    }

    public final String getPlatformId() {
        return this.platformId;
    }

    public final String getPlatformName() {
        return this.platformName;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupNotice)) return false;
        GroupNotice that = (GroupNotice) other;
        // Compares the fields in declaration order and returns false at the first one that
        // differs.
        if (!ed6.c(this.platformId, that.platformId)) return false;
        if (!ed6.c(this.platformName, that.platformName)) return false;
        if (this.platformActive != that.platformActive) return false;
        if (!ed6.c(this.text, that.text)) return false;
        if (!ed6.c(this.stand, that.stand)) return false;
        if (!ed6.c(this.sender, that.sender)) return false;
        if (this.recipientCount != that.recipientCount) return false;
        return this.readCount == that.readCount;
    }

    public final String getText() {
        return this.text;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Each String field must be
        // non-null, because its hashCode is called directly.
        int result = this.platformId.hashCode();
        result = 31 * result + this.platformName.hashCode();
        result = 31 * result + Boolean.hashCode(this.platformActive);
        result = 31 * result + this.text.hashCode();
        result = 31 * result + this.stand.hashCode();
        result = 31 * result + this.sender.hashCode();
        result = 31 * result + Integer.hashCode(this.recipientCount);
        return 31 * result + Integer.hashCode(this.readCount);
    }

    public String toString() {
        // Labels use the German JSON keys rather than the Java field names, which helps when
        // matching log output against raw responses.
        return "VZGruppenhinweis(plattformId=" + this.platformId + ", plattformName=" + this.platformName + ", plattformAktiv=" + this.platformActive + ", text=" + this.text + ", stand=" + this.stand + ", von=" + this.sender + ", empfaenger=" + this.recipientCount + ", gelesen=" + this.readCount + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            // The marker argument is ignored; construction delegates to the no-argument
            // constructor.
            this();
        }

        /**
         * Reads each field by its German JSON key. Only "plattformAktiv" has a fallback; every
         * other key goes straight through JsonFields.
         */
        public final GroupNotice parse(JsonObject json) {
            String string;
            String string2;
            boolean booleanValue;
            string = JsonFields.INSTANCE.getString(json, "plattformId");
            string2 = JsonFields.INSTANCE.getString(json, "plattformName");
            // A missing "plattformAktiv" counts as active
            Boolean v = JsonFields.INSTANCE.getBooleanOrNull(json, "plattformAktiv");
            booleanValue = v != null ? v : true;

            String text = JsonFields.INSTANCE.getString(json, "text");
            String stand = JsonFields.INSTANCE.getString(json, "stand");
            String von = JsonFields.INSTANCE.getString(json, "von");
            int empfaenger = JsonFields.INSTANCE.getInt(json, "empfaenger");
            int gelesen = JsonFields.INSTANCE.getInt(json, "gelesen");
            return new GroupNotice(string, string2, booleanValue, text, stand, von, empfaenger, gelesen);
        }

        public final List parseList(JsonElement messageResponse) {
            JsonObject obj = JsonFields.INSTANCE.asObject(messageResponse);

            // Each level is looked up only when the level above is present, so a missing "ich" or
            // "gruppenhinweise" passes null onward instead of throwing here.
            JsonObject obj1 = JsonFields.INSTANCE.asObject(obj != null ? (JsonElement) obj.get("ich") : null);

            Iterable it = JsonFields.INSTANCE.asObjectList(obj1 != null ? (JsonElement) obj1.get("gruppenhinweise") : null);
            ArrayList out = new ArrayList(bz1.y(it, 10));

            // Elements are parsed in array order, so the list order matches the response. For
            // example, two notices in the array give a two-element list with the first notice at
            // index 0.
            for (JsonObject item : (Iterable<JsonObject>) it) {
                out.add(parse(item));
            }
            return out;
        }

        public Companion() {
        }
    }

    /** Der erste Gruppenhinweis aus "ich" (GET /api/ich), sonst null. */
    public static GroupNotice fromJson(JsonObject json) {
        // The argument must be the whole response that contains "ich", not a single notice object.
        // An empty or absent array gives null.
        List notices = Companion.parseList(json);
        return notices == null || notices.isEmpty() ? null : (GroupNotice) notices.get(0);
    }
}

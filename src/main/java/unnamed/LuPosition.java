/*
 * Immutable record of one plattformId with its display name, the count einheiten, several long
 * amounts in cents and the vorlaeufig flag. The companion builds instances from JSON. parse reads
 * one object field by field through JsonFields and JsonNumbers. parseList applies parse to every
 * object in a JSON element and drops the entries it rejects. Equality, hashing and toString cover
 * all ten fields, so instances behave as value keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class LuPosition {
    /**
     * Static holder through which parse and parseList are reached as LuPosition.Companion.
     */
    public static final Companion Companion = new Companion(null);
    public final String plattformId;
    public final String plattformName;
    public final long einheiten;
    /**
     * Every field ending in Cent holds a whole number of cents in a long; parse stores 0 for each
     * one whose readLong result is null.
     */
    public final long verguetungCent;
    public final long uebertragCent;
    public final long guthabenCent;
    public final boolean vorlaeufig;
    public final long uebertragDanachCent;
    public final long bereitsAbgerechnetCent;
    public final long mindestauszahlungCent;

    /**
     * Stores every argument as given without range or null checks; the defaults for the name and
     * the numbers are applied in parse.
     */
    public LuPosition(String plattformId, String plattformName, long einheiten, long verguetungCent,
            long uebertragCent, long guthabenCent, boolean vorlaeufig, long uebertragDanachCent,
            long bereitsAbgerechnetCent, long mindestauszahlungCent) {
        this.plattformId = plattformId;
        this.plattformName = plattformName;
        this.einheiten = einheiten;
        this.verguetungCent = verguetungCent;
        this.uebertragCent = uebertragCent;
        this.guthabenCent = guthabenCent;
        this.vorlaeufig = vorlaeufig;
        this.uebertragDanachCent = uebertragDanachCent;
        this.bereitsAbgerechnetCent = bereitsAbgerechnetCent;
        this.mindestauszahlungCent = mindestauszahlungCent;
    }

    public final long getBereitsAbgerechnetCent() {
        return bereitsAbgerechnetCent;
    }

    public final long getEinheiten() {
        return einheiten;
    }

    public final long getGuthabenCent() {
        return guthabenCent;
    }

    public final long getMindestauszahlungCent() {
        return mindestauszahlungCent;
    }

    public final String getPlattformId() {
        return plattformId;
    }

    /**
     * Compares all ten fields in declaration order and stops at the first difference; the two
     * strings go through Checks.areEqual, the numbers and the flag through ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LuPosition)) {
            return false;
        }
        LuPosition other = (LuPosition) o;
        if (!Checks.areEqual(plattformId, other.plattformId)) {
            return false;
        }
        if (!Checks.areEqual(plattformName, other.plattformName)) {
            return false;
        }
        if (einheiten != other.einheiten) {
            return false;
        }
        if (verguetungCent != other.verguetungCent) {
            return false;
        }
        if (uebertragCent != other.uebertragCent) {
            return false;
        }
        if (guthabenCent != other.guthabenCent) {
            return false;
        }
        if (vorlaeufig != other.vorlaeufig) {
            return false;
        }
        if (uebertragDanachCent != other.uebertragDanachCent) {
            return false;
        }
        if (bereitsAbgerechnetCent != other.bereitsAbgerechnetCent) {
            return false;
        }
        return mindestauszahlungCent == other.mindestauszahlungCent;
    }

    public final String getPlattformName() {
        return plattformName;
    }

    public final long getUebertragCent() {
        return uebertragCent;
    }

    public final long getUebertragDanachCent() {
        return uebertragDanachCent;
    }

    @Override
    public int hashCode() {
        // Folds every field into the result in declaration order with the factor 31, covering
        // exactly the fields equals compares; int overflow only wraps the value, which a hash
        // tolerates. Long.hashCode of a small value such as 250 is 250 itself.
        return ((((((((plattformId.hashCode() * 31 + plattformName.hashCode()) * 31 + Long.hashCode(einheiten)) * 31
                + Long.hashCode(verguetungCent)) * 31 + Long.hashCode(uebertragCent)) * 31
                + Long.hashCode(guthabenCent)) * 31 + Boolean.hashCode(vorlaeufig)) * 31
                + Long.hashCode(uebertragDanachCent)) * 31 + Long.hashCode(bereitsAbgerechnetCent)) * 31
                + Long.hashCode(mindestauszahlungCent);
    }

    public final long getVerguetungCent() {
        return verguetungCent;
    }

    public final boolean getVorlaeufig() {
        return vorlaeufig;
    }

    /**
     * Prints the label LUPosition with every field; amounts stay as raw cents, for example
     * verguetungCent=1250.
     */
    @Override
    public String toString() {
        return "LUPosition(plattformId=" + plattformId + ", plattformName=" + plattformName + ", einheiten="
                + einheiten + ", verguetungCent=" + verguetungCent + ", uebertragCent=" + uebertragCent
                + ", guthabenCent=" + guthabenCent + ", vorlaeufig=" + vorlaeufig + ", uebertragDanachCent="
                + uebertragDanachCent + ", bereitsAbgerechnetCent=" + bereitsAbgerechnetCent
                + ", mindestauszahlungCent=" + mindestauszahlungCent + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Returns null when the object has no plattformId; missing numbers count as 0. */
        public final LuPosition parse(JsonObject obj) {
            JsonFields fields = JsonFields.INSTANCE;
            // An empty id rejects the object before any other field is read, and parseList relies
            // on that null to drop the entry.
            String id = fields.readString(obj, "plattformId");
            if (id.length() == 0) {
                return null;
            }
            String name = fields.readText(obj, "plattformName");
            // A blank name falls back to the id, so a parsed position never has an empty
            // plattformName: an object with plattformId "A7" and no name gets plattformName "A7".
            String plattformName = name.length() == 0 ? id : name;
            JsonNumbers numbers = JsonNumbers.INSTANCE;
            Long einheiten = numbers.readLong(obj, "einheiten");
            // Every number follows this pattern: readLong yields a boxed Long or null, and null
            // becomes 0 before unboxing, so a missing einheiten gives 0 rather than a
            // NullPointerException.
            long einheitenValue = einheiten != null ? einheiten.longValue() : 0L;
            Long verguetungCent = numbers.readLong(obj, "verguetungCent");
            long verguetungCentValue = verguetungCent != null ? verguetungCent.longValue() : 0L;
            Long uebertragCent = numbers.readLong(obj, "uebertragCent");
            long uebertragCentValue = uebertragCent != null ? uebertragCent.longValue() : 0L;
            Long guthabenCent = numbers.readLong(obj, "guthabenCent");
            long guthabenCentValue = guthabenCent != null ? guthabenCent.longValue() : 0L;
            // readBoolean returns a primitive, so vorlaeufig needs no null fallback.
            boolean vorlaeufig = fields.readBoolean(obj, "vorlaeufig");
            Long uebertragDanachCent = numbers.readLong(obj, "uebertragDanachCent");
            long uebertragDanachCentValue = uebertragDanachCent != null ? uebertragDanachCent.longValue() : 0L;
            Long bereitsAbgerechnetCent = numbers.readLong(obj, "bereitsAbgerechnetCent");
            long bereitsAbgerechnetCentValue =
                    bereitsAbgerechnetCent != null ? bereitsAbgerechnetCent.longValue() : 0L;
            Long mindestauszahlungCent = numbers.readLong(obj, "mindestauszahlungCent");
            long mindestauszahlungCentValue =
                    mindestauszahlungCent != null ? mindestauszahlungCent.longValue() : 0L;
            return new LuPosition(id, plattformName, einheitenValue, verguetungCentValue, uebertragCentValue,
                    guthabenCentValue, vorlaeufig, uebertragDanachCentValue, bereitsAbgerechnetCentValue,
                    mindestauszahlungCentValue);
        }

        /**
         * Keeps the order in which readObjects yields the objects and skips each null from parse;
         * with no usable object the result is an empty list, not null.
         */
        public final List<LuPosition> parseList(JsonElement value) {
            Iterable objects = JsonFields.INSTANCE.readObjects(value);
            ArrayList<LuPosition> list = new ArrayList<>();
            for (JsonObject obj : (Iterable<JsonObject>) objects) {
                LuPosition position = LuPosition.Companion.parse(obj);
                if (position != null) {
                    list.add(position);
                }
            }
            return list;
        }

        public Companion() {}
    }
}

/*
 * Holds one earnings period read from server JSON: the von and bis strings, the laufend flag, the
 * optional agentur and nachtIn values and two cent amounts. The companion builds instances from a
 * single JsonObject or from a JsonArray of objects, and both paths read every field through
 * JsonHelpers with the same keys. getPeriodLabel formats the two date strings through
 * EarningsSettings for display. equals, hashCode and toString cover all seven fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class EarningsPeriod {
    public static final Companion Companion = new Companion(null);
    /**
     * agentur and nachtIn are Integer so they can be null; they are read with optInt, unlike
     * satzCent and bonusCents, which use getInt.
     */
    public final Integer agentur;
    /**
     * Filled from the JSON key bonusCent, without the s, so the key, the field and the toString
     * label do not all match.
     */
    public final int bonusCents;
    public final String bis;
    public final boolean laufend;
    public final Integer nachtIn;
    public final int satzCent;
    public final String von;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /** One period of the server ("zeitraum"); null for a missing object. */
        public final EarningsPeriod fromJson(JsonObject it) {
            if (it == null) {
                return null;
            }
            JsonHelpers helpers = JsonHelpers.INSTANCE;
            return new EarningsPeriod(helpers.optString(it, "von"), helpers.optString(it, "bis"), helpers.getBoolean(it, "laufend"),
                    helpers.optInt(it, "agentur"), helpers.optInt(it, "nachtIn"), helpers.getInt(it, "satzCent"), helpers.getInt(it, "bonusCent"));
        }

        /**
         * Returns null, not an empty list, when the element is absent or is anything other than a
         * JsonArray, such as a JsonObject. An empty array gives an empty list. Each entry is
         * mapped with the same key reads as fromJson, so a key change must be made in both places.
         */
        public final List<EarningsPeriod> parseAll(JsonElement el) {
            JsonArray jsonArray;
            if (el instanceof JsonArray) {
                jsonArray = (JsonArray) el;
            } else {
                jsonArray = null;
            }
            if (jsonArray == null) {
                return null;
            }
            Iterable<JsonObject> items = JsonHelpers.INSTANCE.asObjectList(jsonArray);
            ArrayList<EarningsPeriod> res = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(items, 10));
            for (JsonObject it : items) {
                JsonHelpers helpers = JsonHelpers.INSTANCE;
                res.add(new EarningsPeriod(
                        helpers.optString(it, "von"),
                        helpers.optString(it, "bis"),
                        helpers.getBoolean(it, "laufend"),
                        helpers.optInt(it, "agentur"),
                        helpers.optInt(it, "nachtIn"),
                        helpers.getInt(it, "satzCent"),
                        helpers.getInt(it, "bonusCent")));
            }
            return res;
        }
    }

    /**
     * The argument order is von, bis, laufend, agentur, nachtIn, satzCent, bonusCent, and both
     * parse paths pass values in that order.
     */
    public EarningsPeriod(String von, String bis, boolean laufend, Integer agentur, Integer nachtIn, int satzCent, int bonusCent) {
        this.von = von;
        this.bis = bis;
        this.laufend = laufend;
        this.agentur = agentur;
        this.nachtIn = nachtIn;
        this.satzCent = satzCent;
        this.bonusCents = bonusCent;
    }

    public final String getVon() {
        return this.von;
    }

    public final Integer getAgentur() {
        return this.agentur;
    }

    public final int getBonusCents() {
        return this.bonusCents;
    }

    public final boolean getLaufend() {
        return this.laufend;
    }

    public final Integer getNachtIn() {
        return this.nachtIn;
    }

    public final int getSatzCent() {
        return this.satzCent;
    }

    /**
     * Joins the formatted start and end with a spaced en dash, giving "<formatDate(von)> –
     * <formatDate(bis)>". The raw strings go to formatDate exactly as they were received.
     */
    public final String getPeriodLabel() {
        EarningsSettings earningsSettings = EarningsSettings.INSTANCE;
        return earningsSettings.formatDate(this.von) + " \u2013 " + earningsSettings.formatDate(this.bis);
    }

    /**
     * Compares the fields one by one. The nullable Strings and Integers go through
     * Intrinsics.areEqual, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EarningsPeriod)) {
            return false;
        }
        EarningsPeriod other = (EarningsPeriod) o;
        if (!Intrinsics.areEqual(this.von, other.von)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bis, other.bis)) {
            return false;
        }
        if (this.laufend != other.laufend) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentur, other.agentur)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nachtIn, other.nachtIn)) {
            return false;
        }
        if (this.satzCent != other.satzCent) {
            return false;
        }
        return this.bonusCents == other.bonusCents;
    }

    @Override
    public int hashCode() {
        // Folds the seven fields with the multiplier 31 in the same order equals checks them. A
        // null agentur or nachtIn adds 0, so equal objects always get equal hashes.
        int result = ((this.von.hashCode() * 31 + this.bis.hashCode()) * 31 + Boolean.hashCode(this.laufend)) * 31;
        Integer agentur = this.agentur;
        int result2 = (result + (agentur == null ? 0 : agentur.hashCode())) * 31;
        Integer nachtIn = this.nachtIn;
        return ((result2 + (nachtIn != null ? nachtIn.hashCode() : 0)) * 31 + Integer.hashCode(this.satzCent)) * 31 + Integer.hashCode(this.bonusCents);
    }

    @Override
    public String toString() {
        // The output uses the label VerdienstZeitraum and the key bonusCent, not the class and
        // field names.
        return "VerdienstZeitraum(von=" + this.von + ", bis=" + this.bis + ", laufend=" + this.laufend + ", agentur=" + this.agentur + ", nachtIn=" + this.nachtIn
                + ", satzCent=" + this.satzCent + ", bonusCent=" + this.bonusCents + ")";
    }
}

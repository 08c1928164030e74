/*
 * Holds one earnings shift row read from JSON: six required strings, three flags and an optional
 * count. Companion.fromRows turns each object of a JSON array into an instance through fromRow,
 * which reads the fields by their German keys. toString labels the fields with those same keys.
 * Instances are immutable, and equals and hashCode cover all ten fields, so two rows with
 * identical content compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class EarningsShift {
    public static final Companion Companion = new Companion(null);
    public final boolean accountSelected;
    public final String begin;
    /**
     * Nullable, and the only field the constructor lets be absent, so equality and hashing handle
     * null here.
     */
    public final Integer count;
    public final String end;
    public final boolean locked;
    public final boolean missing;
    public final String month;
    public final String platformId;
    public final String platformName;
    public final String shiftId;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EarningsShift)) {
            return false;
        }
        EarningsShift earningsShift = (EarningsShift) other;
        // Compares every field; the flags use ==, and count uses areEqual, so two null counts are
        // equal.
        return Intrinsics.areEqual(this.shiftId, earningsShift.shiftId) && Intrinsics.areEqual(this.begin, earningsShift.begin) && Intrinsics.areEqual(this.end, earningsShift.end) && Intrinsics.areEqual(this.month, earningsShift.month) && Intrinsics.areEqual(this.platformId, earningsShift.platformId) && Intrinsics.areEqual(this.platformName, earningsShift.platformName) && this.accountSelected == earningsShift.accountSelected && this.missing == earningsShift.missing && this.locked == earningsShift.locked && Intrinsics.areEqual(this.count, earningsShift.count);
    }

    @Override
    public int hashCode() {
        // Folds the nine non-null fields in declaration order with the usual 31 multiplier; a null
        // count then adds 0 in the final step.
        int result = ((((((((this.shiftId.hashCode() * 31 + this.begin.hashCode()) * 31 + this.end.hashCode()) * 31 + this.month.hashCode()) * 31 + this.platformId.hashCode()) * 31 + this.platformName.hashCode()) * 31 + Boolean.hashCode(this.accountSelected)) * 31 + Boolean.hashCode(this.missing)) * 31 + Boolean.hashCode(this.locked)) * 31;
        Integer num = this.count;
        return result + (num == null ? 0 : num.hashCode());
    }

    @Override
    public String toString() {
        return "VerdienstSchicht(id=" + this.shiftId + ", beginn=" + this.begin + ", ende=" + this.end + ", monat=" + this.month + ", plattformId=" + this.platformId + ", plattformName=" + this.platformName + ", kontoWaehlen=" + this.accountSelected + ", fehlt=" + this.missing + ", gesperrt=" + this.locked + ", anzahl=" + this.count + ")";
    }

    public EarningsShift(String shiftId, String begin, String end, String month, String platformId, String platformName, boolean accountSelected, boolean missing, boolean locked, Integer count) {
        // Each getClass call dereferences its argument, so a null string throws
        // NullPointerException before any field is set; the flags and count are not checked.
        shiftId.getClass();
        begin.getClass();
        end.getClass();
        month.getClass();
        platformId.getClass();
        platformName.getClass();
        this.shiftId = shiftId;
        this.begin = begin;
        this.end = end;
        this.month = month;
        this.platformId = platformId;
        this.platformName = platformName;
        this.accountSelected = accountSelected;
        this.missing = missing;
        this.locked = locked;
        this.count = count;
    }

    public final String getShiftId() {
        return this.shiftId;
    }

    public final String getPlatformName() {
        return this.platformName;
    }

    public final Integer getCount() {
        return this.count;
    }

    /**
     * Passes the begin and end strings to BonusCalculator; the month field is not used here.
     */
    public final String monthLabel() {
        return BonusCalculator.INSTANCE.formatDateRange(this.begin, this.end);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<EarningsShift> fromRows(JsonElement rows) {
            Iterable objects = JsonFields.INSTANCE.getObjects(rows);
            // The list is presized from the iterable, with 10 passed as the fallback size, and is
            // filled in source order.
            ArrayList<EarningsShift> arrayList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(objects, 10));
            for (JsonObject row : (Iterable<JsonObject>) objects) {
                arrayList.add(EarningsShift.Companion.fromRow(row));
            }
            return arrayList;
        }

        public final EarningsShift fromRow(JsonObject row) {
            row.getClass();
            JsonFields fields = JsonFields.INSTANCE;
            // Maps JSON keys to constructor slots: id to shiftId, beginn to begin, ende to end,
            // monat to month, kontoWaehlen to accountSelected, fehlt to missing, gesperrt to
            // locked, anzahl to count.
            return new EarningsShift(fields.getString(row, "id"), fields.getString(row, "beginn"), fields.getString(row, "ende"), fields.getString(row, "monat"), fields.getString(row, "plattformId"), fields.getString(row, "plattformName"), fields.getBoolean(row, "kontoWaehlen"), fields.getBoolean(row, "fehlt"), fields.getBoolean(row, "gesperrt"), fields.getInteger(row, "anzahl"));
        }
    }
}

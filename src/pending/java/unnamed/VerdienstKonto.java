/*
 * Immutable record of one earnings account, with its identifiers, cent amounts, payout rhythm,
 * periods, tiers and an optional minimum. Companion.fromJson builds it from a JSON object keyed by
 * German names and supplies defaults for the provisional flag and the payout value. copy validates
 * and builds a new instance; copy$default fills in from an existing account each field whose bit
 * is set in its mask. equals and hashCode cover all seventeen fields, and isBiweeklyOrHalfMonthly
 * interprets the payout string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class VerdienstKonto {
    public static final Companion Companion = new Companion(null);
    public final String platformId;
    public final String name;
    public final int layer;
    public final int count;
    /**
     * fromJson sets this to true when the source value is null.
     */
    public final boolean provisional;
    /**
     * The boxed Integer fields here and below may be null, meaning no value was given.
     */
    public final Integer agency;
    public final Abweichungen.Abweichung deviation;
    public final Integer rateCent;
    public final Integer bonusCent;
    public final String bonusLabel;
    public final Integer nightIn;
    /**
     * Holds a rhythm string; fromJson turns an empty value into "monatlich", and
     * isBiweeklyOrHalfMonthly checks it for "halbmonat" or "14tage".
     */
    public final String payout;
    public final List periods;
    public final List tiers;
    /**
     * May be null; when fromJson sets it, it carries the account's name.
     */
    public final Mindestbetrag minimum;
    public final boolean tieredOff;
    public final String tierNote;

    public VerdienstKonto(String platformId, String name, int layer, int count, boolean provisional, Integer agency,
            Abweichungen.Abweichung deviation, Integer rateCent, Integer bonusCent, String bonusLabel,
            Integer nightIn, String payout, List periods, List tiers, Mindestbetrag minimum, boolean tieredOff,
            String tierNote) {
        // These six must be non-null; deviation, the boxed integers, periods and minimum are
        // allowed to be null.
        Objects.requireNonNull(platformId);
        Objects.requireNonNull(name);
        Objects.requireNonNull(bonusLabel);
        Objects.requireNonNull(payout);
        Objects.requireNonNull(tiers);
        Objects.requireNonNull(tierNote);
        this.platformId = platformId;
        this.name = name;
        this.layer = layer;
        this.count = count;
        this.provisional = provisional;
        this.agency = agency;
        this.deviation = deviation;
        this.rateCent = rateCent;
        this.bonusCent = bonusCent;
        this.bonusLabel = bonusLabel;
        this.nightIn = nightIn;
        this.payout = payout;
        this.periods = periods;
        this.tiers = tiers;
        this.minimum = minimum;
        this.tieredOff = tieredOff;
        this.tierNote = tierNote;
    }

    // Each set bit in mask takes the value of the given account instead of the argument.
    public static VerdienstKonto copy$default(VerdienstKonto konto, String platformId, String name, int layer,
            int count, boolean provisional, Integer agency, Abweichungen.Abweichung deviation, Integer rateCent,
            Integer bonusCent, String bonusLabel, Integer nightIn, String payout, List periods, List tiers,
            Mindestbetrag minimum, boolean tieredOff, String tierNote, int mask, Object marker) {
        // Each bit stands for one field in declaration order, from 1 for platformId up to 0x10000
        // for tierNote. For example, mask 0x3 keeps platformId and name from konto and takes every
        // other value from the arguments, and mask 0x1FFFF reproduces konto exactly.
        if ((mask & 1) != 0) {
            platformId = konto.platformId;
        }
        if ((mask & 2) != 0) {
            name = konto.name;
        }
        if ((mask & 4) != 0) {
            layer = konto.layer;
        }
        if ((mask & 8) != 0) {
            count = konto.count;
        }
        if ((mask & 0x10) != 0) {
            provisional = konto.provisional;
        }
        if ((mask & 0x20) != 0) {
            agency = konto.agency;
        }
        if ((mask & 0x40) != 0) {
            deviation = konto.deviation;
        }
        if ((mask & 0x80) != 0) {
            rateCent = konto.rateCent;
        }
        if ((mask & 0x100) != 0) {
            bonusCent = konto.bonusCent;
        }
        if ((mask & 0x200) != 0) {
            bonusLabel = konto.bonusLabel;
        }
        if ((mask & 0x400) != 0) {
            nightIn = konto.nightIn;
        }
        if ((mask & 0x800) != 0) {
            payout = konto.payout;
        }
        if ((mask & 0x1000) != 0) {
            periods = konto.periods;
        }
        if ((mask & 0x2000) != 0) {
            tiers = konto.tiers;
        }
        if ((mask & 0x4000) != 0) {
            minimum = konto.minimum;
        }
        if ((mask & 0x8000) != 0) {
            tieredOff = konto.tieredOff;
        }
        if ((mask & 0x10000) != 0) {
            tierNote = konto.tierNote;
        }
        // Merged values go through copy, so a null left in a required field by a clear bit still
        // fails there.
        return konto.copy(platformId, name, layer, count, provisional, agency, deviation, rateCent, bonusCent,
                bonusLabel, nightIn, payout, periods, tiers, minimum, tieredOff, tierNote);
    }

    public final VerdienstKonto copy(String platformId, String name, int layer, int count, boolean provisional,
            Integer agency, Abweichungen.Abweichung deviation, Integer rateCent, Integer bonusCent,
            String bonusLabel, Integer nightIn, String payout, List periods, List tiers, Mindestbetrag minimum,
            boolean tieredOff, String tierNote) {
        // These checks run before construction, and the constructor then repeats them.
        Objects.requireNonNull(platformId);
        Objects.requireNonNull(name);
        Objects.requireNonNull(bonusLabel);
        Objects.requireNonNull(payout);
        Objects.requireNonNull(tiers);
        Objects.requireNonNull(tierNote);
        return new VerdienstKonto(platformId, name, layer, count, provisional, agency, deviation, rateCent,
                bonusCent, bonusLabel, nightIn, payout, periods, tiers, minimum, tieredOff, tierNote);
    }

    public final Abweichungen.Abweichung getDeviation() {
        return deviation;
    }

    public final Integer getAgency() {
        return agency;
    }

    public final String getBonusLabel() {
        return bonusLabel;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order: primitives with != and everything else with
        // the null-tolerant Equality.areEqual.
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerdienstKonto)) {
            return false;
        }
        VerdienstKonto konto = (VerdienstKonto) other;
        if (!Equality.areEqual(platformId, konto.platformId)) {
            return false;
        }
        if (!Equality.areEqual(name, konto.name)) {
            return false;
        }
        if (layer != konto.layer) {
            return false;
        }
        if (count != konto.count) {
            return false;
        }
        if (provisional != konto.provisional) {
            return false;
        }
        if (!Equality.areEqual(agency, konto.agency)) {
            return false;
        }
        if (!Equality.areEqual(deviation, konto.deviation)) {
            return false;
        }
        if (!Equality.areEqual(rateCent, konto.rateCent)) {
            return false;
        }
        if (!Equality.areEqual(bonusCent, konto.bonusCent)) {
            return false;
        }
        if (!Equality.areEqual(bonusLabel, konto.bonusLabel)) {
            return false;
        }
        if (!Equality.areEqual(nightIn, konto.nightIn)) {
            return false;
        }
        if (!Equality.areEqual(payout, konto.payout)) {
            return false;
        }
        if (!Equality.areEqual(periods, konto.periods)) {
            return false;
        }
        if (!Equality.areEqual(tiers, konto.tiers)) {
            return false;
        }
        if (!Equality.areEqual(minimum, konto.minimum)) {
            return false;
        }
        if (tieredOff != konto.tieredOff) {
            return false;
        }
        if (!Equality.areEqual(tierNote, konto.tierNote)) {
            return false;
        }
        return true;
    }

    public final Integer getBonusCent() {
        return bonusCent;
    }

    /**
     * Exact, case-sensitive match, so the default "monatlich" gives false.
     */
    public final boolean isBiweeklyOrHalfMonthly() {
        return Equality.areEqual(payout, "halbmonat") || Equality.areEqual(payout, "14tage");
    }

    public final Mindestbetrag getMinimum() {
        return minimum;
    }

    @Override
    public int hashCode() {
        // Folds fields with 31 in declaration order, as equals compares them; non-null fields are
        // hashed directly and each nullable one adds 0 when null, so equal accounts always hash
        // alike.
        int result = ((((platformId.hashCode() * 31 + name.hashCode()) * 31 + Integer.hashCode(layer)) * 31
                + Integer.hashCode(count)) * 31 + Boolean.hashCode(provisional)) * 31;
        result = (result + (agency == null ? 0 : agency.hashCode())) * 31;
        result = (result + (deviation == null ? 0 : deviation.hashCode())) * 31;
        result = (result + (rateCent == null ? 0 : rateCent.hashCode())) * 31;
        result = ((result + (bonusCent == null ? 0 : bonusCent.hashCode())) * 31 + bonusLabel.hashCode()) * 31;
        result = ((result + (nightIn == null ? 0 : nightIn.hashCode())) * 31 + payout.hashCode()) * 31;
        result = ((result + (periods == null ? 0 : periods.hashCode())) * 31 + tiers.hashCode()) * 31;
        return ((result + (minimum == null ? 0 : minimum.hashCode())) * 31 + Boolean.hashCode(tieredOff)) * 31
                + tierNote.hashCode();
    }

    public final Integer getNightIn() {
        return nightIn;
    }

    public final String getName() {
        return name;
    }

    public final String getPlatformId() {
        return platformId;
    }

    public final Integer getRateCent() {
        return rateCent;
    }

    public final int getLayer() {
        return layer;
    }

    public final boolean getTieredOff() {
        return tieredOff;
    }

    public final String getTierNote() {
        return tierNote;
    }

    public final List getTiers() {
        return tiers;
    }

    public final boolean getProvisional() {
        return provisional;
    }

    public final int getCount() {
        return count;
    }

    public final List getPeriods() {
        return periods;
    }

    @Override
    public String toString() {
        // The labels are the JSON keys read in fromJson, except mindest, which has no key of its
        // own there.
        return "VerdienstKonto(plattformId=" + platformId + ", name=" + name + ", schicht=" + layer + ", zahl="
                + count + ", vorlaeufig=" + provisional + ", agentur=" + agency + ", abweichung=" + deviation
                + ", satzCent=" + rateCent + ", bonusCent=" + bonusCent + ", bonusBezeichnung=" + bonusLabel
                + ", nachtIn=" + nightIn + ", auszahlung=" + payout + ", zeitraeume=" + periods + ", stufen="
                + tiers + ", mindest=" + minimum + ", staffelAus=" + tieredOff + ", staffelHinweis=" + tierNote
                + ")";
    }

    public static final class Companion {
        /**
         * Delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads each field from root through JsonFieldReader and applies the defaults this record
         * relies on. The result is the fully validated constructor's output.
         */
        public final VerdienstKonto fromJson(JsonObject root) {
            Objects.requireNonNull(root);
            JsonFieldReader reader = JsonFieldReader.INSTANCE;
            String platformId = reader.getString(root, "plattformId");
            String name = reader.getString(root, "name");
            int layer = reader.getInt(root, "schicht");
            int count = reader.getInt(root, "zahl");
            Boolean provisionalValue = reader.getBooleanOrNull(root, "vorlaeufig");
            // A missing or null vorlaeufig counts as provisional.
            boolean provisional = provisionalValue != null ? provisionalValue.booleanValue() : true;
            Integer agency = reader.getIntOrNull(root, "agentur");
            // The raw element, which is null when the key is absent, is passed straight to the
            // parser.
            Abweichungen.Abweichung deviation = AbweichungParser.parse((JsonElement) root.get("abweichung"));
            Integer rateCent = reader.getIntOrNull(root, "satzCent");
            Integer bonusCent = reader.getIntOrNull(root, "bonusCent");
            String bonusLabel = reader.getString(root, "bonusBezeichnung");
            Integer nightIn = reader.getIntOrNull(root, "nachtIn");
            String payoutValue = reader.getString(root, "auszahlung");
            // An empty string becomes "monatlich", while "14tage" is kept as it is.
            String payout = payoutValue.length() == 0 ? "monatlich" : payoutValue;
            List periods = Zeitraum.Companion.parseList((JsonElement) root.get("zeitraeume"));
            List tiers = Stufe.Companion.parseList((JsonElement) root.get("stufen"));
            // The minimum is read from the whole root object rather than from a nested key; when
            // that yields null, no name is attached and the stored minimum stays null.
            Mindestbetrag minimum = Mindestbetrag.Companion.fromJson(root);
            // the minimum entry carries the account's name
            Mindestbetrag namedMinimum = minimum != null
                    ? Mindestbetrag.copy$default(minimum, null, reader.getString(root, "name"), null, 0, 0, 0, 0,
                            null, 253, null)
                    : null;
            // Read with getBoolean, unlike vorlaeufig, so no default is applied here.
            boolean tieredOff = reader.getBoolean(root, "staffelAus");
            String tierNote = reader.getString(root, "staffelHinweis");
            // The minimum carrying the name is stored, not the one first parsed.
            return new VerdienstKonto(platformId, name, layer, count, provisional, agency, deviation, rateCent,
                    bonusCent, bonusLabel, nightIn, payout, periods, tiers, namedMinimum, tieredOff, tierNote);
        }

        /**
         * Parses a JSON array into a list of accounts, one per element, in order.
         */
        public final List fromJsonList(JsonElement element) {
            Iterable items = JsonFieldReader.INSTANCE.getArray(element);
            // The initial capacity comes from CollectionSizes.sizeOrDefault, with 10 given as the
            // default.
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
            // The loop casts each element to JsonObject, so an array element that is not an object
            // fails with ClassCastException.
            for (JsonObject item : (Iterable<JsonObject>) items) {
                list.add(VerdienstKonto.Companion.fromJson(item));
            }
            return list;
        }

        public Companion() {}
    }
}

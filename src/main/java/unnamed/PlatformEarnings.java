/*
 * Holds one platform's earnings settings as final fields and builds them from a JSON object.
 * Companion.parse reads the top-level keys and fills defaults. It hands nested pieces to
 * StufenParser for tier lists, EarningsPeriod and PeriodPhase for periods, Mindestbetrag for
 * minimum levels, and the nested Rhythm and PlannedValues companions for the current, planned and
 * scheduled values. Rhythm and PlannedValues are small value types of the same shape: final
 * fields, a fromJson that can return null, and value-based equals, hashCode and toString. toString
 * on all three labels each field with the JSON key it was read from.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
/**
 * Verdienstdaten einer Plattform, aus einem JSON-Objekt gelesen.
 */
public final class PlatformEarnings {
    /**
     * Shared parser instance. Companion.parse is the entry point that turns JSON into an instance
     * or null.
     */
    public static final Companion Companion = new Companion(null);

    public final String platformId;
    /**
     * When built by parse this is never empty, because a missing or empty auszahlung becomes
     * monatlich.
     */
    public final String payoutMode;
    public final String periodStart;
    /**
     * Raw List from StufenParser. equals and hashCode rely on the list's own equality.
     */
    public final List tiers;
    public final boolean ownTiers;
    /**
     * Read with optString and stored unparsed. nightTo and PlannedValues keep the same raw form.
     */
    public final String nightFrom;
    public final String nightTo;
    /**
     * Read as an int from nachtCent with no conversion.
     */
    public final int nightCent;
    /**
     * Falls back to a label from EarningsSettings when bonusBezeichnung is empty.
     */
    public final String bonusLabel;
    /**
     * Nullable. hashCode maps null to 0 here.
     */
    public final EarningsPeriod period;
    /**
     * Holds only the entries that EarningsPeriod.Companion.fromJson could parse. Rejected ones are
     * dropped, so the list may be shorter than the JSON array.
     */
    public final List<EarningsPeriod> periods;
    public final String monthlyFrom;
    public final List periodPhases;
    /**
     * parse clamps this to zero or more. The constructor itself does not check it.
     */
    public final int minimumPayout;
    public final List<Mindestbetrag> minimumLevels;
    /**
     * Nullable, read from teilTag. hashCode maps null to 0.
     */
    public final Integer partialDay;
    public final String effectiveFrom;
    /**
     * Null when jetzt is not a JSON object or has an empty auszahlung. planned follows the same
     * rule for geplant.
     */
    public final Rhythm now;
    public final Rhythm planned;
    /**
     * Null when werteGeplant is not a JSON object.
     */
    public final PlannedValues plannedValues;
    public final String valuesEffectiveFrom;
    /**
     * Read from staffelAus with optBoolean. It is kept apart from the tier list, which parse fills
     * regardless of this flag.
     */
    public final boolean tiersOff;
    public final String tierNote;

    /**
     * Stores every argument as given, with no checks. The List parameters are kept as the same
     * references.
     */
    public PlatformEarnings(String platformId, String payoutMode, String periodStart, List tiers, boolean ownTiers, String nightFrom, String nightTo, int nightCent, String bonusLabel, EarningsPeriod period, List periods, String monthlyFrom, List periodPhases, int minimumPayout, List minimumLevels, Integer partialDay, String effectiveFrom, Rhythm now, Rhythm planned, PlannedValues plannedValues, String valuesEffectiveFrom, boolean tiersOff, String tierNote) {
        this.platformId = platformId;
        this.payoutMode = payoutMode;
        this.periodStart = periodStart;
        this.tiers = tiers;
        this.ownTiers = ownTiers;
        this.nightFrom = nightFrom;
        this.nightTo = nightTo;
        this.nightCent = nightCent;
        this.bonusLabel = bonusLabel;
        this.period = period;
        this.periods = periods;
        this.monthlyFrom = monthlyFrom;
        this.periodPhases = periodPhases;
        this.minimumPayout = minimumPayout;
        this.minimumLevels = minimumLevels;
        this.partialDay = partialDay;
        this.effectiveFrom = effectiveFrom;
        this.now = now;
        this.planned = planned;
        this.plannedValues = plannedValues;
        this.valuesEffectiveFrom = valuesEffectiveFrom;
        this.tiersOff = tiersOff;
        this.tierNote = tierNote;
    }

    public final String getPayoutMode() {
        return this.payoutMode;
    }

    public final String getBonusLabel() {
        return this.bonusLabel;
    }

    public final Rhythm getPlanned() {
        return this.planned;
    }

    public final List getMinimumLevels() {
        return this.minimumLevels;
    }

    public final int getMinimumPayout() {
        return this.minimumPayout;
    }

    /**
     * Compares every field in declaration order and returns false at the first mismatch. Primitive
     * fields use != and the rest go through ed6.c.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformEarnings)) {
            return false;
        }
        PlatformEarnings that = (PlatformEarnings) other;
        if (!ed6.c((Object) this.platformId, (Object) that.platformId)) {
            return false;
        }
        if (!ed6.c((Object) this.payoutMode, (Object) that.payoutMode)) {
            return false;
        }
        if (!ed6.c((Object) this.periodStart, (Object) that.periodStart)) {
            return false;
        }
        if (!ed6.c((Object) this.tiers, (Object) that.tiers)) {
            return false;
        }
        if (this.ownTiers != that.ownTiers) {
            return false;
        }
        if (!ed6.c((Object) this.nightFrom, (Object) that.nightFrom)) {
            return false;
        }
        if (!ed6.c((Object) this.nightTo, (Object) that.nightTo)) {
            return false;
        }
        if (this.nightCent != that.nightCent) {
            return false;
        }
        if (!ed6.c((Object) this.bonusLabel, (Object) that.bonusLabel)) {
            return false;
        }
        if (!ed6.c((Object) this.period, (Object) that.period)) {
            return false;
        }
        if (!ed6.c((Object) this.periods, (Object) that.periods)) {
            return false;
        }
        if (!ed6.c((Object) this.monthlyFrom, (Object) that.monthlyFrom)) {
            return false;
        }
        if (!ed6.c((Object) this.periodPhases, (Object) that.periodPhases)) {
            return false;
        }
        if (this.minimumPayout != that.minimumPayout) {
            return false;
        }
        if (!ed6.c((Object) this.minimumLevels, (Object) that.minimumLevels)) {
            return false;
        }
        if (!ed6.c((Object) this.partialDay, (Object) that.partialDay)) {
            return false;
        }
        if (!ed6.c((Object) this.effectiveFrom, (Object) that.effectiveFrom)) {
            return false;
        }
        if (!ed6.c((Object) this.now, (Object) that.now)) {
            return false;
        }
        if (!ed6.c((Object) this.planned, (Object) that.planned)) {
            return false;
        }
        if (!ed6.c((Object) this.plannedValues, (Object) that.plannedValues)) {
            return false;
        }
        if (!ed6.c((Object) this.valuesEffectiveFrom, (Object) that.valuesEffectiveFrom)) {
            return false;
        }
        if (this.tiersOff != that.tiersOff) {
            return false;
        }
        if (!ed6.c((Object) this.tierNote, (Object) that.tierNote)) {
            return false;
        }
        return true;
    }

    public final String getMonthlyFrom() {
        return this.monthlyFrom;
    }

    public final String getNightTo() {
        return this.nightTo;
    }

    public final int getNightCent() {
        return this.nightCent;
    }

    @Override
    public int hashCode() {
        // Folds every field into a 31-based polynomial in declaration order, the same order equals
        // uses. period, partialDay, now, planned and plannedValues add 0 when null. All other
        // reference fields are dereferenced directly, so hashCode assumes they are non-null.
        int result = this.platformId.hashCode();
        int result2 = (((((((result * 31 + this.payoutMode.hashCode()) * 31 + this.periodStart.hashCode()) * 31 + this.tiers.hashCode()) * 31 + Boolean.hashCode(this.ownTiers)) * 31 + this.nightFrom.hashCode()) * 31 + this.nightTo.hashCode()) * 31 + Integer.hashCode(this.nightCent)) * 31 + this.bonusLabel.hashCode();
        int result3 = result2 * 31;
        EarningsPeriod periodValue = this.period;
        // Example: with period null this step adds 0, so result4 is simply result3 * 31.
        int result4 = (result3 + (periodValue == null ? 0 : ((Object) periodValue).hashCode())) * 31;
        int result5 = (((((result4 + this.periods.hashCode()) * 31 + this.monthlyFrom.hashCode()) * 31 + this.periodPhases.hashCode()) * 31 + Integer.hashCode(this.minimumPayout)) * 31 + this.minimumLevels.hashCode()) * 31 + (this.partialDay == null ? 0 : this.partialDay.hashCode());
        int result6 = (((result5 * 31 + this.effectiveFrom.hashCode()) * 31 + (this.now == null ? 0 : this.now.hashCode())) * 31 + (this.planned == null ? 0 : this.planned.hashCode())) * 31;
        PlannedValues plannedValues = this.plannedValues;
        // The last terms repeat the pattern: plannedValues contributes 0 when null, then
        // valuesEffectiveFrom, tiersOff and tierNote are folded in.
        return (((result6 + (plannedValues != null ? plannedValues.hashCode() : 0)) * 31 + this.valuesEffectiveFrom.hashCode()) * 31 + Boolean.hashCode(this.tiersOff)) * 31 + this.tierNote.hashCode();
    }

    public final String getEffectiveFrom() {
        return this.effectiveFrom;
    }

    public final List getTiers() {
        return this.tiers;
    }

    public final boolean getTiersOff() {
        return this.tiersOff;
    }

    public final boolean getOwnTiers() {
        return this.ownTiers;
    }

    public final String getTierNote() {
        return this.tierNote;
    }

    public final Integer getPartialDay() {
        return this.partialDay;
    }

    public final PlannedValues getPlannedValues() {
        return this.plannedValues;
    }

    public final String getValuesEffectiveFrom() {
        return this.valuesEffectiveFrom;
    }

    public final String getNightFrom() {
        return this.nightFrom;
    }

    public final EarningsPeriod getPeriod() {
        return this.period;
    }

    public final List getPeriods() {
        return this.periods;
    }

    public final List getPeriodPhases() {
        return this.periodPhases;
    }

    @Override
    public String toString() {
        // Labels fields with the JSON keys parse reads them from, so a logged instance can be
        // matched against its source object.
        return "PlattformVerdienst(plattformId=" + this.platformId + ", auszahlung=" + this.payoutMode + ", zeitraumBeginn=" + this.periodStart + ", staffel=" + this.tiers + ", staffelEigen=" + this.ownTiers + ", nachtVon=" + this.nightFrom + ", nachtBis=" + this.nightTo + ", nachtCent=" + this.nightCent + ", bonusBezeichnung=" + this.bonusLabel + ", zeitraum=" + this.period + ", zeitraeume=" + this.periods + ", monatlichAb=" + this.monthlyFrom + ", zeitraumPhasen=" + this.periodPhases + ", mindestauszahlung=" + this.minimumPayout + ", mindestStand=" + this.minimumLevels + ", teilTag=" + this.partialDay + ", wirksamAb=" + this.effectiveFrom + ", jetzt=" + this.now + ", geplant=" + this.planned + ", werteGeplant=" + this.plannedValues + ", werteWirksamAb=" + this.valuesEffectiveFrom + ", staffelAus=" + this.tiersOff + ", staffelHinweis=" + this.tierNote + ")";
    }

    /**
     * One payout rhythm, used for both the current (jetzt) and the planned (geplant) entry of a
     * platform.
     */
    public static final class Rhythm {
        public static final Companion Companion = new Companion(null);

        public final String payoutMode;
        public final Integer partialDay;
        public final String effectiveFrom;

        public Rhythm(String payoutMode, Integer partialDay, String effectiveFrom) {
            this.payoutMode = payoutMode;
            this.partialDay = partialDay;
            this.effectiveFrom = effectiveFrom;
        }

        public final String getEffectiveFrom() {
            return this.effectiveFrom;
        }

        public final String getPayoutMode() {
            return this.payoutMode;
        }

        public final Integer getPartialDay() {
            return this.partialDay;
        }

        /**
         * Value equality over payoutMode, partialDay and effectiveFrom in that order, stopping at
         * the first mismatch.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Rhythm)) {
                return false;
            }
            Rhythm that = (Rhythm) other;
            if (!ed6.c((Object) this.payoutMode, (Object) that.payoutMode)) {
                return false;
            }
            if (!ed6.c((Object) this.partialDay, (Object) that.partialDay)) {
                return false;
            }
            if (!ed6.c((Object) this.effectiveFrom, (Object) that.effectiveFrom)) {
                return false;
            }
            return true;
        }

        /**
         * partialDay adds 0 when null. payoutMode and effectiveFrom are dereferenced, so they must
         * be non-null.
         */
        public int hashCode() {
            int result = this.payoutMode.hashCode() * 31;
            return ((result + (this.partialDay == null ? 0 : this.partialDay.hashCode())) * 31) + this.effectiveFrom.hashCode();
        }

        public String toString() {
            return "Rhythmus(auszahlung=" + this.payoutMode + ", teilTag=" + this.partialDay + ", ab=" + this.effectiveFrom + ")";
        }

        public static final class Companion {
            public Companion() {
            }

            /**
             * Delegating constructor taking a DefaultConstructorMarker. The static Companion field
             * initializer calls it with null.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            // Ohne nicht-leere Auszahlung gibt es keinen Rhythmus.
            public final Rhythm fromJson(JsonObject json) {
                // Accepts null so callers can pass the result of an instanceof check straight in.
                if (json == null) {
                    return null;
                }
                String payout = JsonFields.INSTANCE.optString(json, "auszahlung");
                // Turns an empty payout string into null, so the single null check below rejects
                // it.
                if (!(payout.length() > 0)) {
                    payout = null;
                }
                if (payout == null) {
                    return null;
                }
                // teilTag stays null when optIntOrNull yields null. ab is taken as optString
                // returns it and is not checked for emptiness.
                return new Rhythm(payout, JsonFields.INSTANCE.optIntOrNull(json, "teilTag"), JsonFields.INSTANCE.optString(json, "ab"));
            }
        }
    }

    /**
     * Tier list and night settings scheduled to apply from wirksamAb, read from the werteGeplant
     * object.
     */
    public static final class PlannedValues {
        public static final Companion Companion = new Companion(null);

        public final String effectiveFrom;
        public final List tiers;
        public final String nightFrom;
        public final String nightTo;
        public final int nightCent;

        public PlannedValues(String effectiveFrom, List tiers, String nightFrom, String nightTo, int nightCent) {
            this.effectiveFrom = effectiveFrom;
            this.tiers = tiers;
            this.nightFrom = nightFrom;
            this.nightTo = nightTo;
            this.nightCent = nightCent;
        }

        public final String getNightTo() {
            return this.nightTo;
        }

        public final int getNightCent() {
            return this.nightCent;
        }

        public final String getNightFrom() {
            return this.nightFrom;
        }

        public final List getTiers() {
            return this.tiers;
        }

        public final String getEffectiveFrom() {
            return this.effectiveFrom;
        }

        /**
         * Compares effectiveFrom, tiers, nightFrom, nightTo and nightCent in that order, returning
         * false at the first difference.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlannedValues)) {
                return false;
            }
            PlannedValues that = (PlannedValues) other;
            if (!ed6.c((Object) this.effectiveFrom, (Object) that.effectiveFrom)) {
                return false;
            }
            if (!ed6.c((Object) this.tiers, (Object) that.tiers)) {
                return false;
            }
            if (!ed6.c((Object) this.nightFrom, (Object) that.nightFrom)) {
                return false;
            }
            if (!ed6.c((Object) this.nightTo, (Object) that.nightTo)) {
                return false;
            }
            if (this.nightCent != that.nightCent) {
                return false;
            }
            return true;
        }

        /**
         * Every reference field is dereferenced, so all of them must be non-null. nightCent is
         * mixed in last.
         */
        public int hashCode() {
            int result = this.effectiveFrom.hashCode();
            return (((((((result * 31) + this.tiers.hashCode()) * 31) + this.nightFrom.hashCode()) * 31) + this.nightTo.hashCode()) * 31) + Integer.hashCode(this.nightCent);
        }

        public String toString() {
            return "WerteGeplant(wirksamAb=" + this.effectiveFrom + ", staffel=" + this.tiers + ", nachtVon=" + this.nightFrom + ", nachtBis=" + this.nightTo + ", nachtCent=" + this.nightCent + ")";
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Returns null only for null input. Any JSON object yields an instance, using whatever
             * JsonFields and StufenParser give for missing keys.
             */
            public final PlannedValues fromJson(JsonObject json) {
                if (json == null) {
                    return null;
                }
                // json.get returns null for an absent staffel key, and that null is passed to
                // StufenParser unchanged.
                return new PlannedValues(JsonFields.INSTANCE.optString(json, "wirksamAb"), StufenParser.INSTANCE.parse((JsonElement) json.get("staffel")), JsonFields.INSTANCE.optString(json, "nachtVon"), JsonFields.INSTANCE.optString(json, "nachtBis"), JsonFields.INSTANCE.optInt(json, "nachtCent"));
            }
        }
    }

    /**
     * Top-level parser for PlatformEarnings. It holds no state.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Liefert null, wenn weder Staffel noch Auszahlung vorhanden sind.
        public final PlatformEarnings parse(JsonElement value) {
            // Input that asObject does not return as an object yields null before any key is read.
            JsonObject json = JsonFields.INSTANCE.asObject(value);
            if (json == null) {
                return null;
            }
            // Starts true and is cleared only when auszahlung is non-empty. It drives the
            // monatlich default below.
            boolean payoutEmpty = true;
            // Presence is tested with get, so a key holding an explicit JSON null is a JsonNull
            // element and still counts as present.
            if (json.get("staffel") == null && json.get("auszahlung") == null) {
                return null;
            }
            // The platform id is read with getString rather than the optString used for every
            // other string key.
            String platformId = JsonFields.INSTANCE.getString(json, "plattformId");
            String payout = JsonFields.INSTANCE.optString(json, "auszahlung");
            if (payout.length() != 0) {
                payoutEmpty = false;
            }
            // Example: an object with staffel but no auszahlung passes the presence check through
            // staffel and gets payoutMode monatlich.
            if (payoutEmpty) {
                payout = "monatlich";
            }
            String payoutMode = payout;
            String periodStart = JsonFields.INSTANCE.optString(json, "zeitraumBeginn");
            // Parsed even when only auszahlung is present, in which case StufenParser receives
            // null.
            List tiers = StufenParser.INSTANCE.parse((JsonElement) json.get("staffel"));
            boolean ownTiers = JsonFields.INSTANCE.optBoolean(json, "staffelEigen");
            String nightFrom = JsonFields.INSTANCE.optString(json, "nachtVon");
            String nightTo = JsonFields.INSTANCE.optString(json, "nachtBis");
            int nightCent = JsonFields.INSTANCE.optInt(json, "nachtCent");
            String bonus = JsonFields.INSTANCE.optString(json, "bonusBezeichnung");
            // The fallback passes the raw auszahlung value again, not payoutMode. When auszahlung
            // was empty, EarningsSettings therefore sees that empty value rather than monatlich.
            String bonusLabel = !(bonus.length() == 0) ? bonus : EarningsSettings.INSTANCE.bonusLabel(JsonFields.INSTANCE.optString(json, "auszahlung"));
            EarningsPeriod.Companion periodParser = EarningsPeriod.Companion;
            // A zeitraum that is missing or not an object is passed on as null.
            EarningsPeriod period = periodParser.fromJson(json.get("zeitraum") instanceof JsonObject ? (JsonObject) json.get("zeitraum") : null);
            Iterable periodItems = JsonFields.INSTANCE.objectList((JsonElement) json.get("zeitraeume"));
            List periods = new ArrayList();
            // Each object from zeitraeume is parsed in turn. Those for which fromJson returns null
            // are skipped, and the rest keep their order.
            for (JsonObject item : (Iterable<JsonObject>) periodItems) {
                EarningsPeriod parsed = EarningsPeriod.Companion.fromJson(item);
                if (parsed != null) {
                    periods.add(parsed);
                }
            }
            String monthlyFrom = JsonFields.INSTANCE.optString(json, "monatlichAb");
            Iterable phaseItems = JsonFields.INSTANCE.objectList((JsonElement) json.get("zeitraumPhasen"));
            List periodPhases = new ArrayList();
            // Same filtering as for periods: phases that PeriodPhase.fromJson rejects are skipped.
            for (JsonObject item : (Iterable<JsonObject>) phaseItems) {
                PeriodPhase parsed = PeriodPhase.fromJson(item);
                if (parsed != null) {
                    periodPhases.add(parsed);
                }
            }
            // Negative values are clamped: a mindestauszahlung of -500 gives 0, while 2500 stays
            // 2500.
            int minimumPayout = Math.max(0, JsonFields.INSTANCE.optInt(json, "mindestauszahlung"));
            // Mindestbetrag parses the mindestStand element itself, including when it is absent.
            List minimumLevels = Mindestbetrag.Companion.parseList((JsonElement) json.get("mindestStand"));
            Integer partialDay = JsonFields.INSTANCE.optIntOrNull(json, "teilTag");
            String effectiveFrom = JsonFields.INSTANCE.optString(json, "wirksamAb");
            // jetzt and geplant share Rhythm's rule: a non-object value or an empty auszahlung
            // leaves the field null.
            Rhythm now = Rhythm.Companion.fromJson(json.get("jetzt") instanceof JsonObject ? (JsonObject) json.get("jetzt") : null);
            Rhythm planned = Rhythm.Companion.fromJson(json.get("geplant") instanceof JsonObject ? (JsonObject) json.get("geplant") : null);
            // Unlike Rhythm, any werteGeplant object produces PlannedValues, even one with no
            // keys.
            PlannedValues plannedValues = PlannedValues.Companion.fromJson(json.get("werteGeplant") instanceof JsonObject ? (JsonObject) json.get("werteGeplant") : null);
            String valuesEffectiveFrom = JsonFields.INSTANCE.optString(json, "werteWirksamAb");
            boolean tiersOff = JsonFields.INSTANCE.optBoolean(json, "staffelAus");
            String tierNote = JsonFields.INSTANCE.optString(json, "staffelHinweis");
            // Arguments follow the constructor's parameter order, which matches the field
            // declaration order.
            return new PlatformEarnings(platformId, payoutMode, periodStart, tiers, ownTiers, nightFrom, nightTo, nightCent, bonusLabel, period, periods, monthlyFrom, periodPhases, minimumPayout, minimumLevels, partialDay, effectiveFrom, now, planned, plannedValues, valuesEffectiveFrom, tiersOff, tierNote);
        }
    }
}

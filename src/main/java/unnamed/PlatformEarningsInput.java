/*
 * Holds the editable text state of a platform earnings form: payout mode, period start, tier rows
 * as string pairs, night window and night cents, effective date, minimum payout and partial day.
 * Instances are immutable; changes go through copy or copy$default, which build a new object.
 * Companion.from fills the form from a stored PlatformEarnings by turning its numbers into strings
 * and filling in defaults. equals, hashCode and toString cover all nine fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class PlatformEarningsInput {
    public static final Companion Companion = new Companion(null);
    public final String effectiveFrom;
    public final String minimumPayout;
    public final String nightCent;
    public final String nightFrom;
    public final String nightTo;
    public final String partialDay;
    public final String payout;
    public final String periodStart;
    /**
     * Each pair is a "from" amount and a cents value, both as text. from writes "1" as the first
     * row's start.
     */
    public final List<kotlin.Pair<String, String>> tiers;

    /**
     * Each set bit in defaults swaps one argument for its default. Bit 1 gives payout "monatlich",
     * bit 4 gives a single tier row ("1","8"), bit 256 gives partial day "15", and bits 2, 8, 16,
     * 32, 64 and 128 give "". Example: defaults 64 replaces only effectiveFrom.
     */
    public PlatformEarningsInput(String payout, String periodStart, List tiers, String nightFrom, String nightTo, String nightCent, String effectiveFrom, String minimumPayout, String partialDay, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? "monatlich" : payout, (defaults & 2) != 0 ? "" : periodStart, (defaults & 4) != 0 ? ListUtils.singletonList(PairFactory.of("1", "8")) : tiers, (defaults & 8) != 0 ? "" : nightFrom, (defaults & 16) != 0 ? "" : nightTo, (defaults & 32) != 0 ? "" : nightCent, (defaults & 64) != 0 ? "" : effectiveFrom, (defaults & 128) != 0 ? "" : minimumPayout, (defaults & 256) != 0 ? "15" : partialDay);
    }

    /**
     * Here a set bit keeps the source's value instead of the argument. Example: 510 (every bit
     * except 1) yields a copy that differs only in payout.
     */
    public static PlatformEarningsInput copy$default(PlatformEarningsInput source, String payout, String periodStart, List tiers, String nightFrom, String nightTo, String nightCent, String effectiveFrom, String minimumPayout, String partialDay, int defaults, Object ignored) {
        if ((defaults & 1) != 0) {
            payout = source.payout;
        }
        if ((defaults & 2) != 0) {
            periodStart = source.periodStart;
        }
        if ((defaults & 4) != 0) {
            tiers = source.tiers;
        }
        if ((defaults & 8) != 0) {
            nightFrom = source.nightFrom;
        }
        if ((defaults & 16) != 0) {
            nightTo = source.nightTo;
        }
        if ((defaults & 32) != 0) {
            nightCent = source.nightCent;
        }
        if ((defaults & 64) != 0) {
            effectiveFrom = source.effectiveFrom;
        }
        if ((defaults & 128) != 0) {
            minimumPayout = source.minimumPayout;
        }
        if ((defaults & 256) != 0) {
            partialDay = source.partialDay;
        }
        return source.copy(payout, periodStart, tiers, nightFrom, nightTo, nightCent, effectiveFrom, minimumPayout, partialDay);
    }

    /**
     * The tiers list is passed on by reference, so the copy shares it with the caller.
     */
    public final PlatformEarningsInput copy(String payout, String periodStart, List tiers, String nightFrom, String nightTo, String nightCent, String effectiveFrom, String minimumPayout, String partialDay) {
        return new PlatformEarningsInput(payout, periodStart, tiers, nightFrom, nightTo, nightCent, effectiveFrom, minimumPayout, partialDay);
    }

    /** The form filled from the stored earnings (Companion.from). */
    public static PlatformEarningsInput fromEarnings(PlatformEarnings earnings) {
        return Companion.from(earnings);
    }

    public final String getPayout() {
        return this.payout;
    }

    public final String getMinimumPayout() {
        return this.minimumPayout;
    }

    public final String getNightTo() {
        return this.nightTo;
    }

    public final String getNightCent() {
        return this.nightCent;
    }

    public final String getNightFrom() {
        return this.nightFrom;
    }

    public final List getTiers() {
        return this.tiers;
    }

    public final String getPartialDay() {
        return this.partialDay;
    }

    public final String getEffectiveFrom() {
        return this.effectiveFrom;
    }

    public final String getPeriodStart() {
        return this.periodStart;
    }

    public PlatformEarningsInput(String payout, String periodStart, List tiers, String nightFrom, String nightTo, String nightCent, String effectiveFrom, String minimumPayout, String partialDay) {
        this.payout = payout;
        this.periodStart = periodStart;
        this.tiers = tiers;
        this.nightFrom = nightFrom;
        this.nightTo = nightTo;
        this.nightCent = nightCent;
        this.effectiveFrom = effectiveFrom;
        this.minimumPayout = minimumPayout;
        this.partialDay = partialDay;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformEarningsInput)) {
            return false;
        }
        PlatformEarningsInput that = (PlatformEarningsInput) other;
        if (!EqualityChecks.safeEquals(this.payout, that.payout) || !EqualityChecks.safeEquals(this.periodStart, that.periodStart) || !EqualityChecks.safeEquals(this.tiers, that.tiers) || !EqualityChecks.safeEquals(this.nightFrom, that.nightFrom) || !EqualityChecks.safeEquals(this.nightTo, that.nightTo) || !EqualityChecks.safeEquals(this.nightCent, that.nightCent) || !EqualityChecks.safeEquals(this.effectiveFrom, that.effectiveFrom) || !EqualityChecks.safeEquals(this.minimumPayout, that.minimumPayout) || !EqualityChecks.safeEquals(this.partialDay, that.partialDay)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on every field directly, so every field must be non-null; equals, by
        // contrast, compares through safeEquals.
        return (((((((((((((((this.payout.hashCode() * 31) + this.periodStart.hashCode()) * 31) + this.tiers.hashCode()) * 31) + this.nightFrom.hashCode()) * 31) + this.nightTo.hashCode()) * 31) + this.nightCent.hashCode()) * 31) + this.effectiveFrom.hashCode()) * 31) + this.minimumPayout.hashCode()) * 31) + this.partialDay.hashCode();
    }

    @Override
    public String toString() {
        return "PlattformVerdienstEingabe(auszahlung=" + this.payout + ", zeitraumBeginn=" + this.periodStart + ", staffel=" + this.tiers + ", nachtVon=" + this.nightFrom + ", nachtBis=" + this.nightTo + ", nachtCent=" + this.nightCent + ", wirksamAb=" + this.effectiveFrom + ", mindestauszahlung=" + this.minimumPayout + ", teilTag=" + this.partialDay + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PlatformEarningsInput from(PlatformEarnings earnings) {
            String payoutMode = earnings.getPayoutMode();
            // Only "14tage" is renamed, to "halbmonat"; every other mode passes through unchanged.
            String payout = EqualityChecks.safeEquals(payoutMode, "14tage") ? "halbmonat" : payoutMode;
            List tiers = earnings.getTiers();
            if (tiers.isEmpty()) {
                // Stored earnings with no tiers get BonusCalculator's tiers, so the form has at
                // least as many rows as those tiers.
                tiers = BonusCalculator.INSTANCE.getTiers();
            }
            ArrayList tierRows = new ArrayList(CollectionSizes.sizeHint(tiers, 10));
            int i = 0;
            for (Object item : tiers) {
                int next = i + 1;
                // i turns negative only after it wraps past Integer.MAX_VALUE, which is reported
                // as an index overflow.
                if (i < 0) {
                    ListFactory.throwIndexOverflow();
                }
                BonusCalculator.Tier tier = (BonusCalculator.Tier) item;
                // The first tier always starts at "1".
                tierRows.add(PairFactory.of(i == 0 ? "1" : String.valueOf(tier.getFromAmount()), String.valueOf(tier.getCents())));
                i = next;
            }
            String nightFrom = earnings.getNightFrom();
            String nightTo = earnings.getNightTo();
            // A night cents value of zero or less shows as an empty field. Example: 0 gives "" and
            // 25 gives "25".
            String nightCent = earnings.getNightCent() > 0 ? String.valueOf(earnings.getNightCent()) : "";
            String minimumPayout = MoneyFormatter.INSTANCE.format(earnings.getMinimumPayout());
            Integer partialDay = earnings.getPartialDay();
            // Mask 64 makes the null effectiveFrom "", and periodStart is set to "" directly. A
            // null partial day falls back to "15".
            return new PlatformEarningsInput(payout, "", tierRows, nightFrom, nightTo, nightCent, null, minimumPayout, String.valueOf(partialDay != null ? partialDay.intValue() : 15), 64, null);
        }
    }
}

/*
 * Works out monthly bonus figures from an amount and an ascending tier table, and formats or
 * parses German-style numbers, month keys and time ranges. lookupRate walks the tiers from the top
 * down to find the rate reached, nextTier walks them upward to find the first one not yet reached,
 * and buildMonthBonus clamps the amount, calls both and packs the results into a MonthBonus.
 * computeReliability separately turns status/minute pairs into a signed cents figure held in a
 * ZuverlMonat. Month keys of the form yyyy-MM pass isValidYearMonth before formatMonthLabel or
 * shiftMonth parse them, and invalid keys come back unchanged.
 */
package unnamed;

import java.text.NumberFormat;
import java.time.ZoneId;
import java.time.zone.ZoneRules;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

public final class BonusCalculator {
    public static final BonusCalculator INSTANCE = new BonusCalculator();

    /**
     * Default tier table, ascending by fromAmount, which both tier searches rely on: amounts 1 to
     * 4999 get rate 10, 5000 to 9999 get 12, and 10000 or more get 14.
     */
    public static final List STUFEN = ListFactory.of(new Tier(1, 10), new Tier(5000, 12), new Tier(10000, 14));

    public static final List MONTH_NAMES = ListFactory.of("Januar", "Februar", "März", "April", "Mai", "Juni", "Juli", "August", "September", "Oktober", "November", "Dezember");

    /**
     * Any status outside these three keys is counted as neutral by computeReliability.
     */
    public static final List STATUS_KEYS = ListFactory.of("eingehalten", "verfehlt", "neutral");

    public static final Map STATUS_LABELS = MapBuilder.of(PairFactory.of("eingehalten", "Eingehalten"), PairFactory.of("verfehlt", "Nicht eingehalten"), PairFactory.of("neutral", "Neutral"));

    public static final ZoneRules BERLIN_RULES = ZoneId.of("Europe/Berlin").getRules();

    public final List getTiers() {
        return STUFEN;
    }

    public final String formatInteger(
            int localValue) {
        // A new NumberFormat is made on each call rather than shared, because NumberFormat
        // instances are not thread-safe; the German locale groups with dots, so 12345 becomes
        // "12.345".
        NumberFormat localInstance = NumberFormat.getIntegerInstance(Locale.GERMANY);
        String formatted = localInstance.format((long) localValue);
        formatted.getClass();
        return formatted;
    }

    /** An IN count as the tiers show it, with thousands separators ("5.000"). */
    public final String formatAmount(int amount) {
        return formatInteger(amount);
    }

    public final String formatCents(
            int cents) {
        return CurrencyFormat.INSTANCE.format(cents);
    }

    public final String formatSignedCents(
            int cents) {
        // Positive values get "+", negative ones a typographic minus sign, and zero gets no sign;
        // the body is formatted from the absolute value so the sign never appears twice.
        String sign = cents > 0 ? "+" : (cents < 0 ? "−" : "");
        String body = formatCents(Math.abs(cents));
        return new StringBuilder().append(sign).append(body).toString();
    }

    /**
     * Returns the parsed whole number, or null for anything that is not 1 to 7 digits after
     * cleanup or that exceeds 1,000,000; only spaces and tabs at the ends are trimmed, so other
     * whitespace causes a rejection.
     */
    public final Integer parseAmount(String input) {
        int index;
        char ch;
        // Throws NullPointerException for a null input instead of returning null.
        input.getClass();
        boolean startFound = false;
        int start = 0;
        int localEnd = input.length() - 1;

        // Trims spaces and tabs from both ends: first advances the start, then moves the end back.
        while (true) {
            if (start <= localEnd) {
                if (startFound) {
                    index = localEnd;
                } else {
                    index = start;
                }

                ch = input.charAt(index);
                boolean whitespace = ch == ' ' || ch == '\t';
                if (!startFound) {
                    if (whitespace) {
                        ++start;
                    } else {
                        startFound = true;
                    }
                    continue;
                }

                if (!whitespace) {
                    break;
                }

                --localEnd;
            } else {
                break;
            }
        }

        // For an input made only of spaces and tabs, start passes localEnd, so this yields an
        // empty string and the method returns null.
        String trimmedRaw = input.subSequence(start, localEnd + 1).toString();
        // The grouping dots and any inner spaces are dropped, so "5.000" and "5 000" both end up
        // as "5000".
        String trimmed = StringOps.replace(StringOps.replace(trimmedRaw, ".", "", false, 4, null), " ", "", false, 4, null);

        // Every remaining character must lie between '0' and '9' (':' is the character right after
        // '9'), so signs, commas and letters all give null; seven digits would allow up to
        // 9,999,999, so the bound below still matters.
        if (trimmed.length() != 0 && trimmed.length() <= 7) {
            for (int i = 0; i < trimmed.length(); ++i) {
                ch = trimmed.charAt(i);
                if ('0' > ch || ch >= ':') {
                    return null;
                }
            }

            Integer cents = StringNumbers.toIntOrNull(trimmed);
            // The upper limit is inclusive: "1.000.000" parses, while "1000001" gives null.
            if (cents != null && cents <= 1_000_000) {
                return cents;
            }
        }

        return null;
    }

    /**
     * Assumes strings laid out as yyyy-MM-ddTHH:mm. For a from value of that layout it returns
     * "dd.MM. HH:mm – " followed by the last five characters of to; if either string is shorter
     * than 16 characters, from is returned unchanged.
     */
    public final String formatDateRange(String from, String to) {
        from.getClass();
        to.getClass();
        return from.length() >= 16 && to.length() >= 16
                ? new StringBuilder()
                .append(from.substring(8, 10))
                .append(".")
                .append(from.substring(5, 7))
                .append(". ")
                .append(from.substring(11, 16))
                .append(" – ")
                .append(CharUtilsKt.takeLast(to, 5))
                .toString()
                : from;
    }

    public final boolean isValidYearMonth(String month) {
        month.getClass();
        // Requires exactly seven characters with a dash at index 4; the year must be above zero,
        // so "0000-05" fails, and the month must be 1 to 12.
        if (month.length() == 7 && month.charAt(4) == '-') {
            String yearPart = month.substring(0, 4);
            Integer yearInt = StringNumbers.toIntOrNull(yearPart);
            if (yearInt != null) {
                int yearValue = yearInt;
                String monthPart = month.substring(5, 7);
                Integer monthInt = StringNumbers.toIntOrNull(monthPart);
                if (monthInt != null) {
                    int monthValue = monthInt;
                    if (yearValue > 0 && 1 <= monthValue && monthValue < 13) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final String formatMonthLabel(String month) {
        month.getClass();
        if (!isValidYearMonth(month)) {
            return month;
        } else {
            // The last two characters give a 1-based month that is turned into an index into
            // MONTH_NAMES, so "…-03" picks "März"; the label is the month name, a space, and the
            // four-digit year.
            Object monthName = MONTH_NAMES.get(Integer.parseInt(CharUtilsKt.takeLast(month, 2)) - 1);
            String year = CharUtilsKt.take(month, 4);
            return monthName + " " + year;
        }
    }

    public final String shiftMonth(String month, int deltaMonths) {
        month.getClass();
        if (!isValidYearMonth(month)) {
            return month;
        }
        // Counts months from year zero: year 10, month 11 plus 3 gives 120 + 10 + 3 = 133, which
        // yields year 11 and month 133 − 132 + 1 = 2, formatted as "0011-02".
        int total = Integer.parseInt(CharUtilsKt.takeLast(month, 2)) - 1 + Integer.parseInt(CharUtilsKt.take(month, 4)) * 12 + deltaMonths;
        // Floor division, so negative month counts still map to the right year.
        int newYear = total >= 0 ? total / 12 : (total - 11) / 12;
        Object[] args = new Object[]{newYear, total - newYear * 12 + 1};
        // Locale.ROOT keeps the digits ASCII; the year is zero-padded to four digits and the month
        // to two.
        return String.format(Locale.ROOT, "%04d-%02d", Arrays.copyOf(args, args.length));
    }

    /**
     * Returns the rate of the highest tier whose fromAmount the amount reaches, or 0 for an amount
     * of zero or less, or one below the first tier.
     */
    public final int lookupRate(int amount, List tiers) {
        tiers.getClass();
        amount = this.clampNonNegative(amount);
        if (amount <= 0) {
            return 0;
        } else {
            // Starts after the last element so that previous() returns the highest tier first;
            // with STUFEN, 7000 skips 10000 and stops at 5000, giving 12.
            ListIterator iterator = tiers.listIterator(tiers.size());
            Object element;

            // Searches from the highest tier down for the first one the amount reaches.
            do {
                if (!iterator.hasPrevious()) {
                    element = null;
                    break;
                }
                element = iterator.previous();
            } while (amount < ((Tier) element).getFromAmount());

            Tier tier = (Tier) element;
            return tier != null ? tier.getCents() : 0;
        }
    }

    /**
     * Returns the first tier whose fromAmount is above the amount, with the gap still to go, or
     * null once the top tier is reached; with STUFEN, 7000 gives fromAmount 10000, rate 14 and a
     * gap of 3000, 0 gives fromAmount 1 with a gap of 1, and 10000 gives null.
     */
    public final NextTier nextTier(int amount, List tiers) {
        tiers.getClass();
        amount = this.clampNonNegative(amount);
        Iterator iterator = tiers.iterator();

        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
        } while (((Tier) element).getFromAmount() <= amount);

        Tier tier = (Tier) element;
        return tier != null ? new NextTier(tier.getFromAmount(), tier.getCents(), tier.getFromAmount() - amount) : null;
    }

    public final MonthBonus buildMonthBonus(String month, int amount, List tiers) {
        month.getClass();
        tiers.getClass();
        amount = this.clampNonNegative(amount);
        int rate = this.lookupRate(amount, tiers);
        // The bonus is the clamped amount times the rate found for it, as an int; 7000 at rate 12
        // gives 84000.
        return new MonthBonus(month, amount, rate, amount * rate, this.nextTier(amount, tiers));
    }

    public final int clampNonNegative(int value) {
        return Math.max(0, value);
    }

    /**
     * Entries are Kotlin pairs of a status string and a Number of minutes. The result is
     * baseRateCents × (green − red) / (green + red), rounded; its size is never larger than the
     * rate, because the difference cannot exceed the sum. A null or negative rate counts as 0.
     */
    public final ZuverlMonat computeReliability(List entries, Integer baseRateCents) {
        entries.getClass();
        int cents = 0;
        int greenMinutes = 0;
        int redMinutes = 0;
        int kept = 0;
        int missed = 0;
        int neutral = 0;

        for (kotlin.Pair entry : (List<kotlin.Pair>) entries) {
            String status = (String) entry.getFirst();
            int minutes = ((Number) entry.getSecond()).intValue();
            // Negative minutes count as zero, so they cannot lower either total.
            minutes = Math.max(0, minutes);
            if (!STATUS_KEYS.contains(status)) {
                status = "neutral";
            }

            if (ObjectUtils.safeEquals(status, "eingehalten")) {
                ++kept;
                greenMinutes += minutes;
            } else if (ObjectUtils.safeEquals(status, "verfehlt")) {
                ++missed;
                redMinutes += minutes;
            } else {
                // Neutral entries, including unknown statuses, add only to their count; their
                // minutes are left out of the division.
                ++neutral;
            }
        }

        int evaluatedMinutes = greenMinutes + redMinutes;
        int rate = Math.max(0, baseRateCents != null ? baseRateCents : 0);

        // The product is taken in long, so a large rate times a large minute difference does not
        // overflow before the division.
        long combinedCents = (long) rate * (long) (greenMinutes - redMinutes);
        if (evaluatedMinutes > 0) {
            // Divides by the evaluated minutes, rounding half away from zero.
            long doubled = Math.abs(combinedCents) << 1;
            long divisor = evaluatedMinutes;
            // For example, combined 7 over 2 minutes is 3.5: (14 + 2) / 4 = 4, and −7 gives −4.
            // Combined 30 over 7 minutes gives (60 + 7) / 14 = 4. With no evaluated minutes, cents
            // stays 0.
            long rounded = (doubled + divisor) / (divisor << 1);
            cents = (int) (combinedCents < 0L ? -rounded : rounded);
        }

        return new ZuverlMonat(cents, greenMinutes, redMinutes, evaluatedMinutes, kept, missed, neutral);
    }



    /**
     * Result of buildMonthBonus: the month key, the clamped amount, the rate, their product, and
     * the next tier, or null once the top tier is reached.
     */
    public static final class MonthBonus {
        public final String month;
        public final int inMonth;
        public final int bonusRateCents;
        public final int bonusCents;
        public final BonusCalculator.NextTier nextTier;

        /**
         * A null month throws NullPointerException; nextTier may be null, and equals and hashCode
         * both allow for that.
         */
        public MonthBonus(String month, int inMonth, int bonusRateCents, int bonusCents, NextTier naechsteStufe) {
            month.getClass();
            this.month = month;
            this.inMonth = inMonth;
            this.bonusRateCents = bonusRateCents;
            this.bonusCents = bonusCents;
            this.nextTier = naechsteStufe;
        }

        public final int getBonusCents() {
            return this.bonusCents;
        }

        public final int getBonusRateCents() {
            return this.bonusRateCents;
        }

        public final NextTier getNextTier() {
            return this.nextTier;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MonthBonus)) {
                return false;
            }
            MonthBonus other = (MonthBonus) o;
            if (!ObjectUtils.safeEquals(this.month, other.month)) {
                return false;
            }
            if (this.inMonth != other.inMonth) {
                return false;
            }
            if (this.bonusRateCents != other.bonusRateCents) {
                return false;
            }
            if (this.bonusCents != other.bonusCents) {
                return false;
            }
            if (!ObjectUtils.safeEquals(this.nextTier, other.nextTier)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (((this.month.hashCode() * 31 + Integer.hashCode(this.inMonth)) * 31 + Integer.hashCode(this.bonusRateCents)) * 31 + Integer.hashCode(this.bonusCents))
                    * 31;
            NextTier next = this.nextTier;
            // A missing next tier adds 0, matching equals, where two null next tiers compare as
            // equal.
            return result + (next == null ? 0 : next.hashCode());
        }

        public String toString() {
            return "Monat(monat=" + this.month + ", inMonat=" + this.inMonth + ", bonusSatzCent=" + this.bonusRateCents + ", bonusCent=" + this.bonusCents + ", naechsteStufe=" + this.nextTier + ")";
        }
    }




    /**
     * Result of computeReliability: the rounded cents, the green, red and evaluated minute totals,
     * and how many entries fell into each of the three statuses.
     */
    public static final class ZuverlMonat {
        public final int cents;
        public final int greenMinutes;
        public final int redMinutes;
        public final int evaluatedMinutes;
        public final int eingehalten;
        public final int verfehlt;
        public final int neutral;

        public ZuverlMonat(int cents, int greenMinutes, int redMinutes, int evaluatedMinutes, int eingehalten, int verfehlt, int neutral) {
            this.cents = cents;
            this.greenMinutes = greenMinutes;
            this.redMinutes = redMinutes;
            this.evaluatedMinutes = evaluatedMinutes;
            this.eingehalten = eingehalten;
            this.verfehlt = verfehlt;
            this.neutral = neutral;
        }

        public final int getEvaluatedMinutes() {
            return this.evaluatedMinutes;
        }

        public final int getCents() {
            return this.cents;
        }

        public final int getGreenMinutes() {
            return this.greenMinutes;
        }

        public final int getRedMinutes() {
            return this.redMinutes;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ZuverlMonat)) {
                return false;
            }
            ZuverlMonat other = (ZuverlMonat) o;
            if (this.cents != other.cents) {
                return false;
            }
            if (this.greenMinutes != other.greenMinutes) {
                return false;
            }
            if (this.redMinutes != other.redMinutes) {
                return false;
            }
            if (this.evaluatedMinutes != other.evaluatedMinutes) {
                return false;
            }
            if (this.eingehalten != other.eingehalten) {
                return false;
            }
            if (this.verfehlt != other.verfehlt) {
                return false;
            }
            return this.neutral == other.neutral;
        }

        @Override
        public int hashCode() {
            return (((((Integer.hashCode(this.cents) * 31 + Integer.hashCode(this.greenMinutes)) * 31 + Integer.hashCode(this.redMinutes)) * 31
                    + Integer.hashCode(this.evaluatedMinutes)) * 31 + Integer.hashCode(this.eingehalten)) * 31 + Integer.hashCode(this.verfehlt)) * 31
                    + Integer.hashCode(this.neutral);
        }

        public String toString() {
            return "ZuverlMonat(cent=" + this.cents + ", gruenMin=" + this.greenMinutes + ", rotMin=" + this.redMinutes + ", bewertetMin=" + this.evaluatedMinutes + ", eingehalten=" + this.eingehalten + ", verfehlt=" + this.verfehlt + ", neutral=" + this.neutral + ")";
        }
    }

    /**
     * Pairs a percentage with a flag. Equality uses Double.compare, so NaN equals NaN while 0.0
     * and −0.0 differ, and hashCode agrees with that.
     */
    public static final class Abweichung {
        public final boolean flagged;
        public final double percent;

        public Abweichung(double percent, boolean flagged) {
            this.percent = percent;
            this.flagged = flagged;
        }


        public final boolean isFlagged() {
            return this.flagged;
        }

        public final double getPercent() {
            return this.percent;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Abweichung)) {
                return false;
            }
            Abweichung other = (Abweichung) o;
            if (Double.compare(this.percent, other.percent) != 0) {
                return false;
            }
            return this.flagged == other.flagged;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(this.percent) * 31 + Boolean.hashCode(this.flagged);
        }

        public String toString() {
            return "Abweichung(prozent=" + this.percent + ", auffaellig=" + this.flagged + ")";
        }
    }

    /**
     * The third value is the tier's fromAmount minus the amount it was computed for, so it is
     * always positive when built by nextTier.
     */
    public static final class NextTier {
        public final int fromAmount;
        public final int cents;
        public final int missingCents;

        public NextTier(int fromAmount, int cents, int missingCents) {
            this.fromAmount = fromAmount;
            this.cents = cents;
            this.missingCents = missingCents;
        }

        public final int getFromAmount() {
            return this.fromAmount;
        }

        public final int getCents() {
            return this.cents;
        }

        public final int getMissingCents() {
            return this.missingCents;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NextTier)) {
                return false;
            }
            NextTier other = (NextTier) o;
            if (this.fromAmount != other.fromAmount) {
                return false;
            }
            if (this.cents != other.cents) {
                return false;
            }
            return this.missingCents == other.missingCents;
        }

        @Override
        public int hashCode() {
            return (Integer.hashCode(this.fromAmount) * 31 + Integer.hashCode(this.cents)) * 31 + Integer.hashCode(this.missingCents);
        }

        public String toString() {
            return "Naechste(ab=" + this.fromAmount + ", cent=" + this.cents + ", fehlt=" + this.missingCents + ")";
        }
    }

    /**
     * A tier applies its rate (cents) from fromAmount up to the next tier's start; tier lists are
     * expected to be ordered by ascending fromAmount.
     */
    public static final class Tier {
        public final int fromAmount;
        public final int cents;

        public Tier(int fromAmount, int cents) {
            this.fromAmount = fromAmount;
            this.cents = cents;
        }

        // Bit 0 of the mask keeps the current fromAmount, bit 1 the current cents.
        public static Tier copy$default(Tier tier, int fromAmount, int cents, int mask, Object marker) {
            return tier.copy((mask & 1) != 0 ? tier.fromAmount : fromAmount, (mask & 2) != 0 ? tier.cents : cents);
        }

        /**
         * Always returns a new Tier, leaving this one untouched.
         */
        public final Tier copy(int fromAmount, int cents) {
            return new Tier(fromAmount, cents);
        }

        public final int getFromAmount() {
            return this.fromAmount;
        }

        public final int getCents() {
            return this.cents;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Tier)) {
                return false;
            }
            Tier other = (Tier) o;
            if (this.fromAmount != other.fromAmount) {
                return false;
            }
            return this.cents == other.cents;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.fromAmount) * 31 + Integer.hashCode(this.cents);
        }

        public String toString() {
            return "Stufe(ab=" + this.fromAmount + ", cent=" + this.cents + ")";
        }
    }
}

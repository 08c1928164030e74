/*
 * Models a reliability bonus answer parsed from JSON: an active flag, a hint, the monthly cents, a
 * provisional flag, per-platform accounts with optional time periods, and work shifts.
 * Companion.parse builds it, handing nested objects to the PlatformAccount and TimePeriod
 * companions and the shift list to WorkShift. buildAccountScores matches shifts to each account by
 * platform id. It pairs the account with a BonusCalculator.ZuverlMonat that is either computed
 * from the rated shifts, when the account has no periods, or assembled from the account's reported
 * totals plus counts of shift ratings. getTotalCents and isConsistent rebuild these scores on
 * every call; nothing is cached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.Pair;
/**
 * All fields are final and set only by the constructor; the lists are stored as passed, so their
 * contents are whatever the caller's lists hold.
 */
public final class ReliabilityResponse {

    public static final Companion Companion = new Companion(null);

    public final boolean active;

    public final String hint;

    /**
     * Monthly total in cents from the "centMonat" key; isConsistent expects it to equal the sum of
     * the account scores.
     */
    public final int centPerMonth;

    public final boolean provisional;

    /**
     * Raw list whose elements buildAccountScores casts to PlatformAccount; any other element type
     * fails there with ClassCastException.
     */
    public final List accounts;

    /**
     * Shifts across all platforms; each account picks out its own by platform id.
     */
    public final List<WorkShift> shifts;

    /**
     * Stores the arguments unchanged without validation, but hashCode later dereferences hint,
     * accounts and shifts, so those must be non-null.
     */
    public ReliabilityResponse(boolean active, String hint, int centPerMonth, boolean provisional, List accounts, List shifts) {
        this.active = active;
        this.hint = hint;
        this.centPerMonth = centPerMonth;
        this.provisional = provisional;
        this.accounts = accounts;
        this.shifts = shifts;
    }

    public final boolean getActive() { return this.active; }

    /**
     * Sums the cents of every score that buildAccountScores returns, so each call recomputes all
     * scores; two accounts scoring 3 and -1 cents give 2, and no accounts give 0.
     */
    public final int getTotalCents() {
        Iterator iterator = this.buildAccountScores().iterator();
        int total = 0;
        while (iterator.hasNext()) {
            total += ((BonusCalculator.ZuverlMonat) ((Pair) iterator.next()).getSecond()).getCents();
        }
        return total;
    }

    public final String getHint() { return this.hint; }

    /**
     * Pairs every account with its score: accounts with periods use the server's values and
     * the counted shift ratings, all others are computed from their shifts.
     */
    public final List buildAccountScores() {
        Iterable accountList = this.accounts;
        // Pre-sized via CollectionSizes.sizeOrDefault with 10 as the fallback argument; the result
        // holds one Pair per account, in account order.
        ArrayList scores = new ArrayList<>(CollectionSizes.sizeOrDefault(accountList, 10));
        for (PlatformAccount account : (Iterable<PlatformAccount>) accountList) {
            // Every shift is scanned once per account, so the work grows with accounts times
            // shifts; a shift whose platform id matches no account ends up in no score.
            Iterable shiftList = this.shifts;
            ArrayList shiftsForAccount = new ArrayList<>();
            for (Object shift : shiftList) {
                if (ObjectUtils.safeEquals(((WorkShift) shift).getPlatformId(), account.getPlatformId())) {
                    shiftsForAccount.add(shift);
                }
            }

            Pair score;
            // Accounts whose JSON lacked a "zeitraeume" array carry null periods and have their
            // score computed locally; an empty array still counts as having periods and takes the
            // other branch.
            if (account.getPeriods() == null) {
                BonusCalculator calculator = BonusCalculator.INSTANCE;
                // Reduces each matching shift to a (rating, minutes) pair, keeping list order, as
                // input for computeReliability.
                ArrayList ratedShifts = new ArrayList<>(CollectionSizes.sizeOrDefault(shiftsForAccount, 10));
                int size = shiftsForAccount.size();
                int index = 0;
                while (index < size) {
                    WorkShift shift = (WorkShift) shiftsForAccount.get(index);
                    index++;
                    ratedShifts.add(Pairs.create(shift.getRating(), shift.getMinutes()));
                }
                // The account's count is passed alongside the rated shifts; the resulting
                // ZuverlMonat becomes the second element of the pair.
                score = Pairs.create(account, calculator.computeReliability(ratedShifts, account.getCount()));
            } else {
                // With periods, the server-reported cents and minute totals are taken as they are;
                // the periods themselves are not read here, and only the shifts' ratings are
                // counted locally.
                int cents = account.getCents();
                int greenMinutes = account.getGreenMinutes();
                int redMinutes = account.getRedMinutes();
                int ratedMinutes = account.getRatedMinutes();

                // Because of the &&, the increment runs only for matching ratings, and the < 0
                // test is true only when the counter wraps past Integer.MAX_VALUE, which is when
                // throwCountOverflow is called.
                int keptCount = 0;
                for (int index = 0; index < shiftsForAccount.size(); index++) {
                    WorkShift shift = (WorkShift) shiftsForAccount.get(index);
                    if (ObjectUtils.safeEquals(shift.getRating(), "eingehalten") && ++keptCount < 0) {
                        ListFactory.throwCountOverflow();
                    }
                }

                // Counted the same way as keptCount, but for the "verfehlt" rating.
                int missedCount = 0;
                for (int index = 0; index < shiftsForAccount.size(); index++) {
                    WorkShift shift = (WorkShift) shiftsForAccount.get(index);
                    if (ObjectUtils.safeEquals(shift.getRating(), "verfehlt") && ++missedCount < 0) {
                        ListFactory.throwCountOverflow();
                    }
                }

                // shifts that are neither kept nor missed
                int otherCount = 0;
                // The condition negates both tests above, so every matching shift not counted
                // there is counted here; ratings "eingehalten", "verfehlt", "eingehalten", "x"
                // give 2, 1 and 1.
                for (int index = 0; index < shiftsForAccount.size(); index++) {
                    WorkShift shift = (WorkShift) shiftsForAccount.get(index);
                    if (!ObjectUtils.safeEquals(shift.getRating(), "eingehalten") && !ObjectUtils.safeEquals(shift.getRating(), "verfehlt") && ++otherCount < 0) {
                        ListFactory.throwCountOverflow();
                    }
                }

                // Argument order is cents, green, red and rated minutes, then the kept, missed and
                // other counts; since all are ints, a wrong order would compile and silently swap
                // values.
                score = Pairs.create(account, new BonusCalculator.ZuverlMonat(cents, greenMinutes, redMinutes, ratedMinutes, keptCount, missedCount, otherCount));
            }

            scores.add(score);
        }

        return scores;
    }

    public final List<WorkShift> getShifts() { return this.shifts; }

    /**
     * True if the summed account scores match the monthly cents and every account's
     * computed cents match the cents it reports.
     */
    public final boolean isConsistent() {
        // Checks the grand total first and returns early on a mismatch; only then are the scores
        // rebuilt a second time for the per-account comparison.
        if (this.getTotalCents() != this.centPerMonth) {
            return false;
        }
        List scores = this.buildAccountScores();
        for (Pair score : (List<Pair>) scores) {
            // Compares each score's cents with the cents the account reported; with no accounts
            // the loop is skipped and the result depends only on centPerMonth being 0.
            if (((BonusCalculator.ZuverlMonat) score.getSecond()).getCents() != ((PlatformAccount) score.getFirst()).getCents()) {
                return false;
            }
        }
        return true;
    }

    public final boolean getProvisional() { return this.provisional; }

    @Override
    public String toString() {
        // Labels use the JSON key names rather than the Java field names.
        return "ZuverlAntwort(aktiv=" + this.active + ", hinweis=" + this.hint + ", centMonat=" + this.centPerMonth + ", vorlaeufig=" + this.provisional + ", konten=" + this.accounts + ", schichten=" + this.shifts + ")";
    }

    @Override
    public int hashCode() {
        // Combines fields in declaration order with factor 31; hint, accounts and shifts are
        // dereferenced, so a null in any of them throws NullPointerException here, while parse
        // always supplies a non-null hint.
        int result = Boolean.hashCode(this.active);
        result = result * 31 + this.hint.hashCode();
        result = result * 31 + Integer.hashCode(this.centPerMonth);
        result = result * 31 + Boolean.hashCode(this.provisional);
        result = result * 31 + this.accounts.hashCode();
        result = result * 31 + this.shifts.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the same fields in the same order as hashCode, so equal responses hash equally.
        if (this == other) {
            return true;
        } else if (!(other instanceof ReliabilityResponse)) {
            return false;
        } else {
            ReliabilityResponse response = (ReliabilityResponse) other;
            if (this.active != response.active) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.hint, response.hint)) {
                return false;
            } else if (this.centPerMonth != response.centPerMonth) {
                return false;
            } else if (this.provisional != response.provisional) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.accounts, response.accounts)) {
                return false;
            } else {
                return ObjectUtils.safeEquals(this.shifts, response.shifts);
            }
        }
    }

    /**
     * Parser for the top-level response; its marker constructor only delegates to the public
     * no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the keys "aktiv", "hinweis", "centMonat", "vorlaeufig", "konten" and "schichten";
         * what a missing required key does depends on JsonFields.
         */
        public final ReliabilityResponse parse(JsonObject json) {
            JsonFields fields = JsonFields.INSTANCE;
            boolean active = fields.getBoolean(json, "aktiv");
            String hint = fields.getStringOrNull(json, "hinweis");
            // A null or absent "hinweis" is replaced by the fixed German explanation, so a hint
            // built here is never null.
            String resolvedHint = hint == null
                    ? "H\u00e4ltst du deine eingetragenen Schichten ein (Discord-Sprachkanal), gibt es bis zu 1 ct je IN des Monats dazu, sonst bis zu 1 ct Abzug \u2013 anteilig nach den Minuten der gr\u00fcnen und roten Schichten, gerechnet mit der Monatszahl der Agentur."
                    : hint;
            int centPerMonth = fields.getInt(json, "centMonat");
            boolean provisional = fields.getBoolean(json, "vorlaeufig");
            // Each element of "konten" is cast to JsonObject before account parsing; a non-object
            // element throws ClassCastException.
            Iterable accountJson = fields.getArray((JsonElement) json.get("konten"));
            ArrayList accounts = new ArrayList<>(CollectionSizes.sizeOrDefault(accountJson, 10));
            for (JsonObject accountObject : (Iterable<JsonObject>) accountJson) {
                accounts.add(PlatformAccount.Companion.fromJson(accountObject));
            }
            // Shifts are parsed by WorkShift's own companion from the raw "schichten" element.
            List shifts = WorkShift.Companion.parseList((JsonElement) json.get("schichten"));
            return new ReliabilityResponse(active, resolvedHint, centPerMonth, provisional, accounts, shifts);
        }

        public Companion() {
        }
    }

    /**
     * One dated slice of an account's figures: minutes rated green and red, total rated minutes,
     * the resulting cents, and an optional agency count.
     */
    public static final class TimePeriod {

        public static final Companion Companion = new Companion(null);

        public final String from;

        public final String until;

        /**
         * Null when the JSON has no "agentur" value; describe then shows a fixed label instead of
         * a count.
         */
        public final Integer agencyCount;

        public final boolean provisional;

        public final int greenMinutes;

        public final int redMinutes;

        public final int ratedMinutes;

        public final int cents;

        public TimePeriod(String from, String until, Integer agencyCount, boolean provisional, int greenMinutes, int redMinutes, int ratedMinutes, int cents) {
            this.from = from;
            this.until = until;
            this.agencyCount = agencyCount;
            this.provisional = provisional;
            this.greenMinutes = greenMinutes;
            this.redMinutes = redMinutes;
            this.ratedMinutes = ratedMinutes;
            this.cents = cents;
        }

        public final int getRatedMinutes() { return this.ratedMinutes; }

        public final String getFrom() { return this.from; }

        /**
         * Builds a one-line explanation of the period's cents as count × (green − red) ÷ rated.
         * With an empty prefix, a non-provisional count of 120, 300 green, 60 red and 600 rated
         * minutes, it reads "– <label>: <120> IN (Agentur) × (300 − 60 Min) ÷ 600 Min = <cents>",
         * where the bracketed parts come from the formatter helpers.
         */
        public final String describe(String sourcePrefix) {
            Integer count = this.agencyCount;
            String countLabel;
            if (count != null) {
                int countValue = count.intValue();
                // The provisional flag only picks the suffix: "(vorläufig)" when true, "(Agentur)"
                // when false.
                countLabel = BonusCalculator.INSTANCE.formatInteger(countValue) + " IN" + (this.provisional ? " (vorläufig)" : " (Agentur)");
            } else {
                // Without an agency count the provisional flag is ignored.
                countLabel = "IN vorläufig (eigene Einträge)";
            }

            // An empty prefix is shown as an en dash; a null prefix throws NullPointerException on
            // length().
            String tag = sourcePrefix.length() == 0 ? "–" : sourcePrefix;
            String label = LabelFormatter.formatLabel(this.from, this.until);
            String signedCents = BonusCalculator.INSTANCE.formatSignedCents(this.cents);
            return tag + " " + label + ": " + countLabel + " × (" + this.greenMinutes + " − " + this.redMinutes + " Min) ÷ " + this.ratedMinutes + " Min = " + signedCents;
        }

        @Override
        public String toString() {
            return "Zeitraum(von=" + this.from + ", bis=" + this.until + ", agentur=" + this.agencyCount + ", vorlaeufig=" + this.provisional + ", gruenMin=" + this.greenMinutes + ", rotMin=" + this.redMinutes + ", bewertetMin=" + this.ratedMinutes + ", cent=" + this.cents + ")";
        }

        @Override
        public int hashCode() {
            // from and until must be non-null here; a null agencyCount contributes 0.
            int result = this.from.hashCode();
            result = result * 31 + this.until.hashCode();
            result = result * 31 + (this.agencyCount == null ? 0 : this.agencyCount.hashCode());
            result = result * 31 + Boolean.hashCode(this.provisional);
            result = result * 31 + Integer.hashCode(this.greenMinutes);
            result = result * 31 + Integer.hashCode(this.redMinutes);
            result = result * 31 + Integer.hashCode(this.ratedMinutes);
            result = result * 31 + Integer.hashCode(this.cents);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TimePeriod)) {
                return false;
            } else {
                TimePeriod period = (TimePeriod) other;
                if (!ObjectUtils.safeEquals(this.from, period.from)) {
                    return false;
                } else if (!ObjectUtils.safeEquals(this.until, period.until)) {
                    return false;
                } else if (!ObjectUtils.safeEquals(this.agencyCount, period.agencyCount)) {
                    return false;
                } else if (this.provisional != period.provisional) {
                    return false;
                } else if (this.greenMinutes != period.greenMinutes) {
                    return false;
                } else if (this.redMinutes != period.redMinutes) {
                    return false;
                } else if (this.ratedMinutes != period.ratedMinutes) {
                    return false;
                } else {
                    return this.cents == period.cents;
                }
            }
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final TimePeriod fromJson(JsonObject json) {
                JsonFields fields = JsonFields.INSTANCE;
                Boolean provisionalValue;
                // Reads "von", "bis", the optional "agentur", the optional "vorlaeufig" (true when
                // absent), then the minute totals and "cent".
                return new TimePeriod(fields.getString(json, "von"), fields.getString(json, "bis"), fields.getIntOrNull(json, "agentur"),
                        (provisionalValue = fields.getBooleanOrNull(json, "vorlaeufig")) != null ? provisionalValue.booleanValue() : true,
                        fields.getInt(json, "gruenMin"), fields.getInt(json, "rotMin"), fields.getInt(json, "bewertetMin"), fields.getInt(json, "cent"));
            }

            public Companion() {
            }
        }
    }

    /**
     * A platform account with its reported totals and, when the JSON carries them, its time
     * periods.
     */
    public static final class PlatformAccount {

        public static final Companion Companion = new Companion(null);

        public final String platformId;

        public final String platformName;

        /**
         * The count passed to computeReliability when the account's score is computed from shifts.
         */
        public final int count;

        public final boolean provisional;

        public final int greenMinutes;

        public final int redMinutes;

        public final int ratedMinutes;

        public final int cents;

        /**
         * Null unless the JSON held a "zeitraeume" array; this null check selects the scoring
         * branch in buildAccountScores.
         */
        public final List<TimePeriod> periods;

        public PlatformAccount(String platformId, String platformName, int count, boolean provisional, int greenMinutes, int redMinutes, int ratedMinutes, int cents, List periods) {
            this.platformId = platformId;
            this.platformName = platformName;
            this.count = count;
            this.provisional = provisional;
            this.greenMinutes = greenMinutes;
            this.redMinutes = redMinutes;
            this.ratedMinutes = ratedMinutes;
            this.cents = cents;
            this.periods = periods;
        }

        public final int getRatedMinutes() { return this.ratedMinutes; }

        public final int getCents() { return this.cents; }

        public final int getGreenMinutes() { return this.greenMinutes; }

        public final String getPlatformId() { return this.platformId; }

        public final String getPlatformName() { return this.platformName; }

        public final int getRedMinutes() { return this.redMinutes; }

        public final boolean getProvisional() { return this.provisional; }

        public final int getCount() { return this.count; }

        public final List<TimePeriod> getPeriods() { return this.periods; }

        @Override
        public String toString() {
            return "Konto(plattformId=" + this.platformId + ", plattformName=" + this.platformName + ", zahl=" + this.count + ", vorlaeufig=" + this.provisional + ", gruenMin=" + this.greenMinutes + ", rotMin=" + this.redMinutes + ", bewertetMin=" + this.ratedMinutes + ", cent=" + this.cents + ", zeitraeume=" + this.periods + ")";
        }

        @Override
        public int hashCode() {
            // platformId and platformName must be non-null; null periods contribute 0, so accounts
            // without periods still hash.
            int result = this.platformId.hashCode();
            result = result * 31 + this.platformName.hashCode();
            result = result * 31 + Integer.hashCode(this.count);
            result = result * 31 + Boolean.hashCode(this.provisional);
            result = result * 31 + Integer.hashCode(this.greenMinutes);
            result = result * 31 + Integer.hashCode(this.redMinutes);
            result = result * 31 + Integer.hashCode(this.ratedMinutes);
            result = result * 31 + Integer.hashCode(this.cents);
            result = result * 31 + (this.periods == null ? 0 : this.periods.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PlatformAccount)) {
                return false;
            } else {
                PlatformAccount account = (PlatformAccount) other;
                if (!ObjectUtils.safeEquals(this.platformId, account.platformId)) {
                    return false;
                } else if (!ObjectUtils.safeEquals(this.platformName, account.platformName)) {
                    return false;
                } else if (this.count != account.count) {
                    return false;
                } else if (this.provisional != account.provisional) {
                    return false;
                } else if (this.greenMinutes != account.greenMinutes) {
                    return false;
                } else if (this.redMinutes != account.redMinutes) {
                    return false;
                } else if (this.ratedMinutes != account.ratedMinutes) {
                    return false;
                } else if (this.cents != account.cents) {
                    return false;
                } else {
                    return ObjectUtils.safeEquals(this.periods, account.periods);
                }
            }
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final PlatformAccount fromJson(JsonObject json) {
                JsonFields fields = JsonFields.INSTANCE;
                String platformId = fields.getString(json, "plattformId");
                String platformName = fields.getString(json, "plattformName");
                int count = fields.getInt(json, "zahl");
                Boolean provisionalValue = fields.getBooleanOrNull(json, "vorlaeufig");
                // A missing "vorlaeufig" defaults to true, as it does in TimePeriod.
                boolean provisional = provisionalValue != null ? provisionalValue.booleanValue() : true;
                int greenMinutes = fields.getInt(json, "gruenMin");
                int redMinutes = fields.getInt(json, "rotMin");
                int ratedMinutes = fields.getInt(json, "bewertetMin");
                int cents = fields.getInt(json, "cent");
                ArrayList periods;
                // A missing key or any non-array value leaves periods null; an empty array yields
                // an empty, non-null list.
                if (json.get("zeitraeume") instanceof JsonArray) {
                    Iterable periodJson = fields.getArray((JsonElement) json.get("zeitraeume"));
                    periods = new ArrayList<>(CollectionSizes.sizeOrDefault(periodJson, 10));
                    // Each period element is cast to JsonObject; a non-object element throws
                    // ClassCastException.
                    for (JsonObject periodObject : (Iterable<JsonObject>) periodJson) {
                        periods.add(TimePeriod.Companion.fromJson(periodObject));
                    }
                } else {
                    periods = null;
                }

                return new PlatformAccount(platformId, platformName, count, provisional, greenMinutes, redMinutes, ratedMinutes, cents, periods);
            }

            public Companion() {
            }
        }
    }
}

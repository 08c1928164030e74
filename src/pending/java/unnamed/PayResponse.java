/*
 * Holds one month's earnings response and builds it from JSON. ResponseParser.parse reads a JSON
 * object and merges tier data from several sources: the accounts' own tiers, a "stufen" object
 * keyed by platform id, or a "stufen" array. It then reads the scalar fields through JsonFields.
 * An instance derives a display label from its accounts and a bonus summary that prefers the
 * server's rate and amount over BonusCalculator's result in some cases. equals, hashCode and
 * toString cover all seventeen fields in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class PayResponse {
    /**
     * Shared parser instance; parse is the only way shown here to build a PayResponse from JSON.
     */
    public static final ResponseParser COMPANION = new ResponseParser(null);

    public final boolean concerned;
    public final String userId;
    public final String name;
    public final String month;
    public final int inMonth;
    public final boolean preliminary;
    /**
     * Tier list used by getBonusSummary; after parsing it falls back to BonusCalculator's default
     * tiers when no tiers are found anywhere in the JSON.
     */
    public final List levels;
    public final List accounts;
    public final List shifts;
    public final int open;
    /**
     * Null when the JSON has no object under "zuverlaessigkeit".
     */
    public final ReliabilityResponse reliability;
    /**
     * Server-sent bonus rate and amount in cents; getBonusSummary and isBonusExact compare them
     * with the computed values.
     */
    public final int bonusRateCent;
    public final int bonusCent;
    public final boolean rateFixed;
    public final List minimumPayouts;
    public final boolean tieredOff;
    public final String tierNotice;

    public PayResponse(boolean concerned, String userId, String name, String month, int inMonth, boolean preliminary, List levels, List accounts, List shifts, int open, ReliabilityResponse reliability, int bonusRateCent, int bonusCent, boolean rateFixed, List minimumPayouts, boolean tieredOff, String tierNotice) {

        this.concerned = concerned;
        this.userId = userId;
        this.name = name;
        this.month = month;
        this.inMonth = inMonth;
        this.preliminary = preliminary;
        this.levels = levels;
        this.accounts = accounts;
        this.shifts = shifts;
        this.open = open;
        this.reliability = reliability;
        this.bonusRateCent = bonusRateCent;
        this.bonusCent = bonusCent;
        this.rateFixed = rateFixed;
        this.minimumPayouts = minimumPayouts;
        this.tieredOff = tieredOff;
        this.tierNotice = tierNotice;
    }

    public final boolean getConcerned() {
        return this.concerned;
    }

    // Distinct non-empty bonus labels of all accounts, joined; falls back to the monthly bonus label.
    public final String getLabel() {
        Iterable<VerdienstKonto> accountItems = this.accounts;
        ArrayList labels = new ArrayList<>(IterableSizes.collectionSizeOrDefault(accountItems, 10));
        for (VerdienstKonto account : accountItems) {
            labels.add(account.getBonusLabel());
        }

        Collection nonEmptyLabels = new ArrayList<>();
        int size = labels.size();
        int index = 0;
        while (index < size) {
            Object label = labels.get(index);
            index++;
            if (((String) label).length() > 0) {
                nonEmptyLabels.add(label);
            }
        }

        List distinctLabels = CollectionExtensions.distinct(nonEmptyLabels);
        // Example: labels "A", "", "A", "B" become ["A", "A", "B"] after the empty one is dropped,
        // then ["A", "B"] after distinct, giving "A / B". No accounts, or only empty labels, give
        // "Monatsbonus".
        switch (distinctLabels.size()) {
            case 0:
                return "Monatsbonus";
            case 1:
                return (String) CollectionExtensions.first(distinctLabels);
            default:
                return CollectionExtensions.joinToString(distinctLabels, " / ", null, null, 0, null, null, 62, null);
        }
    }

    public final int getInMonth() {
        return this.inMonth;
    }

    /**
     * An empty account list returns false without iterating; otherwise the first account with a
     * non-empty bonus label returns true.
     */
    public final boolean hasNamedAccount() {
        List accountList = this.accounts;
        if (accountList != null && accountList.isEmpty()) {
            return false;
        }
        Iterator iterator = accountList.iterator();
        while (iterator.hasNext()) {
            if (((VerdienstKonto) iterator.next()).getBonusLabel().length() > 0) {
                return true;
            }
        }
        return false;
    }

    public final List getAccounts() {
        return this.accounts;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PayResponse)) {
                return false;
            } else {
                PayResponse that = (PayResponse) other;
                if (this.concerned != that.concerned) {
                    return false;
                } else if (!Equality.areEqual(this.userId, that.userId)) {
                    return false;
                } else if (!Equality.areEqual(this.name, that.name)) {
                    return false;
                } else if (!Equality.areEqual(this.month, that.month)) {
                    return false;
                } else if (this.inMonth != that.inMonth) {
                    return false;
                } else if (this.preliminary != that.preliminary) {
                    return false;
                } else if (!Equality.areEqual(this.levels, that.levels)) {
                    return false;
                } else if (!Equality.areEqual(this.accounts, that.accounts)) {
                    return false;
                } else if (!Equality.areEqual(this.shifts, that.shifts)) {
                    return false;
                } else if (this.open != that.open) {
                    return false;
                } else if (!Equality.areEqual(this.reliability, that.reliability)) {
                    return false;
                } else if (this.bonusRateCent != that.bonusRateCent) {
                    return false;
                } else if (this.bonusCent != that.bonusCent) {
                    return false;
                } else if (this.rateFixed != that.rateFixed) {
                    return false;
                } else if (!Equality.areEqual(this.minimumPayouts, that.minimumPayouts)) {
                    return false;
                } else if (this.tieredOff != that.tieredOff) {
                    return false;
                } else {
                    return Equality.areEqual(this.tierNotice, that.tierNotice);
                }
            }
        } else {
            return true;
        }
    }

    public final List getMinimumPayouts() {
        return this.minimumPayouts;
    }

    public final String getMonth() {
        return this.month;
    }

    // Uses the server's bonus values when the rate is fixed or when the computed tiers disagree for named accounts.
    public final BonusCalculator.MonthBonus getBonusSummary() {
        if (this.rateFixed) {
            // inMonth is clamped at zero, so -2 becomes 0; rate and amount are taken from the
            // server as sent.
            return new BonusCalculator.MonthBonus(this.month, Math.max(0, this.inMonth), this.bonusRateCent, this.bonusCent, null);
        }
        // The computed summary gets the raw inMonth, not the clamped one.
        BonusCalculator.MonthBonus computed = BonusCalculator.INSTANCE.buildMonthBonus(this.month, this.inMonth, this.levels);
        // The server values win only when at least one account has a label. Example: server rate
        // 50 against a computed 40 with no labelled account returns the computed summary with 40.
        if (this.hasNamedAccount() && (computed.getBonusRateCents() != this.bonusRateCent || computed.getBonusCents() != this.bonusCent)) {
            return new BonusCalculator.MonthBonus(this.month, Math.max(0, this.inMonth), this.bonusRateCent, this.bonusCent, null);
        }
        return computed;
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31 in the same order equals checks them. reliability
        // contributes 0 when null; the other reference fields are dereferenced directly, so a null
        // in any of them throws here.
        int result = Boolean.hashCode(this.concerned);
        result = result * 31 + this.userId.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.month.hashCode();
        result = result * 31 + Integer.hashCode(this.inMonth);
        result = result * 31 + Boolean.hashCode(this.preliminary);
        result = result * 31 + this.levels.hashCode();
        result = result * 31 + this.accounts.hashCode();
        result = result * 31 + this.shifts.hashCode();
        result = result * 31 + Integer.hashCode(this.open);
        result = result * 31;
        int reliabilityHash = this.reliability == null ? 0 : this.reliability.hashCode();

        result += reliabilityHash;
        result = result * 31 + Integer.hashCode(this.bonusRateCent);
        result = result * 31 + Integer.hashCode(this.bonusCent);
        result = result * 31 + Boolean.hashCode(this.rateFixed);
        result = result * 31 + this.minimumPayouts.hashCode();
        result = result * 31 + Boolean.hashCode(this.tieredOff);
        result = result * 31 + this.tierNotice.hashCode();
        return result;
    }

    public final boolean isRateFixed() {
        return this.rateFixed;
    }

    public final List getShifts() {
        return this.shifts;
    }

    public final boolean isTieredOff() {
        return this.tieredOff;
    }

    public final String getTierNotice() {
        return this.tierNotice;
    }

    /**
     * Compares the summary from getBonusSummary with the server's rate and amount; getBonusSummary
     * runs twice, so the tiers are recomputed for each half of the check.
     */
    public final boolean isBonusExact() {
        return this.getBonusSummary().getBonusRateCents() == this.bonusRateCent
                && this.getBonusSummary().getBonusCents() == this.bonusCent;
    }

    public final List getLevels() {
        return this.levels;
    }

    public final boolean isPreliminary() {
        return this.preliminary;
    }

    public final ReliabilityResponse getReliability() {
        return this.reliability;
    }

    @Override
    public String toString() {
        boolean concerned = this.concerned;
        String userId = this.userId;
        String name = this.name;
        String month = this.month;
        int inMonth = this.inMonth;
        boolean preliminary = this.preliminary;
        List levels = this.levels;
        List accounts = this.accounts;
        List shifts = this.shifts;
        int open = this.open;
        ReliabilityResponse reliability = this.reliability;
        int bonusRateCent = this.bonusRateCent;
        int bonusCent = this.bonusCent;
        boolean rateFixed = this.rateFixed;
        List minimumPayouts = this.minimumPayouts;
        boolean tieredOff = this.tieredOff;
        String tierNotice = this.tierNotice;
        // The labels are the JSON keys that parse reads, not the Java field names.
        return "VerdienstAntwort(betrifft=" + concerned + ", benutzerId=" + userId + ", name=" + name + ", monat=" + month + ", inMonat=" + inMonth + ", vorlaeufig=" + preliminary + ", stufen=" + levels + ", konten=" + accounts + ", schichten=" + shifts + ", offen=" + open + ", zuverlaessigkeit=" + reliability + ", bonusSatzCent=" + bonusRateCent + ", bonusCent=" + bonusCent + ", satzFest=" + rateFixed + ", mindestauszahlungen=" + minimumPayouts + ", staffelAus=" + tieredOff + ", staffelHinweis=" + tierNotice + ")";
    }

    public static final class ResponseParser {
        public ResponseParser(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null unless root is a JSON object; a missing or malformed nested value falls
         * back to an empty or null part instead of failing the whole parse.
         */
        public final PayResponse parse(JsonElement root) {
            JsonObject obj;
            if (root instanceof JsonObject) {
                obj = (JsonObject) root;
            } else {
                obj = null;
            }
            if (obj == null) {
                return null;
            }

            // "stufen" is either a map of platform id to tiers or a plain tier list.
            JsonElement levelsElement = (JsonElement) obj.get("stufen");
            Map levelsObject;
            if (levelsElement instanceof JsonObject) {
                levelsObject = (JsonObject) levelsElement;
            } else {
                levelsObject = null;
            }
            Map levelsByPlatform;
            // Object form: each entry's value is parsed into a tier list under its platform id.
            // The LinkedHashMap keeps the JSON order, which decides the first-non-empty fallback
            // further down.
            if (levelsObject != null) {
                levelsByPlatform = new LinkedHashMap<>(MapSizing.mapCapacity(levelsObject.size()));
                for (Map.Entry entry : (Set<Map.Entry>) levelsObject.entrySet()) {
                    levelsByPlatform.put(entry.getKey(), StufenParser.INSTANCE.parse((JsonElement) entry.getValue()));
                }
            } else {
                levelsByPlatform = null;
            }
            // A missing "stufen", or one in array form, leaves an empty map, so the per-platform
            // lookups below return null.
            if (levelsByPlatform == null) {
                levelsByPlatform = MapFactory.emptyMap();
            }

            Iterable parsedAccounts = VerdienstKonto.COMPANION.parse((JsonElement) obj.get("konten"));
            ArrayList accounts = new ArrayList<>(IterableSizes.collectionSizeOrDefault(parsedAccounts, 10));
            for (VerdienstKonto account : (Iterable<VerdienstKonto>) parsedAccounts) {
                // Only accounts without tiers of their own are filled, from their platform's entry
                // or with an empty list when the platform has none; accounts that already have
                // tiers keep them.
                if (account.getTiers().isEmpty()) {
                    List platformLevels = (List) levelsByPlatform.get(account.getPlatformId());
                    if (platformLevels == null) {
                        platformLevels = ListFactory.emptyList();
                    }
                    // Rebuilds the account through copy$default with platformLevels as the tier
                    // argument; the account is not changed in place.
                    account = VerdienstKonto.copy$default(account, null, null, 0, 0, false, null, null, null, null, null, null, null, null, platformLevels,
                            null, false, null, 122879, null);
                }
                accounts.add(account);
            }

            List levels;
            // Response-level tiers, in order of preference: a "stufen" array; then the first
            // account with non-empty tiers, including tiers just filled from the platform map;
            // then the first non-empty list in the map; finally BonusCalculator's defaults.
            if (levelsElement instanceof JsonArray) {
                levels = StufenParser.INSTANCE.parse(levelsElement);
            } else {
                levels = ListFactory.emptyList();
            }
            if (levels.isEmpty()) {
                VerdienstKonto accountWithTiers = null;
                for (int i = 0; i < accounts.size(); i++) {
                    VerdienstKonto candidate = (VerdienstKonto) accounts.get(i);
                    if (!candidate.getTiers().isEmpty()) {
                        accountWithTiers = candidate;
                        break;
                    }
                }
                if (accountWithTiers != null) {
                    levels = accountWithTiers.getTiers();
                } else {
                    levels = null;
                }
                if (levels == null) {
                    levels = ListFactory.emptyList();
                }
            }
            // Example: "stufen" = {"p1": [], "p2": [t]} with one account on platform p3 and no
            // tiers. The account gets an empty list, no array exists and no account has tiers, so
            // this scan skips p1 and takes [t] from p2.
            if (levels.isEmpty()) {
                Object firstNonEmpty = null;
                Iterator iterator = ((Iterable) levelsByPlatform.values()).iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (!((List) candidate).isEmpty()) {
                        firstNonEmpty = candidate;
                        break;
                    }
                }
                levels = (List) firstNonEmpty;
                if (levels == null) {
                    levels = ListFactory.emptyList();
                }
            }

            JsonFields fields = JsonFields.INSTANCE;
            boolean concerned = fields.getBoolean(obj, "betrifft");
            String userId = fields.getString(obj, "benutzerId");
            String name = fields.getString(obj, "name");
            String month = fields.getString(obj, "monat");
            int inMonth = fields.getInt(obj, "inMonat");
            boolean preliminary = fields.getBoolean(obj, "vorlaeufig");
            // Only at this point do BonusCalculator's default tiers replace an empty result, so
            // the stored levels are empty only if those defaults are empty too.
            List tiers = levels.isEmpty() ? BonusCalculator.INSTANCE.getTiers() : levels;
            List shifts = EarningsShift.COMPANION.parse((JsonElement) obj.get("schichten"));
            int open = fields.getInt(obj, "offen");
            Object reliabilityElement = obj.get("zuverlaessigkeit");
            JsonObject reliabilityObject;
            // A value under "zuverlaessigkeit" that is not a JSON object, or a missing key, leaves
            // reliability null instead of failing.
            if (reliabilityElement instanceof JsonObject) {
                reliabilityObject = (JsonObject) reliabilityElement;
            } else {
                reliabilityObject = null;
            }
            ReliabilityResponse reliability = reliabilityObject != null ? ReliabilityResponse.COMPANION.parse(reliabilityObject) : null;
            int bonusRateCent = fields.getInt(obj, "bonusSatzCent");
            int bonusCent = fields.getInt(obj, "bonusCent");
            boolean rateFixed = fields.getBoolean(obj, "satzFest");
            List minimumPayouts = Mindestbetrag.COMPANION.parse((JsonElement) obj.get("mindestauszahlungen"));
            boolean tieredOff = fields.getBoolean(obj, "staffelAus");
            String tierNotice = fields.getString(obj, "staffelHinweis");
            // Argument order must match the constructor's parameters; tiers, not the possibly
            // empty levels, is stored as the response's level list.
            return new PayResponse(concerned, userId, name, month, inMonth, preliminary, tiers, accounts, shifts, open, reliability, bonusRateCent, bonusCent, rateFixed, minimumPayouts, tieredOff, tierNotice);
        }

        public ResponseParser() {
        }
    }
}

/*
 * Holds the countersignature overview read from one JSON object: four filtered entry lists (open,
 * expired, legacy contracts, done), a mail error count, a binding period in days, a mail setup
 * flag and the raw open-person entries. Companion.parse builds it through JsonFields, and each
 * entry list goes through parseList. The other accessors return stored values, except two.
 * getOpenPersons merges the open entries with the open-person entries through CountersignMerger.
 * getMailErrorMessage turns the error count into a German notice. equals, hashCode and toString
 * cover all eight fields in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class CountersignatureList {
    public static final Companion Companion = new Companion(null);
    public final int bindingDays;
    public final List done;
    public final List expired;
    public final int mailErrorCount;
    public final boolean mailConfigured;
    public final List legacyContracts;
    public final List open;
    /**
     * hashCode treats a null openPersons as 0, and equals compares it through safeEquals, so this
     * is the one field allowed to be null without breaking either method.
     */
    public final List openPersons;

    public CountersignatureList(List open, List expired, List legacyContracts, List done, int mailErrorCount, int bindingDays, boolean mailConfigured, List openPersons) {
        this.open = open;
        this.expired = expired;
        this.legacyContracts = legacyContracts;
        this.done = done;
        this.mailErrorCount = mailErrorCount;
        this.bindingDays = bindingDays;
        this.mailConfigured = mailConfigured;
        this.openPersons = openPersons;
    }

    /** Dasselbe wie Companion.parse, unter dem Namen, den AdminApi2 aufruft. */
    public static CountersignatureList parse(JsonElement element) {
        return Companion.parse(element);
    }

    public final List getOpen() {
        return this.open;
    }

    public final List getExpired() {
        return this.expired;
    }

    public final int getBindingDays() {
        return this.bindingDays;
    }

    public final List getDone() {
        return this.done;
    }

    public final boolean isMailConfigured() {
        return this.mailConfigured;
    }

    /**
     * Returns null when the count is zero or negative, so callers can show the notice only when it
     * is non-null. Example: 1 gives "1 unterschriebene PDF wurde …", while 3 gives "3
     * unterschriebene PDFs wurden …".
     */
    public final String getMailErrorMessage() {
        Integer count = Integer.valueOf(this.mailErrorCount);
        if (count.intValue() <= 0) {
            count = null;
        }
        if (count != null) {
            int value = count.intValue();
            return value + " unterschriebene PDF" + (value == 1 ? " wurde" : "s wurden") + " nicht per E-Mail gesendet – siehe „Erledigt“.";
        }
        return null;
    }

    public final List getLegacyContracts() {
        return this.legacyContracts;
    }

    /**
     * The merge runs again on every call and its result is not cached, so this getter does not
     * return the openPersons field itself.
     */
    public final List getOpenPersons() {
        return CountersignMerger.INSTANCE.merge(this.open, this.openPersons);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null when JsonFields.asObject yields no object. A missing or null "bindungTage"
         * falls back to 14 and a missing "mailEingerichtet" falls back to true. "mailFehler" goes
         * through getInt, so its fallback is whatever JsonFields uses. The arguments are evaluated
         * left to right, matching the constructor order.
         */
        public final CountersignatureList parse(JsonElement element) {
            JsonFields jsonFields = JsonFields.INSTANCE;
            JsonObject record = jsonFields.asObject(element);
            if (record == null) {
                return null;
            }
            Integer bindingDays;
            Boolean mailConfigured;
            return new CountersignatureList(parseList(record, "offen"), parseList(record, "abgelaufen"), parseList(record, "altvertraege"), parseList(record, "erledigt"), jsonFields.getInt(record, "mailFehler"), (bindingDays = jsonFields.getIntOrNull(record, "bindungTage")) != null ? bindingDays.intValue() : 14, (mailConfigured = jsonFields.getBooleanOrNull(record, "mailEingerichtet")) != null ? mailConfigured.booleanValue() : true, OpenPersonEntry.Companion.parseList((JsonElement) record.get("offenPersonen")));
        }

        // Parses the entries under the key and keeps only those with a signature key.
        public static final List parseList(JsonObject record, String key) {
            // Each array element is cast to JsonObject, so an element that is not an object throws
            // ClassCastException instead of being skipped.
            Iterable items = JsonFields.INSTANCE.asArray((JsonElement) record.get(key));
            CountersignEntry.Factory factory = CountersignEntry.FACTORY;
            // The capacity hint only presizes the list; up to the number of array items are added.
            ArrayList parsed = new ArrayList(CollectionSizes.sizeHint(items, 10));
            Iterator it = items.iterator();
            while (it.hasNext()) {
                parsed.add(factory.parse((JsonObject) it.next()));
            }
            ArrayList withKey = new ArrayList();
            for (Object entry : parsed) {
                // Entries with an empty signature key are dropped. Example: three parsed entries,
                // one with key "", give a list of two.
                if (((CountersignEntry) entry).getSignatureKey().length() > 0) {
                    withKey.add(entry);
                }
            }
            return withKey;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountersignatureList)) {
            return false;
        }
        CountersignatureList that = (CountersignatureList) other;
        if (!EqualityChecks.safeEquals(this.open, that.open) || !EqualityChecks.safeEquals(this.expired, that.expired) || !EqualityChecks.safeEquals(this.legacyContracts, that.legacyContracts) || !EqualityChecks.safeEquals(this.done, that.done) || this.mailErrorCount != that.mailErrorCount || this.bindingDays != that.bindingDays || this.mailConfigured != that.mailConfigured || !EqualityChecks.safeEquals(this.openPersons, that.openPersons)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the factor 31 in the same order equals compares them, so objects
        // that are equal hash alike.
        int hash = ((((((((((((this.open.hashCode() * 31) + this.expired.hashCode()) * 31) + this.legacyContracts.hashCode()) * 31) + this.done.hashCode()) * 31) + Integer.hashCode(this.mailErrorCount)) * 31) + Integer.hashCode(this.bindingDays)) * 31) + Boolean.hashCode(this.mailConfigured)) * 31;
        List list = this.openPersons;
        return hash + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "GegenzeichnenListe(offen=" + this.open + ", abgelaufen=" + this.expired + ", altvertraege=" + this.legacyContracts + ", erledigt=" + this.done + ", mailFehler=" + this.mailErrorCount + ", bindungTage=" + this.bindingDays + ", mailEingerichtet=" + this.mailConfigured + ", offenPersonen=" + this.openPersons + ")";
    }
}

/*
 * Holds one immutable record of an account access as five non-null strings and turns it into a
 * single display line. describe picks the name or the id as title, asks the shared companion to
 * map the access type to display text, formats the time through DateFormatter and joins the three
 * parts. equals and hashCode both cover all five fields, so two entries that are equal also hash
 * alike.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * A single account-access record: who accessed an account, when, and how.
 */
public final class AccountAccessEntry {

    /**
     * Built with a null marker; describe reaches describeAction through this one shared instance.
     */
    public static final AccountAccessEntryCompanion Companion = new AccountAccessEntryCompanion(null);

    public final String accountId;
    public final String accountName;
    public final String accountRole;
    public final String accessTime;
    public final String accessType;

    public AccountAccessEntry(String accountId, String accountName, String accountRole, String accessTime, String accessType) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // set, so all five fields are non-null, which hashCode relies on when it calls hashCode on
        // them directly.
        accountId.getClass();
        accountName.getClass();
        accountRole.getClass();
        accessTime.getClass();
        accessType.getClass();
        this.accountId = accountId;
        this.accountName = accountName;
        this.accountRole = accountRole;
        this.accessTime = accessTime;
        this.accessType = accessType;
    }

    /** One displayable line: "<account> · <action> · <time>". */
    public final String describe() {
        // An empty name falls back to the id: name "" and id "a1" give the title "a1", while a
        // blank name of one space is kept as it is.
        CharSequence title = this.accountName.length() == 0 ? accountId : accountName;
        String action = AccountAccessEntry.Companion.describeAction(this.accessType);
        // The raw access time string goes to DateFormatter unparsed.
        String when = DateFormatter.INSTANCE.format(this.accessTime);
        return title + " · " + action + " · " + when;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccountAccessEntry)) return false;
        AccountAccessEntry that = (AccountAccessEntry) other;
        // Fields are passed to ed6.c in declaration order, and the first false result ends the
        // check.
        if (!(ed6.c(this.accountId, that.accountId))) return false;
        if (!(ed6.c(this.accountName, that.accountName))) return false;
        if (!(ed6.c(this.accountRole, that.accountRole))) return false;
        if (!(ed6.c(this.accessTime, that.accessTime))) return false;
        if (!(ed6.c(this.accessType, that.accessType))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.accountId.hashCode();
        result = result * 31 + this.accountName.hashCode();
        result = result * 31 + this.accountRole.hashCode();
        result = result * 31 + this.accessTime.hashCode();
        result = result * 31 + this.accessType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels are German names (werId, werName, werRolle, zeit, art), not the field names.
        return "KontoAbruf(werId=" + this.accountId + ", werName=" + this.accountName + ", werRolle=" + this.accountRole
                + ", zeit=" + this.accessTime + ", art=" + this.accessType + ")";
    }

    public static final class AccountAccessEntryCompanion {
        /**
         * The marker is ignored; this only delegates to the no-argument constructor.
         */
        public AccountAccessEntryCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public AccountAccessEntryCompanion() {}

        /** Maps an access type to its display text; unknown types are shown as they are. */
        public final String describeAction(String art) {
            art.getClass();
            // Matching is case-sensitive: "Kopieren" does not match "kopieren", so it reaches the
            // default branch and comes back unchanged.
            switch (art) {
                case "anzeigen":
                    return "angezeigt";
                case "kopieren":
                    return "kopiert";
                case "freigabe_entfernt":
                    return "Freigabe entfernt – im Konto von Hand entfernen";
                default:
                    // An empty type reads the same as "anzeigen"; any other unknown value, such as
                    // "drucken", is returned as is.
                    return art.length() == 0 ? "angezeigt" : art;
            }
        }
    }
}

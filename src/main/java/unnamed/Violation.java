/*
 * Holds one violation record read from JSON and supplies display helpers for it.
 * Companion.fromJson reads each field through JsonFields: id and benutzerId use the required
 * getter, status falls back to "offen", and the "belege" entries become Evidence objects.
 * parseList maps every object in an element with fromJson, and the static parse exposes that list.
 * Instances never change after construction; equals and hashCode cover all eighteen fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class Violation {
    /**
     * Holds no state. The static parse delegates to it.
     */
    public static final Companion Companion = new Companion(null);
    public final String id;
    public final String userId;
    public final String name;
    public final String username;
    public final String level;
    public final String date;
    public final String description;
    public final String status;
    public final String decision;
    public final String statement;
    public final String statementDate;
    public final String platformId;
    public final String createdAt;
    public final boolean deletedAccess;
    /**
     * Raw list whose elements are the Evidence objects that fromJson builds. The constructor
     * stores the reference it is given.
     */
    public final List evidence;
    public final boolean withdrawn;
    public final String withdrawnAt;
    public final String withdrawnBy;

    /**
     * Stores every argument without checks. hashCode calls hashCode() on each String and on
     * evidence, so those must be non-null for it to work.
     */
    public Violation(
            String id, String userId, String name, String username, String level, String date,
            String description, String status, String decision, String statement,
            String statementDate, String platformId, String createdAt, boolean deletedAccess,
            List evidence, boolean withdrawn, String withdrawnAt, String withdrawnBy
    ) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.username = username;
        this.level = level;
        this.date = date;
        this.description = description;
        this.status = status;
        this.decision = decision;
        this.statement = statement;
        this.statementDate = statementDate;
        this.platformId = platformId;
        this.createdAt = createdAt;
        this.deletedAccess = deletedAccess;
        this.evidence = evidence;
        this.withdrawn = withdrawn;
        this.withdrawnAt = withdrawnAt;
        this.withdrawnBy = withdrawnBy;
    }

    /** Die Liste aus Companion.parseList, unter dem Namen, den AdminApi2 aufruft. */
    @SuppressWarnings("unchecked")
    public static List<Violation> parse(JsonElement element) {
        // parseList adds only fromJson results, so every element is a Violation and the unchecked
        // conversion holds.
        return Companion.parseList(element);
    }

    /**
     * Evidence download link. Prefers the server-provided link and
     * falls back to the API path.
     */
    public final String resolveLink(Evidence evidence) {
        String link = evidence.getLink();
        // An empty server link builds the API path from the encoded violation id and evidence id.
        // For example, id "v1" and evidence id "b2" give "/api/verstoesse/v1/beleg/b2" if the
        // encoder leaves them unchanged.
        if (link.length() == 0) {
            PathEncoder encoder = PathEncoder.INSTANCE;
            return "/api/verstoesse/" + encoder.encode(id) + "/beleg/" + encoder.encode(evidence.getId());
        }
        return link;
    }

    public final String getDisplayName() {
        String c = name;
        // An empty name falls back to username, which may itself be empty.
        return c.length() == 0 ? username : c;
    }

    public final List getEvidence() {
        return evidence;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDate() {
        return date;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the fields in declaration order and returns false at the first mismatch.
        // safeEquals is used for the reference fields and == for the two flags.
        if (this == other) return true;
        if (!(other instanceof Violation)) return false;
        Violation o = (Violation) other;
        if (!ObjectUtils.safeEquals(id, o.id)) return false;
        if (!ObjectUtils.safeEquals(userId, o.userId)) return false;
        if (!ObjectUtils.safeEquals(name, o.name)) return false;
        if (!ObjectUtils.safeEquals(username, o.username)) return false;
        if (!ObjectUtils.safeEquals(level, o.level)) return false;
        if (!ObjectUtils.safeEquals(date, o.date)) return false;
        if (!ObjectUtils.safeEquals(description, o.description)) return false;
        if (!ObjectUtils.safeEquals(status, o.status)) return false;
        if (!ObjectUtils.safeEquals(decision, o.decision)) return false;
        if (!ObjectUtils.safeEquals(statement, o.statement)) return false;
        if (!ObjectUtils.safeEquals(statementDate, o.statementDate)) return false;
        if (!ObjectUtils.safeEquals(platformId, o.platformId)) return false;
        if (!ObjectUtils.safeEquals(createdAt, o.createdAt)) return false;
        if (deletedAccess != o.deletedAccess) return false;
        if (!ObjectUtils.safeEquals(evidence, o.evidence)) return false;
        if (withdrawn != o.withdrawn) return false;
        if (!ObjectUtils.safeEquals(withdrawnAt, o.withdrawnAt)) return false;
        if (!ObjectUtils.safeEquals(withdrawnBy, o.withdrawnBy)) return false;
        return true;
    }

    public final String getPlatformId() {
        return platformId;
    }

    public final boolean isDeletedAccess() {
        return deletedAccess;
    }

    public final String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Combines every field in declaration order with factor 31 and uses Boolean.hashCode for
        // the flags. Equal objects with non-null fields therefore hash alike.
        return ((((((((((((((((id.hashCode() * 31 + userId.hashCode()) * 31 + name.hashCode()) * 31
                + username.hashCode()) * 31 + level.hashCode()) * 31 + date.hashCode()) * 31
                + description.hashCode()) * 31 + status.hashCode()) * 31 + decision.hashCode()) * 31
                + statement.hashCode()) * 31 + statementDate.hashCode()) * 31 + platformId.hashCode()) * 31
                + createdAt.hashCode()) * 31 + Boolean.hashCode(deletedAccess)) * 31 + evidence.hashCode()) * 31
                + Boolean.hashCode(withdrawn)) * 31 + withdrawnAt.hashCode()) * 31 + withdrawnBy.hashCode();
    }

    public final String getDecision() {
        return decision;
    }

    public final String getStatus() {
        return status;
    }

    public final String getStatusLabel() {
        // Only the exact value "entschieden" keeps its label. Any other status, such as "in
        // Arbeit", shows as "offen".
        return ObjectUtils.safeEquals(status, "entschieden") ? "entschieden" : "offen";
    }

    public final String getStatement() {
        return statement;
    }

    public final String getStatementDate() {
        return statementDate;
    }

    public final String getLevel() {
        return level;
    }

    public final boolean isWithdrawn() {
        return withdrawn;
    }

    public final String describeWithdrawal() {
        CharSequence who = withdrawnBy;
        // An empty withdrawnBy becomes "Verwaltung", so an unnamed withdrawal reads "Zurückgezogen
        // von Verwaltung am …". The date is whatever DateFormatter makes of withdrawnAt.
        if (who.length() == 0) who = "Verwaltung";
        String am = DateFormatter.INSTANCE.format(withdrawnAt);
        return "Zurückgezogen von " + who + " am " + am + ". Für den Zugang nicht mehr sichtbar.";
    }

    public final boolean isTerminated() {
        // True only for the level values "sperre" and "beendigung". Every other level, empty
        // included, gives false.
        return ObjectUtils.safeEquals(level, "sperre")
                || ObjectUtils.safeEquals(level, "beendigung");
    }

    @Override
    public String toString() {
        String id = this.id;
        String userId = this.userId;
        String name = this.name;
        String username = this.username;
        String level = this.level;
        String date = this.date;
        String description = this.description;
        String status = this.status;
        String decision = this.decision;
        String statement = this.statement;
        String statementDate = this.statementDate;
        String platformId = this.platformId;
        String createdAt = this.createdAt;
        boolean deletedAccess = this.deletedAccess;
        List evidence = this.evidence;
        boolean withdrawn = this.withdrawn;
        String withdrawnAt = this.withdrawnAt;
        String withdrawnBy = this.withdrawnBy;
        // Uses German labels and the "VTVerstoss" prefix. The fields appear in constructor order.
        return "VTVerstoss(id=" + id + ", benutzerId=" + userId + ", name=" + name + ", benutzername=" + username
                + ", stufe=" + level + ", datum=" + date + ", beschreibung=" + description + ", status=" + status
                + ", entscheidung=" + decision + ", stellungnahme=" + statement + ", stellungnahmeAm=" + statementDate
                + ", plattformId=" + platformId + ", erstellt=" + createdAt + ", geloeschterZugang=" + deletedAccess
                + ", belege=" + evidence + ", zurueckgezogen=" + withdrawn + ", zurueckgezogenAm=" + withdrawnAt
                + ", zurueckgezogenVon=" + withdrawnBy + ")";
    }

    public static final class Companion {
        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public static final String readString(JsonObject json, String key) {
            return JsonFields.INSTANCE.getString(json, key);
        }

        public final Violation fromJson(JsonObject json) {
            JsonFields j = JsonFields.INSTANCE;
            // Only id and benutzerId use the required getter. Every other string field goes
            // through readString.
            String id = j.getRequiredString(json, "id");
            String userId = j.getRequiredString(json, "benutzerId");
            String name = readString(json, "name");
            String username = readString(json, "benutzername");
            String level = readString(json, "stufe");
            String date = readString(json, "datum");
            String description = readString(json, "beschreibung");
            String status = j.getStringOrNull(json, "status");
            // A missing status becomes "offen", which getStatusLabel also shows as "offen".
            if (status == null) status = "offen";
            String decision = readString(json, "entscheidung");
            String statement = readString(json, "stellungnahme");
            String statementDate = readString(json, "stellungnahmeAm");
            String platformId = readString(json, "plattformId");
            String createdAt = readString(json, "erstellt");
            boolean deletedAccess = j.getBoolean(json, "geloeschterZugang");

            // JsonObject is a Map, so get returns null for an absent "belege" key. That raw value
            // is handed to getObjects.
            Iterable belege = j.getObjects((JsonElement) json.get("belege"));
            // sizeOrDefault only sets the initial capacity, 10 being its fallback. The loop
            // supplies the contents.
            List evidence = new ArrayList(CollectionUtils.sizeOrDefault(belege, 10));
            // Assumes getObjects yields JsonObject items. Each item is converted in order.
            for (JsonObject item : (Iterable<JsonObject>) belege) {
                evidence.add(Evidence.Companion.fromJson(item));
            }

            boolean withdrawn = JsonFields.INSTANCE.getBoolean(json, "zurueckgezogen");
            String withdrawnAt = readString(json, "zurueckgezogenAm");
            String withdrawnBy = readString(json, "zurueckgezogenVon");
            // Arguments must follow the constructor's eighteen-parameter order. Swapping two
            // adjacent String arguments would still compile.
            return new Violation(
                    id, userId, name, username, level, date, description, status, decision,
                    statement, statementDate, platformId, createdAt, deletedAccess, evidence,
                    withdrawn, withdrawnAt, withdrawnBy
            );
        }

        /**
         * Keeps the input order. An exception from fromJson for any entry propagates, so no
         * partial list is returned.
         */
        public final List parseList(JsonElement element) {
            Iterable entries = JsonFields.INSTANCE.getObjects(element);
            List out = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
            for (JsonObject entry : (Iterable<JsonObject>) entries) {
                out.add(fromJson(entry));
            }
            return out;
        }
    }
}

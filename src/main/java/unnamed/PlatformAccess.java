/*
 * Models one platform's access overview for administration: the platform's id, name, sign-up link
 * and active flag, plus four lists. The lists hold people with current access, open invitations,
 * archived accesses and people who could be assigned. Companion.parse reads a JSON object with a
 * nested "plattform" object and the arrays "zugaenge", "eingeladen", "archiviert" and
 * "zuweisbare", and maps each item to Person, Invitation, Archived or Assignable through
 * JsonValues. The companion also holds stateless display helpers: a user label, role and status
 * labels, a removal confirmation text, a search filter and an access URL. The static listFrom and
 * assignmentPath delegate to the companion and to route helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class PlatformAccess {
    /**
     * The one shared Companion; listFrom calls parse through it.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Person entries parsed from the "zugaenge" array, in JSON order.
     */
    public final List accesses;
    public final String name;
    public final String registrationLink;
    /**
     * Assignable entries from "zuweisbare". Whether this list is empty decides isZuweisbar.
     */
    public final List assignable;
    public final List archived;
    /**
     * True when the platform's "aktiv" key is absent, as parse fills it.
     */
    public final boolean active;
    public final List invited;
    /**
     * Taken from the "id" key of the nested "plattform" object.
     */
    public final String platformId;

    /**
     * Stores each list reference as passed, without copying. parse hands in freshly built
     * ArrayLists.
     */
    public PlatformAccess(String platformId, String name, String registrationLink, List accesses, boolean active,
            List invited, List archived, List assignable) {
        this.platformId = platformId;
        this.name = name;
        this.registrationLink = registrationLink;
        this.accesses = accesses;
        this.active = active;
        this.invited = invited;
        this.archived = archived;
        this.assignable = assignable;
    }

    /**
     * The getters return the same list objects held in the fields, so changing a returned list
     * changes this instance and also its equals and hashCode results.
     */
    public final List getArchiviert() {
        return this.archived;
    }

    public final List getEingeladen() {
        return this.invited;
    }

    public final List getZugaenge() {
        return this.accesses;
    }

    public final List getZuweisbare() {
        return this.assignable;
    }

    // Only an active platform with at least one assignable person allows assigning.
    public final boolean isZuweisbar() {
        return this.active && !this.assignable.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformAccess)) {
            return false;
        }
        PlatformAccess access = (PlatformAccess) other;
        // Compares all eight fields. The lists compare element by element through the nested
        // classes' equals methods, so two parses of identical JSON are equal.
        if (!Intrinsics.areEqual(this.platformId, access.platformId) || !Intrinsics.areEqual(this.name, access.name) || !Intrinsics.areEqual(this.registrationLink, access.registrationLink) || !Intrinsics.areEqual(this.accesses, access.accesses) || this.active != access.active || !Intrinsics.areEqual(this.invited, access.invited) || !Intrinsics.areEqual(this.archived, access.archived) || !Intrinsics.areEqual(this.assignable, access.assignable)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields with the multiplier 31. It calls hashCode on every
        // reference field, so none of them may be null when this runs.
        return ((((((this.platformId.hashCode() * 31 + this.name.hashCode()) * 31 + this.registrationLink.hashCode()) * 31 + this.accesses.hashCode()) * 31
                + Boolean.hashCode(this.active)) * 31 + this.invited.hashCode()) * 31 + this.archived.hashCode()) * 31 + this.assignable.hashCode();
    }

    @Override
    public String toString() {
        // The text uses the JSON-side key names, such as anmeldeLink and zugaenge, not the Java
        // field names.
        return "VPlattformZugaenge(plattformId=" + this.platformId + ", name=" + this.name + ", anmeldeLink=" + this.registrationLink + ", zugaenge=" + this.accesses
                + ", aktiv=" + this.active + ", eingeladen=" + this.invited + ", archiviert=" + this.archived + ", zuweisbare=" + this.assignable + ")";
    }

    /**
     * One archived access, built from an item of the "archiviert" array. Every field is a string
     * read with JsonValues.getString.
     */
    public static final class Archived {
        public final String userId;
        public final String name;
        public final String userName;
        public final String role;
        /**
         * Filled from "archiviertAm" exactly as the JSON holds it. It is not parsed into a date.
         */
        public final String archivedAt;

        public Archived(String userId, String name, String userName, String role, String archivedAt) {
            this.userId = userId;
            this.name = name;
            this.userName = userName;
            this.role = role;
            this.archivedAt = archivedAt;
        }

        public final String getBenutzerId() {
            return this.userId;
        }

        public final String getBenutzername() {
            return this.userName;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Archived)) {
                return false;
            }
            Archived archived = (Archived) other;
            if (!Intrinsics.areEqual(this.userId, archived.userId) || !Intrinsics.areEqual(this.name, archived.name) || !Intrinsics.areEqual(this.userName, archived.userName) || !Intrinsics.areEqual(this.role, archived.role) || !Intrinsics.areEqual(this.archivedAt, archived.archivedAt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes all five strings in field order, so each of them must be non-null.
            return (((((((this.userId.hashCode() * 31) + this.name.hashCode()) * 31) + this.userName.hashCode()) * 31) + this.role.hashCode()) * 31) + this.archivedAt.hashCode();
        }

        @Override
        public String toString() {
            return "Archiviert(benutzerId=" + this.userId + ", name=" + this.name + ", benutzername=" + this.userName + ", rolle=" + this.role
                    + ", archiviertAm=" + this.archivedAt + ")";
        }
    }

    /**
     * Stateless holder of the parsing and formatting helpers. It is reached through the static
     * companion field.
     */
    public static final class Companion {
        /**
         * Only forwards to the no-argument constructor; the marker argument just gives this
         * overload its own signature.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Maps one JSON response to a PlatformAccess. It reads the platform fields first, then
         * builds the four lists in the order zugaenge, eingeladen, archiviert, zuweisbare, each
         * keeping the item order of its array.
         */
        public final PlatformAccess parse(JsonObject json) {
            Object platformValue = json.get("plattform");
            JsonObject platform;
            // When "plattform" is missing or is not a JSON object, platform stays null and that
            // null is passed to each JsonValues lookup below.
            if (platformValue instanceof JsonObject) {
                platform = (JsonObject) platformValue;
            } else {
                platform = null;
            }
            JsonValues values = JsonValues.INSTANCE;
            String platformId = values.getString(platform, "id");
            String name = values.getString(platform, "name");
            String registrationLink = values.getString(platform, "anmeldeLink");
            // Each array is read with getObjects. collectionSizeOrDefault sizes the ArrayList from
            // the iterable's size when it is a Collection, and uses 10 otherwise.
            Iterable accessItems = values.getObjects((JsonElement) json.get("zugaenge"));
            ArrayList accesses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accessItems, 10));
            // Builds one Person per item, with thirteen values in constructor order. The key
            // "personOhneSchluessel" fills personWithoutKey, and "selbst" fills self.
            for (JsonObject item : (Iterable<JsonObject>) accessItems) {
                Boolean manageable;
                // A missing "zugangsdatenVerwaltbar" counts as manageable.
                accesses.add(new Person(values.getString(item, "benutzerId"), values.getString(item, "name"), values.getString(item, "benutzername"),
                        values.getString(item, "rolle"), values.getBoolean(item, "hatZugangsdaten"), values.getString(item, "link"), values.getString(item, "geaendertAm"),
                        values.getBoolean(item, "personOhneSchluessel"), values.getBoolean(item, "gesperrt"), values.getString(item, "status"),
                        values.getBoolean(item, "selbst"),
                        (manageable = values.getBooleanOrNull(item, "zugangsdatenVerwaltbar")) != null ? manageable.booleanValue() : true,
                        values.getBoolean(item, "zuweisungAenderbar")));
            }
            // A missing "aktiv" counts as active.
            Boolean activeValue = values.getBooleanOrNull(platform, "aktiv");
            // For example, "aktiv": false gives false, and a platform object without "aktiv" gives
            // true.
            boolean active = activeValue != null ? activeValue.booleanValue() : true;
            Iterable invitedItems = values.getObjects((JsonElement) json.get("eingeladen"));
            ArrayList invited = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(invitedItems, 10));
            for (JsonObject item : (Iterable<JsonObject>) invitedItems) {
                // Only the invitation id is read with getText; every other invitation field uses
                // getString.
                invited.add(new Invitation(values.getText(item, "id"), values.getString(item, "notiz"), values.getString(item, "erstellt"),
                        values.getString(item, "gueltigBis"), values.getString(item, "rolle")));
            }
            Iterable archivedItems = values.getObjects((JsonElement) json.get("archiviert"));
            ArrayList archived = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(archivedItems, 10));
            for (JsonObject item : (Iterable<JsonObject>) archivedItems) {
                // Archived entries take five string keys, the last being "archiviertAm".
                archived.add(new Archived(values.getString(item, "benutzerId"), values.getString(item, "name"), values.getString(item, "benutzername"),
                        values.getString(item, "rolle"), values.getString(item, "archiviertAm")));
            }
            Iterable assignableItems = values.getObjects((JsonElement) json.get("zuweisbare"));
            ArrayList assignable = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assignableItems, 10));
            for (JsonObject item : (Iterable<JsonObject>) assignableItems) {
                // Assignable entries carry "status" where archived entries carry "archiviertAm".
                assignable.add(new Assignable(values.getString(item, "benutzerId"), values.getString(item, "name"), values.getString(item, "benutzername"),
                        values.getString(item, "rolle"), values.getString(item, "status")));
            }
            // The argument order follows the constructor: the accesses come before the active
            // flag, and assignable comes last.
            return new PlatformAccess(platformId, name, registrationLink, accesses, active, invited, archived, assignable);
        }

        public final String displayLabel(String userName, String name) {
            if (userName.length() > 0) {
                // The name is appended only when it is not blank and differs from the user name,
                // so the same text never appears twice in one label.
                return "@" + userName + (!StringsKt.isBlank(name) && !Intrinsics.areEqual(name, userName) ? " \u00b7 " + name : "");
            }
            return name;
        }

        public final String removeConfirmation(String name, String platform) {
            // A blank name becomes "Diesen Zugang". The platform name appears twice, each time
            // inside German quotation marks.
            return String.valueOf(StringsKt.isBlank(name) ? "Diesen Zugang" : name) + " von \u201e" + platform
                    + "\u201c entfernen? Dabei entfallen die hinterlegten Plattform-Zugangsdaten und eine Zusatz-Verifizierung dieser Plattform samt Foto. K\u00fcnftige Schichten auf \u201e"
                    + platform + "\u201c sieht die Person nicht mehr. Verdienst und Vergangenes bleiben erhalten.";
        }

        // An empty query, after trimming and dropping a leading "@", matches everyone.
        public final boolean matches(String name, String userName, String query) {
            // Only one leading "@" is removed, and only after trimming. For example, "  @Ab "
            // becomes "ab", which matches the name "LABEL" or the user name "xab". Both sides are
            // lowercased with Locale.ROOT, so the result does not depend on the device locale. A
            // contains check with ignoreCase false is then enough.
            String term = StringsKt.removePrefix(StringsKt.trim(query).toString(), "@");
            Locale locale = Locale.ROOT;
            CharSequence sequence = term.toLowerCase(locale);
            if (sequence.length() != 0) {
                String lowerName = name.toLowerCase(locale);
                if (!StringsKt.contains(lowerName, sequence, false)) {
                    String lowerUserName = userName.toLowerCase(locale);
                    if (!StringsKt.contains(lowerUserName, sequence, false)) {
                        return false;
                    }
                }
            }
            return true;
        }

        public final String roleLabel(String role) {
            // Unknown role keys come back unchanged. For example, "nutzer" shows as "Freelancer",
            // while any key not listed shows as itself.
            switch (role) {
                case "master":
                    return "Master";
                case "modell":
                    return "Modell";
                case "nutzer":
                    return "Freelancer";
                case "admin":
                    return "Admin";
                default:
                    break;
            }
            return role;
        }

        public final String statusLabel(String status) {
            // Both "aktiv" and the empty string give an empty label, so an active person shows no
            // status text. Any value not listed passes through unchanged.
            switch (status) {
                case "pruefung":
                    return "in Pr\u00fcfung";
                case "abgelehnt":
                    return "abgelehnt";
                case "":
                    break;
                case "onboarding":
                    return "Onboarding";
                case "aktiv":
                    break;
                case "loeschfrist":
                    return "L\u00f6schfrist";
                case "zurueckgestellt":
                    return "zur\u00fcckgestellt";
                case "gesperrt":
                    return "gesperrt";
                default:
                    return status;
            }
            return "";
        }

        public final String accessUrl(String platformId, String userId) {
            // Joins the base path from PlatformRoutes.basePath, the "/zugaenge/" segment, and the
            // user id after it has gone through UrlCodec.encode.
            return PlatformRoutes.instance.basePath(platformId) + "/zugaenge/" + UrlCodec.INSTANCE.encode(userId);
        }

        public Companion() {
        }
    }

    /**
     * One open invitation from "eingeladen". The note, creation time and expiry stay as strings
     * exactly as read.
     */
    public static final class Invitation {
        public final String note;
        public final String created;
        public final String validUntil;
        public final String id;
        public final String role;

        public Invitation(String id, String note, String created, String validUntil, String role) {
            this.id = id;
            this.note = note;
            this.created = created;
            this.validUntil = validUntil;
            this.role = role;
        }

        public final String getGueltigBis() {
            return this.validUntil;
        }

        public final String getId() {
            return this.id;
        }

        public final String getNotiz() {
            return this.note;
        }

        public final String getRolle() {
            return this.role;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Invitation)) {
                return false;
            }
            Invitation einladung = (Invitation) other;
            // Compares all five fields, in the order id, note, created, validUntil, role.
            if (!Intrinsics.areEqual(this.id, einladung.id) || !Intrinsics.areEqual(this.note, einladung.note) || !Intrinsics.areEqual(this.created, einladung.created) || !Intrinsics.areEqual(this.validUntil, einladung.validUntil) || !Intrinsics.areEqual(this.role, einladung.role)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes all five strings, so each of them must be non-null.
            return (((((((this.id.hashCode() * 31) + this.note.hashCode()) * 31) + this.created.hashCode()) * 31) + this.validUntil.hashCode()) * 31) + this.role.hashCode();
        }

        @Override
        public String toString() {
            // Prints the JSON-side names notiz, erstellt and gueltigBis, not the Java field names.
            return "Einladung(id=" + this.id + ", notiz=" + this.note + ", erstellt=" + this.created + ", gueltigBis=" + this.validUntil + ", rolle=" + this.role + ")";
        }
    }

    /**
     * One current access from "zugaenge". Several getters are named after the JSON keys rather
     * than the fields they return.
     */
    public static final class Person {
        public final boolean hasCredentials;
        public final String link;
        public final String changedAt;
        /**
         * Filled from the JSON key "personOhneSchluessel".
         */
        public final boolean personWithoutKey;
        public final boolean blocked;
        public final String status;
        public final boolean self;
        /**
         * Defaults to true when "zugangsdatenVerwaltbar" is missing.
         */
        public final boolean credentialsManageable;
        public final boolean assignmentChangeable;
        public final String userId;
        public final String name;
        public final String userName;
        public final String role;

        public Person(String userId, String name, String userName, String role, boolean hasCredentials, String link,
                String changedAt, boolean personWithoutKey, boolean blocked, String status, boolean self,
                boolean credentialsManageable, boolean assignmentChangeable) {
            this.userId = userId;
            this.name = name;
            this.userName = userName;
            this.role = role;
            this.hasCredentials = hasCredentials;
            this.link = link;
            this.changedAt = changedAt;
            this.personWithoutKey = personWithoutKey;
            this.blocked = blocked;
            this.status = status;
            this.self = self;
            this.credentialsManageable = credentialsManageable;
            this.assignmentChangeable = assignmentChangeable;
        }

        public final String getBenutzerId() {
            return this.userId;
        }

        public final String getBenutzername() {
            return this.userName;
        }

        public final String getGeaendertAm() {
            return this.changedAt;
        }

        public final boolean getGesperrt() {
            return this.blocked;
        }

        public final boolean getHatZugangsdaten() {
            return this.hasCredentials;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * Returns personWithoutKey.
         */
        public final boolean getSonderperson() {
            return this.personWithoutKey;
        }

        public final String getRolle() {
            return this.role;
        }

        /**
         * Returns self, which parse fills from "selbst".
         */
        public final boolean getEigen() {
            return this.self;
        }

        public final String getStatus() {
            return this.status;
        }

        /**
         * Returns credentialsManageable.
         */
        public final boolean getVerwaltbar() {
            return this.credentialsManageable;
        }

        /**
         * Returns assignmentChangeable, which parse fills from "zuweisungAenderbar".
         */
        public final boolean getSperrbar() {
            return this.assignmentChangeable;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Person)) {
                return false;
            }
            Person person = (Person) other;
            // Compares all thirteen fields: strings through Intrinsics.areEqual and booleans with
            // !=.
            if (!Intrinsics.areEqual(this.userId, person.userId) || !Intrinsics.areEqual(this.name, person.name) || !Intrinsics.areEqual(this.userName, person.userName) || !Intrinsics.areEqual(this.role, person.role) || this.hasCredentials != person.hasCredentials || !Intrinsics.areEqual(this.link, person.link) || !Intrinsics.areEqual(this.changedAt, person.changedAt) || this.personWithoutKey != person.personWithoutKey || this.blocked != person.blocked || !Intrinsics.areEqual(this.status, person.status) || this.self != person.self || this.credentialsManageable != person.credentialsManageable || this.assignmentChangeable != person.assignmentChangeable) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds all thirteen fields with the multiplier 31 in field order. Booleans go through
            // Boolean.hashCode, and each string must be non-null.
            return (((((((((((this.userId.hashCode() * 31 + this.name.hashCode()) * 31 + this.userName.hashCode()) * 31 + this.role.hashCode()) * 31
                    + Boolean.hashCode(this.hasCredentials)) * 31 + this.link.hashCode()) * 31 + this.changedAt.hashCode()) * 31 + Boolean.hashCode(this.personWithoutKey)) * 31
                    + Boolean.hashCode(this.blocked)) * 31 + this.status.hashCode()) * 31 + Boolean.hashCode(this.self)) * 31 + Boolean.hashCode(this.credentialsManageable))
                    * 31 + Boolean.hashCode(this.assignmentChangeable);
        }

        @Override
        public String toString() {
            return "Person(benutzerId=" + this.userId + ", name=" + this.name + ", benutzername=" + this.userName + ", rolle=" + this.role
                    + ", hatZugangsdaten=" + this.hasCredentials + ", link=" + this.link + ", geaendertAm=" + this.changedAt + ", personOhneSchluessel=" + this.personWithoutKey
                    + ", gesperrt=" + this.blocked + ", status=" + this.status + ", selbst=" + this.self + ", zugangsdatenVerwaltbar=" + this.credentialsManageable
                    + ", zuweisungAenderbar=" + this.assignmentChangeable + ")";
        }
    }

    /**
     * One person who can be given access, read from "zuweisbare". An active platform with a
     * non-empty list of these makes isZuweisbar true.
     */
    public static final class Assignable {
        public final String userId;
        public final String name;
        public final String userName;
        public final String role;
        public final String status;

        public final String getBenutzerId() {
            return this.userId;
        }

        public final String getBenutzername() {
            return this.userName;
        }

        public final String getName() {
            return this.name;
        }

        public final String getRolle() {
            return this.role;
        }

        public final String getStatus() {
            return this.status;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Assignable)) {
                return false;
            }
            Assignable assignable = (Assignable) other;
            if (!Intrinsics.areEqual(this.userId, assignable.userId) || !Intrinsics.areEqual(this.name, assignable.name) || !Intrinsics.areEqual(this.userName, assignable.userName) || !Intrinsics.areEqual(this.role, assignable.role) || !Intrinsics.areEqual(this.status, assignable.status)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes all five strings, so each of them must be non-null.
            return (((((((this.userId.hashCode() * 31) + this.name.hashCode()) * 31) + this.userName.hashCode()) * 31) + this.role.hashCode()) * 31) + this.status.hashCode();
        }

        @Override
        public String toString() {
            return "Zuweisbar(benutzerId=" + this.userId + ", name=" + this.name + ", benutzername=" + this.userName + ", rolle=" + this.role + ", status=" + this.status + ")";
        }

        public Assignable(String userId, String name, String userName, String role, String status) {
            this.userId = userId;
            this.name = name;
            this.userName = userName;
            this.role = role;
            this.status = status;
        }
    }

    /** The accesses of one platform for the administration (GET …/plattformen/<name>/zugaenge). */
    public static PlatformAccess listFrom(JsonObject json) {
        // Same result as companion.parse(json).
        return companion.parse(json);
    }

    /** Where an access of [login] to platform [name] is assigned or withdrawn. */
    public static String assignmentPath(String name, String login) {
        // Unlike accessUrl, the prefix comes from VerwaltungApi.Paths.pathForPlatform and the
        // login is encoded with DateFormatter.encodePathSegment.
        return VerwaltungApi.Paths.pathForPlatform(name) + "/zugaenge/" + DateFormatter.INSTANCE.encodePathSegment(login);
    }
}

/*
 * Holds one document entry that awaits or has received a countersignature, built from a JSON
 * object by Factory.parse, and derives German display strings from it. Factory.parse reads two
 * required ids, optional texts and the nested objects for signer, the two signatures, the deadline
 * and the mail status, then passes them all to the constructor. The constructor rejects null for
 * all six String fields, while the five object fields may be null. Every view method only reads
 * the final fields, so the methods can be called in any order and always give the same result for
 * one instance.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import unnamed.EigeneUnterschrift.Signature;
public final class CountersignEntry {
    /**
     * Companion and FACTORY refer to the same single Factory instance.
     */
    public static final Factory Companion = new Factory(null);
    public static final Factory FACTORY = Companion;
    /**
     * Also returned by getSignatureKey, and encoded by getEncodedSignatureId.
     */
    public final String signatureId;
    public final String kind;
    public final String title;
    public final String contractId;
    public final String fileName;
    /**
     * Null when the JSON has no "benutzer" object.
     */
    public final Person signer;
    public final Signature signedAt;
    /**
     * A non-null value marks the entry as countersigned: isOpen then returns false and
     * getCountersignStatus reports this signature.
     */
    public final Signature countersignedAt;
    /**
     * Nullable; isOpen and getCountersignStatus treat null as having no status and no due date.
     */
    public final Deadline deadline;
    public final String note;
    /**
     * Null unless the JSON holds a "mail" object.
     */
    public final MailStatus mail;

    /**
     * Only the String arguments are checked, so the Person, Signature, Deadline and MailStatus
     * arguments may be null.
     */
    public CountersignEntry(String str, String str2, String str3, String str4, String str5, Person person, Signature signature, Signature signature2, Deadline deadline, String str6, MailStatus mailStatus) {
        Objects.requireNonNull(str, "signatureId");
        Objects.requireNonNull(str2, "kind");
        Objects.requireNonNull(str3, "title");
        Objects.requireNonNull(str4, "contractId");
        Objects.requireNonNull(str5, "fileName");
        Objects.requireNonNull(str6, "note");
        this.signatureId = str;
        this.kind = str2;
        this.title = str3;
        this.contractId = str4;
        this.fileName = str5;
        this.signer = person;
        this.signedAt = signature;
        this.countersignedAt = signature2;
        this.deadline = deadline;
        this.note = str6;
        this.mail = mailStatus;
    }

    public final String getSignatureId() {
        return this.signatureId;
    }

    public final Person getSigner() {
        return this.signer;
    }

    public final Signature getCountersignedAt() {
        return this.countersignedAt;
    }

    public final String getNote() {
        return this.note;
    }

    public final MailStatus getMail() {
        return this.mail;
    }

    /**
     * Returns true only when the entry is not countersigned and the status, after defaulting,
     * equals "offen". For example, a null deadline gives a null status, which becomes "offen", so
     * the result is true; any other non-empty status gives false.
     */
    public final boolean isOpen() {
        if (this.countersignedAt != null) {
            return false;
        }
        // A missing or empty deadline status counts as "offen"
        String status = this.deadline == null ? null : this.deadline.getStatus();
        if (status == null || status.length() == 0) {
            status = "offen";
        }
        return ObjectUtils.safeEquals(status, "offen");
    }

    public final String getSignatureKey() {
        return this.signatureId;
    }

    public final String getEncodedSignatureId() {
        return SignatureIdEncoder.INSTANCE.encode(this.signatureId);
    }

    /**
     * Prefers the file name, then the title, then the fixed word "Dokument". For example, fileName
     * "" and title "" give "Dokument".
     */
    public final String getDisplayTitle() {
        if (this.fileName.length() != 0) {
            return this.fileName;
        }
        return this.title.length() == 0 ? "Dokument" : this.title;
    }

    public final String getTitleOrKind() {
        // When the title is empty, the label that SettingsHolder gives for kind is used instead.
        return this.title.length() == 0 ? unnamed.SettingsHolder.INSTANCE.getLabel(this.kind) : this.title;
    }

    public final String getContractFileUrl() {
        // contractId is inserted as is, so contractId "42" gives "/api/vertraege/42/datei".
        return "/api/vertraege/" + this.contractId + "/datei";
    }

    public final String getSignerRoleLabel() {
        String str;
        // The map is rebuilt on each call and has only three roles. A missing signer, a missing
        // role or any other role gives "", and "nutzer" maps to "Freelancer".
        Map mapOf = MapFactory.mapOf(Pairs.of("admin", "Admin"), Pairs.of("modell", "Modell"), Pairs.of("nutzer", "Freelancer"));
        Person person = this.signer;
        if (person == null || (str = person.getRole()) == null) {
            str = "";
        }
        String str2 = (String) mapOf.get(str);
        return str2 == null ? "" : str2;
    }

    /**
     * Returns "gegengezeichnet am <date>" once countersigned, adding " von <name>" only for a
     * non-empty signer name. Otherwise it returns "gegenzeichnen bis <German date>" or null.
     * Unlike isOpen, an empty deadline status does not count as open here.
     */
    public final String getCountersignStatus() {
        String str;
        Signature signature = this.countersignedAt;
        if (signature != null) {
            StringBuilder sb = new StringBuilder("gegengezeichnet am ");
            sb.append(DateFormatter.INSTANCE.formatDate(signature.getSignedAt()));
            sb.append(signature.getSignedBy().length() == 0 ? "" : " von " + signature.getSignedBy());
            return sb.toString();
        }
        Deadline deadline = this.deadline;
        if (deadline == null || (str = deadline.getUntil()) == null) {
            str = "";
        }
        Deadline deadline2 = this.deadline;
        // Both conditions must hold: the status is exactly "offen" and the due date is non-empty.
        // Otherwise null is returned, for example when the deadline is null.
        return ObjectUtils.safeEquals(deadline2 == null ? null : deadline2.getStatus(), "offen") && str.length() > 0 ? "gegenzeichnen bis " + GermanFormatter.INSTANCE.formatGermanDate(str) : null;
    }

    /**
     * The name comes from signedAt's signedBy when it is non-empty, otherwise from the signer's
     * name, otherwise "". The date comes from signedAt and is "" when missing.
     */
    public final String getSummaryText() {
        String str;
        Signature signature = this.signedAt;
        String str2 = "";
        String signedBy = signature == null ? null : signature.getSignedBy();
        if (signedBy != null && signedBy.length() > 0) {
            str = signedBy;
        } else {
            Person person = this.signer;
            if (person == null || (str = person.getName()) == null) {
                str = "";
            }
        }
        String displayTitle = getDisplayTitle();
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        Signature signature2 = this.signedAt;
        // str2 keeps its initial "" when signedAt is null, because the assignment runs only inside
        // the condition. A null date from a present signature is reset to "" here.
        if (signature2 != null && (str2 = signature2.getSignedAt()) == null) {
            str2 = "";
        }
        return str + " hat \u201e" + displayTitle + "\u201c am " + dateFormatter.formatDate(str2) + " unterschrieben. Mit deiner Unterschrift zeichnest du für Musterfirma GmbH gegen.";
    }

    /**
     * Builds "<display title> · unterschrieben am <date>" and appends " von <name>" only when
     * signedAt has a non-empty signer name.
     */
    public final String getSignedSummary() {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append(getDisplayTitle());
        sb.append(" \u00B7 unterschrieben am ");
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        String str2 = "";
        Signature signature = this.signedAt;
        if (signature == null || (str = signature.getSignedAt()) == null) {
            str = "";
        }
        sb.append(dateFormatter.formatDate(str));
        Signature signature2 = this.signedAt;
        if (signature2 != null) {
            String a = signature2.getSignedBy();
            if (a != null) {
                // An empty name is treated like a missing one, so no " von " suffix is added.
                if (a.length() <= 0) {
                    a = null;
                }
                if (a != null) {
                    str2 = " von ".concat(a);
                }
            }
        }
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Labels the fields with the German JSON-style names, not with the Java field names.
     */
    public String toString() {
        String str = this.signatureId;
        String str2 = this.kind;
        String str3 = this.title;
        String str4 = this.contractId;
        String str5 = this.fileName;
        Person person = this.signer;
        Signature signature = this.signedAt;
        Signature signature2 = this.countersignedAt;
        Deadline deadline = this.deadline;
        String str6 = this.note;
        MailStatus mailStatus = this.mail;
        StringBuilder sb = new StringBuilder();
        sb.append("GegenzeichnenEintrag(unterschriftId=");
        sb.append(str);
        sb.append(", art=");
        sb.append(str2);
        sb.append(", titel=");
        sb.append(str3);
        sb.append(", vertragId=");
        sb.append(str4);
        sb.append(", dateiname=");
        sb.append(str5);
        sb.append(", benutzer=");
        sb.append(person);
        sb.append(", unterschrieben=");
        sb.append(signature);
        sb.append(", gegengezeichnet=");
        sb.append(signature2);
        sb.append(", frist=");
        sb.append(deadline);
        sb.append(", hinweis=");
        sb.append(str6);
        sb.append(", mail=");
        sb.append(mailStatus);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Combines all eleven fields in declaration order with multiplier 31. The String fields are
     * hashed directly because the constructor guarantees they are non-null, and null object fields
     * add 0. This matches the fields that equals compares.
     */
    public int hashCode() {
        int m = ((((this.signatureId.hashCode() * 31 + this.kind.hashCode()) * 31 + this.title.hashCode()) * 31 + this.contractId.hashCode()) * 31 + this.fileName.hashCode()) * 31;
        Person person = this.signer;
        int hashCode = (m + (person == null ? 0 : person.hashCode())) * 31;
        Signature signature = this.signedAt;
        int hashCode2 = (hashCode + (signature == null ? 0 : signature.hashCode())) * 31;
        Signature signature2 = this.countersignedAt;
        int hashCode3 = (hashCode2 + (signature2 == null ? 0 : signature2.hashCode())) * 31;
        Deadline deadline = this.deadline;
        int m2 = ((hashCode3 + (deadline == null ? 0 : deadline.hashCode())) * 31 + this.note.hashCode()) * 31;
        MailStatus mailStatus = this.mail;
        return m2 + (mailStatus != null ? mailStatus.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountersignEntry)) {
            return false;
        }
        CountersignEntry countersignEntry = (CountersignEntry) obj;
        // Compares all eleven fields with safeEquals, so two entries parsed from identical JSON
        // are equal.
        return ObjectUtils.safeEquals(this.signatureId, countersignEntry.signatureId) && ObjectUtils.safeEquals(this.kind, countersignEntry.kind) && ObjectUtils.safeEquals(this.title, countersignEntry.title) && ObjectUtils.safeEquals(this.contractId, countersignEntry.contractId) && ObjectUtils.safeEquals(this.fileName, countersignEntry.fileName) && ObjectUtils.safeEquals(this.signer, countersignEntry.signer) && ObjectUtils.safeEquals(this.signedAt, countersignEntry.signedAt) && ObjectUtils.safeEquals(this.countersignedAt, countersignEntry.countersignedAt) && ObjectUtils.safeEquals(this.deadline, countersignEntry.deadline) && ObjectUtils.safeEquals(this.note, countersignEntry.note) && ObjectUtils.safeEquals(this.mail, countersignEntry.mail);
    }

    /**
     * All four fields may be null; Factory.parse fills them from "stand", "zeit", "an" and
     * "fehler" with getStringOrNull.
     */
    public static final class MailStatus {
        public final String status;
        public final String time;
        public final String recipient;
        public final String error;

        public MailStatus(String str, String str2, String str3, String str4) {
            this.status = str;
            this.time = str2;
            this.recipient = str3;
            this.error = str4;
        }

        public final String getRecipient() {
            return this.recipient;
        }

        public final String getError() {
            return this.error;
        }

        public final String getStatus() {
            return this.status;
        }

        public final String getTime() {
            return this.time;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MailStatus)) {
                return false;
            }
            MailStatus mailStatus = (MailStatus) obj;
            return ObjectUtils.safeEquals(this.status, mailStatus.status) && ObjectUtils.safeEquals(this.time, mailStatus.time) && ObjectUtils.safeEquals(this.recipient, mailStatus.recipient) && ObjectUtils.safeEquals(this.error, mailStatus.error);
        }

        public int hashCode() {
            String str = this.status;
            // Each null field adds 0 before the multiplication by 31, which keeps the result
            // consistent with the null-tolerant equals.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.time;
            int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.recipient;
            int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.error;
            return hashCode3 + (str4 != null ? str4.hashCode() : 0);
        }

        public String toString() {
            return "MailStand(stand=" + this.status + ", zeit=" + this.time + ", an=" + this.recipient + ", fehler=" + this.error + ")";
        }
    }

    /**
     * All three fields are non-null by the constructor checks; Factory.parse requires "id" but
     * reads name and role as optional strings.
     */
    public static final class Person {
        public final String personId;
        public final String personName;
        public final String personRole;

        public Person(String str, String str2, String str3) {
            Objects.requireNonNull(str, "personId");
            Objects.requireNonNull(str2, "personName");
            Objects.requireNonNull(str3, "personRole");
            this.personId = str;
            this.personName = str2;
            this.personRole = str3;
        }

        public final String getId() {
            return this.personId;
        }

        public final String getName() {
            return this.personName;
        }

        public final String getRole() {
            return this.personRole;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Person)) {
                return false;
            }
            Person person = (Person) obj;
            return ObjectUtils.safeEquals(this.personId, person.personId) && ObjectUtils.safeEquals(this.personName, person.personName) && ObjectUtils.safeEquals(this.personRole, person.personRole);
        }

        public int hashCode() {
            // No null checks are needed, since the constructor rejects null for every field.
            return (this.personId.hashCode() * 31 + this.personName.hashCode()) * 31 + this.personRole.hashCode();
        }

        public String toString() {
            String str = this.personId;
            String str2 = this.personName;
            String str3 = this.personRole;
            StringBuilder sb = new StringBuilder();
            sb.append("Person(id=");
            sb.append(str);
            sb.append(", name=");
            sb.append(str2);
            sb.append(", rolle=");
            sb.append(str3);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Stateless, so the shared Companion instance can be used from anywhere.
     */
    public static final class Factory {
        public Factory() {
        }

        /**
         * The marker argument is ignored; this form exists so the static Companion field can be
         * created with null.
         */
        public Factory(DefaultConstructorMarker unused) {
            this();
        }

        public static final String readString(JsonObject jsonObject, String str) {
            return JsonFields.INSTANCE.getOptionalString(jsonObject, str);
        }

        /**
         * Reads "unterschriftId" and "vertragId" with getString and the other texts with
         * getOptionalString. Nested values missing from the object reach the Signature and
         * Deadline parsers as null, because JsonObject.get returns null for an absent key.
         */
        public final CountersignEntry parse(JsonObject jsonObject) {
            Objects.requireNonNull(jsonObject, "entry");
            JsonFields jsonFields = JsonFields.INSTANCE;
            String str = jsonFields.getString(jsonObject, "unterschriftId");
            String string = readString(jsonObject, "art");
            String string2 = readString(jsonObject, "titel");
            String string3 = jsonFields.getString(jsonObject, "vertragId");
            String string4 = readString(jsonObject, "dateiname");
            JsonObject objectOrNull = jsonFields.getObjectOrNull((JsonElement) jsonObject.get("benutzer"));
            MailStatus mailStatus = null;
            // A "benutzer" object without "id" goes to getString like the top-level ids, while
            // name and role are optional.
            Person person = objectOrNull == null ? null : new Person(jsonFields.getString(objectOrNull, "id"), jsonFields.getOptionalString(objectOrNull, "name"), jsonFields.getOptionalString(objectOrNull, "rolle"));
            Signature signedAt = Signature.Companion.parse((JsonElement) jsonObject.get("unterschrieben"));
            Signature countersignedAt = Signature.Companion.parse((JsonElement) jsonObject.get("gegengezeichnet"));
            Deadline deadline = Deadline.Companion.parse((JsonElement) jsonObject.get("frist"));
            String string5 = readString(jsonObject, "hinweis");
            JsonObject mailObject = jsonFields.getObjectOrNull((JsonElement) jsonObject.get("mail"));
            if (mailObject != null) {
                // MailStatus is built only when "mail" is a JSON object; otherwise mailStatus
                // stays null.
                mailStatus = new MailStatus(jsonFields.getStringOrNull(mailObject, "stand"), jsonFields.getStringOrNull(mailObject, "zeit"), jsonFields.getStringOrNull(mailObject, "an"), jsonFields.getStringOrNull(mailObject, "fehler"));
            }
            return new CountersignEntry(str, string, string2, string3, string4, person, signedAt, countersignedAt, deadline, string5, mailStatus);
        }
    }
}

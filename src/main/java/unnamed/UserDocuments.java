/*
 * Holds a user's parsed document data as immutable fields and answers a few queries over them.
 * Factory.fromJson turns a JSON object into an instance, handing each nested part to that part's
 * own factory and dropping entries that do not parse, and the static fromJson just forwards to the
 * shared factory. The queries read the document status map, the signature list and the mail info.
 * countActiveDocuments also depends on the category list held by SettingsHolder. equals, hashCode
 * and toString all cover the same ten fields, so they must be changed together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.Pair;
public final class UserDocuments {
    public final String name;
    public final String getName() {
        return name;
    }

    public final String username;
    /**
     * Never null, because the constructor checks it. Its elements are read as EigeneUnterschrift
     * in findSignature.
     */
    public final List signatures;
    public final List getSignatures() {
        return signatures;
    }
    /**
     * May be null when the JSON had no "dokumente" object. Maps a category key to its
     * DocumentStatus.
     */
    public final Map documents;
    public final MasterData masterData;
    public final MasterData getMasterData() {
        return masterData;
    }

    public final BillingData billingData;
    public final BillingData getBillingData() {
        return billingData;
    }

    /**
     * Never null, because the constructor checks it.
     */
    public final String privacyNotice;
    /**
     * Null when "rechnungen" is missing or is not a JSON array.
     */
    public final List invoices;
    public final List getInvoices() {
        return invoices;
    }

    public final ContractInfo contractInfo;
    public final ContractInfo getContractInfo() {
        return contractInfo;
    }

    /**
     * May be null. getMailAddress decides whether it counts as a usable address.
     */
    public final MailInfo mail;

    /**
     * name, username, unterschriften and datenschutz are null-checked through getClass(), which
     * throws NullPointerException. Every other argument may be null, and hashCode and equals allow
     * for that.
     */
    public UserDocuments(String name, String username, List unterschriften, Map dokumente, MasterData stammdaten, BillingData abrechnungsdaten, String datenschutz, List invoices, ContractInfo contractInfo, MailInfo mail) {
        name.getClass();
        username.getClass();
        unterschriften.getClass();
        datenschutz.getClass();
        this.name = name;
        this.username = username;
        this.signatures = unterschriften;
        this.documents = dokumente;
        this.masterData = stammdaten;
        this.billingData = abrechnungsdaten;
        this.privacyNotice = datenschutz;
        this.invoices = invoices;
        this.contractInfo = contractInfo;
        this.mail = mail;
    }

    /**
     * True only when there are no document entries, where a null map and an empty map count the
     * same, and also no signatures. Invoices, master data and the other fields are ignored here.
     */
    public final boolean isEmpty() {
        Map map = this.documents;
        return (map == null || map.isEmpty()) && this.signatures.isEmpty();
    }

    /**
     * Linear scan that returns the first signature whose contract id equals the argument, or null
     * if none does. A null argument throws at once.
     */
    public final EigeneUnterschrift findSignature(String vertragsnummer) {
        vertragsnummer.getClass();

        for (Object element : this.signatures) {


            if (ObjectUtils.safeEquals(((EigeneUnterschrift) element).getContractId(), vertragsnummer)) {
                return (EigeneUnterschrift) element;
            }
        }
        return null;
    }

    public final String getMailAddress() {
        MailInfo mailInfo = this.mail;
        if (mailInfo != null) {
            // An empty address or a status of "gesperrt" makes the mail count as absent, so the
            // method returns null.
            if (mailInfo.getAddress().length() <= 0 || ObjectUtils.safeEquals(mailInfo.getStatus(), "gesperrt")) {
                mailInfo = null;
            }

            if (mailInfo != null) {
                return mailInfo.getAddress();
            }
        }
        return null;
    }

    public final int countActiveDocuments() {
        // The count is driven by the configured categories, not by the map keys. Example:
        // categories [A, B, C] with A active, B inactive and C missing from the map gives 1.
        List kategorien = SettingsHolder.INSTANCE.getCategories();
        // An empty category list returns 0 without looking at the documents.
        if (kategorien != null && kategorien.isEmpty()) {
            return 0;
        }

        int count = 0;

        for (Object kategorie : kategorien) {



            Map map = this.documents;
            DocumentStatus documentStatus = map != null ? (DocumentStatus) map.get(kategorie) : null;

            if (documentStatus != null && documentStatus.isActive()) {
                count++;

                // After an increment, a negative value can only mean the int wrapped around, so
                // the overflow is reported instead of returning a wrong count.
                if (count < 0) {
                    CollectionsKt.throwCountOverflow();
                }

            }
        }

        return count;
    }

    public String toString() {
        String str = this.name;
        String str2 = this.username;
        List list = this.signatures;
        Map map = this.documents;
        MasterData stammdaten = this.masterData;
        BillingData billingData = this.billingData;
        String str3 = this.privacyNotice;
        List list2 = this.invoices;
        ContractInfo contractInfo = this.contractInfo;
        MailInfo mailInfo = this.mail;
        // The labels here differ from the Java field names, so anything that reads this output
        // depends on these exact labels.
        StringBuilder sb = new StringBuilder("MeineUnterlagen(name=");
        sb.append(str);
        sb.append(", benutzername=");
        sb.append(str2);
        sb.append(", unterschriften=");
        sb.append(list);
        sb.append(", dokumente=");
        sb.append(map);
        sb.append(", stammdaten=");
        sb.append(stammdaten);
        sb.append(", abrechnungsdaten=");
        sb.append(billingData);
        sb.append(", datenschutz=");
        sb.append(str3);
        sb.append(", rechnungen=");
        sb.append(list2);
        sb.append(", vertragsangaben=");
        sb.append(contractInfo);
        sb.append(", mail=");
        sb.append(mailInfo);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Standard 31-multiplier hash, in the same field order as equals. Nullable fields add 0
        // when they are null.
        int hashCode = ((((this.name.hashCode() * 31) + this.username.hashCode()) * 31) + this.signatures.hashCode()) * 31;
        Map map = this.documents;
        int hashCode2 = (hashCode + (map == null ? 0 : map.hashCode())) * 31;
        MasterData stammdaten = this.masterData;
        int hashCode3 = (hashCode2 + (stammdaten == null ? 0 : stammdaten.hashCode())) * 31;
        BillingData abrechnungsdaten = this.billingData;
        int hashCode4 = (((hashCode3 + (abrechnungsdaten == null ? 0 : abrechnungsdaten.hashCode())) * 31) + this.privacyNotice.hashCode()) * 31;
        List list = this.invoices;
        int hashCode5 = (hashCode4 + (list == null ? 0 : list.hashCode())) * 31;
        ContractInfo vertragsangaben = this.contractInfo;
        int hashCode6 = (hashCode5 + (vertragsangaben == null ? 0 : vertragsangaben.hashCode())) * 31;
        MailInfo mail = this.mail;
        return hashCode6 + (mail != null ? mail.hashCode() : 0);
    }

    /**
     * Compares all ten fields with null-tolerant equality, which keeps it consistent with
     * hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserDocuments)) {
            return false;
        }
        UserDocuments myDocuments = (UserDocuments) obj;
        if (!ObjectUtils.safeEquals(this.name, myDocuments.name)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.username, myDocuments.username)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.signatures, myDocuments.signatures)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.documents, myDocuments.documents)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.masterData, myDocuments.masterData)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.billingData, myDocuments.billingData)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.privacyNotice, myDocuments.privacyNotice)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.invoices, myDocuments.invoices)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.contractInfo, myDocuments.contractInfo)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.mail, myDocuments.mail)) {
            return false;
        }
        return true;
    }

    public final Map getDocuments() {
        return this.documents;
    }

    public final String getUsername() {
        return this.username;
    }

    public static final Factory factory = new Factory(null);

    public static final class Factory {
        /**
         * Used by the static factory field and delegates to the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        
        /**
         * Returns null only when the element is not a JSON object. In every other case it builds
         * an instance from whatever fields it can read.
         */
        public final UserDocuments fromJson(JsonElement jsonElement) {
            JsonFields jsonFields = JsonFields.INSTANCE;
            JsonObject root = jsonFields.asObjectOrNull(jsonElement);
            if (root == null) {
                return null;
            }

            Map documentsObject = jsonFields.asObjectOrNull((JsonElement) root.get((Object)"dokumente"));

            Map map;

            // Entries whose value is not a JSON object are dropped. Example: {"a":{...},"b":5}
            // gives a map holding only "a".
            if (documentsObject != null) {
                Collection documentPairs = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) documentsObject.entrySet()) {
                    String key = (String) entry.getKey();
                    JsonElement jsonElement2 = (JsonElement) entry.getValue();

                    JsonObject documentObject = JsonFields.INSTANCE.asObjectOrNull(jsonElement2);
                    Pair pair = documentObject != null ? PairFactory.of(key, DocumentStatus.companion.fromJson(documentObject)) : null;
                    if (pair != null) {
                        documentPairs.add(pair);
                    }
                }
                map = EmptyMaps.toMap(documentPairs);
            } else {
                // A missing or non-object "dokumente" gives a null map, not an empty one. isEmpty
                // and countActiveDocuments treat both the same way.
                map = null;
            }
            JsonObject mailObject = JsonFields.INSTANCE.asObjectOrNull((JsonElement) root.get((Object)"mail"));
            MailInfo mail;


            if (mailObject != null) {
                JsonFields jsonFields5 = JsonFields.INSTANCE;
                // The address comes from "adresse" and the status from "stand". getMailAddress
                // later checks both.
                mail = new MailInfo(jsonFields5.getString(mailObject, "adresse"), jsonFields5.getString(mailObject, "stand"));
            } else {
                mail = null;
            }
            
            String name = JsonFields.INSTANCE.getString(root, "name");
            String username = JsonFields.INSTANCE.getString(root, "benutzername");


            

            // Each object is parsed by EigeneUnterschrift's factory, and null results are skipped.
            // The list is never null but may be shorter than the JSON array.
            Iterable signatureObjects = JsonFields.INSTANCE.asObjects((JsonElement) root.get((Object)"unterschriften"));

            ArrayList signatures = new ArrayList();

            for (Object element : signatureObjects) {

                EigeneUnterschrift ownSignature = EigeneUnterschrift.factory.fromJson((JsonObject) element);

                if (ownSignature != null) {
                    signatures.add(ownSignature);
                }
            }

            MasterData stammdaten = MasterData.factory.fromJson((JsonElement) root.get((Object) "stammdaten"));

            BillingData abrechnungsdaten = BillingData.factory.fromJson((JsonElement) root.get((Object) "abrechnungsdaten"));

            String privacyNotice = JsonFields.INSTANCE.getString(root, "datenschutz");

            List invoice = null;
            // Invoices are parsed only when "rechnungen" is an actual array. Otherwise the field
            // stays null.
            if (root.get((Object)"rechnungen") instanceof JsonArray) {
                invoice = Invoice.companion.fromJsonList((JsonElement) root.get((Object)"rechnungen"));
            }
            

            ContractInfo vertragsangaben = ContractInfo.factory.fromJson((JsonElement) root.get((Object) "vertragsangaben"));

            // The constructor null-checks name, username, signatures and privacyNotice, so a null
            // result from getString for any of these throws here.
            return new UserDocuments(name, username, signatures, map, stammdaten, abrechnungsdaten, privacyNotice, invoice, vertragsangaben, mail);
        }

        public Factory() {
        }
    }

    /** Liest die eigenen Unterlagen (Factory.fromJson), unter dem Namen, den UnterlagenSeite ruft. */
    public static UserDocuments fromJson(JsonElement jsonElement) {
        return factory.fromJson(jsonElement);
    }
}

/*
 * Models one archive entry, read from JSON, as an immutable value with twenty-two fields.
 * Factory.fromRecord reads each field, fills a few defaults and goes through the mask constructor;
 * fromRecords maps a JSON element to a list of entries. In both mask methods the bits 1, 2, 4 and
 * so on up to 2097152 match the parameters in order, from eintrag to personSchluessel. redact
 * hands the person fields to PersonFetcher and builds the altered copy through
 * copyWithDefaults$default, whose mask keeps every other field. Two static label maps are built in
 * the static block and exposed again as imageLabels and documentTypeLabels.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class ArchiveEntry {
    public final String eintrag;
    public final String benutzerId;
    public final String name;
    public final String benutzername;
    public final String rolle;
    public final String geburtsdatum;
    public final String art;
    public final String geprueftAm;
    public final String pruefer;
    public final String loeschenAb;
    public final String empfaenger;
    public final String schluessel;
    public final String aktuellerName;
    /**
     * Raw List as returned by getList; copy passes the same reference on, so derived entries share
     * it.
     */
    public final List teile;
    public final boolean zugangDa;
    public final String tag;
    public final int anzahl;
    public final String person;
    public final String plattform;
    /**
     * personFehler and personSchluessel are false after fromRecord; redact sets them from
     * PersonFetcher's result.
     */
    public final boolean personFehler;
    public final String personAbdruck;
    public final boolean personSchluessel;
    public static final Factory factory = new Factory(null);
    /**
     * Maps image keys to display labels; filled in the static block.
     */
    public static final Map documentLabels;
    /**
     * Maps identity-document type keys to display labels; filled in the static block.
     */
    public static final Map identityDocumentLabels;

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Delegates to the static getter, so it returns the same map instance.
         */
        public final Map getDocumentLabels() {
            return ArchiveEntry.getDocumentLabels();
        }

        public final Map getIdentityDocumentLabels() {
            return ArchiveEntry.getIdentityDocumentLabels();
        }

        /**
         * Reads every field by its JSON key. A new field must be added here and also to the
         * constructor, copy, both mask methods, equals, hashCode and toString.
         */
        public final ArchiveEntry fromRecord(JsonObject record) {
            String eintrag = JsonFields.INSTANCE.getString(record, "eintrag");
            String benutzerId = JsonFields.INSTANCE.getString(record, "benutzerId");
            String name = JsonFields.INSTANCE.getString(record, "name");
            String benutzername = JsonFields.INSTANCE.getString(record, "benutzername");
            String rolle = JsonFields.INSTANCE.getString(record, "rolle");
            String geburtsdatum = JsonFields.INSTANCE.getString(record, "geburtsdatum");
            String art = JsonFields.INSTANCE.getString(record, "art");
            String geprueftAm = JsonFields.INSTANCE.getString(record, "geprueftAm");
            String pruefer = JsonFields.INSTANCE.getString(record, "pruefer");
            String loeschenAb = JsonFields.INSTANCE.getString(record, "loeschenAb");
            String empfaengerValue = JsonFields.INSTANCE.getString(record, "empfaenger");
            // An empty recipient becomes "archiv", the same default the mask constructor uses for
            // bit 1024.
            String empfaenger = empfaengerValue.length() == 0 ? "archiv" : empfaengerValue;
            String schluessel = JsonFields.INSTANCE.getString(record, "schluessel");
            String aktuellerName = JsonFields.INSTANCE.getString(record, "aktuellerName");
            List teile = JsonFields.INSTANCE.getList(record, "teile");
            Boolean zugangDaValue = JsonFields.INSTANCE.getBooleanOrNull(record, "zugangDa");
            // When getBooleanOrNull yields null, zugangDa defaults to true.
            boolean zugangDa = zugangDaValue != null ? zugangDaValue.booleanValue() : true;
            String tag = JsonFields.INSTANCE.getString(record, "tag");
            int anzahl = JsonFields.INSTANCE.getInt(record, "anzahl");
            String person = JsonFields.INSTANCE.getString(record, "person");
            String plattform = JsonFields.INSTANCE.getString(record, "plattform");
            boolean personFehler = false;
            String personAbdruck = JsonFields.INSTANCE.getString(record, "personAbdruck");
            boolean personSchluessel = false;
            // Mask 2621440 is 524288 + 2097152, so only personFehler and personSchluessel take
            // their defaults. Both defaults are false, the same as the locals passed; every other
            // value read is kept.
            return new ArchiveEntry(eintrag, benutzerId, name, benutzername, rolle, geburtsdatum, art, geprueftAm, pruefer, loeschenAb, empfaenger, schluessel, aktuellerName, teile, zugangDa, tag, anzahl, person, plattform, personFehler, personAbdruck, personSchluessel, 2621440, (DefaultConstructorMarker)null);
        }

        public final List fromRecords(JsonElement records) {
            // Capacity is the source size when it is a collection, else 10. The list gets one
            // entry per object, in iteration order.
            Iterable objects = JsonFields.INSTANCE.getObjects(records);
            ArrayList entries = new ArrayList(CollectionSizes.collectionSizeOrDefault(objects, 10));
            Iterator iterator = objects.iterator();

            while(iterator.hasNext()) {
                JsonObject record = (JsonObject)iterator.next();
                entries.add(fromRecord(record));
            }

            return entries;
        }
    }

    public ArchiveEntry(String eintrag, String benutzerId, String name, String benutzername, String rolle, String geburtsdatum, String art, String geprueftAm, String pruefer, String loeschenAb, String empfaenger, String schluessel, String aktuellerName, List teile, boolean zugangDa, String tag, int anzahl, String person, String plattform, boolean personFehler, String personAbdruck, boolean personSchluessel) {
        super();
        this.eintrag = eintrag;
        this.benutzerId = benutzerId;
        this.name = name;
        this.benutzername = benutzername;
        this.rolle = rolle;
        this.geburtsdatum = geburtsdatum;
        this.art = art;
        this.geprueftAm = geprueftAm;
        this.pruefer = pruefer;
        this.loeschenAb = loeschenAb;
        this.empfaenger = empfaenger;
        this.schluessel = schluessel;
        this.aktuellerName = aktuellerName;
        this.teile = teile;
        this.zugangDa = zugangDa;
        this.tag = tag;
        this.anzahl = anzahl;
        this.person = person;
        this.plattform = plattform;
        this.personFehler = personFehler;
        this.personAbdruck = personAbdruck;
        this.personSchluessel = personSchluessel;
    }

    // Each set bit in mask replaces the matching parameter with its default value.
    public ArchiveEntry(String eintrag, String benutzerId, String name, String benutzername, String rolle, String geburtsdatum, String art, String geprueftAm, String pruefer, String loeschenAb, String empfaenger, String schluessel, String aktuellerName, List teile, boolean zugangDa, String tag, int anzahl, String person, String plattform, boolean personFehler, String personAbdruck, boolean personSchluessel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : eintrag,
                (mask & 2) != 0 ? "" : benutzerId,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? "" : benutzername,
                (mask & 16) != 0 ? "" : rolle,
                (mask & 32) != 0 ? "" : geburtsdatum,
                (mask & 64) != 0 ? "" : art,
                (mask & 128) != 0 ? "" : geprueftAm,
                (mask & 256) != 0 ? "" : pruefer,
                (mask & 512) != 0 ? "" : loeschenAb,
                (mask & 1024) != 0 ? "archiv" : empfaenger,
                (mask & 2048) != 0 ? "" : schluessel,
                (mask & 4096) != 0 ? "" : aktuellerName,
                (mask & 8192) != 0 ? ListFactory.emptyList() : teile,
                (mask & 16384) != 0 ? true : zugangDa,
                (mask & 32768) != 0 ? "" : tag,
                (mask & 65536) != 0 ? 0 : anzahl,
                (mask & 131072) != 0 ? "" : person,
                (mask & 262144) != 0 ? "" : plattform,
                (mask & 524288) != 0 ? false : personFehler,
                (mask & 1048576) != 0 ? "" : personAbdruck,
                (mask & 2097152) != 0 ? false : personSchluessel);
    }

    public final String getEintrag() {
        return this.eintrag;
    }

    public final String getBenutzerId() {
        return this.benutzerId;
    }

    public final String getBenutzername() {
        return this.benutzername;
    }

    public final String getRolle() {
        return this.rolle;
    }

    public final String getGeburtsdatum() {
        return this.geburtsdatum;
    }

    public final String getArt() {
        return this.art;
    }

    public final String getGeprueftAm() {
        return this.geprueftAm;
    }

    public final String getPruefer() {
        return this.pruefer;
    }

    public final String getLoeschenAb() {
        return this.loeschenAb;
    }

    public final String getEmpfaenger() {
        return this.empfaenger;
    }

    public final String getSchluessel() {
        return this.schluessel;
    }

    public final String getAktuellerName() {
        return this.aktuellerName;
    }

    public final List getTeile() {
        return this.teile;
    }

    public final boolean getZugangDa() {
        return this.zugangDa;
    }

    public final String getTag() {
        return this.tag;
    }

    public final int getAnzahl() {
        return this.anzahl;
    }

    public final String getPerson() {
        return this.person;
    }

    public final String getPersonAbdruck() {
        return this.personAbdruck;
    }

    // First non-empty of name, current name, user name and user id.
    public final String getDisplayName() {
        List candidates = ListFactory.listOf(new String[]{this.name, this.aktuellerName, this.benutzername, this.benutzerId});
        Object found;
        Iterator iterator = ((Iterable)candidates).iterator();

        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                String candidate = (String)element;
                if (candidate.length() <= 0) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        String displayName = (String)found;
        // Yields "" when name, aktuellerName, benutzername and benutzerId are all empty.
        return displayName == null ? "" : displayName;
    }

    public final boolean getDiscordLog() {
        // True only when art is exactly "discord-protokoll"; case matters.
        return ObjectUtils.safeEquals(this.art, "discord-protokoll");
    }

    /**
     * Builds a Target from name, benutzername, rolle, geburtsdatum, pruefer and plattform, with
     * both flags false. It passes that Target to PersonFetcher.toTarget with whether person is
     * non-empty, then copies the entry using the returned Target.
     */
    public final ArchiveEntry redact(PersonFetcher.ReadState readState) {
        PersonFetcher.Target target = new PersonFetcher.Target(this.name, this.benutzername, this.rolle, this.geburtsdatum, this.pruefer, this.plattform, false, false);
        boolean hasPerson = this.person.length() > 0;
        PersonFetcher.Target redacted = PersonFetcher.INSTANCE.toTarget(readState, target, hasPerson);
        // Mask 1310403 = 1+2+64+128+512+1024+2048+4096+8192+16384+32768+65536+131072+1048576. It
        // keeps every field except name, benutzername, rolle, geburtsdatum, pruefer, plattform,
        // personFehler and personSchluessel, which come from the redacted target. So the false and
        // 0 passed for zugangDa and anzahl are ignored. Adding a field means recomputing this
        // mask.
        return copyWithDefaults$default(this, (String)null, (String)null, redacted.getName(), redacted.getUsername(), redacted.getRole(), redacted.getBirthDate(), (String)null, (String)null, redacted.getExaminer(), (String)null, (String)null, (String)null, (String)null, (List)null, false, (String)null, 0, (String)null, redacted.getPlatform(), redacted.isFailed(), (String)null, redacted.isKeyed(), 1310403, (Object)null);
    }

    // Each set bit in mask keeps the value of entry for the matching parameter.
    public static ArchiveEntry copyWithDefaults$default(ArchiveEntry entry, String eintrag, String benutzerId, String name, String benutzername, String rolle, String geburtsdatum, String art, String geprueftAm, String pruefer, String loeschenAb, String empfaenger, String schluessel, String aktuellerName, List teile, boolean zugangDa, String tag, int anzahl, String person, String plattform, boolean personFehler, String personAbdruck, boolean personSchluessel, int mask, Object marker) {
        // Where a bit is clear, the passed argument is used as it is, including a null reference.
        if ((mask & 1) != 0) {
            eintrag = entry.eintrag;
        }

        if ((mask & 2) != 0) {
            benutzerId = entry.benutzerId;
        }

        if ((mask & 4) != 0) {
            name = entry.name;
        }

        if ((mask & 8) != 0) {
            benutzername = entry.benutzername;
        }

        if ((mask & 16) != 0) {
            rolle = entry.rolle;
        }

        if ((mask & 32) != 0) {
            geburtsdatum = entry.geburtsdatum;
        }

        if ((mask & 64) != 0) {
            art = entry.art;
        }

        if ((mask & 128) != 0) {
            geprueftAm = entry.geprueftAm;
        }

        if ((mask & 256) != 0) {
            pruefer = entry.pruefer;
        }

        if ((mask & 512) != 0) {
            loeschenAb = entry.loeschenAb;
        }

        if ((mask & 1024) != 0) {
            empfaenger = entry.empfaenger;
        }

        if ((mask & 2048) != 0) {
            schluessel = entry.schluessel;
        }

        if ((mask & 4096) != 0) {
            aktuellerName = entry.aktuellerName;
        }

        if ((mask & 8192) != 0) {
            teile = entry.teile;
        }

        if ((mask & 16384) != 0) {
            zugangDa = entry.zugangDa;
        }

        if ((mask & '耀') != 0) {
            tag = entry.tag;
        }

        if ((mask & 65536) != 0) {
            anzahl = entry.anzahl;
        }

        if ((mask & 131072) != 0) {
            person = entry.person;
        }

        if ((mask & 262144) != 0) {
            plattform = entry.plattform;
        }

        if ((mask & 524288) != 0) {
            personFehler = entry.personFehler;
        }

        if ((mask & 1048576) != 0) {
            personAbdruck = entry.personAbdruck;
        }

        if ((mask & 2097152) != 0) {
            personSchluessel = entry.personSchluessel;
        }

        // Once the mask step is done, copy builds the new instance from the resolved arguments.
        return entry.copy(eintrag, benutzerId, name, benutzername, rolle, geburtsdatum, art, geprueftAm, pruefer, loeschenAb, empfaenger, schluessel, aktuellerName, teile, zugangDa, tag, anzahl, person, plattform, personFehler, personAbdruck, personSchluessel);
    }

    public final ArchiveEntry copy(String eintrag, String benutzerId, String name, String benutzername, String rolle, String geburtsdatum, String art, String geprueftAm, String pruefer, String loeschenAb, String empfaenger, String schluessel, String aktuellerName, List teile, boolean zugangDa, String tag, int anzahl, String person, String plattform, boolean personFehler, String personAbdruck, boolean personSchluessel) {
        // Passes the teile reference through unchanged, so the original and the copy share one
        // list.
        return new ArchiveEntry(eintrag, benutzerId, name, benutzername, rolle, geburtsdatum, art, geprueftAm, pruefer, loeschenAb, empfaenger, schluessel, aktuellerName, teile, zugangDa, tag, anzahl, person, plattform, personFehler, personAbdruck, personSchluessel);
    }

    @Override
    public String toString() {
        return "VMArchivEintrag(eintrag=" + this.eintrag + ", benutzerId=" + this.benutzerId + ", name=" + this.name + ", benutzername=" + this.benutzername + ", rolle=" + this.rolle + ", geburtsdatum=" + this.geburtsdatum + ", art=" + this.art + ", geprueftAm=" + this.geprueftAm + ", pruefer=" + this.pruefer + ", loeschenAb=" + this.loeschenAb + ", empfaenger=" + this.empfaenger + ", schluessel=" + this.schluessel + ", aktuellerName=" + this.aktuellerName + ", teile=" + this.teile + ", zugangDa=" + this.zugangDa + ", tag=" + this.tag + ", anzahl=" + this.anzahl + ", person=" + this.person + ", plattform=" + this.plattform + ", personFehler=" + this.personFehler + ", personAbdruck=" + this.personAbdruck + ", personSchluessel=" + this.personSchluessel + ")";
    }

    @Override
    public int hashCode() {
        // Covers all 22 fields in declaration order and must stay in step with equals. hashCode is
        // called directly on each reference field, so none may be null here.
        int result = this.eintrag.hashCode();
        result = result * 31 + this.benutzerId.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.benutzername.hashCode();
        result = result * 31 + this.rolle.hashCode();
        result = result * 31 + this.geburtsdatum.hashCode();
        result = result * 31 + this.art.hashCode();
        result = result * 31 + this.geprueftAm.hashCode();
        result = result * 31 + this.pruefer.hashCode();
        result = result * 31 + this.loeschenAb.hashCode();
        result = result * 31 + this.empfaenger.hashCode();
        result = result * 31 + this.schluessel.hashCode();
        result = result * 31 + this.aktuellerName.hashCode();
        result = result * 31 + this.teile.hashCode();
        result = result * 31 + Boolean.hashCode(this.zugangDa);
        result = result * 31 + this.tag.hashCode();
        result = result * 31 + Integer.hashCode(this.anzahl);
        result = result * 31 + this.person.hashCode();
        result = result * 31 + this.plattform.hashCode();
        result = result * 31 + Boolean.hashCode(this.personFehler);
        result = result * 31 + this.personAbdruck.hashCode();
        result = result * 31 + Boolean.hashCode(this.personSchluessel);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArchiveEntry)) {
            return false;
        } else {
            // Checks the same 22 fields in the same order as hashCode and stops at the first
            // mismatch. Primitives are compared by value, references via safeEquals.
            return !ObjectUtils.safeEquals(this.eintrag, ((ArchiveEntry)other).eintrag) ? false : (!ObjectUtils.safeEquals(this.benutzerId, ((ArchiveEntry)other).benutzerId) ? false : (!ObjectUtils.safeEquals(this.name, ((ArchiveEntry)other).name) ? false : (!ObjectUtils.safeEquals(this.benutzername, ((ArchiveEntry)other).benutzername) ? false : (!ObjectUtils.safeEquals(this.rolle, ((ArchiveEntry)other).rolle) ? false : (!ObjectUtils.safeEquals(this.geburtsdatum, ((ArchiveEntry)other).geburtsdatum) ? false : (!ObjectUtils.safeEquals(this.art, ((ArchiveEntry)other).art) ? false : (!ObjectUtils.safeEquals(this.geprueftAm, ((ArchiveEntry)other).geprueftAm) ? false : (!ObjectUtils.safeEquals(this.pruefer, ((ArchiveEntry)other).pruefer) ? false : (!ObjectUtils.safeEquals(this.loeschenAb, ((ArchiveEntry)other).loeschenAb) ? false : (!ObjectUtils.safeEquals(this.empfaenger, ((ArchiveEntry)other).empfaenger) ? false : (!ObjectUtils.safeEquals(this.schluessel, ((ArchiveEntry)other).schluessel) ? false : (!ObjectUtils.safeEquals(this.aktuellerName, ((ArchiveEntry)other).aktuellerName) ? false : (!ObjectUtils.safeEquals(this.teile, ((ArchiveEntry)other).teile) ? false : (this.zugangDa != ((ArchiveEntry)other).zugangDa ? false : (!ObjectUtils.safeEquals(this.tag, ((ArchiveEntry)other).tag) ? false : (this.anzahl != ((ArchiveEntry)other).anzahl ? false : (!ObjectUtils.safeEquals(this.person, ((ArchiveEntry)other).person) ? false : (!ObjectUtils.safeEquals(this.plattform, ((ArchiveEntry)other).plattform) ? false : (this.personFehler != ((ArchiveEntry)other).personFehler ? false : (!ObjectUtils.safeEquals(this.personAbdruck, ((ArchiveEntry)other).personAbdruck) ? false : this.personSchluessel == ((ArchiveEntry)other).personSchluessel))))))))))))))))))));
        }
    }

    public final String describePersonStatus() {
        // Returns null when the person data was readable. Otherwise personSchluessel chooses
        // between the message for a different archive key and the one for unreadable data.
        return this.personFehler ? (this.personSchluessel ? "Personenangaben mit anderem Archivschlüssel verschlüsselt" : "Personenangaben nicht lesbar") : null;
    }

    public static final Map getDocumentLabels() {
        return documentLabels;
    }

    public static final Map getIdentityDocumentLabels() {
        return identityDocumentLabels;
    }

    static {
        // Static initializers run in textual order, so this block runs before the imageLabels and
        // documentTypeLabels initializers below; moving those above it would leave them null.
        Map labels = MapBuilder.mapOf(PairFactory.pairOf("vorne", "Ausweis Vorderseite"), PairFactory.pairOf("hinten", "Ausweis Rückseite"), PairFactory.pairOf("pass", "Reisepass"), PairFactory.pairOf("selfie", "Selfie"));
        documentLabels = labels;
        identityDocumentLabels = MapBuilder.mapOf(PairFactory.pairOf("personalausweis", "Personalausweis"), PairFactory.pairOf("reisepass", "Reisepass"));
    }

    /** documentLabels under the name the archive screen reads: the label of each image. */
    @SuppressWarnings("unchecked")
    public static final Map<String, String> imageLabels = (Map<String, String>) documentLabels;

    /** identityDocumentLabels under the name the archive screen reads: the label of each document type. */
    @SuppressWarnings("unchecked")
    public static final Map<String, String> documentTypeLabels = (Map<String, String>) identityDocumentLabels;
}

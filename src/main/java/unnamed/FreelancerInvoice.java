/*
 * Holds one freelancer invoice record whose values are kept as strings, plus one boolean and a
 * list of service overviews, and derives display values from them. Companion.fromJson builds an
 * instance by reading each key through the shared JSON string reader, reading geloeschterZugang as
 * a boolean, turning a missing minimum notice into an empty string and converting the
 * leistungsuebersichten array through ServiceOverview. The getters then combine these final fields
 * into a display name, a download path, a one-line summary and the status changes the current
 * status allows. Companion.statusLabel maps a status code to its display text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
/**
 * Every String field and the list must be non-null, because hashCode, getDisplayName,
 * getDownloadPath and getSummary call methods on them directly.
 */
public final class FreelancerInvoice {

    /**
     * Single shared instance holding the JSON factory and the status label helper.
     */
    public static final Companion Companion = new Companion(null);

    public final String benutzername;

    public final String betrag;

    public final String dateiname;

    /**
     * The only non-string value, read with readBoolean rather than readString.
     */
    public final boolean geloeschterZugang;

    public final String grund;

    public final String id;

    /**
     * Never null when built by fromJson, which substitutes an empty string when no minimum notice
     * is found.
     */
    public final String mindestHinweis;

    public final String monat;

    public final String notiz;

    public final String quelle;

    public final String rechnungsnummer;

    public final String status;

    public final String angelegtVon;

    public final String angelegtVonName;

    public final String adresse;

    public final String benutzerId;

    public final String erstellt;

    public final String geaendert;

    public final String leistung;

    public final String name;

    public final String plattformId;

    /**
     * Built from the JSON array by ServiceOverview.Companion.listFromJson.
     */
    public final List<ServiceOverview> leistungsuebersichten;

    /**
     * Stores every argument as passed; the list is not copied, so later changes to it by the
     * caller show through getServiceOverviews, equals and hashCode.
     */
    public FreelancerInvoice(String id, String benutzerId, String name, String benutzername, String monat, String betrag, String notiz, String dateiname, String status, String grund, String quelle, String leistung, String rechnungsnummer, String plattformId, String angelegtVon, String angelegtVonName, String erstellt, String geaendert, String adresse, boolean geloeschterZugang, String mindestHinweis, List leistungsuebersichten) {
        this.id = id;
        this.benutzerId = benutzerId;
        this.name = name;
        this.benutzername = benutzername;
        this.monat = monat;
        this.betrag = betrag;
        this.notiz = notiz;
        this.dateiname = dateiname;
        this.status = status;
        this.grund = grund;
        this.quelle = quelle;
        this.leistung = leistung;
        this.rechnungsnummer = rechnungsnummer;
        this.plattformId = plattformId;
        this.angelegtVon = angelegtVon;
        this.angelegtVonName = angelegtVonName;
        this.erstellt = erstellt;
        this.geaendert = geaendert;
        this.adresse = adresse;
        this.geloeschterZugang = geloeschterZugang;
        this.mindestHinweis = mindestHinweis;
        this.leistungsuebersichten = leistungsuebersichten;
    }

    public final String getCreatedByName() {
        return this.angelegtVonName;
    }

    public final String getAmount() {
        return this.betrag;
    }

    public final String getReason() {
        return this.grund;
    }

    public final boolean isDeletedAccess() {
        return this.geloeschterZugang;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMonth() {
        return this.monat;
    }

    public final String getNote() {
        return this.notiz;
    }

    public final String getPlatformId() {
        return this.plattformId;
    }

    public final String getSource() {
        return this.quelle;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Falls back in order: name, then benutzername, then an en dash. For example, name "" and
     * benutzername "mk" gives "mk", and both empty gives "–".
     */
    public final String getDisplayName() {
        if (this.name.length() != 0) {
            return this.name;
        }
        if (this.benutzername.length() != 0) {
            return this.benutzername;
        }
        return "–";
    }

    /**
     * An explicit adresse wins; otherwise the path is built from the id, so id "42" gives
     * "/api/rechnungen/42/datei".
     */
    public final String getDownloadPath() {
        if (this.adresse.length() != 0) {
            return this.adresse;
        }
        return "/api/rechnungen/" + this.id + "/datei";
    }

    // Status transitions allowed from the current status; an empty status counts as submitted.
    public final List getNextStatuses() {
        // Works on a local copy so an empty status is treated as submitted without changing the
        // field.
        CharSequence str = this.status;
        if (str.length() == 0) {
            str = "eingereicht";
        }
        if (ObjectUtils.safeEquals(str, "eingereicht")) {
            return ListFactory.listOf(new String[]{"geprueft", "bezahlt", "abgelehnt"});
        }
        // A checked invoice can still be paid or rejected, but can no longer go back to checked.
        if (ObjectUtils.safeEquals(str, "geprueft")) {
            return ListFactory.listOf(new String[]{"bezahlt", "abgelehnt"});
        }
        // Any other status, including "bezahlt", "abgelehnt" and "entwurf", allows no further
        // change.
        return ListFactory.emptyList();
    }

    public final String getAddress() {
        return this.adresse;
    }

    public final String getInvoiceNumber() {
        return this.rechnungsnummer;
    }

    public final String getCreatedAt() {
        return this.erstellt;
    }

    /** True when someone other than the invoice's owner created it (the administration). */
    public final boolean hasCreatedBy() {
        // Both conditions are needed: an empty angelegtVon gives false even when benutzerId is
        // set, and angelegtVon equal to benutzerId also gives false.
        return this.angelegtVon.length() != 0 && !ObjectUtils.safeEquals(this.angelegtVon, this.benutzerId);
    }

    /** The record carries no platform name, only plattformId; callers fall back to their own label. */
    public final String getPlatformName() {
        return null;
    }

    /** The record carries only the month; callers fall back to it for both period bounds. */
    public final String getPeriodFrom() {
        return null;
    }

    public final String getPeriodTo() {
        return null;
    }

    public final String formatPeriod() {
        // Applies the same month conversion that getSummary uses as its first part.
        return GermanFormatter.INSTANCE.reverseDashDate(this.monat);
    }

    public final List getServiceOverviews() {
        return this.leistungsuebersichten;
    }

    public final String getSummary() {
        GermanFormatter germanFormatter = GermanFormatter.INSTANCE;
        // Three parts: the converted month, a source label where only "portal" gives "im Portal
        // geschrieben" and any other value gives "eigene PDF", and the submission date, which is
        // empty when erstellt is empty.
        Iterable<String> parts = ListFactory.listOf(new String[]{germanFormatter.reverseDashDate(this.monat), ObjectUtils.safeEquals(this.quelle, "portal") ? "im Portal geschrieben" : "eigene PDF", this.erstellt.length() == 0 ? "" : "eingereicht " + germanFormatter.formatGermanDate(this.erstellt)});
        Collection<String> nonEmptyParts = new ArrayList<>();
        // Empty parts are dropped so the separator never appears twice or at either end; with
        // erstellt empty the result holds only month and source label.
        for (String part : parts) {
            if (part.length() > 0) {
                nonEmptyParts.add(part);
            }
        }
        // The remaining parts are joined with a middle dot surrounded by spaces.
        return CollectionFormatting.joinToString(nonEmptyParts, " \u00b7 ", null, null, 0, null, null, 62, null);
    }

    public final String getMinimumNotice() {
        return this.mindestHinweis;
    }

    /**
     * True when str is the owner, or when str created the invoice for a different owner. For
     * example, benutzerId "a" and angelegtVon "b": both "a" and "b" match, "c" does not. A null or
     * empty str never matches.
     */
    public final boolean matchesUser(String str) {
        if (str != null && str.length() != 0) {
            return ObjectUtils.safeEquals(this.benutzerId, str) || (ObjectUtils.safeEquals(this.angelegtVon, str) && !ObjectUtils.safeEquals(this.benutzerId, str));
        }
        return false;
    }

    /**
     * Compares all 22 fields, including the service overview list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FreelancerInvoice)) {
            return false;
        }
        FreelancerInvoice other = (FreelancerInvoice) o;
        if (!ObjectUtils.safeEquals(this.id, other.id)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.benutzerId, other.benutzerId)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.name, other.name)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.benutzername, other.benutzername)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.monat, other.monat)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.betrag, other.betrag)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.notiz, other.notiz)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.dateiname, other.dateiname)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.status, other.status)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.grund, other.grund)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.quelle, other.quelle)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.leistung, other.leistung)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.rechnungsnummer, other.rechnungsnummer)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.plattformId, other.plattformId)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.angelegtVon, other.angelegtVon)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.angelegtVonName, other.angelegtVonName)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.erstellt, other.erstellt)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.geaendert, other.geaendert)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.adresse, other.adresse)) {
            return false;
        }
        if (this.geloeschterZugang != other.geloeschterZugang) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.mindestHinweis, other.mindestHinweis)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.leistungsuebersichten, other.leistungsuebersichten)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same fields in the same order as equals with multiplier 31, so equal
        // invoices get equal hashes.
        int result = this.id.hashCode();
        result = result * 31 + this.benutzerId.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.benutzername.hashCode();
        result = result * 31 + this.monat.hashCode();
        result = result * 31 + this.betrag.hashCode();
        result = result * 31 + this.notiz.hashCode();
        result = result * 31 + this.dateiname.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.grund.hashCode();
        result = result * 31 + this.quelle.hashCode();
        result = result * 31 + this.leistung.hashCode();
        result = result * 31 + this.rechnungsnummer.hashCode();
        result = result * 31 + this.plattformId.hashCode();
        result = result * 31 + this.angelegtVon.hashCode();
        result = result * 31 + this.angelegtVonName.hashCode();
        result = result * 31 + this.erstellt.hashCode();
        result = result * 31 + this.geaendert.hashCode();
        result = result * 31 + this.adresse.hashCode();
        result = result * 31 + Boolean.hashCode(this.geloeschterZugang);
        result = result * 31 + this.mindestHinweis.hashCode();
        result = result * 31 + this.leistungsuebersichten.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including the list, under the label FreelancerRechnung.
        return "FreelancerRechnung(id=" + this.id + ", benutzerId=" + this.benutzerId + ", name=" + this.name + ", benutzername=" + this.benutzername + ", monat=" + this.monat + ", betrag=" + this.betrag + ", notiz=" + this.notiz + ", dateiname=" + this.dateiname + ", status=" + this.status + ", grund=" + this.grund + ", quelle=" + this.quelle + ", leistung=" + this.leistung + ", rechnungsnummer=" + this.rechnungsnummer + ", plattformId=" + this.plattformId + ", angelegtVon=" + this.angelegtVon + ", angelegtVonName=" + this.angelegtVonName + ", erstellt=" + this.erstellt + ", geaendert=" + this.geaendert + ", adresse=" + this.adresse + ", geloeschterZugang=" + this.geloeschterZugang + ", mindestHinweis=" + this.mindestHinweis + ", leistungsuebersichten=" + this.leistungsuebersichten + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * All string keys in fromJson go through this one helper, so every field shares the same
         * reading rules.
         */
        public static final String readString(JsonObject jsonObject, String key) {
            return JsonFields.reader.readString(jsonObject, key);
        }

        /**
         * Known codes map to display text, where "entwurf" is capitalised and "geprueft" gains its
         * umlaut; unknown codes are returned unchanged. A null status throws NullPointerException,
         * as a switch on a String does.
         */
        public final String statusLabel(String status) {
            switch (status) {
                case "entwurf":
                    return "Entwurf";
                case "eingereicht":
                    return "eingereicht";
                case "geprueft":
                    return "geprüft";
                case "bezahlt":
                    return "bezahlt";
                case "abgelehnt":
                    return "abgelehnt";
                default:
                    return status;
            }
        }

        public final FreelancerInvoice fromJson(JsonObject json) {
            // Holds the note reader's result so a null can be replaced by an empty string without
            // calling the reader twice.
            String minimumNotice;
            // Arguments follow the constructor order exactly. The leistungsuebersichten value is
            // cast to JsonArray, so a value of another JSON type throws ClassCastException, while
            // a missing key passes null to listFromJson.
            return new FreelancerInvoice(readString(json, "id"), readString(json, "benutzerId"), readString(json, "name"), readString(json, "benutzername"), readString(json, "monat"), readString(json, "betrag"), readString(json, "notiz"), readString(json, "dateiname"), readString(json, "status"), readString(json, "grund"), readString(json, "quelle"), readString(json, "leistung"), readString(json, "rechnungsnummer"), readString(json, "plattformId"), readString(json, "angelegtVon"), readString(json, "angelegtVonName"), readString(json, "erstellt"), readString(json, "geaendert"), readString(json, "adresse"), JsonFields.reader.readBoolean(json, "geloeschterZugang"), (minimumNotice = NoteFormatter.INSTANCE.readMinimumNotice(json)) == null ? "" : minimumNotice, ServiceOverview.Companion.listFromJson((JsonArray) json.get("leistungsuebersichten")));
        }
    }
}

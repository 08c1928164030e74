/*
 * Holds one contract's status as the backend reports it: data about the contract file, signing
 * flags, link targets, and the pre-signature checks on personal data, privacy notice and age.
 * Companion.fromJson reads the top-level object plus the nested vertrag and vorUnterschrift
 * objects, the latter split into stammdaten, datenschutz and alter. It passes all values to the
 * constructor in one call. Every field is final and set once. equals, hashCode and toString each
 * cover all twenty-two fields in declaration order, and canProceed combines the two check results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
/**
 * Zustand eines Vertrags wie vom Backend geliefert.
 */
public final class VertragStand {

    /**
     * Static entry point for parsing, used as VertragStand.Companion.fromJson(json).
     */
    public static final Companion Companion = new Companion();

    /**
     * Stores each argument unchanged. The address list is kept by reference, so later changes to
     * that list show through this object.
     */
    public VertragStand(
            String art,
            String titel,
            String vertragId,
            String dateiname,
            String erstellt,
            String dateiAdresse,
            boolean noetig,
            String fristHinweis,
            boolean unterschrieben,
            boolean gegengezeichnet,
            String pdfAdresse,
            String name,
            String zustimmungText,
            String stammdatenName,
            List stammdatenAnschrift,
            String stammdatenGeburtsdatum,
            String stammdatenEmail,
            boolean datenschutzVorhanden,
            String datenschutzHinweis,
            String datenschutzAdresse,
            boolean alterOk,
            String alterGrund) {
        this.art = art;
        this.titel = titel;
        this.vertragId = vertragId;
        this.dateiname = dateiname;
        this.erstellt = erstellt;
        this.dateiAdresse = dateiAdresse;
        this.noetig = noetig;
        this.fristHinweis = fristHinweis;
        this.unterschrieben = unterschrieben;
        this.gegengezeichnet = gegengezeichnet;
        this.pdfAdresse = pdfAdresse;
        this.name = name;
        this.zustimmungText = zustimmungText;
        this.stammdatenName = stammdatenName;
        this.stammdatenAnschrift = stammdatenAnschrift;
        this.stammdatenGeburtsdatum = stammdatenGeburtsdatum;
        this.stammdatenEmail = stammdatenEmail;
        this.datenschutzVorhanden = datenschutzVorhanden;
        this.datenschutzHinweis = datenschutzHinweis;
        this.datenschutzAdresse = datenschutzAdresse;
        this.alterOk = alterOk;
        this.alterGrund = alterGrund;
    }


    /**
     * Fields are public and final. titel, unterschrieben, gegengezeichnet, pdfAdresse and
     * datenschutzAdresse have no getter below and are read directly.
     */
    public final String art;
    public final String titel;
    public final String vertragId;
    public final String dateiname;
    public final String erstellt;
    /**
     * Holds either the contract's own adresse or, when that is empty, a path that fromJson builds
     * from the contract id.
     */
    public final String dateiAdresse;
    public final boolean noetig;
    public final String fristHinweis;
    public final boolean unterschrieben;
    public final boolean gegengezeichnet;
    public final String pdfAdresse;
    public final String name;
    public final String zustimmungText;
    public final String stammdatenName;
    /**
     * Raw List; fromJson fills it with Strings only, one per address line.
     */
    public final List stammdatenAnschrift;
    public final String stammdatenGeburtsdatum;
    public final String stammdatenEmail;
    /**
     * fromJson defaults this to true when the datenschutz block or its vorhanden key is absent.
     */
    public final boolean datenschutzVorhanden;
    public final String datenschutzHinweis;
    public final String datenschutzAdresse;
    /**
     * Same default as datenschutzVorhanden, keyed on alter.ok.
     */
    public final boolean alterOk;
    public final String alterGrund;

    // region Getter
    public final String getArt() {
        return art;
    }

    public final String getVertragId() {
        return vertragId;
    }

    public final String getDateiname() {
        return dateiname;
    }

    public final String getErstellt() {
        return erstellt;
    }

    public final String getDateiAdresse() {
        return dateiAdresse;
    }

    public final boolean getNoetig() {
        return noetig;
    }

    public final String getFristHinweis() {
        return fristHinweis;
    }

    public final String getName() {
        return name;
    }

    public final String getZustimmungText() {
        return zustimmungText;
    }

    public final String getStammdatenName() {
        return stammdatenName;
    }

    public final List getStammdatenAnschrift() {
        return stammdatenAnschrift;
    }

    public final String getStammdatenGeburtsdatum() {
        return stammdatenGeburtsdatum;
    }

    public final String getStammdatenEmail() {
        return stammdatenEmail;
    }

    public final boolean getDatenschutzVorhanden() {
        return datenschutzVorhanden;
    }

    public final String getDatenschutzHinweis() {
        return datenschutzHinweis;
    }

    public final boolean getAlterOk() {
        return alterOk;
    }

    public final String getAlterGrund() {
        return alterGrund;
    }
    // endregion

    /** Alters- und Datenschutzprüfung sind beide bestanden. */
    public final boolean canProceed() {
        // Example: a status without a vorUnterschrift block parses both checks as true, so this
        // returns true; an explicit alter.ok of false makes it return false.
        return alterOk && datenschutzVorhanden;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut; the instanceof test that follows also turns away null.
        if (this == other) {
            return true;
        }

        if (!(other instanceof VertragStand)) {
            return false;
        }

        final VertragStand o = (VertragStand) other;

        // Fields are compared in declaration order, stopping at the first difference. References
        // go through ObjectUtils.safeEquals and booleans are compared with !=.
        if (!ObjectUtils.safeEquals(this.art, o.art)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.titel, o.titel)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.vertragId, o.vertragId)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.dateiname, o.dateiname)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.erstellt, o.erstellt)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.dateiAdresse, o.dateiAdresse)) {
            return false;
        }

        if (this.noetig != o.noetig) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.fristHinweis, o.fristHinweis)) {
            return false;
        }

        if (this.unterschrieben != o.unterschrieben) {
            return false;
        }

        if (this.gegengezeichnet != o.gegengezeichnet) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.pdfAdresse, o.pdfAdresse)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.name, o.name)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.zustimmungText, o.zustimmungText)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.stammdatenName, o.stammdatenName)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.stammdatenAnschrift, o.stammdatenAnschrift)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.stammdatenGeburtsdatum, o.stammdatenGeburtsdatum)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.stammdatenEmail, o.stammdatenEmail)) {
            return false;
        }

        if (this.datenschutzVorhanden != o.datenschutzVorhanden) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.datenschutzHinweis, o.datenschutzHinweis)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.datenschutzAdresse, o.datenschutzAdresse)) {
            return false;
        }

        if (this.alterOk != o.alterOk) {
            return false;
        }

        if (!ObjectUtils.safeEquals(this.alterGrund, o.alterGrund)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same twenty-two fields as equals with the usual 31 multiplier, so equal
        // objects hash alike. Every reference field is dereferenced, so all must be non-null here;
        // int overflow just wraps.
        int result = art.hashCode();

        result = 31 * result + titel.hashCode();
        result = 31 * result + vertragId.hashCode();
        result = 31 * result + dateiname.hashCode();
        result = 31 * result + erstellt.hashCode();
        result = 31 * result + dateiAdresse.hashCode();
        result = 31 * result + Boolean.hashCode(noetig);
        result = 31 * result + fristHinweis.hashCode();
        result = 31 * result + Boolean.hashCode(unterschrieben);
        result = 31 * result + Boolean.hashCode(gegengezeichnet);
        result = 31 * result + pdfAdresse.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + zustimmungText.hashCode();
        result = 31 * result + stammdatenName.hashCode();
        result = 31 * result + stammdatenAnschrift.hashCode();
        result = 31 * result + stammdatenGeburtsdatum.hashCode();
        result = 31 * result + stammdatenEmail.hashCode();
        result = 31 * result + Boolean.hashCode(datenschutzVorhanden);
        result = 31 * result + datenschutzHinweis.hashCode();
        result = 31 * result + datenschutzAdresse.hashCode();
        result = 31 * result + Boolean.hashCode(alterOk);
        result = 31 * result + alterGrund.hashCode();

        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; the address list prints through its own
        // toString.
        return "VertragStand(" +
                "art=" + art +
                ", titel=" + titel +
                ", vertragId=" + vertragId +
                ", dateiname=" + dateiname +
                ", erstellt=" + erstellt +
                ", dateiAdresse=" + dateiAdresse +
                ", noetig=" + noetig +
                ", fristHinweis=" + fristHinweis +
                ", unterschrieben=" + unterschrieben +
                ", gegengezeichnet=" + gegengezeichnet +
                ", pdfAdresse=" + pdfAdresse +
                ", name=" + name +
                ", zustimmungText=" + zustimmungText +
                ", stammdatenName=" + stammdatenName +
                ", stammdatenAnschrift=" + stammdatenAnschrift +
                ", stammdatenGeburtsdatum=" + stammdatenGeburtsdatum +
                ", stammdatenEmail=" + stammdatenEmail +
                ", datenschutzVorhanden=" + datenschutzVorhanden +
                ", datenschutzHinweis=" + datenschutzHinweis +
                ", datenschutzAdresse=" + datenschutzAdresse +
                ", alterOk=" + alterOk +
                ", alterGrund=" + alterGrund +
                ")";
    }

    /**
     * Stateless; its only method is fromJson.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * Liest einen [VertragStand] aus dem Backend-JSON.
         */
        public final VertragStand fromJson(JsonObject json) {
            // Fails fast with a NullPointerException when json is null, before any lookup.
            json.getClass();

            // Nested objects are read up front, and the code below treats a null result as an
            // absent block.
            JsonObject vertragObjekt = JsonUtils.asJsonObject(json.get("vertrag"));
            final JsonObject vor = JsonUtils.asJsonObject(json.get("vorUnterschrift"));
            // Each lookup is guarded by vor != null, so a missing vorUnterschrift leaves all three
            // sub-objects null instead of throwing.
            final JsonObject stammdaten = JsonUtils.asJsonObject(vor != null ? vor.get("stammdaten") : null);
            final JsonObject datenschutz = JsonUtils.asJsonObject(vor != null ? vor.get("datenschutz") : null);
            final JsonObject alter = JsonUtils.asJsonObject(vor != null ? vor.get("alter") : null);

            // In later calls, JsonUtils.getString is also handed the possibly null parents
            // vertragObjekt, stammdaten, datenschutz and alter.
            final String art = JsonUtils.getString(json, "art");
            final String titel = JsonUtils.getString(json, "titel");
            // vertragId, dateiname and erstellt come from the nested vertrag object, not from the
            // top level.
            final String vertragId = JsonUtils.getString(vertragObjekt, "id");
            final String dateiname = JsonUtils.getString(vertragObjekt, "dateiname");
            final String erstellt = JsonUtils.getString(vertragObjekt, "erstellt");

            String dateiAdresse = JsonUtils.getString(vertragObjekt, "adresse");

            // Example: a vertrag object with id 42 whose adresse reads as empty gets a path with
            // 42 between the contracts prefix and the file segment. With no vertrag object at all,
            // this fallback is skipped and dateiAdresse stays as getString returned it.
            if (dateiAdresse.isEmpty() && vertragObjekt != null) {
                // Ohne eigene Adresse wird der Dateiendpunkt des Vertrags verwendet.
                dateiAdresse = "/api/vertraege/" + JsonUtils.getString(vertragObjekt, "id") + "/datei";
            }

            // noetig, unterschrieben and gegengezeichnet are read from the top-level object
            // through JsonStrings.asBoolean, with no default of their own.
            final boolean noetig = JsonStrings.asBoolean(json.get("noetig"));
            final String fristHinweis = JsonUtils.getString(json, "fristHinweis");
            final boolean unterschrieben = JsonStrings.asBoolean(json.get("unterschrieben"));
            final boolean gegengezeichnet = JsonStrings.asBoolean(json.get("gegengezeichnet"));
            final String pdfAdresse = JsonUtils.getString(json, "pdfAdresse");
            final String name = JsonUtils.getString(json, "name");
            final String zustimmungText = JsonUtils.getString(json, "zustimmungText");
            final String stammdatenName = JsonUtils.getString(stammdaten, "name");
            final Iterable anschriftArray = JsonUtils.asJsonArray(stammdaten != null ? stammdaten.get("anschrift") : null);

            // A fresh list is built on every call, so each parsed object gets its own address
            // list.
            final ArrayList stammdatenAnschrift = new ArrayList();

            // Each array element is converted with JsonStrings.asString and kept only when the
            // result is non-null, in the original order. For example, three elements of which one
            // converts to null give a two-line address.
            for (JsonElement zeile : (Iterable<JsonElement>) anschriftArray) {
                final String zeileString = JsonStrings.asString(zeile);

                if (zeileString != null) {
                    stammdatenAnschrift.add(zeileString);
                }
            }

            // Birth date and email are read from stammdaten as plain strings, without parsing or
            // checking.
            final String stammdatenGeburtsdatum = JsonUtils.getString(stammdaten, "geburtsdatum");
            final String stammdatenEmail = JsonUtils.getString(stammdaten, "email");

            // Only an explicit vorhanden value decides: no datenschutz block gives true, an empty
            // block gives true, and a vorhanden of false gives false. The null checks run first,
            // so asBoolean never receives a missing element.
            final boolean datenschutzVorhanden =
                    datenschutz == null || datenschutz.get("vorhanden") == null
                            || JsonStrings.asBoolean(datenschutz.get("vorhanden"));

            // hinweis and adresse are read whether or not vorhanden is true.
            final String datenschutzHinweis = JsonUtils.getString(datenschutz, "hinweis");
            final String datenschutzAdresse = JsonUtils.getString(datenschutz, "adresse");

            // Same rule for alter.ok: an absent block or key counts as passed.
            final boolean alterOk =
                    alter == null || alter.get("ok") == null
                            || JsonStrings.asBoolean(alter.get("ok"));

            final String alterGrund = JsonUtils.getString(alter, "grund");

            // Arguments must follow the constructor's parameter order exactly; most are Strings,
            // so a swapped pair still compiles.
            return new VertragStand(
                    art,
                    titel,
                    vertragId,
                    dateiname,
                    erstellt,
                    dateiAdresse,
                    noetig,
                    fristHinweis,
                    unterschrieben,
                    gegengezeichnet,
                    pdfAdresse,
                    name,
                    zustimmungText,
                    stammdatenName,
                    (List) stammdatenAnschrift,
                    stammdatenGeburtsdatum,
                    stammdatenEmail,
                    datenschutzVorhanden,
                    datenschutzHinweis,
                    datenschutzAdresse,
                    alterOk,
                    alterGrund
            );
        }
    }
}

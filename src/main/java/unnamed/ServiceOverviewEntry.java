/*
 * Holds one service overview entry read from JSON, together with display values derived from its
 * fields: period text, heading, status label and API address. The nested Parser turns a JsonObject
 * into an entry and fills in missing status, month, hint texts, size and flags. It returns null
 * when the element is not an object or its id is empty. Parser.parseList applies it to an array,
 * or to an array nested under "eintraege" or "liste". The static parseList exposes that list with
 * an element type. All fields are final, and equals, hashCode and toString cover every one of
 * them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class ServiceOverviewEntry {
    public final String id;
    public final String zeitraumVon;
    public final String zeitraumBis;
    public final String zeitraum;
    public final String monat;
    public final String quelle;
    /**
     * Built by LuPosition.Companion.parseList from the "positionen" element; kept as a raw List
     * and compared by its own equals.
     */
    public final List positionen;
    /**
     * Boxed so it can be null; hashCode counts a null value as 0.
     */
    public final Long summeGuthabenCent;
    public final String anmerkung;
    public final String dateiname;
    /**
     * Parser.parse stores 0 when the JSON gives no size, so this stays a primitive.
     */
    public final long groesse;
    public final String bereitgestelltAm;
    public final String gelesenAm;
    /**
     * Holds the JSON status as given; only when that is empty does Parser.parse derive
     * "zurueckgezogen", "ersetzt" or "aktuell" from other fields.
     */
    public final String status;
    public final String ersetzt;
    public final String ersetztDurch;
    public final String ersetztAm;
    public final String einwandText;
    public final String einwandAm;
    /**
     * The same raw string is also passed to ServiceTexts.createHinweise to build the default hint
     * texts.
     */
    public final String einwandBis;
    /**
     * Parser.parse sets this only when the JSON flag is true and the status is "aktuell"; an
     * objection flag on a replaced or withdrawn entry is dropped.
     */
    public final boolean einwandMoeglich;
    public final String rechnungBis;
    public final boolean rechnungFristVerlaengert;
    /**
     * Each of its three texts comes from the JSON "hinweise" object, or from the defaults when
     * that text is blank.
     */
    public final Hinweise hinweise;
    /**
     * Raw address from the JSON; callers should go through resolveAdresse, which may ignore it.
     */
    public final String adresse;
    public final String benutzerId;
    public final String name;
    public final String benutzername;
    public final String erstelltName;
    public final String zurueckgezogenAm;
    public final String zurueckgezogenName;
    public final String mailGesendetAm;
    public final String dateiSha256;
    public final boolean schluss;
    public final List einwaende;
    /**
     * Stays true when the JSON has no "verwaltbar" value; only an explicit false turns it off.
     */
    public final boolean verwaltbar;
    public final String zugang;
    public final boolean mailweg;
    /**
     * A single shared Parser instance; it holds no state, so both the static parseList and
     * Parser.parseList use it for every element.
     */
    public static final ServiceOverviewEntry.Parser PARSER = new ServiceOverviewEntry.Parser(null)
    ;

    /**
     * Stores every argument as given, with no defaults or checks; those live in Parser.parse, so
     * direct callers must pass finished values.
     */
    public ServiceOverviewEntry(String id, String zeitraumVon, String zeitraumBis, String zeitraum, String monat, String quelle, List positionen, Long summeGuthabenCent, String anmerkung, String dateiname, long groesse, String bereitgestelltAm, String gelesenAm, String status, String ersetzt, String ersetztDurch, String ersetztAm, String einwandText, String einwandAm, String einwandBis, boolean einwandMoeglich, String rechnungBis, boolean rechnungFristVerlaengert, Hinweise hinweise, String adresse, String benutzerId, String name, String benutzername, String erstelltName, String zurueckgezogenAm, String zurueckgezogenName, String mailGesendetAm, String dateiSha256, boolean schluss, List einwaende, boolean verwaltbar, String zugang, boolean mailweg) {
        super();
        this.id = id;
        this.zeitraumVon = zeitraumVon;
        this.zeitraumBis = zeitraumBis;
        this.zeitraum = zeitraum;
        this.monat = monat;
        this.quelle = quelle;
        this.positionen = positionen;
        this.summeGuthabenCent = summeGuthabenCent;
        this.anmerkung = anmerkung;
        this.dateiname = dateiname;
        this.groesse = groesse;
        this.bereitgestelltAm = bereitgestelltAm;
        this.gelesenAm = gelesenAm;
        this.status = status;
        this.ersetzt = ersetzt;
        this.ersetztDurch = ersetztDurch;
        this.ersetztAm = ersetztAm;
        this.einwandText = einwandText;
        this.einwandAm = einwandAm;
        this.einwandBis = einwandBis;
        this.einwandMoeglich = einwandMoeglich;
        this.rechnungBis = rechnungBis;
        this.rechnungFristVerlaengert = rechnungFristVerlaengert;
        this.hinweise = hinweise;
        this.adresse = adresse;
        this.benutzerId = benutzerId;
        this.name = name;
        this.benutzername = benutzername;
        this.erstelltName = erstelltName;
        this.zurueckgezogenAm = zurueckgezogenAm;
        this.zurueckgezogenName = zurueckgezogenName;
        this.mailGesendetAm = mailGesendetAm;
        this.dateiSha256 = dateiSha256;
        this.schluss = schluss;
        this.einwaende = einwaende;
        this.verwaltbar = verwaltbar;
        this.zugang = zugang;
        this.mailweg = mailweg;
    }

    public final String getId() {
        return this.id;
    }

    public final String getZeitraumVon() {
        return this.zeitraumVon;
    }

    public final String getZeitraumBis() {
        return this.zeitraumBis;
    }

    public final String getMonat() {
        return this.monat;
    }

    public final List getPositionen() {
        return this.positionen;
    }

    public final Long getSummeGuthabenCent() {
        return this.summeGuthabenCent;
    }

    public final String getAnmerkung() {
        return this.anmerkung;
    }

    public final String getDateiname() {
        return this.dateiname;
    }

    public final String getBereitgestelltAm() {
        return this.bereitgestelltAm;
    }

    public final String getGelesenAm() {
        return this.gelesenAm;
    }

    public final String getEinwandBis() {
        return this.einwandBis;
    }

    public final boolean isEinwandMoeglich() {
        return this.einwandMoeglich;
    }

    public final String getRechnungBis() {
        return this.rechnungBis;
    }

    public final boolean isRechnungFristVerlaengert() {
        return this.rechnungFristVerlaengert;
    }

    public final Hinweise getHinweise() {
        return this.hinweise;
    }

    public final String getBenutzerId() {
        return this.benutzerId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getBenutzername() {
        return this.benutzername;
    }

    public final String getErstelltName() {
        return this.erstelltName;
    }

    public final String getZurueckgezogenAm() {
        return this.zurueckgezogenAm;
    }

    public final String getZurueckgezogenName() {
        return this.zurueckgezogenName;
    }

    public final String getMailGesendetAm() {
        return this.mailGesendetAm;
    }

    public final boolean isMailweg() {
        return this.mailweg;
    }

    public final boolean isSchluss() {
        return this.schluss;
    }

    public final List getEinwaende() {
        return this.einwaende;
    }

    public final boolean isVerwaltbar() {
        return this.verwaltbar;
    }

    public final String getZugang() {
        return this.zugang;
    }

    /**
     * True when there is at least one parsed objection, or when einwandAm or einwandText is
     * non-empty; for example, an empty list with einwandText "x" still counts.
     */
    public final boolean hasEinwand() {
        return !this.einwaende.isEmpty() || this.einwandAm.length() > 0 || this.einwandText.length() > 0;
    }

    // The stored address is used only when it points at the requested API section.
    public final String resolveAdresse(boolean verwaltung) {
        String adresse = this.adresse;
        // Example: with verwaltung true, the address "/api/leistungsuebersichten/abc" fails the
        // prefix test and is replaced by buildVerwaltungPath(id).
        if (verwaltung) {
            if (!TextPrefix.startsWith(adresse, "/api/verwaltung/", false, 2, null)) {
                adresse = null;
            }
            // Reached with null after a mismatched prefix, so the path is rebuilt from the id
            // instead.
            if (adresse == null) {
                return ServiceTexts.INSTANCE.buildVerwaltungPath(this.id);
            }
            return adresse;
        }
        // The overview branch keeps only addresses under "/api/leistungsuebersichten/" and
        // otherwise falls back to buildUebersichtPath(id).
        if (!TextPrefix.startsWith(adresse, "/api/leistungsuebersichten/", false, 2, null)) {
            adresse = null;
        }
        if (adresse == null) {
            return ServiceTexts.INSTANCE.buildUebersichtPath(this.id);
        }
        return adresse;
    }

    /**
     * Tries three sources in order, each only when the previous result is empty: the zeitraum
     * text, then zeitraumVon/zeitraumBis formatted as a range, then monat through reverseDashDate;
     * the result can still be empty.
     */
    public final String getZeitraumDisplay() {
        String base = this.zeitraum;
        if (base.length() == 0) {
            base = ServiceTexts.INSTANCE.formatPeriod(this.zeitraumVon, this.zeitraumBis);
        }

        if (base.length() == 0) {
            base = GermanFormatter.INSTANCE.reverseDashDate(this.monat);
        }

        return base;
    }

    public final String getStatusLabel() {
        // Withdrawal takes precedence: status "zurueckgezogen" or any non-empty zurueckgezogenAm
        // yields "zurückgezogen". For example, status "ersetzt" with zurueckgezogenAm set is
        // labelled withdrawn. Any status other than these two is labelled "aktuell".
        if (!ObjectUtils.safeEquals(this.status, "zurueckgezogen") && this.zurueckgezogenAm.length() <= 0) {
            return ObjectUtils.safeEquals(this.status, "ersetzt") ? "ersetzt" : "aktuell";
        } else {
            return "zurückgezogen";
        }
    }

    /**
     * Compares the exact string, so an unrecognised status gets the label "aktuell" from
     * getStatusLabel but is not current here.
     */
    public final boolean isAktuell() {
        return ObjectUtils.safeEquals(this.status, "aktuell");
    }

    /**
     * Current entries whose gelesenAm is empty; a withdrawn or replaced entry never counts as
     * unread here.
     */
    public final boolean isCurrentUnread() {
        return this.isAktuell() && this.gelesenAm.length() == 0;
    }

    /**
     * Only the exact source value "pdf" counts.
     */
    public final boolean isPdf() {
        return ObjectUtils.safeEquals(this.quelle, "pdf");
    }

    public final String getHeading() {
        // The schluss flag picks the prefix; for example, with schluss true and zeitraum "Q1" the
        // heading is "Schlussübersicht Q1".
        String prefix = this.schluss ? "Schlussübersicht" : "Leistungsübersicht";
        return StringSearch.trimText(prefix + " " + this.getZeitraumDisplay()).toString();
    }

    /**
     * Compares all fields in declaration order and stops at the first difference: primitives with
     * != and references with ObjectUtils.safeEquals. A new field must be added here and in
     * hashCode together.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceOverviewEntry)) {
            return false;
        }
        ServiceOverviewEntry other = (ServiceOverviewEntry) o;
        if (!ObjectUtils.safeEquals(id, other.id)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(zeitraumVon, other.zeitraumVon)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(zeitraumBis, other.zeitraumBis)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(zeitraum, other.zeitraum)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(monat, other.monat)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(quelle, other.quelle)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(positionen, other.positionen)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(summeGuthabenCent, other.summeGuthabenCent)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(anmerkung, other.anmerkung)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(dateiname, other.dateiname)) {
            return false;
        }
        if (groesse != other.groesse) {
            return false;
        }
        if (!ObjectUtils.safeEquals(bereitgestelltAm, other.bereitgestelltAm)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(gelesenAm, other.gelesenAm)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(status, other.status)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(ersetzt, other.ersetzt)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(ersetztDurch, other.ersetztDurch)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(ersetztAm, other.ersetztAm)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(einwandText, other.einwandText)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(einwandAm, other.einwandAm)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(einwandBis, other.einwandBis)) {
            return false;
        }
        if (einwandMoeglich != other.einwandMoeglich) {
            return false;
        }
        if (!ObjectUtils.safeEquals(rechnungBis, other.rechnungBis)) {
            return false;
        }
        if (rechnungFristVerlaengert != other.rechnungFristVerlaengert) {
            return false;
        }
        if (!ObjectUtils.safeEquals(hinweise, other.hinweise)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(adresse, other.adresse)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(benutzerId, other.benutzerId)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(name, other.name)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(benutzername, other.benutzername)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(erstelltName, other.erstelltName)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(zurueckgezogenAm, other.zurueckgezogenAm)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(zurueckgezogenName, other.zurueckgezogenName)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(mailGesendetAm, other.mailGesendetAm)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(dateiSha256, other.dateiSha256)) {
            return false;
        }
        if (schluss != other.schluss) {
            return false;
        }
        if (!ObjectUtils.safeEquals(einwaende, other.einwaende)) {
            return false;
        }
        if (verwaltbar != other.verwaltbar) {
            return false;
        }
        if (!ObjectUtils.safeEquals(zugang, other.zugang)) {
            return false;
        }
        return mailweg == other.mailweg;
    }

    /**
     * Folds the same fields in the same order with multiplier 31, so entries that are equal by
     * equals hash alike.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = result * 31 + zeitraumVon.hashCode();
        result = result * 31 + zeitraumBis.hashCode();
        result = result * 31 + zeitraum.hashCode();
        result = result * 31 + monat.hashCode();
        result = result * 31 + quelle.hashCode();
        result = result * 31 + positionen.hashCode();
        result = result * 31 + (summeGuthabenCent == null ? 0 : summeGuthabenCent.hashCode());
        result = result * 31 + anmerkung.hashCode();
        result = result * 31 + dateiname.hashCode();
        result = result * 31 + Long.hashCode(groesse);
        result = result * 31 + bereitgestelltAm.hashCode();
        result = result * 31 + gelesenAm.hashCode();
        result = result * 31 + status.hashCode();
        result = result * 31 + ersetzt.hashCode();
        result = result * 31 + ersetztDurch.hashCode();
        result = result * 31 + ersetztAm.hashCode();
        result = result * 31 + einwandText.hashCode();
        result = result * 31 + einwandAm.hashCode();
        result = result * 31 + einwandBis.hashCode();
        result = result * 31 + Boolean.hashCode(einwandMoeglich);
        result = result * 31 + rechnungBis.hashCode();
        result = result * 31 + Boolean.hashCode(rechnungFristVerlaengert);
        result = result * 31 + hinweise.hashCode();
        result = result * 31 + adresse.hashCode();
        result = result * 31 + benutzerId.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + benutzername.hashCode();
        result = result * 31 + erstelltName.hashCode();
        result = result * 31 + zurueckgezogenAm.hashCode();
        result = result * 31 + zurueckgezogenName.hashCode();
        result = result * 31 + mailGesendetAm.hashCode();
        result = result * 31 + dateiSha256.hashCode();
        result = result * 31 + Boolean.hashCode(schluss);
        result = result * 31 + einwaende.hashCode();
        result = result * 31 + Boolean.hashCode(verwaltbar);
        result = result * 31 + zugang.hashCode();
        result = result * 31 + Boolean.hashCode(mailweg);
        return result;
    }

    /**
     * Prints every field under the label "LUEintrag", including names, user id and file hash.
     */
    @Override
    public String toString() {
        return "LUEintrag(id=" + id + ", zeitraumVon=" + zeitraumVon + ", zeitraumBis=" + zeitraumBis + ", zeitraum="
                + zeitraum + ", monat=" + monat + ", quelle=" + quelle + ", positionen=" + positionen
                + ", summeGuthabenCent=" + summeGuthabenCent + ", anmerkung=" + anmerkung + ", dateiname="
                + dateiname + ", groesse=" + groesse + ", bereitgestelltAm=" + bereitgestelltAm + ", gelesenAm="
                + gelesenAm + ", status=" + status + ", ersetzt=" + ersetzt + ", ersetztDurch=" + ersetztDurch
                + ", ersetztAm=" + ersetztAm + ", einwandText=" + einwandText + ", einwandAm=" + einwandAm
                + ", einwandBis=" + einwandBis + ", einwandMoeglich=" + einwandMoeglich + ", rechnungBis="
                + rechnungBis + ", rechnungFristVerlaengert=" + rechnungFristVerlaengert + ", hinweise=" + hinweise
                + ", adresse=" + adresse + ", benutzerId=" + benutzerId + ", name=" + name + ", benutzername="
                + benutzername + ", erstelltName=" + erstelltName + ", zurueckgezogenAm=" + zurueckgezogenAm
                + ", zurueckgezogenName=" + zurueckgezogenName + ", mailGesendetAm=" + mailGesendetAm
                + ", dateiSha256=" + dateiSha256 + ", schluss=" + schluss + ", einwaende=" + einwaende
                + ", verwaltbar=" + verwaltbar + ", zugang=" + zugang + ", mailweg=" + mailweg + ")";
    }

    /**
     * Stateless; each parse call reads only the element it is given.
     */
    public static final class Parser {
        /**
         * Marker constructor that simply delegates to the no-argument constructor.
         */
        public Parser(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Optional string fields are read through optString; id and benutzerId use requireString
         * instead.
         */
        public static final String getString(JsonObject node, String key) {
            return JsonFields.INSTANCE.optString(node, key);
        }

        public final ServiceOverviewEntry parse(JsonElement element) {
            JsonFields fields = JsonFields.INSTANCE;
            // A non-object element, such as a number or array, yields null.
            JsonObject node = fields.asObject(element);
            if (node == null) {
                return null;
            }
            // An empty id yields null, which parseList then skips.
            String id = fields.requireString(node, "id");
            if (id.length() == 0) {
                return null;
            }
            String einwandTerminRaw = getString(node, "einwandBis");
            String rechnungTerminRaw = getString(node, "rechnungBis");
            boolean rechnungFristVerlaengert = fields.readBoolean(node, "rechnungFristVerlaengert");
            ServiceTexts texts = ServiceTexts.INSTANCE;
            // The hint defaults depend on the raw objection and invoice deadlines and on the
            // extension flag, so they are computed before the JSON hints are read.
            Hinweise baseHinweise = texts.createHinweise(einwandTerminRaw, rechnungTerminRaw, rechnungFristVerlaengert);
            JsonObject hinweiseNode = fields.asObject((JsonElement) node.get("hinweise"));
            // Each of the three hint texts is read from the "hinweise" object and replaced by its
            // default when blank.
            String raw = fields.optString(hinweiseNode, "keineRechnung");
            if (StringSearch.isBlank(raw)) {
                raw = baseHinweise.getDefaultKeineRechnung();
            }

            String einwand = fields.optString(hinweiseNode, "einwand");
            if (StringSearch.isBlank(einwand)) {
                einwand = baseHinweise.getDefaultEinwand();
            }

            String rechnungsfrist = fields.optString(hinweiseNode, "rechnungsfrist");
            if (StringSearch.isBlank(rechnungsfrist)) {
                rechnungsfrist = baseHinweise.getDefaultRechnungsfrist();
            }

            Hinweise hinweise = new Hinweise(raw, einwand, rechnungsfrist);
            String statusRaw = getString(node, "status");
            // The checks run in order, so with no status and both zurueckgezogenAm and
            // ersetztDurch set, the result is "zurueckgezogen".
            if (statusRaw.length() == 0) {
                if (getString(node, "zurueckgezogenAm").length() > 0) {
                    statusRaw = "zurueckgezogen";
                } else if (getString(node, "ersetztDurch").length() > 0) {
                    statusRaw = "ersetzt";
                } else {
                    statusRaw = "aktuell";
                }
            }

            String zeitraumVon = getString(node, "zeitraumVon");
            String zeitraumBis = getString(node, "zeitraumBis");
            String zeitraum = getString(node, "zeitraum");
            String monat = getString(node, "monat");
            // When monat is missing, it is derived from the zeitraumVon string instead.
            if (monat.length() == 0) {
                monat = stb.o1(getString(node, "zeitraumVon"), 7);
            }

            String quelle = getString(node, "quelle");
            List positionen = LuPosition.Companion.parseList((JsonElement) node.get("positionen"));
            Long summeGuthaben = texts.readLong(node, "summeGuthabenCent");
            String anmerkung = getString(node, "anmerkung");
            String dateiname = getString(node, "dateiname");
            Long groesse = texts.readLong(node, "groesse");
            // A missing size becomes 0.
            long groesseLong = groesse != null ? groesse : 0L;
            String bereitgestelltAm = getString(node, "bereitgestelltAm");
            String gelesenAm = getString(node, "gelesenAm");
            String ersetzt = getString(node, "ersetzt");
            String ersetztDurch = getString(node, "ersetztDurch");
            String ersetztAm = getString(node, "ersetztAm");
            String einwandText = getString(node, "einwandText");
            String einwandAm = getString(node, "einwandAm");
            boolean einwandMoeglichRaw = fields.readBoolean(node, "einwandMoeglich");
            // Uses the derived status; for example, a true flag with status "ersetzt" gives false.
            boolean einwandMoeglich = einwandMoeglichRaw && ObjectUtils.safeEquals(statusRaw, "aktuell");
            String adresse = getString(node, "adresse");
            // Read with requireString like id, but an empty value does not reject the entry.
            String benutzerId = fields.requireString(node, "benutzerId");
            String name = getString(node, "name");
            String benutzername = getString(node, "benutzername");
            String erstelltName = getString(node, "erstelltName");
            String zurueckgezogenAm = getString(node, "zurueckgezogenAm");
            String zurueckgezogenName = getString(node, "zurueckgezogenName");
            String mailGesendetAm = getString(node, "mailGesendetAm");
            String dateiSha256 = getString(node, "dateiSha256");
            boolean schluss = fields.readBoolean(node, "schluss");
            // Objections are parsed from the whole node, not from a single field value.
            List einwaende = EinwandParser.Companion.parse(node);
            Boolean verwaltbarRaw = fields.readBooleanOrNull(node, "verwaltbar");
            // A missing value defaults to true, while an explicit false is kept.
            boolean verwaltbar = verwaltbarRaw != null ? verwaltbarRaw : true;
            String zugang = getString(node, "zugang");
            boolean mailweg = fields.readBoolean(node, "mailweg");
            // The raw deadline strings used for the hint defaults are also stored as einwandBis
            // and rechnungBis.
            return new ServiceOverviewEntry(id, zeitraumVon, zeitraumBis, zeitraum, monat, quelle, positionen, summeGuthaben, anmerkung, dateiname, groesseLong, bereitgestelltAm, gelesenAm, statusRaw, ersetzt, ersetztDurch, ersetztAm, einwandText, einwandAm, einwandTerminRaw, einwandMoeglich, rechnungTerminRaw, rechnungFristVerlaengert, hinweise, adresse, benutzerId, name, benutzername, erstelltName, zurueckgezogenAm, zurueckgezogenName, mailGesendetAm, dateiSha256, schluss, einwaende, verwaltbar, zugang, mailweg);
        }

        /**
         * Accepts either a bare array or an object that wraps one.
         */
        public final List parseList(JsonElement source) {
            JsonArray entries;
            if (source instanceof JsonArray) {
                entries = (JsonArray) source;
            } else if (source instanceof JsonObject) {
                JsonObject node = (JsonObject) source;
                JsonElement candidate = (JsonElement) node.get("eintraege");
                // "liste" is consulted only when "eintraege" is absent; if "eintraege" exists but
                // is not an array, the result is empty.
                if (candidate == null) {
                    candidate = (JsonElement) node.get("liste");
                }
                if (candidate instanceof JsonArray) {
                    entries = (JsonArray) candidate;
                } else {
                    entries = null;
                }
            } else {
                entries = null;
            }

            // Any other shape, including null, gives an empty list from ListFactory.
            if (entries == null) {
                return ListFactory.emptyList();
            }
            ArrayList destination = new ArrayList();
            // Elements are parsed in order, and null results are skipped. For example, an array
            // whose second element is a number and whose third has an empty id yields only the
            // first entry.
            for (JsonElement itemElement : (Iterable<JsonElement>) entries) {
                ServiceOverviewEntry entry = ServiceOverviewEntry.PARSER.parse(itemElement);
                if (entry != null) {
                    destination.add(entry);
                }
            }
            return destination;
        }

        public Parser() {
        }
    }

    /** Die Liste der Übersichten (Parser.parseList), unter dem Namen, den UnterlagenSeite ruft. */
    @SuppressWarnings("unchecked")
    public static List<ServiceOverviewEntry> parseList(JsonElement source) {
        // The unchecked cast holds because Parser.parseList only adds ServiceOverviewEntry
        // instances.
        return (List<ServiceOverviewEntry>) PARSER.parseList(source);
    }
}

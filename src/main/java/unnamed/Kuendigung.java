/*
 * Kuendigung is an immutable value object for one termination record, built from a kotlinx JSON
 * object through the static methods of its nested Companion. Companion.parse reads each field
 * through JsonFields. It builds the nested Settlement, Proof, Mail and Account values and returns
 * null when the input is not an object or has no id. Companion.parseList unwraps a list response
 * and keeps only entries that parse. parseNotes collects note texts in the order of the keywords
 * list. The instance methods derive a display name, a withdrawn flag and a status label, and
 * equals, hashCode and toString cover all 34 fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
/**
 * Eine Kündigung, wie sie das Backend liefert (aus einem JSON-Objekt gelesen).
 */
public final class Kuendigung {

    /**
     * Read from the "id" key and never empty on objects built by parse, because parse rejects an
     * empty id.
     */
    public final String id;
    public final String receivedOn;
    /**
     * Read from "eingangUm", kept apart from receivedOn ("eingangAm"); toString prints the two
     * values back to back.
     */
    public final String receivedAt;
    public final String effectiveOn;
    public final String earliestAt;
    public final String phase;
    public final String basis;
    public final boolean wish;
    public final String reason;
    public final String status;
    public final String createdOn;
    /**
     * Null unless the JSON carries an "abschluss" object; then it holds that object's
     * schlussMonat, schlussBis, rechnungBis and rueckgabeBis strings.
     */
    public final Settlement settlement;
    /**
     * Only the non-empty "hinweise" values, ordered as in keywords, as produced by parseNotes.
     */
    public final List<String> notes;
    /**
     * When parse finds "bestaetigungAdresse" empty, it stores TerminationFormHelper.confirmUrl(id)
     * here instead.
     */
    public final String confirmationAddress;
    public final String withdrawnOn;
    public final String userId;
    public final String name;
    public final String username;
    public final String access;
    public final String startDay;
    public final String startSource;
    public final String createdName;
    public final Proof proof;
    public final Mail mail;
    public final String remindedOn;
    public final String withdrawnName;
    public final String withdrawalReason;
    /**
     * Null when there is no "schlussuebersicht" object; otherwise the result of getBooleanOrNull
     * for its "vorhanden" key.
     */
    public final Boolean summaryPresent;
    /**
     * Empty string when there is no "schlussuebersicht" object; otherwise that object's "id".
     */
    public final String summaryId;
    public final List<String> todos;
    public final String blockedOn;
    public final String blockState;
    public final String blockReason;
    /**
     * One Account per object in "kontenManuellEntfernen", kept in the source order.
     */
    public final List<Account> accountsToRemove;

    public Kuendigung(String id, String receivedOn, String receivedAt, String effectiveOn, String earliestAt, String phase,
                      String basis, boolean wish, String reason, String status, String createdOn,
                      Settlement settlement, List<String> notes, String confirmationAddress, String withdrawnOn,
                      String userId, String name, String username, String access, String startDay,
                      String startSource, String createdName, Proof proof, Mail mail, String remindedOn,
                      String withdrawnName, String withdrawalReason, Boolean summaryPresent, String summaryId, List<String> todos,
                      String blockedOn, String blockState, String blockReason, List<Account> accountsToRemove) {
        this.id = id;
        this.receivedOn = receivedOn;
        this.receivedAt = receivedAt;
        this.effectiveOn = effectiveOn;
        this.earliestAt = earliestAt;
        this.phase = phase;
        this.basis = basis;
        this.wish = wish;
        this.reason = reason;
        this.status = status;
        this.createdOn = createdOn;
        this.settlement = settlement;
        this.notes = notes;
        this.confirmationAddress = confirmationAddress;
        this.withdrawnOn = withdrawnOn;
        this.userId = userId;
        this.name = name;
        this.username = username;
        this.access = access;
        this.startDay = startDay;
        this.startSource = startSource;
        this.createdName = createdName;
        this.proof = proof;
        this.mail = mail;
        this.remindedOn = remindedOn;
        this.withdrawnName = withdrawnName;
        this.withdrawalReason = withdrawalReason;
        this.summaryPresent = summaryPresent;
        this.summaryId = summaryId;
        this.todos = todos;
        this.blockedOn = blockedOn;
        this.blockState = blockState;
        this.blockReason = blockReason;
        this.accountsToRemove = accountsToRemove;
    }

    /**
     * The marker argument is ignored, so passing null here simply runs the no-argument
     * constructor.
     */
    public static final Companion Companion = new Companion(null);

    /** Companion.parse under the name the Kotlin callers use (Kuendigung.parse). */
    public static Kuendigung parse(JsonElement json) {
        return Companion.parse(json);
    }

    /** Companion.parseList under the name the Kotlin callers use. */
    public static List<Kuendigung> parseList(JsonElement json) {
        return Companion.parseList(json);
    }

    /** Ein Konto, das nach dem Vertragsende von Hand zu entfernen ist: Kennung, Plattform, Bezeichnung. */
    public static final class Account {
        public final String id;
        public final String plattform;
        public final String bezeichnung;

        public Account(String id, String plattform, String bezeichnung) {
            this.id = id;
            this.plattform = plattform;
            this.bezeichnung = bezeichnung;
        }
    }

    /** Schlüssel, unter denen die Hinweise gelesen werden. */
    public static final List<String> keywords = az1.q(new String[]{"vertragsende", "schluss", "rechnung", "zugang", "rueckgabe",
            "vertraulichkeit"});

    /**
     * Order matters: parseNotes walks this list front to back, so it fixes the order of the notes.
     */
    public static final List<String> getKeywords() {
        return keywords;
    }

    public final String getId() {
        return this.id;
    }

    public final String getReceivedOn() {
        return this.receivedOn;
    }

    public final String getEffectiveOn() {
        return this.effectiveOn;
    }

    public final String getEarliestAt() {
        return this.earliestAt;
    }

    public final String getWithdrawnName() {
        return this.withdrawnName;
    }

    public final String getWithdrawalReason() {
        return this.withdrawalReason;
    }

    public final Proof getProof() {
        return this.proof;
    }

    public final Mail getMail() {
        return this.mail;
    }

    public final String getCreatedName() {
        return this.createdName;
    }

    public final Boolean getSummaryPresent() {
        return this.summaryPresent;
    }

    public final String getBlockedOn() {
        return this.blockedOn;
    }

    public final String getBlockState() {
        return this.blockState;
    }

    public final String getBlockReason() {
        return this.blockReason;
    }

    /** true, wenn die Kündigung zurückgenommen ist. */
    public final boolean isWithdrawn() {
        // Matches only the exact status text "zurueckgenommen"; any other status, including an
        // empty one, counts as not withdrawn.
        return ed6.c(this.status, "zurueckgenommen");
    }

    /** Lesbarer Name: der Name, dahinter in Klammern der Benutzername; fehlt beides, die Benutzer-Id. */
    public final String displayName() {
        // An empty username is turned into null so that no empty "()" part is added next to the
        // name.
        String username = this.username;
        if (username.length() <= 0) {
            username = null;
        }
        // Two candidate parts are passed on: the name as it is, and the username wrapped in
        // parentheses (or null).
        Iterable parts = iz1.e0(az1.q(new String[]{this.name, username != null ? "(" + username + ")" : null}));
        Collection<String> nonEmpty = new ArrayList<>();
        // Each remaining part is cast to String, and only parts with at least one character are
        // kept for joining.
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                nonEmpty.add((String) part);
            }
        }
        // The non-empty parts go to iz1.r0 with a single space as the separator.
        String joined = iz1.r0(nonEmpty, " ", null, null, 0, null, null, 62, null);
        // When neither name nor username gave any text, userId is the fallback, so the result is
        // empty only if userId is empty too.
        if (joined.length() == 0) {
            return this.userId;
        }
        return joined;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStatusLabel() {
        // The raw status is not shown as is; TerminationFormHelper.statusLabel maps it to the
        // label.
        return TerminationFormHelper.INSTANCE.statusLabel(this.status);
    }

    public final List<String> getNotes() {
        return this.notes;
    }

    public final String getConfirmationAddress() {
        return this.confirmationAddress;
    }

    public final String getAccess() {
        return this.access;
    }

    public final List<String> getTodos() {
        return this.todos;
    }

    public final List<Account> getAccountsToRemove() {
        return this.accountsToRemove;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Kuendigung)) {
            return false;
        }
        Kuendigung kuendigung = (Kuendigung) other;
        // Every field takes part, with wish compared as a primitive and all others through ed6.c.
        // Two records that differ in any single field, even a note, are not equal.
        if (!ed6.c(this.id, kuendigung.id) || !ed6.c(this.receivedOn, kuendigung.receivedOn)
                || !ed6.c(this.receivedAt, kuendigung.receivedAt) || !ed6.c(this.effectiveOn, kuendigung.effectiveOn)
                || !ed6.c(this.earliestAt, kuendigung.earliestAt) || !ed6.c(this.phase, kuendigung.phase)
                || !ed6.c(this.basis, kuendigung.basis) || this.wish != kuendigung.wish
                || !ed6.c(this.reason, kuendigung.reason) || !ed6.c(this.status, kuendigung.status)
                || !ed6.c(this.createdOn, kuendigung.createdOn) || !ed6.c(this.settlement, kuendigung.settlement)
                || !ed6.c(this.notes, kuendigung.notes)
                || !ed6.c(this.confirmationAddress, kuendigung.confirmationAddress)
                || !ed6.c(this.withdrawnOn, kuendigung.withdrawnOn) || !ed6.c(this.userId, kuendigung.userId)
                || !ed6.c(this.name, kuendigung.name) || !ed6.c(this.username, kuendigung.username)
                || !ed6.c(this.access, kuendigung.access) || !ed6.c(this.startDay, kuendigung.startDay)
                || !ed6.c(this.startSource, kuendigung.startSource) || !ed6.c(this.createdName, kuendigung.createdName)
                || !ed6.c(this.proof, kuendigung.proof) || !ed6.c(this.mail, kuendigung.mail)
                || !ed6.c(this.remindedOn, kuendigung.remindedOn) || !ed6.c(this.withdrawnName, kuendigung.withdrawnName)
                || !ed6.c(this.withdrawalReason, kuendigung.withdrawalReason)
                || !ed6.c(this.summaryPresent, kuendigung.summaryPresent) || !ed6.c(this.summaryId, kuendigung.summaryId)
                || !ed6.c(this.todos, kuendigung.todos) || !ed6.c(this.blockedOn, kuendigung.blockedOn)
                || !ed6.c(this.blockState, kuendigung.blockState) || !ed6.c(this.blockReason, kuendigung.blockReason)
                || !ed6.c(this.accountsToRemove, kuendigung.accountsToRemove)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The first eleven fields, up to createdOn, are folded with the usual 31 multiplier. Each
        // later line adds one field and multiplies again, following the constructor's field order.
        int result = ((((((((((this.id.hashCode() * 31 + this.receivedOn.hashCode()) * 31 + this.receivedAt.hashCode()) * 31
                + this.effectiveOn.hashCode()) * 31 + this.earliestAt.hashCode()) * 31 + this.phase.hashCode()) * 31
                + this.basis.hashCode()) * 31 + Boolean.hashCode(this.wish)) * 31 + this.reason.hashCode()) * 31
                + this.status.hashCode()) * 31 + this.createdOn.hashCode()) * 31;
        // Only settlement, proof, mail and summaryPresent are null-guarded. Every other field is
        // dereferenced directly, so they must be non-null, as parse supplies them.
        Settlement settlement = this.settlement;
        result = (result + (settlement == null ? 0 : settlement.hashCode())) * 31;
        result = (result + this.notes.hashCode()) * 31;
        result = (result + this.confirmationAddress.hashCode()) * 31;
        result = (result + this.withdrawnOn.hashCode()) * 31;
        result = (result + this.userId.hashCode()) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.username.hashCode()) * 31;
        result = (result + this.access.hashCode()) * 31;
        result = (result + this.startDay.hashCode()) * 31;
        result = (result + this.startSource.hashCode()) * 31;
        result = (result + this.createdName.hashCode()) * 31;
        result = (result + (this.proof == null ? 0 : this.proof.hashCode())) * 31;
        result = (result + (this.mail == null ? 0 : this.mail.hashCode())) * 31;
        result = (result + this.remindedOn.hashCode()) * 31;
        result = (result + this.withdrawnName.hashCode()) * 31;
        result = (result + this.withdrawalReason.hashCode()) * 31;
        result = (result + (this.summaryPresent == null ? 0 : this.summaryPresent.hashCode())) * 31;
        result = (result + this.summaryId.hashCode()) * 31;
        result = (result + this.todos.hashCode()) * 31;
        result = (result + this.blockedOn.hashCode()) * 31;
        result = (result + this.blockState.hashCode()) * 31;
        result = (result + this.blockReason.hashCode()) * 31;
        return result + this.accountsToRemove.hashCode();
    }

    @Override
    public String toString() {
        // The labels are the JSON keys that parse reads, not the Java field names, so a printed
        // record can be matched against the backend payload.
        return "KUKuendigung(id=" + this.id + ", eingangAm=" + this.receivedOn + "" + this.receivedAt + ", wirksamZum=" + this.effectiveOn + ", fruehestens=" + this.earliestAt + ", phase=" + this.phase + ", grundlage=" + this.basis + ", wunsch=" + this.wish + ", grund=" + this.reason + ", status=" + this.status + ", erstelltAm=" + this.createdOn + ", abschluss=" + this.settlement + ", hinweise=" + this.notes + ", bestaetigungAdresse=" + this.confirmationAddress + ", zurueckgenommenAm=" + this.withdrawnOn + ", benutzerId=" + this.userId + ", name=" + this.name + ", benutzername=" + this.username + ", zugang=" + this.access + ", beginnTag=" + this.startDay + ", beginnQuelle=" + this.startSource + ", erstelltName=" + this.createdName + ", nachweis=" + this.proof + ", mail=" + this.mail + ", erinnertAm=" + this.remindedOn + ", zurueckgenommenName=" + this.withdrawnName + ", ruecknahmeGrund=" + this.withdrawalReason + ", schlussuebersichtVorhanden=" + this.summaryPresent + ", schlussuebersichtId=" + this.summaryId + ", todo=" + this.todos + ", gesperrtAm=" + this.blockedOn + ", sperrStand=" + this.blockState + ", sperrGrund=" + this.blockReason + ", kontenManuellEntfernen=" + this.accountsToRemove + ")";
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker parameter is unused and the call delegates to the public no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Alle Kündigungen einer Listenantwort; die Antwort kommt entweder roh oder
         * unter "kuendigungen" bzw. "liste". Leere oder ungültige Einträge werden
         * still verworfen.
         */
        public final List<Kuendigung> parseList(JsonElement json) {
            // A response object is unwrapped first; any other element is passed on unchanged to
            // getObjects.
            JsonObject json2 = JsonFields.INSTANCE.asObject(json);
            if (json2 != null) {
                // "kuendigungen" wins over "liste" when both keys are present; "liste" is looked
                // up only if the first is missing.
                JsonElement json3 = (JsonElement) json2.get("kuendigungen");
                if (json3 == null) {
                    json3 = (JsonElement) json2.get("liste");
                }
                // When neither key is present, json keeps the original element rather than being
                // replaced by null.
                if (json3 != null) {
                    json = json3;
                }
            }
            // Each object entry goes through Companion.parse. For example,
            // {"liste":[{"id":"a"},{"id":""}]} yields one record, because the second entry has an
            // empty id.
            Iterable entries = JsonFields.INSTANCE.getObjects(json);
            List<Kuendigung> arrayList = new ArrayList<>();
            for (Object element : entries) {
                JsonObject it = (JsonObject) element;
                Kuendigung parsed = Kuendigung.Companion.parse(it);
                // Null results, from non-object entries or empty ids, are dropped, so the result
                // list can be shorter than the input.
                if (parsed != null) {
                    arrayList.add(parsed);
                }
            }
            return arrayList;
        }

        /**
         * Returns null, instead of throwing, for input that is not a JSON object or whose "id" is
         * empty. Every other field is read without such a check and taken as JsonFields returns
         * it.
         */
        public final Kuendigung parse(JsonElement json) {
            Settlement settlement;
            JsonObject obj = JsonFields.INSTANCE.asObject(json);
            if (obj == null) {
                return null;
            }
            String id = JsonFields.INSTANCE.getString(obj, "id");
            // The id is the only required field; an object such as {"id":""} yields null.
            if (id.length() == 0) {
                return null;
            }
            // Both nested objects are resolved up front. A missing or non-object value gives null,
            // which later decides between null or empty defaults for the settlement and summary
            // fields.
            JsonObject abschluss = JsonFields.INSTANCE.asObject((JsonElement) obj.get("abschluss"));
            JsonObject schlussuebersicht = JsonFields.INSTANCE.asObject((JsonElement) obj.get("schlussuebersicht"));
            String receivedOn = JsonFields.INSTANCE.getString(obj, "eingangAm");
            String receivedAt = JsonFields.INSTANCE.getString(obj, "eingangUm");
            String effectiveOn = JsonFields.INSTANCE.getString(obj, "wirksamZum");
            String earliestAt = JsonFields.INSTANCE.getString(obj, "fruehestens");
            String phase = JsonFields.INSTANCE.getString(obj, "phase");
            String basis = JsonFields.INSTANCE.getString(obj, "grundlage");
            boolean wish = JsonFields.INSTANCE.getBoolean(obj, "wunsch");
            String reason = JsonFields.INSTANCE.getString(obj, "grund");
            String status = JsonFields.INSTANCE.getString(obj, "status");
            String createdOn = JsonFields.INSTANCE.getString(obj, "erstelltAm");
            // The settlement is built only from an "abschluss" object; its four strings come from
            // that nested object, not from the top level.
            if (abschluss != null) {
                String schlussMonat = JsonFields.INSTANCE.getString(abschluss, "schlussMonat");
                String schlussBis = JsonFields.INSTANCE.getString(abschluss, "schlussBis");
                String rechnungBis = JsonFields.INSTANCE.getString(abschluss, "rechnungBis");
                String rueckgabeBis = JsonFields.INSTANCE.getString(abschluss, "rueckgabeBis");
                settlement = new Settlement(schlussMonat, schlussBis, rechnungBis, rueckgabeBis);
            } else {
                settlement = null;
            }
            // The "hinweise" value is handed to parseNotes, which gives a result for any input,
            // including a missing key.
            List<String> notes = parseNotes((JsonElement) obj.get("hinweise"));
            String confirmationAddress = JsonFields.INSTANCE.getString(obj, "bestaetigungAdresse");
            // An empty confirmation address is replaced by one built from this record's id, so the
            // default is bound to the id checked above.
            if (confirmationAddress.length() == 0) {
                confirmationAddress = TerminationFormHelper.INSTANCE.confirmUrl(id);
            }
            String withdrawnOn = JsonFields.INSTANCE.getString(obj, "zurueckgenommenAm");
            String userId = JsonFields.INSTANCE.getString(obj, "benutzerId");
            String name = JsonFields.INSTANCE.getString(obj, "name");
            String benutzername = JsonFields.INSTANCE.getString(obj, "benutzername");
            String zugang = JsonFields.INSTANCE.getString(obj, "zugang");
            String beginnTag = JsonFields.INSTANCE.getString(obj, "beginnTag");
            String beginnQuelle = JsonFields.INSTANCE.getString(obj, "beginnQuelle");
            String erstelltName = JsonFields.INSTANCE.getString(obj, "erstelltName");
            Proof proof = Proof.Companion.parse((JsonElement) obj.get("nachweis"));
            Mail mail = Mail.Companion.parse((JsonElement) obj.get("mail"));
            String erinnertAm = JsonFields.INSTANCE.getString(obj, "erinnertAm");
            String zurueckgenommenName = JsonFields.INSTANCE.getString(obj, "zurueckgenommenName");
            String ruecknahmeGrund = JsonFields.INSTANCE.getString(obj, "ruecknahmeGrund");
            // Stays null, rather than false, when the summary object is missing, so a caller can
            // tell "no summary data" apart from "vorhanden": false.
            Boolean summaryPresent = schlussuebersicht != null ? JsonFields.INSTANCE.getBooleanOrNull(schlussuebersicht, "vorhanden") : null;
            String summaryId;
            // The null check on the id read also maps a missing summary object to the empty
            // string, so summaryId always ends up as a String.
            if (schlussuebersicht == null || (summaryId = JsonFields.INSTANCE.getString(schlussuebersicht, "id")) == null) {
                summaryId = "";
            }
            List<String> todos = JsonFields.INSTANCE.getStringList(obj, "todo");
            String blockedOn = JsonFields.INSTANCE.getString(obj, "gesperrtAm");
            String blockState = JsonFields.INSTANCE.getString(obj, "sperrStand");
            String blockReason = JsonFields.INSTANCE.getString(obj, "sperrGrund");
            // Each object under "kontenManuellEntfernen" becomes one Account built from its "id",
            // "plattform" and "bezeichnung" strings.
            Iterable accounts = JsonFields.INSTANCE.getObjects((JsonElement) obj.get("kontenManuellEntfernen"));
            List<Account> accountsToRemove = new ArrayList<>(bz1.y(accounts, 10));
            for (Object item : accounts) {
                JsonObject account = (JsonObject) item;
                accountsToRemove.add(new Account(JsonFields.INSTANCE.getString(account, "id"), JsonFields.INSTANCE.getString(account, "plattform"), JsonFields.INSTANCE.getString(account, "bezeichnung")));
            }
            return new Kuendigung(id, receivedOn, receivedAt, effectiveOn, earliestAt, phase, basis, wish, reason, status, createdOn, settlement, notes, confirmationAddress, withdrawnOn, userId, name, benutzername, zugang, beginnTag, beginnQuelle, erstelltName, proof, mail, erinnertAm, zurueckgenommenName, ruecknahmeGrund, summaryPresent, summaryId, todos, blockedOn, blockState, blockReason, accountsToRemove);
        }

        /**
         * Builds the list of note texts from the "hinweise" object by reading one string per
         * keyword.
         */
        public final List<String> parseNotes(JsonElement json) {
            JsonObject obj = JsonFields.INSTANCE.asObject(json);
            // When "hinweise" is missing or not an object, no keyword is read and the result comes
            // from az1.n().
            if (obj == null) {
                return az1.n();
            }
            List<String> destination = new ArrayList<>();
            // Keys are read in keyword order, not in JSON order. For example,
            // {"rechnung":"x","schluss":"y"} gives ["y","x"], because "schluss" comes before
            // "rechnung".
            for (String keyword : Kuendigung.getKeywords()) {
                String value = JsonFields.INSTANCE.getString(obj, keyword);
                // Empty values are skipped, so keys that are missing or blank add nothing and
                // duplicates across keys stay.
                if (value.length() == 0) {
                    value = null;
                }
                if (value != null) {
                    destination.add(value);
                }
            }
            return destination;
        }
    }
}

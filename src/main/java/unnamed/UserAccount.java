/*
 * Parses a user account from a JSON object with German keys and holds it as immutable public
 * fields with getters, value equality, hashing and a labelled text form. Factory.fromJson reads
 * each key through JsonReader, supplies defaults such as active being true, derives
 * assignmentKnown from whether a key is present, and hands nested objects to the Mail2, Contract
 * and AdditionalVerification factories. fromJsonArray applies fromJson to every object of an
 * array. The second constructor lets callers leave arguments out by setting bits in two masks,
 * substituting defaults before delegating to the full constructor. describeCreator and
 * getDeletableFromText turn stored timestamp text into Berlin-time dates through DateParser and
 * one shared formatter.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
/**
 * All 49 fields are final and assigned once, though the platforms list is kept as the reference
 * passed in and is not copied. Five fields have no getter and are read directly: createdAt,
 * groupNoticeRead, onboardingStatus, legacyStatus and createdByName.
 */
public final class UserAccount {

    /**
     * Shared instance through which callers reach fromJson and fromJsonArray; it is built with the
     * marker constructor, which only chains to the no-argument one.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Fixed zone used to turn parsed instants into calendar dates, so the shown day follows Berlin
     * local time, including daylight saving, rather than the device zone.
     */
    public static final ZoneId BERLIN_ZONE = ZoneId.of("Europe/Berlin");

    /**
     * Two-digit day and month and a four-digit year separated by dots; DateTimeFormatter is
     * immutable and thread-safe, so one static instance serves both describeCreator and
     * getDeletableFromText.
     */
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    public final String id;

    public final String displayName;

    public final String username;

    public final String role;

    /**
     * Raw timestamp text from "erstellt"; only describeCreator interprets it, treating the empty
     * string as no date and passing anything else to DateParser.
     */
    public final String createdAt;

    public final String imageState;

    /**
     * Defaults to true both in fromJson, when the reader returns null for "aktiv", and in the mask
     * constructor, unlike the other primitive flags, which default to false there.
     */
    public final boolean active;

    public final boolean passwordChangeRequired;

    public final boolean masterDataRequired;

    public final boolean mayEdit;

    public final boolean mayDelete;

    public final boolean mayBlock;

    public final boolean mayChangeRole;

    public final boolean shiftApproval;

    public final boolean cancellationApproval;

    /**
     * This and the next three Boolean fields have three states: null keeps "no value from the
     * reader" apart from an explicit false; equals compares the nulls and hashCode maps null to 0.
     */
    public final Boolean modelRight;

    public final Boolean countersignRight;

    public final Boolean newsAccess;

    public final Boolean contactAccess;

    /**
     * Text of "hinweisPersoenlich"; its read state is kept separately in personalNoticeRead, while
     * the group notice has only a read flag and no text field here.
     */
    public final String personalNotice;

    public final boolean personalNoticeRead;

    public final boolean groupNoticeRead;

    // Anschrift, Bank und Auszahlung.
    public final String street;

    public final String postalCode;

    public final String city;

    public final String country;

    public final String taxNumber;

    public final String bankAccountHolder;

    public final String iban;

    public final String payoutMethod;

    public final String onboardingStatus;

    public final String legacyStatus;

    /**
     * Holds whatever Mail2.FACTORY.fromJson returns, including for the null argument it receives
     * when "mail" is absent or not an object; may be null, which equals and hashCode allow.
     */
    public final Mail2 mail;

    /**
     * Null and an empty list are different values for equals and hashCode, so code reading this
     * must check for null before iterating.
     */
    public final List<String> platforms;

    /**
     * Result of Contract.FACTORY.fromJson, which, as with mail, is also called when "vertrag"
     * yields no object and then receives null.
     */
    public final Contract contract;

    /**
     * Raw "archiviertAm" text, never parsed in this class; the mask default is the empty string.
     */
    public final String archivedAt;

    // null, wenn "zusatzVerifizierung" kein Objekt ist.
    public final AdditionalVerification additionalVerification;

    /**
     * Raw text from "loeschenAb"; getDeletableFromText renders it as a Berlin date, while
     * deleteBefore below has no such helper and is only exposed as raw text.
     */
    public final String deletableFrom;

    public final String deleteBefore;

    public final boolean mayDeleteImmediately;

    public final String discordName;

    /**
     * The one String field that may be null: fromJson reads it with getOptionalString,
     * describeCreator returns null when it is null, and equals, hashCode and the mask default
     * (null rather than empty) all allow for that.
     */
    public final String createdByName;

    /**
     * This and the next two Boolean fields follow the same three-state, null-allowed rule as
     * modelRight.
     */
    public final Boolean idArchiveAccess;

    public final Boolean discordMatch;

    public final Boolean shiftPlanVisible;

    /**
     * Read with getString whether or not the key exists, so its value alone cannot show whether
     * the server sent an assignment; assignmentKnown records that.
     */
    public final String assignedAdmin;

    public final String assignedAdminName;

    // true, wenn der Server das Feld "zugehoerigerAdmin" ueberhaupt geliefert hat.
    public final boolean assignmentKnown;

    /**
     * Three-state like the other Boolean fields; it is the last field compared in equals and
     * folded into hashCode.
     */
    public final Boolean accessDataManageable;

    /**
     * Stores every argument unchanged without checks. The 49 parameters are positional and many
     * neighbours share a type, so swapping two Strings or booleans compiles and silently mislabels
     * data. hashCode calls hashCode() on every String field except createdByName, so those must be
     * non-null for hashing to work; createdByName, the Boolean fields and the nested objects may
     * be null.
     */
    public UserAccount(String id, String displayName, String username, String role,
                         String createdAt, String imageState, boolean active,
                         boolean passwordChangeRequired, boolean masterDataRequired,
                         boolean mayEdit, boolean mayDelete, boolean mayBlock, boolean mayChangeRole,
                         boolean shiftApproval, boolean cancellationApproval,
                         Boolean modelRight, Boolean countersignRight, Boolean newsAccess,
                         Boolean contactAccess, String personalNotice, boolean personalNoticeRead, boolean groupNoticeRead,
                         String street, String postalCode, String city, String country,
                         String taxNumber, String bankAccountHolder, String iban, String payoutMethod,
                         String onboardingStatus, String legacyStatus,
                         Mail2 mail, List<String> platforms, Contract contract, String archivedAt,
                         AdditionalVerification additionalVerification,
                         String deletableFrom, String deleteBefore, boolean mayDeleteImmediately,
                         String discordName, String createdByName, Boolean idArchiveAccess,
                         Boolean discordMatch, Boolean shiftPlanVisible, String assignedAdmin,
                         String assignedAdminName, boolean assignmentKnown, Boolean accessDataManageable) {
        this.id = id;
        this.displayName = displayName;
        this.username = username;
        this.role = role;
        this.createdAt = createdAt;
        this.imageState = imageState;
        this.active = active;
        this.passwordChangeRequired = passwordChangeRequired;
        this.masterDataRequired = masterDataRequired;
        this.mayEdit = mayEdit;
        this.mayDelete = mayDelete;
        this.mayBlock = mayBlock;
        this.mayChangeRole = mayChangeRole;
        this.shiftApproval = shiftApproval;
        this.cancellationApproval = cancellationApproval;
        this.modelRight = modelRight;
        this.countersignRight = countersignRight;
        this.newsAccess = newsAccess;
        this.contactAccess = contactAccess;
        this.personalNotice = personalNotice;
        this.personalNoticeRead = personalNoticeRead;
        this.groupNoticeRead = groupNoticeRead;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.taxNumber = taxNumber;
        this.bankAccountHolder = bankAccountHolder;
        this.iban = iban;
        this.payoutMethod = payoutMethod;
        this.onboardingStatus = onboardingStatus;
        this.legacyStatus = legacyStatus;
        this.mail = mail;
        this.platforms = platforms;
        this.contract = contract;
        this.archivedAt = archivedAt;
        this.additionalVerification = additionalVerification;
        this.deletableFrom = deletableFrom;
        this.deleteBefore = deleteBefore;
        this.mayDeleteImmediately = mayDeleteImmediately;
        this.discordName = discordName;
        this.createdByName = createdByName;
        this.idArchiveAccess = idArchiveAccess;
        this.discordMatch = discordMatch;
        this.shiftPlanVisible = shiftPlanVisible;
        this.assignedAdmin = assignedAdmin;
        this.assignedAdminName = assignedAdminName;
        this.assignmentKnown = assignmentKnown;
        this.accessDataManageable = accessDataManageable;
    }

    // Jedes gesetzte Bit in mask/mask2 ersetzt den zugehoerigen Wert durch seinen Standardwert.
    public UserAccount(String id, String displayName, String username, String role,
                         String createdAt, String imageState, boolean active,
                         boolean passwordChangeRequired, boolean masterDataRequired,
                         boolean mayEdit, boolean mayDelete, boolean mayBlock, boolean mayChangeRole,
                         boolean shiftApproval, boolean cancellationApproval,
                         Boolean modelRight, Boolean countersignRight, Boolean newsAccess,
                         Boolean contactAccess, String personalNotice, boolean personalNoticeRead, boolean groupNoticeRead,
                         String street, String postalCode, String city, String country,
                         String taxNumber, String bankAccountHolder, String iban, String payoutMethod,
                         String onboardingStatus, String legacyStatus,
                         Mail2 mail, List<String> platforms, Contract contract, String archivedAt,
                         AdditionalVerification additionalVerification,
                         String deletableFrom, String deleteBefore, boolean mayDeleteImmediately,
                         String discordName, String createdByName, Boolean idArchiveAccess,
                         Boolean discordMatch, Boolean shiftPlanVisible, String assignedAdmin,
                         String assignedAdminName, boolean assignmentKnown, Boolean accessDataManageable,
                         int mask, int mask2, DefaultConstructorMarker marker) {
        // Bit i (counting from 0) of mask governs the parameter at position i from id through
        // legacyStatus; that is 32 parameters, so the last one uses Integer.MIN_VALUE, the sign
        // bit. The low 17 bits of mask2 cover mail through accessDataManageable in the same way.
        // Defaults are the empty string for most Strings, null for createdByName, the Boolean
        // fields and the nested objects, false for most flags, but true for active and
        // assignmentKnown. Example: mask = 65 (1 + 64) with mask2 = 0 yields id "" and active
        // true, while every other argument passes through unchanged.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : displayName,
                (mask & 4) != 0 ? "" : username,
                (mask & 8) != 0 ? "" : role,
                (mask & 16) != 0 ? "" : createdAt,
                (mask & 32) != 0 ? "" : imageState,
                (mask & 64) != 0 ? true : active,
                (mask & 128) != 0 ? false : passwordChangeRequired,
                (mask & 256) != 0 ? false : masterDataRequired,
                (mask & 512) != 0 ? false : mayEdit,
                (mask & 1024) != 0 ? false : mayDelete,
                (mask & 2048) != 0 ? false : mayBlock,
                (mask & 4096) != 0 ? false : mayChangeRole,
                (mask & 8192) != 0 ? false : shiftApproval,
                (mask & 16384) != 0 ? false : cancellationApproval,
                (mask & 32768) != 0 ? null : modelRight,
                (mask & 65536) != 0 ? null : countersignRight,
                (mask & 131072) != 0 ? null : newsAccess,
                (mask & 262144) != 0 ? null : contactAccess,
                (mask & 524288) != 0 ? "" : personalNotice,
                (mask & 1048576) != 0 ? false : personalNoticeRead,
                (mask & 2097152) != 0 ? false : groupNoticeRead,
                (mask & 4194304) != 0 ? "" : street,
                (mask & 8388608) != 0 ? "" : postalCode,
                (mask & 16777216) != 0 ? "" : city,
                (mask & 33554432) != 0 ? "" : country,
                (mask & 67108864) != 0 ? "" : taxNumber,
                (mask & 134217728) != 0 ? "" : bankAccountHolder,
                (mask & 268435456) != 0 ? "" : iban,
                (mask & 536870912) != 0 ? "" : payoutMethod,
                (mask & 1073741824) != 0 ? "" : onboardingStatus,
                (mask & Integer.MIN_VALUE) != 0 ? "" : legacyStatus,
                (mask2 & 1) != 0 ? null : mail,
                (mask2 & 2) != 0 ? null : platforms,
                (mask2 & 4) != 0 ? null : contract,
                (mask2 & 8) != 0 ? "" : archivedAt,
                (mask2 & 16) != 0 ? null : additionalVerification,
                (mask2 & 32) != 0 ? "" : deletableFrom,
                (mask2 & 64) != 0 ? "" : deleteBefore,
                (mask2 & 128) != 0 ? false : mayDeleteImmediately,
                (mask2 & 256) != 0 ? "" : discordName,
                (mask2 & 512) != 0 ? null : createdByName,
                (mask2 & 1024) != 0 ? null : idArchiveAccess,
                (mask2 & 2048) != 0 ? null : discordMatch,
                (mask2 & 4096) != 0 ? null : shiftPlanVisible,
                (mask2 & 8192) != 0 ? "" : assignedAdmin,
                (mask2 & 16384) != 0 ? "" : assignedAdminName,
                (mask2 & 32768) != 0 ? true : assignmentKnown,
                (mask2 & 65536) != 0 ? null : accessDataManageable);
    }

    /**
     * Zeile "Angelegt von <Name> · <Datum>". null, wenn kein Anlegername
     * vorliegt; ein leerer Name wird als "unbekannt (vor 29.10.2026)" gezeigt,
     * ein fehlendes oder unlesbares Datum weggelassen.
     */
    public final String describeCreator() {
        // The nullable creator name is checked first because null means no line at all, so no date
        // parsing happens in that case.
        String name = this.createdByName;
        if (name == null) return null;
        // When the ptb.k0 check on the name is true, a fixed placeholder label replaces it, so a
        // non-null createdByName always produces some name text.
        if (ptb.k0(name)) name = "unbekannt (vor 29.10.2026)";
        // The length check keeps an empty createdAt away from the parser; a null instant, whether
        // from that check or from DateParser, later drops the date part entirely.
        Instant instant = this.createdAt.length() == 0 ? null : DateParser.INSTANCE.parse(this.createdAt);
        // Converting through BERLIN_ZONE decides the calendar day: an instant at 23:30 UTC already
        // falls on the next day in Berlin, which is one or two hours ahead of UTC.
        String date = instant != null ? DATE_FORMAT.format(instant.atZone(BERLIN_ZONE)) : null;
        // Turns the missing date into the empty string so the single length test below covers both
        // no-instant cases.
        if (date == null) date = "";
        // Example: name X with an empty or unreadable createdAt returns "Angelegt von X"; with a
        // readable createdAt it returns "Angelegt von X · " followed by the dotted date.
        if (date.length() == 0) return "Angelegt von " + name;
        return "Angelegt von " + name + " · " + date;
    }

    public final String getAssignedAdminName() {
        return this.assignedAdminName;
    }

    /**
     * Parses deletableFrom again on every call, since nothing is cached; like describeCreator, it
     * checks for the empty string before calling the parser.
     */
    public final String getDeletableFromText() {
        // "loeschenAb" als dd.MM.yyyy in Berliner Zeit; leer, wenn nicht gesetzt oder nicht lesbar.
        if (this.deletableFrom.length() == 0) return "";
        Instant instant = DateParser.INSTANCE.parse(this.deletableFrom);
        if (instant == null) return "";
        // Same zone and pattern as describeCreator, so both methods show a given instant as the
        // same calendar day.
        String formatted = DATE_FORMAT.format(instant.atZone(BERLIN_ZONE));
        return formatted == null ? "" : formatted;
    }

    public final String getId() {
        return this.id;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getRole() {
        return this.role;
    }

    public final String getImageState() {
        return this.imageState;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isPasswordChangeRequired() {
        return this.passwordChangeRequired;
    }

    public final boolean isMasterDataRequired() {
        return this.masterDataRequired;
    }

    public final boolean isMayEdit() {
        return this.mayEdit;
    }

    public final boolean isMayDelete() {
        return this.mayDelete;
    }

    public final boolean isMayBlock() {
        return this.mayBlock;
    }

    public final boolean isMayChangeRole() {
        return this.mayChangeRole;
    }

    public final boolean isShiftApproval() {
        return this.shiftApproval;
    }

    public final boolean isCancellationApproval() {
        return this.cancellationApproval;
    }

    public final Boolean getModelRight() {
        return this.modelRight;
    }

    public final Boolean getCountersignRight() {
        return this.countersignRight;
    }

    public final Boolean getNewsAccess() {
        return this.newsAccess;
    }

    public final Boolean getContactAccess() {
        return this.contactAccess;
    }

    public final String getPersonalNotice() {
        return this.personalNotice;
    }

    public final boolean isPersonalNoticeRead() {
        return this.personalNoticeRead;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getTaxNumber() {
        return this.taxNumber;
    }

    public final String getBankAccountHolder() {
        return this.bankAccountHolder;
    }

    public final String getIban() {
        return this.iban;
    }

    public final String getPayoutMethod() {
        return this.payoutMethod;
    }

    public final Mail2 getMail() {
        return this.mail;
    }

    /**
     * Returns the stored list itself, not a copy; it is null when "plattformen" was not an array.
     */
    public final List<String> getPlatforms() {
        return this.platforms;
    }

    public final Contract getContract() {
        return this.contract;
    }

    public final String getArchivedAt() {
        return this.archivedAt;
    }

    public final AdditionalVerification getAdditionalVerification() {
        return this.additionalVerification;
    }

    public final String getDeletableFrom() {
        return this.deletableFrom;
    }

    public final String getDeleteBefore() {
        return this.deleteBefore;
    }

    public final boolean isMayDeleteImmediately() {
        return this.mayDeleteImmediately;
    }

    public final String getDiscordName() {
        return this.discordName;
    }

    public final Boolean getIdArchiveAccess() {
        return this.idArchiveAccess;
    }

    public final Boolean getDiscordMatch() {
        return this.discordMatch;
    }

    public final Boolean getShiftPlanVisible() {
        return this.shiftPlanVisible;
    }

    public final String getAssignedAdmin() {
        return this.assignedAdmin;
    }

    /**
     * Consult this before relying on getAssignedAdmin or getAssignedAdminName, whose values alone
     * do not show whether the key was sent.
     */
    public final boolean isAssignmentKnown() {
        return this.assignmentKnown;
    }

    public final Boolean getAccessDataManageable() {
        return this.accessDataManageable;
    }

    @Override
    public String toString() {
        // Each value is labelled with the JSON key fromJson reads it from, except
        // zuordnungBekannt, which names the derived assignmentKnown, so logged output can be
        // matched against a server payload; every field, including bank and tax data, appears in
        // the text.
        return "VZZugang(id=" + this.id + ", name=" + this.displayName + ", benutzername=" + this.username
                + ", rolle=" + this.role + ", erstellt=" + this.createdAt + ", bildStand=" + this.imageState
                + ", aktiv=" + this.active
                + ", passwortWechselNoetig=" + this.passwordChangeRequired + ", stammdatenNoetig="
                + this.masterDataRequired + ", darfBearbeiten=" + this.mayEdit + ", darfLoeschen=" + this.mayDelete
                + ", darfSperren=" + this.mayBlock + ", darfRolleAendern=" + this.mayChangeRole
                + ", schichtGenehmigung=" + this.shiftApproval + ", stornoGenehmigung=" + this.cancellationApproval
                + ", modellRecht=" + this.modelRight + ", gegenzeichnenRecht=" + this.countersignRight
                + ", newsZugriff=" + this.newsAccess + ", kontaktZugriff=" + this.contactAccess
                + ", hinweisPersoenlich=" + this.personalNotice + ", hinweisPersoenlichGelesen="
                + this.personalNoticeRead + ", hinweisGruppeGelesen=" + this.groupNoticeRead
                + ", anschriftStrasse=" + this.street + ", anschriftPlz=" + this.postalCode
                + ", anschriftOrt=" + this.city + ", anschriftLand=" + this.country
                + ", steuernummer=" + this.taxNumber + ", bankInhaber=" + this.bankAccountHolder
                + ", bankIban=" + this.iban + ", auszahlungsweg=" + this.payoutMethod
                + ", onboardingStatus=" + this.onboardingStatus + ", alterStatus=" + this.legacyStatus
                + ", mail=" + this.mail + ", plattformen=" + this.platforms + ", vertrag=" + this.contract
                + ", archiviertAm=" + this.archivedAt + ", zusatzVerifizierung=" + this.additionalVerification
                + ", loeschenAb=" + this.deletableFrom + ", loeschenVorher=" + this.deleteBefore
                + ", darfSofortLoeschen=" + this.mayDeleteImmediately + ", discordName=" + this.discordName
                + ", angelegtVonName=" + this.createdByName + ", ausweisArchivZugriff=" + this.idArchiveAccess
                + ", discordAbgleich=" + this.discordMatch + ", schichtplanAnzeigen=" + this.shiftPlanVisible
                + ", zugehoerigerAdmin=" + this.assignedAdmin
                + ", zugehoerigerAdminName=" + this.assignedAdminName
                + ", zuordnungBekannt=" + this.assignmentKnown
                + ", zugangsdatenVerwaltbar=" + this.accessDataManageable + ")";
    }

    @Override
    public int hashCode() {
        // Folds every field in the same order as equals with the usual multiply-by-31 step,
        // wrapping on int overflow. Example with the first two fields only: id "a" (hash 97) and
        // displayName "b" (hash 98) give 97 * 31 + 98 = 3105 before the next field is folded in.
        int result = this.id.hashCode();
        result = result * 31 + this.displayName.hashCode();
        result = result * 31 + this.username.hashCode();
        result = result * 31 + this.role.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        result = result * 31 + this.imageState.hashCode();
        // Boolean.hashCode yields 1231 for true and 1237 for false, so flipping a single flag
        // changes the result.
        result = result * 31 + Boolean.hashCode(this.active);
        result = result * 31 + Boolean.hashCode(this.passwordChangeRequired);
        result = result * 31 + Boolean.hashCode(this.masterDataRequired);
        result = result * 31 + Boolean.hashCode(this.mayEdit);
        result = result * 31 + Boolean.hashCode(this.mayDelete);
        result = result * 31 + Boolean.hashCode(this.mayBlock);
        result = result * 31 + Boolean.hashCode(this.mayChangeRole);
        result = result * 31 + Boolean.hashCode(this.shiftApproval);
        result = result * 31 + Boolean.hashCode(this.cancellationApproval);
        // Nullable fields contribute 0 when null, which agrees with equals treating two nulls as
        // equal.
        result = result * 31 + (this.modelRight == null ? 0 : this.modelRight.hashCode());
        result = result * 31 + (this.countersignRight == null ? 0 : this.countersignRight.hashCode());
        result = result * 31 + (this.newsAccess == null ? 0 : this.newsAccess.hashCode());
        result = result * 31 + (this.contactAccess == null ? 0 : this.contactAccess.hashCode());
        result = result * 31 + this.personalNotice.hashCode();
        result = result * 31 + Boolean.hashCode(this.personalNoticeRead);
        result = result * 31 + Boolean.hashCode(this.groupNoticeRead);
        result = result * 31 + this.street.hashCode();
        result = result * 31 + this.postalCode.hashCode();
        result = result * 31 + this.city.hashCode();
        result = result * 31 + this.country.hashCode();
        result = result * 31 + this.taxNumber.hashCode();
        result = result * 31 + this.bankAccountHolder.hashCode();
        result = result * 31 + this.iban.hashCode();
        result = result * 31 + this.payoutMethod.hashCode();
        result = result * 31 + this.onboardingStatus.hashCode();
        result = result * 31 + this.legacyStatus.hashCode();
        result = result * 31 + (this.mail == null ? 0 : this.mail.hashCode());
        result = result * 31 + (this.platforms == null ? 0 : this.platforms.hashCode());
        result = result * 31 + (this.contract == null ? 0 : this.contract.hashCode());
        result = result * 31 + this.archivedAt.hashCode();
        result = result * 31 + (this.additionalVerification == null ? 0 : this.additionalVerification.hashCode());
        result = result * 31 + this.deletableFrom.hashCode();
        result = result * 31 + this.deleteBefore.hashCode();
        result = result * 31 + Boolean.hashCode(this.mayDeleteImmediately);
        result = result * 31 + this.discordName.hashCode();
        result = result * 31 + (this.createdByName == null ? 0 : this.createdByName.hashCode());
        result = result * 31 + (this.idArchiveAccess == null ? 0 : this.idArchiveAccess.hashCode());
        result = result * 31 + (this.discordMatch == null ? 0 : this.discordMatch.hashCode());
        result = result * 31 + (this.shiftPlanVisible == null ? 0 : this.shiftPlanVisible.hashCode());
        result = result * 31 + this.assignedAdmin.hashCode();
        result = result * 31 + this.assignedAdminName.hashCode();
        result = result * 31 + Boolean.hashCode(this.assignmentKnown);
        result = result * 31 + (this.accessDataManageable == null ? 0 : this.accessDataManageable.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference returns at once, before any of the 49 field comparisons run.
        if (this == object) return true;
        // UserAccount is final, so this instanceof check cannot admit a subclass with extra
        // state.
        if (!(object instanceof UserAccount)) return false;
        UserAccount other = (UserAccount) object;
        if (!ed6.c(this.id, other.id)) return false;
        if (!ed6.c(this.displayName, other.displayName)) return false;
        if (!ed6.c(this.username, other.username)) return false;
        if (!ed6.c(this.role, other.role)) return false;
        if (!ed6.c(this.createdAt, other.createdAt)) return false;
        if (!ed6.c(this.imageState, other.imageState)) return false;
        // Primitive flags are compared directly with !=; every other field goes through the same
        // helper call, and the first difference returns false without checking the rest.
        if (this.active != other.active) return false;
        if (this.passwordChangeRequired != other.passwordChangeRequired) return false;
        if (this.masterDataRequired != other.masterDataRequired) return false;
        if (this.mayEdit != other.mayEdit) return false;
        if (this.mayDelete != other.mayDelete) return false;
        if (this.mayBlock != other.mayBlock) return false;
        if (this.mayChangeRole != other.mayChangeRole) return false;
        if (this.shiftApproval != other.shiftApproval) return false;
        if (this.cancellationApproval != other.cancellationApproval) return false;
        if (!ed6.c(this.modelRight, other.modelRight)) return false;
        if (!ed6.c(this.countersignRight, other.countersignRight)) return false;
        if (!ed6.c(this.newsAccess, other.newsAccess)) return false;
        if (!ed6.c(this.contactAccess, other.contactAccess)) return false;
        if (!ed6.c(this.personalNotice, other.personalNotice)) return false;
        if (this.personalNoticeRead != other.personalNoticeRead) return false;
        if (this.groupNoticeRead != other.groupNoticeRead) return false;
        if (!ed6.c(this.street, other.street)) return false;
        if (!ed6.c(this.postalCode, other.postalCode)) return false;
        if (!ed6.c(this.city, other.city)) return false;
        if (!ed6.c(this.country, other.country)) return false;
        if (!ed6.c(this.taxNumber, other.taxNumber)) return false;
        if (!ed6.c(this.bankAccountHolder, other.bankAccountHolder)) return false;
        if (!ed6.c(this.iban, other.iban)) return false;
        if (!ed6.c(this.payoutMethod, other.payoutMethod)) return false;
        if (!ed6.c(this.onboardingStatus, other.onboardingStatus)) return false;
        if (!ed6.c(this.legacyStatus, other.legacyStatus)) return false;
        if (!ed6.c(this.mail, other.mail)) return false;
        if (!ed6.c(this.platforms, other.platforms)) return false;
        if (!ed6.c(this.contract, other.contract)) return false;
        if (!ed6.c(this.archivedAt, other.archivedAt)) return false;
        if (!ed6.c(this.additionalVerification, other.additionalVerification)) return false;
        if (!ed6.c(this.deletableFrom, other.deletableFrom)) return false;
        if (!ed6.c(this.deleteBefore, other.deleteBefore)) return false;
        if (this.mayDeleteImmediately != other.mayDeleteImmediately) return false;
        if (!ed6.c(this.discordName, other.discordName)) return false;
        if (!ed6.c(this.createdByName, other.createdByName)) return false;
        if (!ed6.c(this.idArchiveAccess, other.idArchiveAccess)) return false;
        if (!ed6.c(this.discordMatch, other.discordMatch)) return false;
        if (!ed6.c(this.shiftPlanVisible, other.shiftPlanVisible)) return false;
        if (!ed6.c(this.assignedAdmin, other.assignedAdmin)) return false;
        if (!ed6.c(this.assignedAdminName, other.assignedAdminName)) return false;
        if (this.assignmentKnown != other.assignmentKnown) return false;
        // A new field has to be added here, in hashCode, in toString, in both constructors
        // (including a mask bit) and in fromJson; otherwise accounts that differ in it would
        // compare equal, or equal ones could hash differently.
        return ed6.c(this.accessDataManageable, other.accessDataManageable);
    }

    /**
     * Builds UserAccount values from JSON. It holds no state, so the shared FACTORY can be reused
     * from anywhere.
     */
    public static final class Factory {

        /**
         * Exists so the FACTORY initializer can pass null; it does nothing except chain to the
         * no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        /**
         * Builds one account per object yielded by JsonReader.getObjects, keeping their order.
         * Input that yields no objects gives an empty list. There is no catch, so an exception
         * from fromJson on any entry propagates and no list is returned.
         */
        public final List<UserAccount> fromJsonArray(JsonElement element) {
            Iterable<JsonObject> objects = JsonReader.INSTANCE.getObjects(element);
            ArrayList<UserAccount> result = new ArrayList<UserAccount>(bz1.y(objects, 10));
            for (JsonObject entry : objects) {
                result.add(fromJson(entry));
            }
            return result;
        }

        /**
         * Reads each key of one account object through the shared JsonReader and then calls the
         * full constructor. The reads are independent, so their order does not matter, but the
         * constructor arguments are positional and must follow its parameter list exactly.
         */
        public final UserAccount fromJson(JsonObject entry) {
            JsonReader reader = JsonReader.INSTANCE;
            String id = reader.getString(entry, "id");
            String displayName = reader.getString(entry, "name");
            String username = reader.getString(entry, "benutzername");
            String role = reader.getString(entry, "rolle");
            String createdAt = reader.getString(entry, "erstellt");
            String imageState = reader.getNullableString(entry, "bildStand");
            Boolean active = reader.getBooleanOrNull(entry, "aktiv");
            // A null from getBooleanOrNull for "aktiv" counts as active, so an account sent
            // without the flag is not treated as inactive.
            boolean resolvedActive = active != null ? active : true;
            boolean passwordChangeRequired = reader.getBoolean(entry, "passwortWechselNoetig");
            boolean masterDataRequired = reader.getBoolean(entry, "stammdatenNoetig");
            boolean mayEdit = reader.getBoolean(entry, "darfBearbeiten");
            boolean mayDelete = reader.getBoolean(entry, "darfLoeschen");
            boolean mayBlock = reader.getBoolean(entry, "darfSperren");
            boolean mayChangeRole = reader.getBoolean(entry, "darfRolleAendern");
            boolean shiftApproval = reader.getBoolean(entry, "schichtGenehmigung");
            boolean cancellationApproval = reader.getBoolean(entry, "stornoGenehmigung");
            Boolean modelRight = reader.getBooleanOrNull(entry, "modellRecht");
            Boolean countersignRight = reader.getBooleanOrNull(entry, "gegenzeichnenRecht");
            Boolean newsAccess = reader.getBooleanOrNull(entry, "newsZugriff");
            Boolean contactAccess = reader.getBooleanOrNull(entry, "kontaktZugriff");
            String personalNotice = reader.getString(entry, "hinweisPersoenlich");
            boolean personalNoticeRead = reader.getBoolean(entry, "hinweisPersoenlichGelesen");
            boolean groupNoticeRead = reader.getBoolean(entry, "hinweisGruppeGelesen");
            String street = reader.getString(entry, "anschriftStrasse");
            String postalCode = reader.getString(entry, "anschriftPlz");
            String city = reader.getString(entry, "anschriftOrt");
            String country = reader.getString(entry, "anschriftLand");
            String taxNumber = reader.getString(entry, "steuernummer");
            String bankAccountHolder = reader.getString(entry, "bankInhaber");
            String iban = reader.getString(entry, "bankIban");
            String payoutMethod = reader.getString(entry, "auszahlungsweg");
            String onboardingStatus = reader.getString(entry, "onboardingStatus");
            String legacyStatus = reader.getString(entry, "alterStatus");
            Object mailElement = entry.get("mail");
            JsonObject mailObj = mailElement instanceof JsonObject ? (JsonObject) mailElement : null;
            // Unlike additionalVerification below, the mail factory is called even with a null
            // object, so its handling of null decides the mail field when the key is missing.
            Mail2 mail = Mail2.FACTORY.fromJson(mailObj);
            // Plattformen nur, wenn das Feld ein Array ist.
            Object platformsElement = entry.get("plattformen");
            // getList is reached only when the element is a JsonArray; any other value, or a
            // missing key, leaves platforms null rather than an empty list.
            List<String> platforms = platformsElement instanceof JsonArray
                    ? reader.getList(entry, "plattformen") : null;
            Object contractElement = entry.get("vertrag");
            JsonObject contractObj = contractElement instanceof JsonObject ? (JsonObject) contractElement : null;
            Contract contract = Contract.FACTORY.fromJson(contractObj);
            String archivedAt = reader.getString(entry, "archiviertAm");
            Object additionalVerificationElement = entry.get("zusatzVerifizierung");
            JsonObject additionalVerificationObj = additionalVerificationElement instanceof JsonObject
                    ? (JsonObject) additionalVerificationElement : null;
            // The guard means AdditionalVerification.FACTORY.fromJson only ever receives an actual
            // JsonObject.
            AdditionalVerification additionalVerification = additionalVerificationObj != null
                    ? AdditionalVerification.FACTORY.fromJson(additionalVerificationObj) : null;
            String deletableFrom = reader.getString(entry, "loeschenAb");
            String deleteBefore = reader.getString(entry, "loeschenVorher");
            boolean mayDeleteImmediately = reader.getBoolean(entry, "darfSofortLoeschen");
            String discordName = reader.getString(entry, "discordName");
            // getOptionalString is used here instead of getString, and its result is kept as is,
            // so describeCreator can recognise an absent creator as null.
            String createdByName = reader.getOptionalString(entry, "angelegtVonName");
            Boolean idArchiveAccess = reader.getBooleanOrNull(entry, "ausweisArchivZugriff");
            Boolean discordMatch = reader.getBooleanOrNull(entry, "discordAbgleich");
            Boolean shiftPlanVisible = reader.getBooleanOrNull(entry, "schichtplanAnzeigen");
            String assignedAdmin = reader.getString(entry, "zugehoerigerAdmin");
            String assignedAdminName = reader.getString(entry, "zugehoerigerAdminName");
            // containsKey tests presence only: a key sent with JSON null still sets
            // assignmentKnown to true, while getString above supplies the admin values
            // independently.
            boolean assignmentKnown = entry.containsKey("zugehoerigerAdmin");
            Boolean accessDataManageable = reader.getBooleanOrNull(entry, "zugangsdatenVerwaltbar");
            return new UserAccount(
                    id, displayName, username, role, createdAt, imageState, resolvedActive,
                    passwordChangeRequired, masterDataRequired, mayEdit, mayDelete, mayBlock, mayChangeRole,
                    shiftApproval, cancellationApproval, modelRight, countersignRight, newsAccess, contactAccess,
                    personalNotice, personalNoticeRead, groupNoticeRead, street, postalCode, city, country,
                    taxNumber, bankAccountHolder, iban, payoutMethod, onboardingStatus, legacyStatus, mail,
                    platforms, contract, archivedAt, additionalVerification, deletableFrom, deleteBefore,
                    mayDeleteImmediately, discordName, createdByName, idArchiveAccess, discordMatch,
                    shiftPlanVisible, assignedAdmin, assignedAdminName, assignmentKnown, accessDataManageable);
        }

    }

}

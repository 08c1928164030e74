/*
 * Builds an immutable profile from a JSON response whose profile data sits under an "ich" object,
 * with some values such as mail unread count, chat days and the app block taken from the top
 * level. Companion.fromRaw reads each key, substitutes empty strings, false, zero, true or null
 * where a key is missing, and passes the results plus the untouched response to the constructor.
 * The response is kept in raw, so getIch and isActive can read keys that have no field of their
 * own, and it also takes part in equals and hashCode. copy and copy$default produce changed
 * instances rather than mutating one, in the Kotlin data class pattern.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public final class IchProfil {
    /**
     * Shared instance through which callers reach fromRaw, as in IchProfil.Companion.fromRaw(json)
     */
    public static final Companion Companion = new Companion(null);
    /**
     * fromRaw stores "" instead of null for id, name, benutzername and rolle, and hashCode and
     * displayRole call methods on these values directly
     */
    public final String id;
    public final String name;
    public final String benutzername;
    public final String rolle;
    /**
     * Permission flags read from the "ich" object; canGrantRights also makes displayRole report
     * Master whatever rolle holds
     */
    public final boolean canManage;
    public final boolean canGrantRights;
    public final boolean canModels;
    public final boolean canCountersign;
    public final boolean isModell;
    /**
     * fromRaw sets this to true when "schichtplanAnzeigen" is missing or is not a JSON primitive,
     * so a profile without the key still shows the plan
     */
    public final boolean showShiftPlan;
    /**
     * True when "nurLesen" is set either at the top level of the response or inside "ich"
     */
    public final boolean readOnly;
    /**
     * Like showShiftPlan, this defaults to true when "lesebestaetigung" is absent or not a
     * primitive
     */
    public final boolean readConfirmation;
    /**
     * Derived in fromRaw from the address, state and folder list of the "mail" object rather than
     * read from a single key
     */
    public final boolean mailUsable;
    /**
     * Taken from the top-level "mailUngelesen" first, then from "ungelesen" inside "mail",
     * otherwise 0
     */
    public final int mailUnread;
    public final List<FolderInfo> mailFolders;
    public final String mailWebmail;
    public final String mailAddress;
    public final boolean mailSyncNeeded;
    /**
     * Nullable: stays null when "chatTage" is absent, is a quoted string, or yields no number; a
     * number is truncated to an int
     */
    public final Integer chatDays;
    public final int countersignOpen;
    public final String imageStand;
    public final boolean chatImagesCompress;
    /**
     * True when "zusatzSperre" is set at the top level or inside "ich"
     */
    public final boolean extraBlock;
    /**
     * May be null; hashCode counts a null app as 0
     */
    public final AppInfo app;
    public final boolean stornoApproval;
    public final boolean stornoOwnDecide;
    public final String readOnlyText;
    public final String deleteFrom;
    public final List<Platform> platforms;
    public final int shiftLeadDays;
    public final String shiftBlock;
    /**
     * Three-state values: null means the key was missing, a string, or gave no Boolean, which
     * callers can tell apart from an explicit false
     */
    public final Boolean mayContact;
    public final Boolean mayApply;
    public final boolean mayAccounts;
    public final boolean mayIdArchive;
    public final int shiftMinLeadHours;
    /**
     * The whole response passed to fromRaw, kept so unmapped keys stay reachable; because equals
     * compares it, two profiles with identical fields but different extra keys are unequal
     */
    public final JsonObject raw;

    /**
     * Stores every argument as given, with no checks or defaults; hashCode expects every String,
     * List and JsonObject argument except the nullable Integer, Boolean and AppInfo ones to be
     * non-null
     */
    public IchProfil(String id, String name, String benutzername, String rolle, boolean canManage, boolean canGrantRights, boolean canModels, boolean canCountersign, boolean isModell, boolean showShiftPlan, boolean readOnly, boolean readConfirmation, boolean mailUsable, int mailUnread, List<FolderInfo> mailFolders, String mailWebmail, String mailAddress, boolean mailSyncNeeded, Integer chatDays, int countersignOpen, String imageStand, boolean chatImagesCompress, boolean extraBlock, AppInfo app, boolean stornoApproval, boolean stornoOwnDecide, String readOnlyText, String deleteFrom, List<Platform> platforms, int shiftLeadDays, String shiftBlock, Boolean mayContact, Boolean mayApply, boolean mayAccounts, boolean mayIdArchive, int shiftMinLeadHours, JsonObject raw) {
        this.id = id;
        this.name = name;
        this.benutzername = benutzername;
        this.rolle = rolle;
        this.canManage = canManage;
        this.canGrantRights = canGrantRights;
        this.canModels = canModels;
        this.canCountersign = canCountersign;
        this.isModell = isModell;
        this.showShiftPlan = showShiftPlan;
        this.readOnly = readOnly;
        this.readConfirmation = readConfirmation;
        this.mailUsable = mailUsable;
        this.mailUnread = mailUnread;
        this.mailFolders = mailFolders;
        this.mailWebmail = mailWebmail;
        this.mailAddress = mailAddress;
        this.mailSyncNeeded = mailSyncNeeded;
        this.chatDays = chatDays;
        this.countersignOpen = countersignOpen;
        this.imageStand = imageStand;
        this.chatImagesCompress = chatImagesCompress;
        this.extraBlock = extraBlock;
        this.app = app;
        this.stornoApproval = stornoApproval;
        this.stornoOwnDecide = stornoOwnDecide;
        this.readOnlyText = readOnlyText;
        this.deleteFrom = deleteFrom;
        this.platforms = platforms;
        this.shiftLeadDays = shiftLeadDays;
        this.shiftBlock = shiftBlock;
        this.mayContact = mayContact;
        this.mayApply = mayApply;
        this.mayAccounts = mayAccounts;
        this.mayIdArchive = mayIdArchive;
        this.shiftMinLeadHours = shiftMinLeadHours;
        this.raw = raw;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getBenutzername() {
        return this.benutzername;
    }

    public final String getRolle() {
        return this.rolle;
    }

    /**
     * The getMay* getters return the can* fields, so getMayManage returns canManage
     */
    public final boolean getMayManage() {
        return this.canManage;
    }

    public final boolean getMayGrantRights() {
        return this.canGrantRights;
    }

    public final boolean getMayModels() {
        return this.canModels;
    }

    public final boolean getMayCountersign() {
        return this.canCountersign;
    }

    public final boolean isModell() {
        return this.isModell;
    }

    public final boolean getShowShiftPlan() {
        return this.showShiftPlan;
    }

    public final boolean getReadOnly() {
        return this.readOnly;
    }

    public final boolean getReadConfirmation() {
        return this.readConfirmation;
    }

    public final boolean getMailUsable() {
        return this.mailUsable;
    }

    public final int getMailUnread() {
        return this.mailUnread;
    }

    public final List<FolderInfo> getMailFolders() {
        return this.mailFolders;
    }

    public final String getMailWebmail() {
        return this.mailWebmail;
    }

    public final String getMailAddress() {
        return this.mailAddress;
    }

    public final boolean getMailSyncNeeded() {
        return this.mailSyncNeeded;
    }

    public final Integer getChatDays() {
        return this.chatDays;
    }

    public final int getCountersignOpen() {
        return this.countersignOpen;
    }

    public final String getImageStand() {
        return this.imageStand;
    }

    public final boolean getChatImagesCompress() {
        return this.chatImagesCompress;
    }

    public final boolean getExtraBlock() {
        return this.extraBlock;
    }

    public final AppInfo getApp() {
        return this.app;
    }

    public final boolean getStornoApproval() {
        return this.stornoApproval;
    }

    public final boolean getStornoOwnDecide() {
        return this.stornoOwnDecide;
    }

    public final String getReadOnlyText() {
        return this.readOnlyText;
    }

    public final String getDeleteFrom() {
        return this.deleteFrom;
    }

    public final List<Platform> getPlatforms() {
        return this.platforms;
    }

    public final int getShiftLeadDays() {
        return this.shiftLeadDays;
    }

    public final Boolean getMayContact() {
        return this.mayContact;
    }

    public final Boolean getMayApply() {
        return this.mayApply;
    }

    public final boolean getMayAccounts() {
        return this.mayAccounts;
    }

    public final boolean getMayIdArchive() {
        return this.mayIdArchive;
    }

    public final int getShiftMinLeadHours() {
        return this.shiftMinLeadHours;
    }

    public final JsonObject getRaw() {
        return this.raw;
    }

    /**
     * Maps the stored role key to a label for display; rolle must not be null, since a switch on a
     * null String throws NullPointerException, and fromRaw stores "" in its place
     */
    public final String displayRole() {
        // Anyone allowed to grant rights is shown as master regardless of the stored role
        if (this.canGrantRights) {
            return "Master";
        }
        // Example: with canGrantRights false, rolle "nutzer" gives "Freelancer", while an unlisted
        // key such as "gast" or the empty default is returned unchanged
        switch (this.rolle) {
            case "master":
                return "Master";
            case "modell":
                return "Modell";
            case "nutzer":
                return "Freelancer";
            case "admin":
                return "Admin";
            default:
                return this.rolle;
        }
    }

    public final String getShiftBlock() {
        return this.shiftBlock;
    }

    /**
     * Returns the "ich" object of raw, or a new JsonObject built from wr7.j() when the key is
     * missing or holds something other than an object, the same fallback fromRaw uses
     */
    public final JsonObject getIch() {
        Object obj = this.raw.get("ich");
        JsonObject ich = obj instanceof JsonObject ? (JsonObject) obj : null;
        return ich == null ? new JsonObject(wr7.j()) : ich;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key rather than the field name, so canManage prints as
        // darfVerwalten; the full raw object is appended, which can make the text long
        return "IchProfil(id=" + this.id + ", name=" + this.name + ", benutzername=" + this.benutzername + ", rolle=" + this.rolle + ", darfVerwalten=" + this.canManage + ", darfRechteVergeben=" + this.canGrantRights + ", darfModelle=" + this.canModels + ", darfGegenzeichnen=" + this.canCountersign + ", istModell=" + this.isModell + ", schichtplanAnzeigen=" + this.showShiftPlan + ", nurLesen=" + this.readOnly + ", lesebestaetigung=" + this.readConfirmation + ", mailNutzbar=" + this.mailUsable + ", mailUngelesen=" + this.mailUnread + ", mailPostfaecher=" + this.mailFolders + ", mailWebmail=" + this.mailWebmail + ", mailAdresse=" + this.mailAddress + ", mailAbgleichNoetig=" + this.mailSyncNeeded + ", chatTage=" + this.chatDays + ", gegenzeichnenOffen=" + this.countersignOpen + ", bildStand=" + this.imageStand + ", chatBilderKomprimieren=" + this.chatImagesCompress + ", zusatzSperre=" + this.extraBlock + ", app=" + this.app + ", stornoGenehmigung=" + this.stornoApproval + ", stornoEigeneEntscheiden=" + this.stornoOwnDecide + ", nurLesenText=" + this.readOnlyText + ", loeschenAb=" + this.deleteFrom + ", plattformen=" + this.platforms + ", schichtVorlaufTage=" + this.shiftLeadDays + ", schichtSperre=" + this.shiftBlock + ", darfKontakt=" + this.mayContact + ", darfBewerbungen=" + this.mayApply + ", darfKonten=" + this.mayAccounts + ", darfAusweisArchiv=" + this.mayIdArchive + ", schichtMindestvorlaufStunden=" + this.shiftMinLeadHours + ", roh=" + this.raw + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields in constructor order with the usual multiplier 31; it must cover the
        // same fields as equals so equal profiles share a hash
        int result = this.id.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.benutzername.hashCode();
        result = result * 31 + this.rolle.hashCode();
        result = result * 31 + Boolean.hashCode(this.canManage);
        result = result * 31 + Boolean.hashCode(this.canGrantRights);
        result = result * 31 + Boolean.hashCode(this.canModels);
        result = result * 31 + Boolean.hashCode(this.canCountersign);
        result = result * 31 + Boolean.hashCode(this.isModell);
        result = result * 31 + Boolean.hashCode(this.showShiftPlan);
        result = result * 31 + Boolean.hashCode(this.readOnly);
        result = result * 31 + Boolean.hashCode(this.readConfirmation);
        result = result * 31 + Boolean.hashCode(this.mailUsable);
        result = result * 31 + Integer.hashCode(this.mailUnread);
        result = result * 31 + this.mailFolders.hashCode();
        result = result * 31 + this.mailWebmail.hashCode();
        result = result * 31 + this.mailAddress.hashCode();
        result = result * 31 + Boolean.hashCode(this.mailSyncNeeded);
        // The four nullable fields (chatDays, app, mayContact, mayApply) are checked and count as
        // 0 when null; every other reference field is hashed directly
        Integer chatDaysValue = this.chatDays;
        result = result * 31 + (chatDaysValue == null ? 0 : chatDaysValue.hashCode());
        result = result * 31 + Integer.hashCode(this.countersignOpen);
        result = result * 31 + this.imageStand.hashCode();
        result = result * 31 + Boolean.hashCode(this.chatImagesCompress);
        result = result * 31 + Boolean.hashCode(this.extraBlock);
        AppInfo appValue = this.app;
        result = result * 31 + (appValue == null ? 0 : appValue.hashCode());
        result = result * 31 + Boolean.hashCode(this.stornoApproval);
        result = result * 31 + Boolean.hashCode(this.stornoOwnDecide);
        result = result * 31 + this.readOnlyText.hashCode();
        result = result * 31 + this.deleteFrom.hashCode();
        result = result * 31 + this.platforms.hashCode();
        result = result * 31 + Integer.hashCode(this.shiftLeadDays);
        result = result * 31 + this.shiftBlock.hashCode();
        Boolean mayContactValue = this.mayContact;
        result = result * 31 + (mayContactValue == null ? 0 : mayContactValue.hashCode());
        Boolean mayApplyValue = this.mayApply;
        result = result * 31 + (mayApplyValue != null ? mayApplyValue.hashCode() : 0);
        result = result * 31 + Boolean.hashCode(this.mayAccounts);
        result = result * 31 + Boolean.hashCode(this.mayIdArchive);
        result = result * 31 + Integer.hashCode(this.shiftMinLeadHours);
        // raw is folded in last, so any difference in the stored response, even in keys no field
        // reads, changes the hash
        return result * 31 + this.raw.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Same instance short-circuits to true before the field-by-field comparison
        if (this == other) {
            return true;
        }
        if (!(other instanceof IchProfil)) {
            return false;
        }
        IchProfil ichProfil = (IchProfil) other;
        // Compares primitives with == and reference fields through ed6.c, over the same fields
        // hashCode uses, with raw last
        return ed6.c(this.id, ichProfil.id) && ed6.c(this.name, ichProfil.name) && ed6.c(this.benutzername, ichProfil.benutzername) && ed6.c(this.rolle, ichProfil.rolle) && this.canManage == ichProfil.canManage && this.canGrantRights == ichProfil.canGrantRights && this.canModels == ichProfil.canModels && this.canCountersign == ichProfil.canCountersign && this.isModell == ichProfil.isModell && this.showShiftPlan == ichProfil.showShiftPlan && this.readOnly == ichProfil.readOnly && this.readConfirmation == ichProfil.readConfirmation && this.mailUsable == ichProfil.mailUsable && this.mailUnread == ichProfil.mailUnread && ed6.c(this.mailFolders, ichProfil.mailFolders) && ed6.c(this.mailWebmail, ichProfil.mailWebmail) && ed6.c(this.mailAddress, ichProfil.mailAddress) && this.mailSyncNeeded == ichProfil.mailSyncNeeded && ed6.c(this.chatDays, ichProfil.chatDays) && this.countersignOpen == ichProfil.countersignOpen && ed6.c(this.imageStand, ichProfil.imageStand) && this.chatImagesCompress == ichProfil.chatImagesCompress && this.extraBlock == ichProfil.extraBlock && ed6.c(this.app, ichProfil.app) && this.stornoApproval == ichProfil.stornoApproval && this.stornoOwnDecide == ichProfil.stornoOwnDecide && ed6.c(this.readOnlyText, ichProfil.readOnlyText) && ed6.c(this.deleteFrom, ichProfil.deleteFrom) && ed6.c(this.platforms, ichProfil.platforms) && this.shiftLeadDays == ichProfil.shiftLeadDays && ed6.c(this.shiftBlock, ichProfil.shiftBlock) && ed6.c(this.mayContact, ichProfil.mayContact) && ed6.c(this.mayApply, ichProfil.mayApply) && this.mayAccounts == ichProfil.mayAccounts && this.mayIdArchive == ichProfil.mayIdArchive && this.shiftMinLeadHours == ichProfil.shiftMinLeadHours && ed6.c(this.raw, ichProfil.raw);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Matches the Kotlin convention of a constructor taking a DefaultConstructorMarker; the
         * marker is ignored and construction delegates to the no-argument constructor
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * raw must not be null, since raw.get is called on it directly; a missing or non-object
         * "ich" is replaced by an empty-object fallback so every later ich read falls through to
         * its default
         */
        public final IchProfil fromRaw(JsonObject raw) {
            Object ichObj = raw.get("ich");
            JsonObject ich = ichObj instanceof JsonObject ? (JsonObject) ichObj : null;
            if (ich == null) {
                ich = new JsonObject(wr7.j());
            }
            // "mail" is only used when it is a JSON object; anything else leaves mail null, which
            // makes mailUsable false and drives the later mail reads with a null source
            Object mailObj = ich.get("mail");
            JsonObject mail = mailObj instanceof JsonObject ? (JsonObject) mailObj : null;
            // Mail is usable with an address in an unblocked state, otherwise only when folders exist
            boolean mailUsable;
            if (mail != null) {
                CharSequence addressValue = JsonStrings.asString(mail.get("adresse"));
                CharSequence address = addressValue == null ? "" : addressValue;
                String standValue = JsonStrings.asString(mail.get("stand"));
                String stand = standValue == null ? "" : standValue;
                // Example: a non-empty "adresse" with "stand" missing gives true without looking
                // at folders; a non-empty "adresse" with "stand" equal to "gesperrt" gives true
                // only when "postfaecher" is a non-empty JSON array
                if (address.length() <= 0 || c4b.h(new String[]{"gesperrt", "belegt", "sperren-offen"}).contains(stand)) {
                    Object foldersObj = mail.get("postfaecher");
                    Collection folders = foldersObj instanceof JsonArray ? (JsonArray) foldersObj : null;
                    // A "postfaecher" value that is not a JSON array is treated through the
                    // az1.n() fallback instead of the array
                    mailUsable = !(folders == null ? az1.n() : folders).isEmpty();
                } else {
                    mailUsable = true;
                }
            } else {
                mailUsable = false;
            }
            // Each identity string falls back to "" when JsonStrings.asString yields null
            String id = JsonStrings.asString(ich.get("id"));
            if (id == null) {
                id = "";
            }
            String name = JsonStrings.asString(ich.get("name"));
            if (name == null) {
                name = "";
            }
            String benutzername = JsonStrings.asString(ich.get("benutzername"));
            if (benutzername == null) {
                benutzername = "";
            }
            String rolle = JsonStrings.asString(ich.get("rolle"));
            if (rolle == null) {
                rolle = "";
            }
            // Plain flags go straight through JsonStrings.asBoolean with no default of their own
            boolean canManage = JsonStrings.asBoolean(ich.get("darfVerwalten"));
            boolean canGrantRights = JsonStrings.asBoolean(ich.get("darfRechteVergeben"));
            boolean canModels = JsonStrings.asBoolean(ich.get("darfModelle"));
            boolean canCountersign = JsonStrings.asBoolean(ich.get("darfGegenzeichnen"));
            boolean isModell = JsonStrings.asBoolean(ich.get("istModell"));
            Object shiftPlanObj = ich.get("schichtplanAnzeigen");
            JsonPrimitive shiftPlanPrimitive = shiftPlanObj instanceof JsonPrimitive ? (JsonPrimitive) shiftPlanObj : null;
            Boolean shiftPlanValue = shiftPlanPrimitive != null ? sf6.d(shiftPlanPrimitive) : null;
            // A null result from sf6.d, like a missing key, ends up as true here, unlike the plain
            // flags above
            boolean showShiftPlan = shiftPlanValue != null ? shiftPlanValue.booleanValue() : true;
            // Either source can switch read-only on; neither can switch off a true from the other
            boolean readOnly = JsonStrings.asBoolean(raw.get("nurLesen")) || JsonStrings.asBoolean(ich.get("nurLesen"));
            Object readConfirmationObj = ich.get("lesebestaetigung");
            JsonPrimitive readConfirmationPrimitive = readConfirmationObj instanceof JsonPrimitive ? (JsonPrimitive) readConfirmationObj : null;
            Boolean readConfirmationValue = readConfirmationPrimitive != null ? sf6.d(readConfirmationPrimitive) : null;
            boolean readConfirmation = readConfirmationValue != null ? readConfirmationValue.booleanValue() : true;
            JsonFields reader = JsonFields.INSTANCE;
            // Example: top-level "mailUngelesen" 3 with "ungelesen" 5 in mail gives 3; without the
            // top-level key it gives 5; with neither, or with mail null, it gives 0
            Integer unread = reader.optIntOrNull(raw, "mailUngelesen");
            if (unread == null) {
                unread = mail != null ? reader.optIntOrNull(mail, "ungelesen") : null;
            }
            int mailUnread = unread == null ? 0 : unread;
            // The folder list reads "postfaecher" from mail, or passes null when mail is missing
            List<FolderInfo> mailFolders = FolderInfo.Companion.parseList(mail != null ? mail.get("postfaecher") : null);
            String mailWebmail = reader.optString(mail, "webmail");
            String mailAddress = reader.optString(mail, "adresse");
            boolean mailSyncNeeded = reader.optBoolean(mail, "abgleichNoetig");
            // "chatTage" is read from the top level, not from "ich"
            Object chatDaysObj = raw.get("chatTage");
            JsonPrimitive chatDaysPrimitive = chatDaysObj instanceof JsonPrimitive ? (JsonPrimitive) chatDaysObj : null;
            // A quoted value such as "30" is discarded here so chatDays stays null, leaving only
            // unquoted numbers to convert
            if (chatDaysPrimitive != null && chatDaysPrimitive.isString()) {
                chatDaysPrimitive = null;
            }
            Integer chatDays = null;
            if (chatDaysPrimitive != null) {
                Double chatDaysValue = sf6.f(chatDaysPrimitive);
                if (chatDaysValue != null) {
                    // The double-to-int cast truncates toward zero, so a value of 14.9 becomes 14
                    chatDays = (int) chatDaysValue.doubleValue();
                }
            }
            // The count of open countersign items comes from the top level, while the shift values
            // further down come from "ich"
            int countersignOpen = FormDataReaders.toInt(raw.get("gegenzeichnenOffen"));
            String imageStandValue = JsonStrings.asString(raw.get("bildStand"));
            String imageStand = imageStandValue == null ? "" : imageStandValue;
            boolean chatImagesCompress = JsonStrings.asBoolean(raw.get("chatBilderKomprimieren"));
            boolean extraBlock = JsonStrings.asBoolean(raw.get("zusatzSperre")) || JsonStrings.asBoolean(ich.get("zusatzSperre"));
            AppInfo.Companion appCompanion = AppInfo.Companion;
            Object appObj = raw.get("app");
            // Passes null to AppInfo.Companion.fromRaw when "app" is missing or is not an object
            AppInfo app = appCompanion.fromRaw(appObj instanceof JsonObject ? (JsonObject) appObj : null);
            boolean stornoApproval = JsonStrings.asBoolean(ich.get("stornoGenehmigung"));
            boolean stornoOwnDecide = JsonStrings.asBoolean(ich.get("stornoEigeneEntscheiden"));
            // The text inside "ich" wins; the top-level "nurLesenText" is used only when the ich
            // value is null, and "" after that
            String readOnlyText = JsonStrings.asString(ich.get("nurLesenText"));
            if (readOnlyText == null) {
                readOnlyText = JsonStrings.asString(raw.get("nurLesenText"));
                if (readOnlyText == null) {
                    readOnlyText = "";
                }
            }
            String deleteFromValue = JsonStrings.asString(ich.get("loeschenAb"));
            String deleteFrom = deleteFromValue != null ? deleteFromValue : "";
            List<Platform> platforms = Platform.Companion.parseList(ich.get("plattformen"));
            int shiftLeadDays = FormDataReaders.toInt(ich.get("schichtVorlaufTage"));
            // Unlike the other shift settings, "schichtSperre" is read from the top level of the
            // response
            String shiftBlock = reader.optString(raw, "schichtSperre");
            Object mayContactObj = ich.get("darfKontakt");
            JsonPrimitive mayContactPrimitive = mayContactObj instanceof JsonPrimitive ? (JsonPrimitive) mayContactObj : null;
            // Quoted values are discarded so a string "true" yields null, not true; only unquoted
            // primitives reach sf6.d
            if (mayContactPrimitive != null && mayContactPrimitive.isString()) {
                mayContactPrimitive = null;
            }
            Boolean mayContact = mayContactPrimitive != null ? sf6.d(mayContactPrimitive) : null;
            Object mayApplyObj = ich.get("darfBewerbungen");
            JsonPrimitive mayApplyPrimitive = mayApplyObj instanceof JsonPrimitive ? (JsonPrimitive) mayApplyObj : null;
            if (mayApplyPrimitive != null && mayApplyPrimitive.isString()) {
                mayApplyPrimitive = null;
            }
            Boolean mayApply = mayApplyPrimitive != null ? sf6.d(mayApplyPrimitive) : null;
            boolean mayAccounts = JsonStrings.asBoolean(ich.get("darfKonten"));
            boolean mayIdArchive = JsonStrings.asBoolean(ich.get("darfAusweisArchiv"));
            int shiftMinLeadHours = FormDataReaders.toInt(ich.get("schichtMindestvorlaufStunden"));
            // The original response object is passed as raw, not the "ich" sub-object, so getIch
            // and isActive can read both levels
            return new IchProfil(id, name, benutzername, rolle, canManage, canGrantRights, canModels, canCountersign, isModell, showShiftPlan, readOnly, readConfirmation, mailUsable, mailUnread, mailFolders, mailWebmail, mailAddress, mailSyncNeeded, chatDays, countersignOpen, imageStand, chatImagesCompress, extraBlock, app, stornoApproval, stornoOwnDecide, readOnlyText, deleteFrom, platforms, shiftLeadDays, shiftBlock, mayContact, mayApply, mayAccounts, mayIdArchive, shiftMinLeadHours, raw);
        }
    }

    /**
     * Kotlin-style helper for copy with defaults: a set bit in mask or mask2 keeps the field of
     * profile, a clear bit takes the argument; mask bits 0 to 31 cover id through mayContact,
     * mask2 bits 0 to 4 cover mayApply through raw, and marker is not read
     */
    public static IchProfil copy$default(IchProfil profile, String id, String name, String benutzername, String rolle, boolean canManage, boolean canGrantRights, boolean canModels, boolean canCountersign, boolean isModell, boolean showShiftPlan, boolean readOnly, boolean readConfirmation, boolean mailUsable, int mailUnread, List mailFolders, String mailWebmail, String mailAddress, boolean mailSyncNeeded, Integer chatDays, int countersignOpen, String imageStand, boolean chatImagesCompress, boolean extraBlock, AppInfo app, boolean stornoApproval, boolean stornoOwnDecide, String readOnlyText, String deleteFrom, List platforms, int shiftLeadDays, String shiftBlock, Boolean mayContact, Boolean mayApply, boolean mayAccounts, boolean mayIdArchive, int shiftMinLeadHours, JsonObject raw, int mask, int mask2, Object marker) {
        String newId = (mask & 1) != 0 ? profile.id : id;
        String newName = (mask & 2) != 0 ? profile.name : name;
        String newBenutzername = (mask & 4) != 0 ? profile.benutzername : benutzername;
        String newRolle = (mask & 8) != 0 ? profile.rolle : rolle;
        boolean newCanManage = (mask & 16) != 0 ? profile.canManage : canManage;
        boolean newCanGrantRights = (mask & 32) != 0 ? profile.canGrantRights : canGrantRights;
        boolean newCanModels = (mask & 64) != 0 ? profile.canModels : canModels;
        boolean newCanCountersign = (mask & 128) != 0 ? profile.canCountersign : canCountersign;
        boolean newIsModell = (mask & 256) != 0 ? profile.isModell : isModell;
        boolean newShowShiftPlan = (mask & 512) != 0 ? profile.showShiftPlan : showShiftPlan;
        boolean newReadOnly = (mask & 1024) != 0 ? profile.readOnly : readOnly;
        boolean newReadConfirmation = (mask & 2048) != 0 ? profile.readConfirmation : readConfirmation;
        boolean newMailUsable = (mask & 4096) != 0 ? profile.mailUsable : mailUsable;
        int newMailUnread = (mask & 8192) != 0 ? profile.mailUnread : mailUnread;
        List newMailFolders = (mask & 16384) != 0 ? profile.mailFolders : mailFolders;
        String newMailWebmail = (mask & 32768) != 0 ? profile.mailWebmail : mailWebmail;
        String newMailAddress = (mask & 65536) != 0 ? profile.mailAddress : mailAddress;
        boolean newMailSyncNeeded = (mask & 131072) != 0 ? profile.mailSyncNeeded : mailSyncNeeded;
        Integer newChatDays = (mask & 262144) != 0 ? profile.chatDays : chatDays;
        int newCountersignOpen = (mask & 524288) != 0 ? profile.countersignOpen : countersignOpen;
        String newImageStand = (mask & 1048576) != 0 ? profile.imageStand : imageStand;
        boolean newChatImagesCompress = (mask & 2097152) != 0 ? profile.chatImagesCompress : chatImagesCompress;
        boolean newExtraBlock = (mask & 4194304) != 0 ? profile.extraBlock : extraBlock;
        AppInfo newApp = (mask & 8388608) != 0 ? profile.app : app;
        // Bit 31 of mask is the sign bit, tested with Integer.MIN_VALUE; example: changing only
        // readOnly passes mask ~1024 and mask2 31, so every other field is taken from profile
        return profile.copy(newId, newName, newBenutzername, newRolle, newCanManage, newCanGrantRights, newCanModels, newCanCountersign, newIsModell, newShowShiftPlan, newReadOnly, newReadConfirmation, newMailUsable, newMailUnread, newMailFolders, newMailWebmail, newMailAddress, newMailSyncNeeded, newChatDays, newCountersignOpen, newImageStand, newChatImagesCompress, newExtraBlock, newApp, (mask & 16777216) != 0 ? profile.stornoApproval : stornoApproval, (mask & 33554432) != 0 ? profile.stornoOwnDecide : stornoOwnDecide, (mask & 67108864) != 0 ? profile.readOnlyText : readOnlyText, (mask & 134217728) != 0 ? profile.deleteFrom : deleteFrom, (mask & 268435456) != 0 ? profile.platforms : platforms, (mask & 536870912) != 0 ? profile.shiftLeadDays : shiftLeadDays, (mask & 1073741824) != 0 ? profile.shiftBlock : shiftBlock, (mask & Integer.MIN_VALUE) != 0 ? profile.mayContact : mayContact, (mask2 & 1) != 0 ? profile.mayApply : mayApply, (mask2 & 2) != 0 ? profile.mayAccounts : mayAccounts, (mask2 & 4) != 0 ? profile.mayIdArchive : mayIdArchive, (mask2 & 8) != 0 ? profile.shiftMinLeadHours : shiftMinLeadHours, (mask2 & 16) != 0 ? profile.raw : raw);
    }

    /**
     * Builds a new instance from the arguments alone without reading this object, so every field
     * must be supplied; parameter names follow the JSON keys rather than the field names
     */
    public final IchProfil copy(String id2, String name, String benutzername, String rolle, boolean darfVerwalten, boolean darfRechteVergeben, boolean darfModelle, boolean darfGegenzeichnen, boolean istModell, boolean schichtplanAnzeigen, boolean nurLesen, boolean lesebestaetigung, boolean mailNutzbar, int mailUngelesen, List<FolderInfo> mailPostfaecher, String mailWebmail, String mailAdresse, boolean mailAbgleichNoetig, Integer chatTage, int gegenzeichnenOffen, String bildStand, boolean chatBilderKomprimieren, boolean zusatzSperre, AppInfo app, boolean stornoGenehmigung, boolean stornoEigeneEntscheiden, String nurLesenText, String loeschenAb, List<Platform> plattformen, int schichtVorlaufTage, String schichtSperre, Boolean darfKontakt, Boolean darfBewerbungen, boolean darfKonten, boolean darfAusweisArchiv, int schichtMindestvorlaufStunden, JsonObject raw) {
        return new IchProfil(id2, name, benutzername, rolle, darfVerwalten, darfRechteVergeben, darfModelle, darfGegenzeichnen, istModell, schichtplanAnzeigen, nurLesen, lesebestaetigung, mailNutzbar, mailUngelesen, mailPostfaecher, mailWebmail, mailAdresse, mailAbgleichNoetig, chatTage, gegenzeichnenOffen, bildStand, chatBilderKomprimieren, zusatzSperre, app, stornoGenehmigung, stornoEigeneEntscheiden, nurLesenText, loeschenAb, plattformen, schichtVorlaufTage, schichtSperre, darfKontakt, darfBewerbungen, darfKonten, darfAusweisArchiv, schichtMindestvorlaufStunden, raw);
    }

    /** Ist der eigene Zugang aktiv, also nicht gesperrt ("gesperrt" in "ich")? */
    public final boolean isActive() {
        // Reads "gesperrt" from the "ich" object of raw and returns its negation; a raw of null or
        // an "ich" that is not an object passes null to JsonStrings.asBoolean
        Object ich = this.raw == null ? null : this.raw.get("ich");
        Object gesperrt = ich instanceof JsonObject ? ((JsonObject) ich).get("gesperrt") : null;
        return !JsonStrings.asBoolean((kotlinx.serialization.json.JsonElement) gesperrt);
    }
}

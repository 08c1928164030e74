/*
 * Turns one UserAccount and the signed-in user's id into a fixed set of permission and state
 * flags, then uses them to turn an edited ZugangFormState into a JSON update. The constructor
 * computes every flag once, and the getters only return them. buildUpdate is the main entry point.
 * It checks the verification block and the Discord name, then writes only the keys the flags
 * allow. It returns a Pair from luc.a: either the JSON object with a null message, or a null
 * object with an error message. hasChanges compares the form with a form rebuilt from the source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
public final class MemberUpdateBuilder {
    public final boolean adminEnabled;
    public final boolean addressEmpty;
    public final boolean addressFilled;
    public final boolean archiveAccessEditable;
    public final boolean canEditApprovals;
    public final boolean canEditMasterData;
    public final boolean canEditPersonal;
    public final boolean canEditPersonalNotice;
    public final boolean discordMatchEditable;
    public final boolean hasContactChange;
    public final boolean discordMatchLocked;
    public final boolean hasPayoutDetails;
    public final boolean hasPendingPlatformChange;
    public final boolean isCancellationApprovalSelf;
    public final boolean isCurrentUser;
    public final boolean isExistingCurrentUser;
    public final boolean isNew;
    public final boolean isOtherUser;
    public final boolean isShiftApprovalSelf;
    public final boolean mayDeleteImmediately;
    public final boolean modelAllowed;
    public final boolean needsDiscordSync;
    public final boolean payoutDetailsEmpty;
    public final boolean shiftPlanEditable;
    public final boolean showPlatforms;
    public final UserAccount source;
    public final boolean taxNumberEmpty;

    public MemberUpdateBuilder(UserAccount source, String currentUserId, boolean isNew) {
        // The getClass call rejects a null source with a NullPointerException before any flag is
        // read.
        source.getClass();
        this.source = source;
        this.isNew = isNew;
        // isCurrentUser comes from ed6.c applied to the source's id and currentUserId. A new
        // account or the signed-in user's own account also sets needsDiscordSync, which later
        // decides whether bank and payout keys are written.
        boolean currentUser = ed6.c(this.source.getId(), currentUserId);
        this.isCurrentUser = currentUser;
        this.needsDiscordSync = isNew || currentUser;
        // A pending verification change is flagged only for another user's account that carries an
        // AdditionalVerification. For the signed-in user it stays false even when one exists.
        this.hasPendingPlatformChange = (this.source.getAdditionalVerification() == null || this.isCurrentUser) ? false : true;
        // Platforms are shown only when the source has a platform list and may be edited, and
        // ed6.c does not hold for its role and "modell".
        this.showPlatforms = (this.source.getPlatforms() == null || !this.source.isMayEdit() || ed6.c(this.source.getRole(), "modell")) ? false : true;
        this.isExistingCurrentUser = this.isCurrentUser && !this.isNew;
        MailHolder mail = this.source.getMail();
        // Master data needs a mail holder that reports isAvailable, edit rights, and a role for
        // which ed6.c with "master" is false. A null mail makes the flag false.
        this.canEditMasterData = (mail == null || !mail.isAvailable() || !this.source.isMayEdit() || ed6.c(this.source.getRole(), "master")) ? false : true;
        this.canEditApprovals = (!this.source.isMayEdit() || ed6.c(this.source.getRole(), "modell")) ? false : true;
        this.isShiftApprovalSelf = this.source.isShiftApproval() && this.isCurrentUser;
        // Unlike the shift flag above, the cancellation flag also requires an existing account, so
        // for a new account it is always false.
        this.isCancellationApprovalSelf = this.source.isCancellationApproval() && this.isCurrentUser && !this.isNew;
        this.canEditPersonalNotice = this.source.isMayEdit() && !this.isCurrentUser;
        this.modelAllowed = !ed6.c(this.source.getRole(), "modell");
        // These two flags read deletableFrom and archivedAt. Each needs isMayBlock and an empty
        // string: mayBlock true with deletableFrom "" gives taxNumberEmpty true.
        this.taxNumberEmpty = this.source.isMayBlock() && this.source.getDeletableFrom().length() == 0;
        this.payoutDetailsEmpty = this.source.isMayBlock() && this.source.getArchivedAt().length() == 0;
        this.hasPayoutDetails = this.source.getArchivedAt().length() > 0;
        // addressEmpty and addressFilled split isMayDelete accounts by whether deletableFrom is
        // empty. Without isMayDelete both are false.
        this.addressEmpty = this.source.isMayDelete() && this.source.getDeletableFrom().length() == 0;
        this.addressFilled = this.source.isMayDelete() && this.source.getDeletableFrom().length() > 0;
        this.mayDeleteImmediately = this.source.isMayDeleteImmediately();
        this.isOtherUser = !this.isCurrentUser;
        // The flag is false when ed6.c holds for the role and "modell". It is also false when the
        // account may not be edited and has an empty Discord name. An editable account with no
        // Discord name still yields true.
        this.hasContactChange = (ed6.c(this.source.getRole(), "modell") || (!this.source.isMayEdit() && this.source.getDiscordName().length() <= 0)) ? false : true;
        this.canEditPersonal = (!this.source.isMayEdit() || ed6.c(this.source.getRole(), "modell")) ? false : true;
        // Archive access is editable only while creating a new account whose source already has a
        // non-null idArchiveAccess.
        this.archiveAccessEditable = (this.source.getIdArchiveAccess() == null || !isNew) ? false : true;
        this.discordMatchEditable = (this.source.getDiscordMatch() == null || !this.source.isMayEdit() || ed6.c(this.source.getRole(), "modell")) ? false : true;
        Boolean discordMatch = this.source.getDiscordMatch();
        // A null discordMatch counts as true here. So an existing signed-in user with no stored
        // value is locked: null, current and not new together give true.
        this.discordMatchLocked = (discordMatch != null ? discordMatch.booleanValue() : true) && this.isCurrentUser && !this.isNew;
        // Shift plan editing needs a non-null visibility value, edit rights, and ed6.c holding for
        // the role and "nutzer".
        this.shiftPlanEditable = (this.source.getShiftPlanVisible() == null || !this.source.isMayEdit() || !ed6.c(this.source.getRole(), "nutzer")) ? false : true;
        Boolean accessDataManageable = this.source.getAccessDataManageable();
        // An explicit accessDataManageable value wins. Only when it is null does the flag fall
        // back to hasPendingPlatformChange combined with not being the current user.
        this.adminEnabled = accessDataManageable != null ? accessDataManageable.booleanValue() : this.hasPendingPlatformChange && !this.isCurrentUser;
    }

    /**
     * Returns false unless the assignment is known, the source may be edited, and UserListHelper
     * accepts its role. Past that check it is true, except when the source may change role and
     * ed6.c holds for the form's role and "admin". buildUpdate uses it to decide whether
     * zugehoerigerAdmin may be sent.
     */
    public final boolean canAssignAdmin(ZugangFormState form) {
        form.getClass();
        if (!this.source.isAssignmentKnown() || !this.source.isMayEdit() || !UserListHelper.INSTANCE.isAssignableRole(this.source.getRole())) {
            return false;
        }
        return !this.source.isMayChangeRole() || !ed6.c(form.getRole(), "admin");
    }

    // Keeps the mandatory platforms and those selected in the form.
    public final List filterMembers(List members, ZugangFormState form) {
        members.getClass();
        form.getClass();
        ArrayList result = new ArrayList<>();
        for (Object element : members) {
            Platform platform = (Platform) element;
            // Input order is kept, and the result is a new list, so the members list passed in is
            // never modified.
            if (platform.isMandatory() || form.getPlatforms().contains(platform.getKey())) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Keeps the platforms whose key lies in a preserve set. While platforms are shown, that set is
     * the form's selection. Otherwise it is the source's own platform list passed through iz1.Z0,
     * with az1.n() used when that list is null. Unlike filterMembers, the mandatory flag plays no
     * part here.
     */
    public final List filterPlatforms(List members, ZugangFormState form) {
        members.getClass();
        form.getClass();
        Set preserve;
        if (this.showPlatforms) {
            preserve = form.getPlatforms();
        } else {
            List sourcePlatforms = this.source.getPlatforms();
            preserve = iz1.Z0(sourcePlatforms == null ? az1.n() : sourcePlatforms);
        }
        ArrayList result = new ArrayList<>();
        for (Object element : members) {
            if (preserve.contains(((Platform) element).getKey())) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Reports whether the form's primary flag, secondary flag or contract type differs from the
     * source's AdditionalVerification; the contract type counts as changed when ed6.c fails. With
     * no verification on the source the result is false, whatever the form holds.
     */
    public final boolean hasChangedFromSource(ZugangFormState form) {
        form.getClass();
        AdditionalVerification verification = this.source.getAdditionalVerification();
        if (verification == null) {
            return false;
        }
        return form.isPrimary() != verification.isPrimary() || form.isSecondary() != verification.isSecondary() || !ed6.c(form.getContractType(), verification.getContractType());
    }

    public final boolean needsDiscordSync() {
        return this.needsDiscordSync;
    }

    public final boolean getDiscordMatchLocked() {
        return this.discordMatchLocked;
    }

    public final boolean getCanEditPersonal() {
        return this.canEditPersonal;
    }

    public final boolean isCurrentUser() {
        return this.isCurrentUser;
    }

    public final boolean isExistingCurrentUser() {
        return this.isExistingCurrentUser;
    }

    public final boolean isShiftApprovalSelf() {
        return this.isShiftApprovalSelf;
    }

    public final boolean isCancellationApprovalSelf() {
        return this.isCancellationApprovalSelf;
    }

    public final boolean getPayoutDetailsEmpty() {
        return this.payoutDetailsEmpty;
    }

    public final boolean getArchiveAccessEditable() {
        return this.archiveAccessEditable;
    }

    public final boolean getModelAllowed() {
        return this.modelAllowed;
    }

    public final boolean getDiscordMatchEditable() {
        return this.discordMatchEditable;
    }

    public final boolean getHasContactChange() {
        return this.hasContactChange;
    }

    public final boolean getCanEditPersonalNotice() {
        return this.canEditPersonalNotice;
    }

    public final boolean getAddressEmpty() {
        return this.addressEmpty;
    }

    public final boolean getAddressFilled() {
        return this.addressFilled;
    }

    public final boolean getCanEditMasterData() {
        return this.canEditMasterData;
    }

    public final boolean isOtherUser() {
        return this.isOtherUser;
    }

    public final boolean getShowPlatforms() {
        return this.showPlatforms;
    }

    public final boolean getCanEditApprovals() {
        return this.canEditApprovals;
    }

    public final boolean getShiftPlanEditable() {
        return this.shiftPlanEditable;
    }

    public final boolean getMayDeleteImmediately() {
        return this.mayDeleteImmediately;
    }

    public final boolean getTaxNumberEmpty() {
        return this.taxNumberEmpty;
    }

    public final boolean getAdminEnabled() {
        return this.adminEnabled;
    }

    public final boolean getHasPayoutDetails() {
        return this.hasPayoutDetails;
    }

    public final boolean getHasPendingPlatformChange() {
        return this.hasPendingPlatformChange;
    }

    public final Pair buildUpdate(ZugangFormState form, List members) {
        form.getClass();
        members.getClass();
        JsonObject verification;
        // The verification block is checked and built only for a pending change whose values
        // differ from the source. The platform keys passed to validate come from filterPlatforms,
        // so they follow the form's selection when platforms are shown.
        if (this.hasPendingPlatformChange && hasChangedFromSource(form)) {
            AdditionalVerification.Companion companion = AdditionalVerification.Companion;
            boolean primary = form.isPrimary();
            boolean secondary = form.isSecondary();
            String contractType = form.getContractType();
            Iterable platforms = filterPlatforms(members, form);
            ArrayList platformKeys = new ArrayList<>(bz1.y(platforms, 10));
            for (Platform platform : (Iterable<Platform>) platforms) {
                platformKeys.add(platform.getKey());
            }
            String errorMessage = companion.validate(primary, secondary, contractType, platformKeys);
            // A validation message ends the build at once with a null JSON slot, before any other
            // key is written.
            if (errorMessage != null) {
                return luc.a(null, errorMessage);
            }
            verification = AdditionalVerification.Companion.toJson(form.isPrimary(), form.isSecondary(), form.getContractType());
        } else {
            verification = null;
        }
        // The normalized name is the one compared and sent. When ed6.c holds for it and the stored
        // name, it is neither checked nor written.
        String discordName = DiscordNameHelper.INSTANCE.normalize(form.getDiscordName());
        boolean discordUnchanged = ed6.c(discordName, this.source.getDiscordName());
        if (!discordUnchanged) {
            // A changed name that normalizes to empty is refused: the build returns the German
            // message instead of a JSON object.
            if (discordName.length() == 0) {
                return luc.a(null, "Der Discord-Name l\u00e4sst sich \u00e4ndern, aber nicht leeren.");
            }
            String validationError = DiscordNameHelper.INSTANCE.validate(discordName);
            if (validationError != null) {
                return luc.a(null, validationError);
            }
        }
        JsonObjectBuilder json = new JsonObjectBuilder();
        if (!discordUnchanged) {
            rf6.d(json, "discordName", discordName);
        }
        // The name key is always written, as the string form of ptb.e1 applied to the form's name.
        rf6.d(json, "name", ptb.e1(form.getName()).toString());
        if (this.source.isMayBlock()) {
            rf6.b(json, "aktiv", form.isActive());
        }
        if (this.source.isMayChangeRole()) {
            rf6.d(json, "rolle", form.getRole());
        }
        // Each approval flag needs approval edit rights. It is left out when the signed-in user
        // holds that approval on their own account.
        if (this.canEditApprovals && !this.isShiftApprovalSelf) {
            rf6.b(json, "schichtGenehmigung", form.isShiftApproval());
        }
        if (this.canEditApprovals && !this.isCancellationApprovalSelf) {
            rf6.b(json, "stornoGenehmigung", form.isCancellationApproval());
        }
        // The external-mail flag is sent only for another user's account that has a mail holder
        // and master-data rights.
        if (this.source.getMail() != null && this.canEditMasterData && !this.isCurrentUser) {
            rf6.b(json, "mailExternFrei", form.isMailExternal());
        }
        // These four rights are written only when the source carries a non-null value for them, so
        // the update never adds a right the source lacks.
        if (this.source.getModelRight() != null) {
            rf6.b(json, "modellRecht", form.getModelRight());
        }
        if (this.source.getCountersignRight() != null) {
            rf6.b(json, "gegenzeichnenRecht", form.getCountersignRight());
        }
        if (this.source.getNewsAccess() != null) {
            rf6.b(json, "newsZugriff", form.getNewsAccess());
        }
        if (this.source.getContactAccess() != null) {
            rf6.b(json, "kontaktZugriff", form.getContactAccess());
        }
        // Archive access is sent only when it differs from the stored value, with a null stored
        // value counting as false. Form true with null stored sends true; form false with null
        // stored sends nothing.
        if (this.archiveAccessEditable) {
            boolean archiveAccess = form.isArchiveAccess();
            Boolean idArchiveAccess = this.source.getIdArchiveAccess();
            if (archiveAccess != (idArchiveAccess != null ? idArchiveAccess.booleanValue() : false)) {
                rf6.b(json, "ausweisArchivZugriff", form.isArchiveAccess());
            }
        }
        // Discord matching is sent only when it is editable, not locked, and changed, with a null
        // stored value counting as true.
        if (this.discordMatchEditable && !this.discordMatchLocked) {
            boolean matchDiscord = form.isDiscordMatch();
            Boolean discordMatch = this.source.getDiscordMatch();
            if (matchDiscord != (discordMatch != null ? discordMatch.booleanValue() : true)) {
                rf6.b(json, "discordAbgleich", form.isDiscordMatch());
            }
        }
        // Besides shiftPlanEditable, ed6.c must hold for the form's role and "nutzer", so changing
        // the role away in the same edit drops this key. A null stored visibility counts as true.
        if (this.shiftPlanEditable && ed6.c(form.getRole(), "nutzer")) {
            boolean shiftPlanShown = form.isShiftPlanVisible();
            Boolean shiftPlanVisible = this.source.getShiftPlanVisible();
            if (shiftPlanShown != (shiftPlanVisible != null ? shiftPlanVisible.booleanValue() : true)) {
                rf6.b(json, "schichtplanAnzeigen", form.isShiftPlanVisible());
            }
        }
        // Platforms are never sent for the signed-in user's existing account. For other accounts,
        // the wanted list is the members' keys that the form selected, kept in member order.
        if (this.showPlatforms && !this.isExistingCurrentUser) {
            AdditionalVerification.Companion companion2 = AdditionalVerification.Companion;
            List currentPlatforms = this.source.getPlatforms();
            ArrayList memberKeys = new ArrayList<>(bz1.y(members, 10));
            Iterator iterator = members.iterator();
            while (iterator.hasNext()) {
                memberKeys.add(((Platform) iterator.next()).getKey());
            }
            ArrayList wantedPlatforms = new ArrayList<>();
            int size = memberKeys.size();
            int i = 0;
            while (i < size) {
                Object key = memberKeys.get(i);
                i++;
                String platformKey = (String) key;
                if (form.getPlatforms().contains(platformKey)) {
                    wantedPlatforms.add(key);
                }
            }
            // A null result from changedPlatforms leaves out both platform keys. Otherwise
            // plattformen carries the result and plattformenVorher the source's previous list,
            // written as an empty array when that list is null.
            Iterable changedPlatforms = companion2.changedPlatforms(currentPlatforms, wantedPlatforms);
            if (changedPlatforms != null) {
                JsonArrayBuilder platformArray = new JsonArrayBuilder();
                for (String platform : (Iterable<String>) changedPlatforms) {
                    platformArray.add(sf6.c(platform));
                }
                Unit unit = Unit.INSTANCE;
                json.put("plattformen", platformArray.build());
                JsonArrayBuilder previousArray = new JsonArrayBuilder();
                Iterable previousPlatforms = this.source.getPlatforms();
                for (Iterator it = (previousPlatforms == null ? az1.n() : previousPlatforms).iterator(); it.hasNext();) {
                    String platform = (String) it.next();
                    previousArray.add(sf6.c(platform));
                }
                Unit unit2 = Unit.INSTANCE;
                json.put("plattformenVorher", previousArray.build());
            }
        }
        // Address and tax number fields are written on every successful build, whether or not they
        // changed.
        rf6.d(json, "anschriftStrasse", form.getStreet());
        rf6.d(json, "anschriftPlz", form.getPostalCode());
        rf6.d(json, "anschriftOrt", form.getCity());
        rf6.d(json, "anschriftLand", form.getCountry());
        rf6.d(json, "steuernummer", form.getTaxNumber());
        // Bank holder, normalized IBAN and payout method go out only for a new account or the
        // signed-in user's own account.
        if (this.needsDiscordSync) {
            rf6.d(json, "bankInhaber", form.getBankAccountHolder());
            rf6.d(json, "bankIban", DateParser.INSTANCE.normalizeIban(form.getIban()));
            rf6.d(json, "auszahlungsweg", form.getPayoutMethod());
        }
        // Address confirmation is only ever sent as true. An unconfirmed form leaves the key out
        // rather than sending false.
        if (form.isAddressConfirmed()) {
            rf6.b(json, "adresseBestaetigt", true);
        }
        if (verification != null) {
            json.put("zusatzVerifizierung", verification);
        }
        // The assigned admin is sent only when canAssignAdmin allows it and ed6.c does not hold
        // for the form's and the source's assigned admin.
        if (canAssignAdmin(form) && !ed6.c(form.getAssignedAdmin(), this.source.getAssignedAdmin())) {
            rf6.d(json, "zugehoerigerAdmin", form.getAssignedAdmin());
        }
        // The notice goes through ptb.e1 before the comparison. Only a result for which ed6.c
        // fails against the stored notice is sent.
        if (this.canEditPersonalNotice) {
            String personalNotice = ptb.e1(form.getPersonalNotice()).toString();
            if (!ed6.c(personalNotice, this.source.getPersonalNotice())) {
                rf6.d(json, "hinweisPersoenlich", personalNotice);
            }
        }
        return luc.a(json.build(), null);
    }

    /**
     * True when ed6.c fails for the stripped form and the stripped form that
     * ZugangFormState.Companion.from builds from the source, or when hasChangedFromSource reports
     * a verification change. Both sides go through stripForComparison, so differences in IBAN
     * normalization and in the reset fields do not count as changes.
     */
    public final boolean hasChanges(ZugangFormState formState) {
        formState.getClass();
        return !ed6.c(stripForComparison(formState), stripForComparison(ZugangFormState.Companion.from(this.source))) || hasChangedFromSource(formState);
    }

    // Copy of the form with the IBAN normalized and transient fields reset, for comparisons.
    public static final ZugangFormState stripForComparison(ZugangFormState form) {
        return ZugangFormState.copy$default(form, null, null, null, null, null, null, null, null, DateParser.INSTANCE.normalizeIban(form.getIban()), null, false, false, false, false, false, false, false, null, false, null, false, false, "", false, null, false, false, null, false, 521142015, null);
    }
}

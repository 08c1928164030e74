/*
 * Holds one editable snapshot of an account as 29 public final fields, each also readable through
 * a getter, so any change to the form means a new object. Companion.from builds the first snapshot
 * from a UserAccount and turns missing values into fixed defaults. copy and copy$default derive
 * changed snapshots; the latter keeps every field whose bit is set in a mask. equals and hashCode
 * cover all 29 fields, so two snapshots match exactly when every field matches.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Der Inhalt des Zugangsbogens (ZugangBogen): was der Admin an einem Zugang ändern kann. Der
 * Bogen beginnt mit {@link Companion#from} und sendet, was {@link MemberUpdateBuilder#buildUpdate}
 * daraus macht.
 */
public final class ZugangFormState {
    /**
     * Single shared instance; the factory is reached as ZugangFormState.Companion.from(user).
     */
    public static final Companion Companion = new Companion();

    /**
     * The fields are final, but every string field accepts null; from passes the account's strings
     * through unchanged, so they are null whenever the account returns null.
     */
    public final String name;
    public final String role;
    public final String discordName;
    public final String street;
    public final String postalCode;
    public final String city;
    public final String country;
    public final String taxNumber;
    public final String iban;
    public final String bankAccountHolder;
    /**
     * Booleans cannot be null; from maps absent account values to false or true, depending on the
     * field.
     */
    public final boolean active;
    public final boolean shiftApproval;
    public final boolean cancellationApproval;
    public final boolean mailExternal;
    public final boolean modelRight;
    public final boolean countersignRight;
    public final boolean newsAccess;
    public final String payoutMethod;
    public final boolean contactAccess;
    /**
     * The set object itself is stored, not copied, so changing it later changes this snapshot and
     * its hash. from always passes a new LinkedHashSet, which keeps the account's platform order
     * and drops duplicates.
     */
    public final Set<String> platforms;
    public final boolean primary;
    public final boolean secondary;
    public final String contractType;
    /**
     * from always starts this at false, whatever the account holds.
     */
    public final boolean addressConfirmed;
    public final String assignedAdmin;
    public final boolean archiveAccess;
    /**
     * from sets this to true unless the account explicitly says false.
     */
    public final boolean discordMatch;
    public final String personalNotice;
    public final boolean shiftPlanVisible;

    /**
     * Stores every argument as given, without checks or copies. The argument order matches the
     * field order, and copy and copy$default rely on that order as well.
     */
    public ZugangFormState(String name, String role, String discordName, String street, String postalCode, String city, String country, String taxNumber, String iban, String bankAccountHolder, boolean active, boolean shiftApproval, boolean cancellationApproval, boolean mailExternal, boolean modelRight, boolean countersignRight, boolean newsAccess, String payoutMethod, boolean contactAccess, Set<String> platforms, boolean primary, boolean secondary, String contractType, boolean addressConfirmed, String assignedAdmin, boolean archiveAccess, boolean discordMatch, String personalNotice, boolean shiftPlanVisible) {
        this.name = name;
        this.role = role;
        this.discordName = discordName;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.taxNumber = taxNumber;
        this.iban = iban;
        this.bankAccountHolder = bankAccountHolder;
        this.active = active;
        this.shiftApproval = shiftApproval;
        this.cancellationApproval = cancellationApproval;
        this.mailExternal = mailExternal;
        this.modelRight = modelRight;
        this.countersignRight = countersignRight;
        this.newsAccess = newsAccess;
        this.payoutMethod = payoutMethod;
        this.contactAccess = contactAccess;
        this.platforms = platforms;
        this.primary = primary;
        this.secondary = secondary;
        this.contractType = contractType;
        this.addressConfirmed = addressConfirmed;
        this.assignedAdmin = assignedAdmin;
        this.archiveAccess = archiveAccess;
        this.discordMatch = discordMatch;
        this.personalNotice = personalNotice;
        this.shiftPlanVisible = shiftPlanVisible;
    }

    /**
     * Every getter returns its public field unchanged; most boolean getters use the is prefix,
     * while the rights and access flags use get.
     */
    public final String getName() {
        return this.name;
    }

    public final String getRole() {
        return this.role;
    }

    public final String getDiscordName() {
        return this.discordName;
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

    public final String getIban() {
        return this.iban;
    }

    public final String getBankAccountHolder() {
        return this.bankAccountHolder;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isShiftApproval() {
        return this.shiftApproval;
    }

    public final boolean isCancellationApproval() {
        return this.cancellationApproval;
    }

    public final boolean isMailExternal() {
        return this.mailExternal;
    }

    public final boolean getModelRight() {
        return this.modelRight;
    }

    public final boolean getCountersignRight() {
        return this.countersignRight;
    }

    public final boolean getNewsAccess() {
        return this.newsAccess;
    }

    public final String getPayoutMethod() {
        return this.payoutMethod;
    }

    public final boolean getContactAccess() {
        return this.contactAccess;
    }

    /**
     * Returns the stored set itself, so changes made through it reach this snapshot.
     */
    public final Set<String> getPlatforms() {
        return this.platforms;
    }

    public final boolean isPrimary() {
        return this.primary;
    }

    public final boolean isSecondary() {
        return this.secondary;
    }

    public final String getContractType() {
        return this.contractType;
    }

    public final boolean isAddressConfirmed() {
        return this.addressConfirmed;
    }

    public final String getAssignedAdmin() {
        return this.assignedAdmin;
    }

    public final boolean isArchiveAccess() {
        return this.archiveAccess;
    }

    public final boolean isDiscordMatch() {
        return this.discordMatch;
    }

    public final String getPersonalNotice() {
        return this.personalNotice;
    }

    public final boolean isShiftPlanVisible() {
        return this.shiftPlanVisible;
    }

    /**
     * Builds a new snapshot purely from its 29 arguments and reads nothing from this, so every
     * field has to be passed, including the unchanged ones.
     */
    public final ZugangFormState copy(String name, String role, String discordName, String street, String postalCode, String city, String country, String taxNumber, String iban, String bankAccountHolder, boolean active, boolean shiftApproval, boolean cancellationApproval, boolean mailExternal, boolean modelRight, boolean countersignRight, boolean newsAccess, String payoutMethod, boolean contactAccess, Set<String> platforms, boolean primary, boolean secondary, String contractType, boolean addressConfirmed, String assignedAdmin, boolean archiveAccess, boolean discordMatch, String personalNotice, boolean shiftPlanVisible) {
        return new ZugangFormState(name, role, discordName, street, postalCode, city, country, taxNumber, iban, bankAccountHolder, active, shiftApproval, cancellationApproval, mailExternal, modelRight, countersignRight, newsAccess, payoutMethod, contactAccess, platforms, primary, secondary, contractType, addressConfirmed, assignedAdmin, archiveAccess, discordMatch, personalNotice, shiftPlanVisible);
    }

    /** Wie Kotlins copy mit Vorgaben: jedes gesetzte Bit in mask behält den Wert von form. */
    public static ZugangFormState copy$default(ZugangFormState form, String name, String role, String discordName, String street, String postalCode, String city, String country, String taxNumber, String iban, String bankAccountHolder, boolean active, boolean shiftApproval, boolean cancellationApproval, boolean mailExternal, boolean modelRight, boolean countersignRight, boolean newsAccess, String payoutMethod, boolean contactAccess, Set<String> platforms, boolean primary, boolean secondary, String contractType, boolean addressConfirmed, String assignedAdmin, boolean archiveAccess, boolean discordMatch, String personalNotice, boolean shiftPlanVisible, int mask, Object marker) {
        // Bit i of mask (value 2 to the power i) belongs to the i-th constructor argument, from
        // name at 1 up to shiftPlanVisible at 268435456. Example: to change only city, set every
        // bit except 32, which is 536870911 - 32 = 536870879, and pass the new city. Mask 0 takes
        // every argument as passed, and bits above 268435456 have no effect.
        return new ZugangFormState(
                (mask & 1) != 0 ? form.name : name,
                (mask & 2) != 0 ? form.role : role,
                (mask & 4) != 0 ? form.discordName : discordName,
                (mask & 8) != 0 ? form.street : street,
                (mask & 16) != 0 ? form.postalCode : postalCode,
                (mask & 32) != 0 ? form.city : city,
                (mask & 64) != 0 ? form.country : country,
                (mask & 128) != 0 ? form.taxNumber : taxNumber,
                (mask & 256) != 0 ? form.iban : iban,
                (mask & 512) != 0 ? form.bankAccountHolder : bankAccountHolder,
                (mask & 1024) != 0 ? form.active : active,
                (mask & 2048) != 0 ? form.shiftApproval : shiftApproval,
                (mask & 4096) != 0 ? form.cancellationApproval : cancellationApproval,
                (mask & 8192) != 0 ? form.mailExternal : mailExternal,
                (mask & 16384) != 0 ? form.modelRight : modelRight,
                (mask & 32768) != 0 ? form.countersignRight : countersignRight,
                (mask & 65536) != 0 ? form.newsAccess : newsAccess,
                (mask & 131072) != 0 ? form.payoutMethod : payoutMethod,
                (mask & 262144) != 0 ? form.contactAccess : contactAccess,
                (mask & 524288) != 0 ? form.platforms : platforms,
                (mask & 1048576) != 0 ? form.primary : primary,
                (mask & 2097152) != 0 ? form.secondary : secondary,
                (mask & 4194304) != 0 ? form.contractType : contractType,
                (mask & 8388608) != 0 ? form.addressConfirmed : addressConfirmed,
                (mask & 16777216) != 0 ? form.assignedAdmin : assignedAdmin,
                (mask & 33554432) != 0 ? form.archiveAccess : archiveAccess,
                (mask & 67108864) != 0 ? form.discordMatch : discordMatch,
                (mask & 134217728) != 0 ? form.personalNotice : personalNotice,
                (mask & 268435456) != 0 ? form.shiftPlanVisible : shiftPlanVisible);
    }

    /**
     * Compares field by field in declaration order and stops at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null; because the class is final, only another ZugangFormState
        // can match.
        if (!(other instanceof ZugangFormState)) return false;
        ZugangFormState o = (ZugangFormState) other;
        // Objects.equals lets two null strings count as equal. platforms compare as sets, so order
        // does not matter: {a, b} equals {b, a}.
        return Objects.equals(this.name, o.name)
                && Objects.equals(this.role, o.role)
                && Objects.equals(this.discordName, o.discordName)
                && Objects.equals(this.street, o.street)
                && Objects.equals(this.postalCode, o.postalCode)
                && Objects.equals(this.city, o.city)
                && Objects.equals(this.country, o.country)
                && Objects.equals(this.taxNumber, o.taxNumber)
                && Objects.equals(this.iban, o.iban)
                && Objects.equals(this.bankAccountHolder, o.bankAccountHolder)
                && this.active == o.active
                && this.shiftApproval == o.shiftApproval
                && this.cancellationApproval == o.cancellationApproval
                && this.mailExternal == o.mailExternal
                && this.modelRight == o.modelRight
                && this.countersignRight == o.countersignRight
                && this.newsAccess == o.newsAccess
                && Objects.equals(this.payoutMethod, o.payoutMethod)
                && this.contactAccess == o.contactAccess
                && Objects.equals(this.platforms, o.platforms)
                && this.primary == o.primary
                && this.secondary == o.secondary
                && Objects.equals(this.contractType, o.contractType)
                && this.addressConfirmed == o.addressConfirmed
                && Objects.equals(this.assignedAdmin, o.assignedAdmin)
                && this.archiveAccess == o.archiveAccess
                && this.discordMatch == o.discordMatch
                && Objects.equals(this.personalNotice, o.personalNotice)
                && this.shiftPlanVisible == o.shiftPlanVisible;
    }

    @Override
    public int hashCode() {
        // Hashes the same 29 fields as equals, so equal snapshots always get equal hashes;
        // booleans are boxed for Objects.hash, and the set's hash ignores element order.
        return Objects.hash(name, role, discordName, street, postalCode, city, country, taxNumber, iban, bankAccountHolder, active, shiftApproval, cancellationApproval, mailExternal, modelRight, countersignRight, newsAccess, payoutMethod, contactAccess, platforms, primary, secondary, contractType, addressConfirmed, assignedAdmin, archiveAccess, discordMatch, personalNotice, shiftPlanVisible);
    }

    /**
     * Holds the factory that turns a loaded account into the form's first state.
     */
    public static final class Companion {
        /** Der Bogen für einen vorhandenen Zugang, mit seinen Werten. */
        public final ZugangFormState from(UserAccount user) {
            // A missing verification gives false for primary and secondary and an empty string for
            // contractType.
            AdditionalVerification verification = user.getAdditionalVerification();
            // A missing mail block means external mail is off.
            Mail2 mail = user.getMail();
            // A null platform list becomes an empty set.
            List<String> platforms = user.getPlatforms();
            // Nullable Boolean rights go through Boolean.TRUE.equals, so null counts as false.
            // discordMatch and shiftPlanVisible use !Boolean.FALSE.equals, so null counts as true:
            // a null getDiscordMatch() gives !false = true, while a null getNewsAccess() gives
            // false. archiveAccess is read from getIdArchiveAccess.
            return new ZugangFormState(user.getDisplayName(), user.getRole(), user.getDiscordName(),
                    user.getStreet(), user.getPostalCode(), user.getCity(), user.getCountry(), user.getTaxNumber(),
                    user.getIban(), user.getBankAccountHolder(), user.isActive(), user.isShiftApproval(),
                    user.isCancellationApproval(), mail != null && mail.getExternalAllowed(),
                    Boolean.TRUE.equals(user.getModelRight()), Boolean.TRUE.equals(user.getCountersignRight()),
                    Boolean.TRUE.equals(user.getNewsAccess()), user.getPayoutMethod(),
                    Boolean.TRUE.equals(user.getContactAccess()),
                    new LinkedHashSet<>(platforms == null ? List.of() : platforms),
                    verification != null && verification.isPrimary(), verification != null && verification.isSecondary(),
                    verification == null ? "" : verification.getContractType(), false, user.getAssignedAdmin(),
                    Boolean.TRUE.equals(user.getIdArchiveAccess()), !Boolean.FALSE.equals(user.getDiscordMatch()),
                    user.getPersonalNotice(), !Boolean.FALSE.equals(user.getShiftPlanVisible()));
        }
    }
}

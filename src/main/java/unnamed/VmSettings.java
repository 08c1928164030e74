/*
 * Holds a settings record parsed from a JSON object, including three mailboxes and invite and
 * store links. VmSettingsCompanion.parse returns null when the element cannot be read as an
 * object, fills three keys with defaults when their getter returns null, and builds each mailbox
 * through Postfach.Companion; the static parse forwards to it. countActiveMailboxes derives a
 * count from the mailboxes, and equals and hashCode cover all twelve fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class VmSettings {
    public static final VmSettingsCompanion Companion = new VmSettingsCompanion((DefaultConstructorMarker)null);
    /**
     * Stays null when getBooleanOrNull yields null, unlike chatImageCompression, which gets a
     * default; callers must handle null apart from false.
     */
    public final Boolean logoReversed;
    /**
     * Falls back to true when getBooleanOrNull returns null, so a missing value turns compression
     * on.
     */
    public final boolean chatImageCompression;
    /**
     * Falls back to 90 when getIntOrNull returns null; an explicit 0 or a negative number is kept
     * as sent.
     */
    public final int chatDays;
    /**
     * Falls back to 2 under the same rule as chatDays.
     */
    public final int shiftAdvanceWeeks;
    /**
     * Treated as nullable: countActiveMailboxes drops nulls and hashCode maps them to 0.
     */
    public final Postfach contactMailbox;
    public final Postfach newsMailbox;
    public final Boolean archiveEnabled;
    /**
     * Read through getOptionalString and null-guarded in hashCode, whereas inviteAndroidLink comes
     * from getString.
     */
    public final String inviteAndroidLinkActive;
    public final String inviteAndroidLink;
    /**
     * Read with getBoolean, so unlike the three defaulted keys it has no fallback written in this
     * class.
     */
    public final boolean inviteLinkSet;
    public final String appStoreLink;
    public final Postfach accessMailbox;

    public VmSettings(Boolean logoReversed, boolean chatImageCompression, int chatDays, int shiftAdvanceWeeks, Postfach contactMailbox, Postfach newsMailbox, Boolean archiveEnabled, String inviteAndroidLinkActive, String inviteAndroidLink, boolean inviteLinkSet, String appStoreLink, Postfach accessMailbox) {
        super();
        this.logoReversed = logoReversed;
        this.chatImageCompression = chatImageCompression;
        this.chatDays = chatDays;
        this.shiftAdvanceWeeks = shiftAdvanceWeeks;
        this.contactMailbox = contactMailbox;
        this.newsMailbox = newsMailbox;
        this.archiveEnabled = archiveEnabled;
        this.inviteAndroidLinkActive = inviteAndroidLinkActive;
        this.inviteAndroidLink = inviteAndroidLink;
        this.inviteLinkSet = inviteLinkSet;
        this.appStoreLink = appStoreLink;
        this.accessMailbox = accessMailbox;
    }

    public final Boolean getLogoReversed() {
        return this.logoReversed;
    }

    public final boolean isChatImageCompression() {
        return this.chatImageCompression;
    }

    public final int getChatDays() {
        return this.chatDays;
    }

    public final int getShiftAdvanceWeeks() {
        return this.shiftAdvanceWeeks;
    }

    public final Postfach getContactMailbox() {
        return this.contactMailbox;
    }

    public final Postfach getNewsMailbox() {
        return this.newsMailbox;
    }

    public final Boolean getArchiveEnabled() {
        return this.archiveEnabled;
    }

    public final String getInviteAndroidLinkActive() {
        return this.inviteAndroidLinkActive;
    }

    public final String getInviteAndroidLink() {
        return this.inviteAndroidLink;
    }

    public final String getAppStoreLink() {
        return this.appStoreLink;
    }

    public final Postfach getAccessMailbox() {
        return this.accessMailbox;
    }

    /** Dasselbe wie Companion.parse, unter dem Namen, den AdminApi aufruft. */
    public static VmSettings parse(JsonElement o) {
        // Can return null, as the companion does for a non-object element, so every caller must
        // check the result.
        return Companion.parse(o);
    }

    /**
     * listOfNotNull drops absent mailboxes, and each remaining one counts only if its address has
     * a length above 0. Example: contact with a non-empty address, news null and access with an
     * empty address give a two-element list and a count of 1.
     */
    public final int countActiveMailboxes() {
        List mailboxes = CollectionsKt.listOfNotNull(new Postfach[]{this.contactMailbox, this.newsMailbox, this.accessMailbox});
        // Reached when all three mailboxes are null; it returns the same 0 the loop would.
        if (mailboxes.isEmpty()) {
            return 0;
        } else {
            int count = 0;
            Iterator iterator = mailboxes.iterator();

            while(iterator.hasNext()) {
                Postfach mailbox = (Postfach)iterator.next();
                boolean hasAddress;
                // Checks length, not content, so an address made only of spaces still counts as
                // active.
                if (mailbox.getAddress().length() > 0) {
                    hasAddress = true;
                } else {
                    hasAddress = false;
                }

                if (hasAddress) {
                    count++;
                    if (count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }

            // With at most three mailboxes, the result is always 0, 1, 2 or 3.
            return count;
        }
    }

    /**
     * Labels are the JSON key names, so the text matches the wire format rather than the Java
     * fields.
     */
    public String toString() {
        return "VMEinstellungen(logoUmkehren=" + this.logoReversed + ", chatBilderKomprimieren=" + this.chatImageCompression + ", chatTage=" + this.chatDays + ", schichtVorlaufWochen=" + this.shiftAdvanceWeeks + ", kontaktPostfach=" + this.contactMailbox + ", newsPostfach=" + this.newsMailbox + ", ausweisArchivEingerichtet=" + this.archiveEnabled + ", einladungAndroidLinkWirksam=" + this.inviteAndroidLinkActive + ", einladungAndroidLink=" + this.inviteAndroidLink + ", einladungAndroidLinkEingestellt=" + this.inviteLinkSet + ", appStoreLink=" + this.appStoreLink + ", zugangPostfach=" + this.accessMailbox + ")";
    }

    /**
     * Seeds with logoReversed, or 0 if it is null, and folds the rest as result * 31 + next in
     * declaration order; nullable fields add 0 when null, and int overflow wraps.
     */
    public int hashCode() {
        int result = this.logoReversed == null ? 0 : this.logoReversed.hashCode();
        result = result * 31 + Boolean.hashCode(this.chatImageCompression);
        result = result * 31 + Integer.hashCode(this.chatDays);
        result = result * 31 + Integer.hashCode(this.shiftAdvanceWeeks);
        result = result * 31 + (this.contactMailbox == null ? 0 : this.contactMailbox.hashCode());
        result = result * 31 + (this.newsMailbox == null ? 0 : this.newsMailbox.hashCode());
        result = result * 31 + (this.archiveEnabled == null ? 0 : this.archiveEnabled.hashCode());
        result = result * 31 + (this.inviteAndroidLinkActive == null ? 0 : this.inviteAndroidLinkActive.hashCode());
        result = result * 31 + this.inviteAndroidLink.hashCode();
        result = result * 31 + Boolean.hashCode(this.inviteLinkSet);
        result = result * 31 + this.appStoreLink.hashCode();
        return result * 31 + (this.accessMailbox == null ? 0 : this.accessMailbox.hashCode());
    }

    /**
     * Compares fields in declaration order and stops at the first difference; mailboxes go through
     * ObjectUtils.safeEquals like the other references.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VmSettings)) {
            return false;
        } else {
            VmSettings that = (VmSettings)other;
            if (!ObjectUtils.safeEquals(this.logoReversed, that.logoReversed)) {
                return false;
            } else if (this.chatImageCompression != that.chatImageCompression) {
                return false;
            } else if (this.chatDays != that.chatDays) {
                return false;
            } else if (this.shiftAdvanceWeeks != that.shiftAdvanceWeeks) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.contactMailbox, that.contactMailbox)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.newsMailbox, that.newsMailbox)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.archiveEnabled, that.archiveEnabled)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.inviteAndroidLinkActive, that.inviteAndroidLinkActive)) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.inviteAndroidLink, that.inviteAndroidLink)) {
                return false;
            } else if (this.inviteLinkSet != that.inviteLinkSet) {
                return false;
            } else if (!ObjectUtils.safeEquals(this.appStoreLink, that.appStoreLink)) {
                return false;
            } else {
                return ObjectUtils.safeEquals(this.accessMailbox, that.accessMailbox);
            }
        }
    }

    public static final class VmSettingsCompanion {
        public VmSettingsCompanion() {
        }

        /**
         * Accepts any JsonElement and returns null instead of throwing when getObjectOrNull gives
         * null; otherwise it builds the settings in one constructor call.
         */
        public final VmSettings parse(JsonElement o) {
            JsonFields fields = JsonFields.INSTANCE;
            JsonObject object = fields.getObjectOrNull(o);
            if (object == null) {
                return null;
            } else {
                Boolean compressImages;
                Integer days;
                Integer advanceWeeks;
                // Arguments are positional in constructor order, and defaults are applied inline:
                // for chatTage 30, with getBooleanOrNull and getIntOrNull returning null for the
                // other two, the record gets chatDays 30, chatImageCompression true and
                // shiftAdvanceWeeks 2. For a mailbox, object.get returns null when its key is
                // absent, and the outcome then depends on getObjectOrNull and
                // Postfach.Companion.parse.
                VmSettings settings = new VmSettings(fields.getBooleanOrNull(object, "logoUmkehren"), (compressImages = fields.getBooleanOrNull(object, "chatBilderKomprimieren")) != null ? compressImages.booleanValue() : true, (days = fields.getIntOrNull(object, "chatTage")) != null ? days.intValue() : 90, (advanceWeeks = fields.getIntOrNull(object, "schichtVorlaufWochen")) != null ? advanceWeeks.intValue() : 2, Postfach.Companion.parse(fields.getObjectOrNull((JsonElement)object.get("kontaktPostfach"))), Postfach.Companion.parse(fields.getObjectOrNull((JsonElement)object.get("newsPostfach"))), fields.getBooleanOrNull(object, "ausweisArchivEingerichtet"), fields.getOptionalString(object, "einladungAndroidLinkWirksam"), fields.getString(object, "einladungAndroidLink"), fields.getBoolean(object, "einladungAndroidLinkEingestellt"), fields.getString(object, "appStoreLink"), Postfach.Companion.parse(fields.getObjectOrNull((JsonElement)object.get("zugangPostfach"))));
                return settings;
            }
        }

        /**
         * Ignores its marker and delegates to the no-argument constructor; the static Companion
         * field uses it.
         */
        public VmSettingsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

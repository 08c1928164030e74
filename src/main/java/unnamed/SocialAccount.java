/*
 * Holds one social account record and builds it from a JSON object. The static fromJson forwards
 * to the companion, which reads each field through JsonFields. id goes through requireString, the
 * other text fields through stringOrEmpty, the password flag through booleanOrFalse, admins
 * through a filtered array walk, and the fetch count through intOrNull. equals, hashCode and
 * toString cover all eleven fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public final class SocialAccount {

    public static final Companion companion = new Companion(null);
    public final String accountId;
    public final String platform;
    public final String label;
    public final String username;
    public final String note;
    public final String link;
    public final boolean passwordSet;
    public final String createdAt;
    public final String updatedAt;
    /**
     * Null when the JSON had no admins array; otherwise holds the string entries in array order.
     */
    public final List admins;
    /**
     * Result of intOrNull on the abrufe key, so it may be null; equals and hashCode allow for
     * that.
     */
    public final Integer fetchCount;

    public SocialAccount(String accountId, String platform, String label, String username, String note, String link, boolean passwordSet, String createdAt, String updatedAt, List admins, Integer fetchCount) {
        this.accountId = accountId;
        this.platform = platform;
        this.label = label;
        this.username = username;
        this.note = note;
        this.link = link;
        this.passwordSet = passwordSet;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.admins = admins;
        this.fetchCount = fetchCount;
    }

    /** Reads one entry of the server; see Companion.fromJson. */
    public static SocialAccount fromJson(JsonObject obj) {
        return companion.fromJson(obj);
    }

    public final Integer getFetchCount() {
        return this.fetchCount;
    }

    public final List getAdmins() {
        return this.admins;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getNote() {
        return this.note;
    }

    public final boolean isPasswordSet() {
        return this.passwordSet;
    }

    public final String getPlatform() {
        return this.platform;
    }

    /**
     * Turns the stored platform key into a display name through AccountFormHelper; the raw key
     * stays in platform.
     */
    public final String getPlatformName() {
        return AccountFormHelper.INSTANCE.platformLabel(this.platform);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialAccount)) {
            return false;
        }
        SocialAccount socialAccount = (SocialAccount) other;
        // All eleven fields must match; passwordSet is compared as a primitive and the rest
        // through safeEquals.
        return ObjectUtils.safeEquals(this.accountId, socialAccount.accountId) && ObjectUtils.safeEquals(this.platform, socialAccount.platform) && ObjectUtils.safeEquals(this.label, socialAccount.label) && ObjectUtils.safeEquals(this.username, socialAccount.username) && ObjectUtils.safeEquals(this.note, socialAccount.note) && ObjectUtils.safeEquals(this.link, socialAccount.link) && this.passwordSet == socialAccount.passwordSet && ObjectUtils.safeEquals(this.createdAt, socialAccount.createdAt) && ObjectUtils.safeEquals(this.updatedAt, socialAccount.updatedAt) && ObjectUtils.safeEquals(this.admins, socialAccount.admins) && ObjectUtils.safeEquals(this.fetchCount, socialAccount.fetchCount);
    }

    @Override
    public int hashCode() {
        int hashCode2;
        // The eight string fields are dereferenced directly, so a null in any of them throws
        // NullPointerException here. Only admins and fetchCount below are null-checked.
        int iHashCode = ((((((((((((((((this.accountId.hashCode() * 31) + this.platform.hashCode()) * 31) + this.label.hashCode()) * 31) + this.username.hashCode()) * 31) + this.note.hashCode()) * 31) + this.link.hashCode()) * 31) + Boolean.hashCode(this.passwordSet)) * 31) + this.createdAt.hashCode()) * 31) + this.updatedAt.hashCode()) * 31;
        List list = this.admins;
        int iHashCode2 = 0;
        if (list == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = list.hashCode();
        }
        // A null admins or fetchCount adds 0; with both null the result is (iHashCode + 0) * 31 +
        // 0.
        int i = (iHashCode + hashCode2) * 31;
        Integer num = this.fetchCount;
        if (num != null) {
            iHashCode2 = num.hashCode();
        }
        return i + iHashCode2;
    }

    @Override
    public String toString() {
        // The labels are the same keys fromJson reads, so a logged record maps straight back to
        // the JSON payload.
        return "SocialKonto(id=" + this.accountId + ", plattform=" + this.platform + ", bezeichnung=" + this.label + ", benutzername=" + this.username + ", notiz=" + this.note + ", link=" + this.link + ", passwortHinterlegt=" + this.passwordSet + ", erstelltAm=" + this.createdAt + ", geaendertAm=" + this.updatedAt + ", admins=" + this.admins + ", abrufe=" + this.fetchCount + ")";
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SocialAccount fromJson(JsonObject obj) {
            JsonFields jsonFields = JsonFields.INSTANCE;
            String id = jsonFields.requireString(obj, "id");
            String platform = jsonFields.stringOrEmpty(obj, "plattform");
            String label = jsonFields.stringOrEmpty(obj, "bezeichnung");
            String username = jsonFields.stringOrEmpty(obj, "benutzername");
            String note = jsonFields.stringOrEmpty(obj, "notiz");
            String link = jsonFields.stringOrEmpty(obj, "link");
            boolean passwordSet = jsonFields.booleanOrFalse(obj, "passwortHinterlegt");
            String createdAt = jsonFields.stringOrEmpty(obj, "erstelltAm");
            String updatedAt = jsonFields.stringOrEmpty(obj, "geaendertAm");
            // Stays null unless admins is a JSON array, so a missing key, a JSON null or any
            // non-array value gives null admins rather than an empty list.
            ArrayList arrayList = null;
            // Admins are only read when present as an array; non-string entries are skipped.
            if (obj.get("admins") instanceof JsonArray) {
                Iterable<JsonElement> adminElements = jsonFields.arrayElements((JsonElement) obj.get("admins"));
                // Example: ["a", 1, {}, "b"] yields ["a", "b"]; 1 is a primitive but not a string,
                // and {} is not a primitive.
                ArrayList arrayList2 = new ArrayList();
                for (JsonElement jsonElement : adminElements) {
                    JsonPrimitive jsonPrimitive = null;
                    if (jsonElement instanceof JsonPrimitive) {
                        jsonPrimitive = (JsonPrimitive) jsonElement;
                    }
                    // An element that is not a string primitive yields null here and is dropped.
                    // Every string primitive contributes its content text.
                    String admin = jsonPrimitive != null && jsonPrimitive.isString() ? jsonPrimitive.getContent() : null;
                    if (admin != null) {
                        arrayList2.add(admin);
                    }
                }
                arrayList = arrayList2;
            }
            return new SocialAccount(id, platform, label, username, note, link, passwordSet, createdAt, updatedAt, arrayList, jsonFields.intOrNull(obj, "abrufe"));
        }

        public Companion() {
        }
    }
}

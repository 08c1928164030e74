/*
 * Models one mail folder read from JSON. Companion.listFromJson reads the "ordner" array, builds
 * each entry with fromJson and keeps only folders whose pfad is non-empty, and parseList returns
 * that result. Instances are immutable values compared field by field. displayName turns the
 * folder kind stored in art into a German label, and getUnreadBadge picks the number shown next to
 * the folder, while getPath, getKind and getId expose pfad and art under other names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
public final class MailFolder {
    public static final Companion Companion = new Companion(null);
    public final String pfad;
    public final String name;
    public final String art;
    public final int ebene;
    public final boolean waehlbar;
    /**
     * Both counts are nullable; equals, hashCode and getUnreadBadge each handle null for them.
     */
    public final Integer ungelesen;
    public final Integer gesamt;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MailFolder)) {
            return false;
        }
        MailFolder mailFolder = (MailFolder) other;
        // Compares all seven fields, using ObjectUtils.safeEquals for the object-typed ones and ==
        // for ebene and waehlbar.
        return ObjectUtils.safeEquals(this.pfad, mailFolder.pfad) && ObjectUtils.safeEquals(this.name, mailFolder.name) && ObjectUtils.safeEquals(this.art, mailFolder.art) && this.ebene == mailFolder.ebene && this.waehlbar == mailFolder.waehlbar && ObjectUtils.safeEquals(this.ungelesen, mailFolder.ungelesen) && ObjectUtils.safeEquals(this.gesamt, mailFolder.gesamt);
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields that equals compares with the usual multiplier 31, so equal
        // folders get equal hashes.
        int result = (((((((this.pfad.hashCode() * 31) + this.name.hashCode()) * 31) + this.art.hashCode()) * 31 + Integer.hashCode(this.ebene)) * 31) + Boolean.hashCode(this.waehlbar)) * 31;
        Integer num = this.ungelesen;
        // A null count adds 0 here, the same contribution as a count of 0.
        int result2 = (result + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.gesamt;
        return result2 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MailOrdner(pfad=" + this.pfad + ", name=" + this.name + ", art=" + this.art + ", ebene=" + this.ebene + ", waehlbar=" + this.waehlbar + ", ungelesen=" + this.ungelesen + ", gesamt=" + this.gesamt + ")";
    }

    public MailFolder(String pfad, String name, String art, int ebene, boolean waehlbar, Integer ungelesen, Integer gesamt, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0x20 of mask replaces ungelesen with null and bit 0x40 replaces gesamt, so mask 0x60
        // yields a folder with both counts null whatever values were passed.
        this(pfad, name, art, ebene, waehlbar, (mask & 0x20) != 0 ? null : ungelesen, (mask & 0x40) != 0 ? null : gesamt);
    }

    public MailFolder(String pfad, String name, String art, int ebene, boolean waehlbar, Integer ungelesen, Integer gesamt) {
        this.pfad = pfad;
        this.name = name;
        this.art = art;
        this.ebene = ebene;
        this.waehlbar = waehlbar;
        this.ungelesen = ungelesen;
        this.gesamt = gesamt;
    }

    /** The folder list ("ordner") under the name MailRepository calls. */
    public static List<MailFolder> parseList(JsonObject obj) {
        return (List<MailFolder>) Companion.listFromJson(obj);
    }

    public final String getArt() {
        return this.art;
    }

    public final int getEbene() {
        return this.ebene;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPfad() {
        return this.pfad;
    }

    /** pfad under the name MailLocation uses. */
    public final String getPath() {
        return this.pfad;
    }

    /** art under the name MailLocation uses ("ausgang" for the outbox). */
    public final String getKind() {
        return this.art;
    }

    /** The art that names a special folder ("entwuerfe", "gesendet" …), as the outbox section reads it. */
    public final String getId() {
        return this.art;
    }

    public final boolean getWaehlbar() {
        return this.waehlbar;
    }

    public final String displayName() {
        // Known kinds get a fixed German label; any other art value falls back to the folder's own
        // name.
        switch (this.art) {
            case "eingang":
                return "Eingang";
            case "archiv":
                return "Archiv";
            case "papierkorb":
                return "Papierkorb";
            case "entwuerfe":
                return "Entwürfe";
            case "spam": {
                // A spam folder shows "Werbung" only when its lowercased name is one of these junk
                // names, e.g. "Junk E-Mail" becomes "junk e-mail" and matches, while any other
                // name is shown unchanged; Locale.ROOT keeps the lowercasing independent of the
                // device locale.
                Set setOf = SetFactory.setOf(new String[]{"junk", "spam", "junk e-mail", "junk-e-mail", "bulk mail"});
                String lowerCase = this.name.toLowerCase(Locale.ROOT);
                return setOf.contains(lowerCase) ? "Werbung" : this.name;
            }
            case "gesendet":
                return "Gesendet";
            default:
                break;
        }
        return this.name;
    }

    // Drafts show their total count, all other folders their unread count.
    public final Integer getUnreadBadge() {
        // A null or non-positive count gives null, so no badge; e.g. a draft folder with gesamt 3
        // shows 3 even when ungelesen is 0, and an inbox with ungelesen 0 shows nothing.
        Integer num = ObjectUtils.safeEquals(this.art, "entwuerfe") ? this.gesamt : this.ungelesen;
        if (num == null || num.intValue() <= 0) {
            return null;
        }
        return num;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List listFromJson(JsonObject obj) {
            Iterable array = JsonFields.INSTANCE.getArray((JsonArray) obj.get("ordner"));
            ArrayList folders = new ArrayList(CollectionSizes.collectionSizeHint(array, 10));
            for (JsonObject jsonObject : (Iterable<JsonObject>) array) {
                folders.add(MailFolder.Companion.fromJson(jsonObject));
            }
            // Folders are built first and filtered afterwards; an entry whose pfad comes back
            // empty is dropped, so the result can be shorter than the array.
            ArrayList withPath = new ArrayList();
            for (Object item : folders) {
                MailFolder mailFolder = (MailFolder) item;
                if (mailFolder.getPfad().length() > 0) {
                    withPath.add(item);
                }
            }
            return withPath;
        }

        public final MailFolder fromJson(JsonObject obj) {
            Boolean waehlbar;
            // When getBooleanOrNull returns null, waehlbar defaults to true, so a folder counts as
            // selectable unless the JSON says otherwise; ungelesen and gesamt come from
            // getOptionalInt and may be null.
            return new MailFolder(JsonFields.INSTANCE.getString(obj, "pfad"), JsonFields.INSTANCE.getString(obj, "name"), JsonFields.INSTANCE.getString(obj, "art"), JsonFields.INSTANCE.getInt(obj, "ebene"), (waehlbar = JsonFields.INSTANCE.getBooleanOrNull(obj, "waehlbar")) != null ? waehlbar.booleanValue() : true, JsonFields.INSTANCE.getOptionalInt(obj, "ungelesen"), JsonFields.INSTANCE.getOptionalInt(obj, "gesamt"));
        }
    }
}

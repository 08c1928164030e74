/*
 * Collects open notices from a JSON object in a fixed order: the personal one, then group entries,
 * then the one for everyone. Entries with empty text are dropped at the end. Each OpenNotice
 * carries a display title, its text, a target string, a status and a platform id. NoticeParser
 * holds the reading logic plus two helpers that work on a parsed list: headerFor picks a heading,
 * and hasVisibleContent reports whether there is more than one lone notice without a platform.
 * getKey builds a string key from target, status and trimmed text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;
public final class OpenNotice {
    /**
     * A shared parser that keeps no state; parse below delegates to it.
     */
    public static final NoticeParser factory = new NoticeParser(null);

    /** Anzeigetitel. */
    public final String kind;
    /** Der Hinweis-Text. */
    public final String text;
    /** Ziel: "dich", "alle" oder "gruppe:<plattformId>". */
    public final String target;
    /** Stand des Hinweises. */
    public final String status;
    /** Plattform-Id bei Gruppen-Hinweisen, sonst leer. */
    public final String platformId;

    /** Uses empty strings for the parameters whose bits are set in mask. */
    public OpenNotice(String kind, String text, String target, String status, String platformId, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 stand for kind, text, target, status and platformId, in that
        // order. parseNotices passes 16 with a null platformId, which becomes "" before the null
        // checks run.
        this((mask & 1) != 0 ? "" : kind, (mask & 2) != 0 ? "" : text, (mask & 4) != 0 ? "" : target, (mask & 8) != 0 ? "" : status, (mask & 16) != 0 ? "" : platformId);
    }

    public OpenNotice(String kind, String text, String target, String status, String platformId) {
        kind.getClass();
        text.getClass();
        target.getClass();
        status.getClass();
        platformId.getClass();
        this.kind = kind;
        this.text = text;
        this.target = target;
        this.status = status;
        this.platformId = platformId;
    }

    /** Die offenen Hinweise aus "ich" (factory.parseNotices); ohne "ich" keine. */
    public static List<OpenNotice> parse(JsonObject ich) {
        return factory.parseNotices(ich);
    }

    public final String getKind() {
        return this.kind;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTarget() {
        return this.target;
    }

    public final String getPlatformId() {
        return this.platformId;
    }

    /**
     * Example: target "alle", status "neu" and text "  Hallo " give "alle|neu|Hallo". Kind and
     * platformId are left out, and texts that differ only in surrounding whitespace give the same
     * key.
     */
    public final String getKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.target);
        sb.append("|");
        sb.append(this.status);
        sb.append("|");
        String rawText = this.text;
        String result = StringSearch.trim(rawText).toString();
        sb.append(result);
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenNotice)) {
            return false;
        }
        OpenNotice notice = (OpenNotice) other;
        if (!ObjectUtils.safeEquals(this.kind, notice.kind)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.text, notice.text)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.target, notice.target)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.status, notice.status)) {
            return false;
        }
        return ObjectUtils.safeEquals(this.platformId, notice.platformId);
    }

    @Override
    public int hashCode() {
        return (((((((this.kind.hashCode() * 31) + this.text.hashCode()) * 31) + this.target.hashCode()) * 31) + this.status.hashCode()) * 31) + this.platformId.hashCode();
    }

    @Override
    public String toString() {
        return "OffeneAnsage(art=" + this.kind + ", text=" + this.text + ", ziel=" + this.target + ", stand=" + this.status + ", plattformId=" + this.platformId + ")";
    }

    /** Liest offene Hinweise aus JSON. */
    public static final class NoticeParser {
        public NoticeParser(DefaultConstructorMarker marker) {
            this();
        }

        /** True bei mehreren Hinweisen oder wenn der Hinweis zu einer Plattform gehört. */
        public final boolean hasVisibleContent(List<OpenNotice> list, OpenNotice openNotice) {
            list.getClass();
            openNotice.getClass();
            // Example: a single personal notice has an empty platformId and gives false, while any
            // list of two gives true. The notice need not be an element of the list.
            return list.size() > 1 || openNotice.getPlatformId().length() > 0;
        }

        /** Sammelt offene Hinweise: persönlich, Gruppen (mit Plattform zuerst), an alle; nur solche mit Text. */
        public final List<OpenNotice> parseNotices(JsonObject json) {
            // A null object yields the unmodifiable CollectionsKt.emptyList, while the normal path
            // returns a new ArrayList.
            if (json == null) {
                return CollectionsKt.emptyList();
            }
            ArrayList result = new ArrayList();
            JsonFields jsonFields = JsonFields.instance;
            JsonObject personal = jsonFields.getObject(json.get("hinweisPersoenlich"));
            // The personal notice is added only when its object exists and its "offen" flag is
            // true; its platformId defaults to "".
            if (personal != null && jsonFields.getBoolean(personal, "offen")) {
                String personalText = jsonFields.getString(personal, "text");
                result.add(new OpenNotice("An dich", personalText, "dich", jsonFields.getString(personal, "stand"), null, 16, null));
            }
            Iterable groups = jsonFields.getArray(json.get("hinweisGruppen"));
            List openGroups = new ArrayList();
            for (Object element : groups) {
                // Each array element is cast to JsonObject, so any other element type throws
                // ClassCastException.
                JsonObject group = (JsonObject) element;
                if (JsonFields.instance.getBoolean(group, "offen")) {
                    openGroups.add(element);
                }
            }
            // Open groups are split in two passes so that entries with a platform id come first;
            // plus keeps the original order within each half.
            Collection withPlatform = new ArrayList();
            for (Object element : openGroups) {
                JsonObject group = (JsonObject) element;
                if (JsonFields.instance.getString(group, "plattformId").length() > 0) {
                    withPlatform.add(element);
                }
            }
            Collection withoutPlatform = new ArrayList();
            for (Object element : openGroups) {
                JsonObject group = (JsonObject) element;
                if (JsonFields.instance.getString(group, "plattformId").length() == 0) {
                    withoutPlatform.add(element);
                }
            }
            for (JsonObject group : (List<JsonObject>) CollectionsKt.plus(withPlatform, withoutPlatform)) {
                JsonFields groupFields = JsonFields.instance;
                String plattformId = groupFields.getString(group, "plattformId");
                String von = groupFields.getString(group, "von");
                CharSequence plattformName = groupFields.getString(group, "plattformName");
                // Title examples: no platform and no "von" give "An dein Team", and no platform
                // with von X gives "Von X". A platform with an empty name and no von gives "Deine
                // Plattform", and von X with name N gives "Von X · N".
                Object titel = plattformId.length() == 0 ? von.length() == 0 ? "An dein Team" : "Von " + von : (von.length() == 0 ? "" : "Von " + von + " · ") + (plattformName.length() == 0 ? "Deine Plattform" : plattformName);
                String groupText = groupFields.getString(group, "text");
                // Every group without a platform id gets the target "gruppe:", so their keys
                // differ only in status and text.
                String target = "gruppe:" + plattformId;
                result.add(new OpenNotice((String) titel, groupText, target, groupFields.getString(group, "stand"), plattformId));
            }
            JsonFields allFields = JsonFields.instance;
            JsonObject all = allFields.getObject(json.get("hinweis"));
            // The notice for everyone is appended last, after all group entries.
            if (all != null && allFields.getBoolean(all, "offen")) {
                String allText = allFields.getString(all, "text");
                result.add(new OpenNotice("An alle", allText, "alle", allFields.getString(all, "stand"), null, 16, null));
            }
            List withText = new ArrayList();
            for (Object element : result) {
                // This filter runs after all entries are built, so an open notice with empty text
                // is dropped here whatever its kind.
                if (((OpenNotice) element).getText().length() > 0) {
                    withText.add(element);
                }
            }
            return withText;
        }

        public final String headerFor(List<OpenNotice> list) {
            list.getClass();
            // Only a list of exactly one personal notice gets the personal heading; an empty list
            // and any other mix get the general one.
            if (list.size() == 1 && ObjectUtils.safeEquals(list.get(0).getKind(), "An dich")) {
                return "Hinweis an dich";
            }
            return "Hinweis der Verwaltung";
        }

        public NoticeParser() {
        }
    }
}

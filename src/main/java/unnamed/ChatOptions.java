/*
 * Holds one chat's settings as an immutable value and builds it from a JSON object through
 * Factory.fromMap, which callers reach through the shared Companion instance. fromMap reads each
 * field under a German key and fills defaults for missing or empty values. It also collects the
 * valid star entries into a new list, and the constructor stores everything as given. equals,
 * hashCode and toString all cover the same eight fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public final class ChatOptions {
    public static final Factory Companion = new Factory(null);
    public final boolean fixed;
    public final String hintMode;
    public final String inAppBanner;
    public final String inAppSound;
    /**
     * fromMap stores the empty string here, not null, when no value is found; the other text
     * fields fall back to "standard" instead.
     */
    public final String mute;
    public final String photoMode;
    /**
     * fromMap defaults this to true when the JSON value is missing or is not a primitive.
     */
    public final boolean restricted;
    /**
     * The constructor stores the list as passed, without a copy; fromMap always passes a fresh
     * ArrayList.
     */
    public final List<ChatStar> stars;

    public final List<ChatStar> getStars() {
        return this.stars;
    }

    public int hashCode() {
        // Folds the fields with the usual 31 multiplier in constructor-argument order. The string
        // fields and stars must be non-null or this throws NullPointerException; fromMap never
        // leaves any of them null.
        return (((((((((((((this.mute.hashCode() * 31) + this.hintMode.hashCode()) * 31) + this.photoMode.hashCode()) * 31) + Boolean.hashCode(this.fixed)) * 31) + this.inAppBanner.hashCode()) * 31) + this.inAppSound.hashCode()) * 31) + Boolean.hashCode(this.restricted)) * 31) + this.stars.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatOptions)) {
            return false;
        }
        ChatOptions chatOptions = (ChatOptions) obj;
        // Compares the same eight fields that hashCode uses: object fields through ed6.c and
        // booleans with !=.
        if (!ed6.c(this.mute, chatOptions.mute) || !ed6.c(this.hintMode, chatOptions.hintMode) || !ed6.c(this.photoMode, chatOptions.photoMode) || this.fixed != chatOptions.fixed || !ed6.c(this.inAppBanner, chatOptions.inAppBanner) || !ed6.c(this.inAppSound, chatOptions.inAppSound) || this.restricted != chatOptions.restricted || !ed6.c(this.stars, chatOptions.stars)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // Each label is the JSON key that fromMap reads for that field, not the Java field name.
        return "ChatOptionenStand(stummBis=" + this.mute + ", hinweiston=" + this.hintMode + ", fotos=" + this.photoMode + ", fixiert=" + this.fixed + ", inAppBanner=" + this.inAppBanner + ", inAppTon=" + this.inAppSound + ", eingeschraenkt=" + this.restricted + ", sterne=" + this.stars + ")";
    }

    public ChatOptions(String mute, String hintMode, String photoMode, boolean fixed, String inAppBanner, String inAppSound, boolean restricted, List<ChatStar> stars) {
        this.mute = mute;
        this.hintMode = hintMode;
        this.photoMode = photoMode;
        this.fixed = fixed;
        this.inAppBanner = inAppBanner;
        this.inAppSound = inAppSound;
        this.restricted = restricted;
        this.stars = stars;
    }

    public static final class Factory {
        /**
         * The marker is ignored and the call delegates to the no-argument constructor; Companion
         * is created through this one with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        public final ChatOptions fromMap(JsonObject data) {
            String muteValue = JsonStrings.stringOrNull((JsonElement) data.get("stummBis"));
            // When stringOrNull yields null, mute becomes "" rather than null, so hashCode and
            // equals never meet a null here.
            String mute = muteValue == null ? "" : muteValue;
            String hintMode = JsonStrings.stringOrNull((JsonElement) data.get("hinweiston"));
            // Null and empty both end as "standard": an empty string is first turned to null and
            // then replaced. For example {"hinweiston":""} gives "standard", while
            // {"hinweiston":"leise"} keeps "leise".
            if (hintMode != null) {
                if (hintMode.length() == 0) {
                    hintMode = null;
                }
                if (hintMode == null) {
                    hintMode = "standard";
                }
            } else {
                hintMode = "standard";
            }
            String photoMode = JsonStrings.stringOrNull((JsonElement) data.get("fotos"));
            // Follows the same null-or-empty to "standard" rule as hintMode.
            if (photoMode != null) {
                if (photoMode.length() == 0) {
                    photoMode = null;
                }
                if (photoMode == null) {
                    photoMode = "standard";
                }
            } else {
                photoMode = "standard";
            }
            // No default is chosen here; the value for a missing key is whatever
            // JsonStrings.asBoolean returns.
            boolean fixed = JsonStrings.asBoolean((JsonElement) data.get("fixiert"));
            String inAppBanner = JsonStrings.stringOrNull((JsonElement) data.get("inAppBanner"));
            // Follows the same null-or-empty to "standard" rule as hintMode.
            if (inAppBanner != null) {
                if (inAppBanner.length() == 0) {
                    inAppBanner = null;
                }
                if (inAppBanner == null) {
                    inAppBanner = "standard";
                }
            } else {
                inAppBanner = "standard";
            }
            String inAppSound = JsonStrings.stringOrNull((JsonElement) data.get("inAppTon"));
            // Follows the same null-or-empty to "standard" rule as hintMode.
            if (inAppSound != null) {
                if (inAppSound.length() == 0) {
                    inAppSound = null;
                }
                if (inAppSound == null) {
                    inAppSound = "standard";
                }
            } else {
                inAppSound = "standard";
            }
            Object restrictedElement = data.get("eingeschraenkt");
            // Only a JsonPrimitive is handed to sf6.d. A missing key, a non-primitive value or a
            // null result from sf6.d all leave restricted true.
            JsonPrimitive restrictedPrimitive = restrictedElement instanceof JsonPrimitive ? (JsonPrimitive) restrictedElement : null;
            Boolean restrictedValue = restrictedPrimitive != null ? sf6.d(restrictedPrimitive) : null;
            boolean restricted = restrictedValue != null ? restrictedValue.booleanValue() : true;
            Object starsElement = data.get("sterne");
            Iterable starArray;
            if (starsElement instanceof JsonArray) {
                starArray = (JsonArray) starsElement;
            } else {
                starArray = null;
            }
            // A missing or non-array "sterne" value is replaced by the iterable from az1.n(), so
            // the loop below needs no special case for it.
            Iterable starItems = starArray == null ? az1.n() : starArray;
            ArrayList<ChatStar> stars = new ArrayList<>();
            for (Object item : starItems) {
                // Non-object items are dropped, as are objects whose id is missing or empty, and a
                // missing "gesetzt" becomes "". For example [{"id":"a"},{"gesetzt":"x"},5] yields
                // one ChatStar("a", ""). Duplicate ids are kept, each as its own entry.
                JsonObject starObject = item instanceof JsonObject ? (JsonObject) item : null;
                ChatStar star = null;
                if (starObject != null) {
                    String id = JsonStrings.stringOrNull((JsonElement) starObject.get("id"));
                    // entries without an id are skipped
                    if (id != null && id.length() > 0) {
                        String setAt = JsonStrings.stringOrNull((JsonElement) starObject.get("gesetzt"));
                        star = new ChatStar(id, setAt == null ? "" : setAt);
                    }
                }
                if (star != null) {
                    stars.add(star);
                }
            }
            return new ChatOptions(mute, hintMode, photoMode, fixed, inAppBanner, inAppSound, restricted, stars);
        }
    }
}

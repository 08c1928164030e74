/*
 * Holds privacy and notification preferences as an immutable value with field-wise equals,
 * hashCode and toString. It can be built from a JSON object. Companion.fromMap reads top-level
 * keys plus the nested mitteilungen object and replaces each missing or unusable value with a
 * fixed fallback; the static fromMap only forwards to it. copy builds a new instance from explicit
 * values. copyDefault chooses, one bit of the mask per field, between each argument and the
 * current field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
/**
 * Privatsphaere-Einstellungen.
 */
public final class PrivacySettings {

    public static final Companion Companion = new Companion(null);

    /** Companion.fromMap für Kotlin, das den Namen Companion als die Klasse liest. */
    public static PrivacySettings fromMap(JsonObject map) {
        return Companion.fromMap(map);
    }

    /**
     * After fromMap, this is false only when lesebestaetigungen has the content "false". A missing
     * key or any other content gives true.
     */
    public final boolean readReceipts;
    /**
     * Read like readReceipts, from tippIndikatoren: it is false only for the content "false".
     */
    public final boolean typingIndicators;
    /**
     * Taken from verschwindenStandard through FormDataReaders.toInt, with no fallback value
     * applied.
     */
    public final int disappearingDefault;
    /**
     * After fromMap, this is one of nichts, name or inhalt; any other or missing value becomes
     * nichts.
     */
    public final String display;
    /**
     * After fromMap, this is nichts or ohneTon, with nichts as the fallback.
     */
    public final String whenMuted;
    /**
     * Read from mitteilungen.reaktionen; it is false only for the content "false".
     */
    public final boolean reactions;
    public final int blockedCount;
    /**
     * Integers read from ablaufStufen. If none could be read, fromMap puts
     * CacheDurations.INSTANCE.getPresets() here instead.
     */
    public final List expiryStages;
    /**
     * A positive ablaufMin, or 5 when that value is absent, zero or negative.
     */
    public final int expiryMin;
    /**
     * A positive ablaufMax, or 2419200 when that value is absent, zero or negative.
     */
    public final int expiryMax;

    public PrivacySettings(boolean readReceipts, boolean typingIndicators, int disappearingDefault, String display, String whenMuted,
                           boolean reactions, int blockedCount, List expiryStages, int expiryMin, int expiryMax) {
        super();
        // A null display, whenMuted or expiryStages throws NullPointerException here. The list is
        // stored as passed, without copying it.
        display.getClass();
        whenMuted.getClass();
        expiryStages.getClass();
        this.readReceipts = readReceipts;
        this.typingIndicators = typingIndicators;
        this.disappearingDefault = disappearingDefault;
        this.display = display;
        this.whenMuted = whenMuted;
        this.reactions = reactions;
        this.blockedCount = blockedCount;
        this.expiryStages = expiryStages;
        this.expiryMin = expiryMin;
        this.expiryMax = expiryMax;
    }

    public static PrivacySettings copyDefault(PrivacySettings privacySettings, boolean readReceipts, boolean typingIndicators,
                                              int disappearingDefault, String display, String whenMuted, boolean reactions,
                                              int blockedCount, List expiryStages, int expiryMin,
                                              int expiryMax, int mask, Object marker) {
        // Each set bit keeps the current field instead of the argument, in declaration order: 1 is
        // readReceipts, 2 typingIndicators, up to 512 for expiryMax. Example: mask 24 (8 + 16)
        // keeps display and whenMuted and takes the other eight fields from the arguments.
        return privacySettings.copy(
                (mask & 1) != 0 ? privacySettings.readReceipts : readReceipts,
                (mask & 2) != 0 ? privacySettings.typingIndicators : typingIndicators,
                (mask & 4) != 0 ? privacySettings.disappearingDefault : disappearingDefault,
                (mask & 8) != 0 ? privacySettings.display : display,
                (mask & 16) != 0 ? privacySettings.whenMuted : whenMuted,
                (mask & 32) != 0 ? privacySettings.reactions : reactions,
                (mask & 64) != 0 ? privacySettings.blockedCount : blockedCount,
                (mask & 128) != 0 ? privacySettings.expiryStages : expiryStages,
                (mask & 256) != 0 ? privacySettings.expiryMin : expiryMin,
                (mask & 512) != 0 ? privacySettings.expiryMax : expiryMax
        );
    }

    public final PrivacySettings copy(boolean readReceipts, boolean typingIndicators,
                                      int disappearingDefault, String display, String whenMuted, boolean reactions,
                                      int blockedCount, List expiryStages, int expiryMin, int expiryMax) {
        display.getClass();
        whenMuted.getClass();
        expiryStages.getClass();
        return new PrivacySettings(readReceipts, typingIndicators, disappearingDefault, display, whenMuted,
                reactions, blockedCount, expiryStages, expiryMin, expiryMax);
    }

    public final List getExpiryStages() {
        return this.expiryStages;
    }

    public final String getDisplay() {
        return this.display;
    }

    public final boolean getReadReceipts() {
        return this.readReceipts;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacySettings)) {
            return false;
        }
        PrivacySettings privacySettings = (PrivacySettings) obj;
        // Compares all ten fields. The strings and the list are compared through ed6.c, the rest
        // with ==.
        if (this.readReceipts != privacySettings.readReceipts) {
            return false;
        }
        if (this.typingIndicators != privacySettings.typingIndicators) {
            return false;
        }
        if (this.disappearingDefault != privacySettings.disappearingDefault) {
            return false;
        }
        if (!ed6.c(this.display, privacySettings.display)) {
            return false;
        }
        if (!ed6.c(this.whenMuted, privacySettings.whenMuted)) {
            return false;
        }
        if (this.reactions != privacySettings.reactions) {
            return false;
        }
        if (this.blockedCount != privacySettings.blockedCount) {
            return false;
        }
        if (!ed6.c(this.expiryStages, privacySettings.expiryStages)) {
            return false;
        }
        if (this.expiryMin != privacySettings.expiryMin) {
            return false;
        }
        return this.expiryMax == privacySettings.expiryMax;
    }

    public final boolean getReactions() {
        return this.reactions;
    }

    public final int getDisappearingDefault() {
        return this.disappearingDefault;
    }

    public final String getWhenMuted() {
        return this.whenMuted;
    }

    public int hashCode() {
        // Folds all ten fields in declaration order with the factor 31, the same fields that
        // equals compares.
        return (((((((((((((((((Boolean.hashCode(this.readReceipts) * 31)
                + Boolean.hashCode(this.typingIndicators)) * 31) + Integer.hashCode(this.disappearingDefault)) * 31)
                + this.display.hashCode()) * 31) + this.whenMuted.hashCode()) * 31) + Boolean.hashCode(this.reactions)) * 31)
                + Integer.hashCode(this.blockedCount)) * 31) + this.expiryStages.hashCode()) * 31)
                + Integer.hashCode(this.expiryMin)) * 31) + Integer.hashCode(this.expiryMax);
    }

    public String toString() {
        boolean readReceiptsValue = this.readReceipts;
        boolean typingValue = this.typingIndicators;
        int disappearingValue = this.disappearingDefault;
        String displayValue = this.display;
        String whenMutedValue = this.whenMuted;
        boolean reactionsValue = this.reactions;
        int blockedValue = this.blockedCount;
        List stagesValue = this.expiryStages;
        int minValue = this.expiryMin;
        int maxValue = this.expiryMax;
        StringBuilder sb = new StringBuilder("Privatsphaere(lesebestaetigungen=");
        sb.append(readReceiptsValue);
        sb.append(", tippIndikatoren=");
        sb.append(typingValue);
        sb.append(", verschwindenStandard=");
        sb.append(disappearingValue);
        sb.append(", anzeige=");
        sb.append(displayValue);
        sb.append(", wennStumm=");
        sb.append(whenMutedValue);
        sb.append(", reaktionen=");
        sb.append(reactionsValue);
        sb.append(", blockiertAnzahl=");
        sb.append(blockedValue);
        sb.append(", ablaufStufen=");
        sb.append(stagesValue);
        sb.append(", ablaufMin=");
        sb.append(minValue);
        sb.append(", ablaufMax=");
        sb.append(maxValue);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Liest die Einstellungen aus einem JSON-Objekt; fehlende oder ungueltige Werte erhalten
     * Standardwerte.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
            super();
        }

        public final PrivacySettings fromMap(JsonObject map) {
            map.getClass();
            // mitteilungen counts only when it is a JSON object. Otherwise anzeige, wennStumm and
            // reaktionen all fall back to their defaults.
            Object obj = map.get("mitteilungen");
            JsonObject notifications = obj instanceof JsonObject ? (JsonObject) obj : null;
            Object obj2 = map.get("ablaufStufen");
            // A missing or non-array ablaufStufen is replaced by az1.n() before the loop.
            Iterable stages = obj2 instanceof JsonArray ? (JsonArray) obj2 : null;
            if (stages == null) {
                stages = az1.n();
            }
            List expiryStages = new ArrayList();
            // Keeps only primitive elements whose content jtb.u turns into an Integer. Any other
            // element is dropped without an error.
            for (JsonElement element : (Iterable<JsonElement>) stages) {
                JsonPrimitive stagePrimitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
                String content;
                Integer stage = (stagePrimitive == null || (content = stagePrimitive.getContent()) == null) ? null : jtb.u(content);
                if (stage != null) {
                    expiryStages.add(stage);
                }
            }
            Object obj3 = map.get("lesebestaetigungen");
            JsonPrimitive readPrimitive = obj3 instanceof JsonPrimitive ? (JsonPrimitive) obj3 : null;
            String readContent = readPrimitive != null ? readPrimitive.getContent() : null;
            // Starts true and is cleared further down only if at least one stage was read.
            boolean noStages = true;
            // Only the content "false" turns this off. A missing key, a non-primitive value or
            // other content such as "0" leaves it true.
            boolean readReceipts = !ed6.c(readContent, "false");
            Object obj4 = map.get("tippIndikatoren");
            JsonPrimitive typingPrimitive = obj4 instanceof JsonPrimitive ? (JsonPrimitive) obj4 : null;
            boolean typingIndicators = !ed6.c(typingPrimitive != null ? typingPrimitive.getContent() : null, "false");
            int disappearingDefault = FormDataReaders.toInt((JsonElement) map.get("verschwindenStandard"));
            String display = JsonStrings.asString(notifications != null ? (JsonElement) notifications.get("anzeige") : null);
            // A value outside the allowed set is treated like a missing one, so both end up as
            // nichts. Example: "voll" gives nichts, while "name" stays name.
            if (display == null || !c4b.h(new String[]{"nichts", "name", "inhalt"}).contains(display)) {
                display = null;
            }
            if (display == null) {
                display = "nichts";
            }
            String whenMuted = JsonStrings.asString(notifications != null ? (JsonElement) notifications.get("wennStumm") : null);
            // wennStumm accepts only nichts or ohneTon; anything else, or an absent mitteilungen
            // object, gives nichts.
            if (whenMuted == null || !c4b.h(new String[]{"nichts", "ohneTon"}).contains(whenMuted)) {
                whenMuted = null;
            }
            if (whenMuted == null) {
                whenMuted = "nichts";
            }
            JsonElement reactionsElement = notifications != null ? (JsonElement) notifications.get("reaktionen") : null;
            JsonPrimitive reactionsPrimitive = reactionsElement instanceof JsonPrimitive ? (JsonPrimitive) reactionsElement : null;
            // reaktionen is read from the nested object only and defaults to true unless its
            // content is "false".
            boolean reactions = !ed6.c(reactionsPrimitive != null ? reactionsPrimitive.getContent() : null, "false");
            int blockedCount = FormDataReaders.toInt((JsonElement) map.get("blockiertAnzahl"));
            if (!expiryStages.isEmpty()) {
                noStages = false;
            }
            // An empty list, whether the key was absent or none of its entries could be read, is
            // replaced by the presets.
            if (noStages) {
                expiryStages = CacheDurations.INSTANCE.getPresets();
            }
            Integer expiryMinValue = FormDataReaders.toInt((JsonElement) map.get("ablaufMin"));
            // The value must be present and above 0, otherwise 5 is used. Example: -3 or a missing
            // key gives 5, while 10 stays 10.
            int expiryMin = ((expiryMinValue == null || expiryMinValue.intValue() > 0) ? expiryMinValue : null) != null ? expiryMinValue.intValue() : 5;
            Integer expiryMaxValue = FormDataReaders.toInt((JsonElement) map.get("ablaufMax"));
            // ablaufMax follows the same rule as ablaufMin, with 2419200 as its fallback.
            return new PrivacySettings(readReceipts, typingIndicators, disappearingDefault, display, whenMuted, reactions, blockedCount, expiryStages, expiryMin, ((expiryMaxValue == null || expiryMaxValue.intValue() > 0) ? expiryMaxValue : null) != null ? expiryMaxValue.intValue() : 2419200);
        }
    }
}

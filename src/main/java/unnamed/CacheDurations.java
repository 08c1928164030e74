/*
 * Turns second counts and millisecond timestamps into short German labels, and reads two numeric
 * fields from a JsonObject. Durations are labelled in the largest unit that divides them exactly,
 * and remaining time in the largest unit it reaches. The preset list runs from 0 to 2419200
 * seconds, and 2419200 is also the upper bound that toTtlSeconds accepts. Each $default variant
 * fills nowMs from System.currentTimeMillis() when the mask has its 2 bit set, then delegates to
 * the plain method.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public final class CacheDurations {
    public static final CacheDurations INSTANCE = new CacheDurations();
    /**
     * 2419200 is 4 × 604800, so the longest preset formats as "4 Wochen" and the zero preset as
     * "Aus".
     */
    public static final List PRESETS_SECONDS = az1.q(new Integer[]{0, 30, 300, 3600, 28800, 86400, 604800, 2419200});

    /**
     * The range is inclusive on both ends, so a timestamp of 0 or below is never in range, and one
     * equal to nowMs is.
     */
    public final boolean isInRange(long timestampMs, long nowMs) {
        return 1 <= timestampMs && timestampMs <= nowMs;
    }

    public static String formatRemaining$default(CacheDurations cacheDurations, long expiresAtMs, long nowMs, int mask, Object marker) {
        if ((mask & 2) != 0) {
            nowMs = System.currentTimeMillis();
        }
        return cacheDurations.formatRemaining(expiresAtMs, nowMs);
    }

    public static boolean isInRange$default(CacheDurations cacheDurations, long timestampMs, long nowMs, int mask, Object marker) {
        if ((mask & 2) != 0) {
            nowMs = System.currentTimeMillis();
        }
        return cacheDurations.isInRange(timestampMs, nowMs);
    }

    /**
     * Checks weeks, then days, hours and minutes, and uses the first unit that divides i exactly.
     * For example, 90000 is not a multiple of 86400 but is 25 × 3600, giving "25 Stunden". 90 is
     * not a multiple of 60, so it stays "90 Sekunden".
     */
    public final String formatDurationLong(int i) {
        if (i <= 0) {
            return "Aus";
        }
        if (i % 604800 == 0) {
            int weeks = i / 604800;
            return weeks == 1 ? "1 Woche" : weeks + " Wochen";
        }
        if (i % 86400 == 0) {
            int days = i / 86400;
            return days == 1 ? "1 Tag" : days + " Tage";
        }
        if (i % 3600 == 0) {
            int hours = i / 3600;
            return hours == 1 ? "1 Stunde" : hours + " Stunden";
        }
        if (i % 60 != 0) {
            return i == 1 ? "1 Sekunde" : i + " Sekunden";
        }
        int minutes = i / 60;
        return minutes == 1 ? "1 Minute" : minutes + " Minuten";
    }

    public final String formatRemaining(long expiresAtMs, long nowMs) {
        // The millisecond difference is cut to whole seconds before it reaches jt9.f with 0L.
        long remaining = jt9.f((expiresAtMs - nowMs) / 1000, 0L);
        // Uses integer division in the largest unit reached, so 7200 gives "2 Std.", 5400 gives "1
        // Std." and 59 gives "59 Sek.".
        return remaining >= 86400 ? (remaining / 86400) + " T." : remaining >= 3600 ? (remaining / 3600) + " Std." : remaining >= 60 ? (remaining / 60) + " Min." : remaining + " Sek.";
    }

    public final String formatShortDuration(int i) {
        // Uses the same unit order as formatDurationLong but with abbreviations and no singular
        // forms, so 3600 gives "1 Std.".
        return i <= 0 ? "Aus" : i % 604800 == 0 ? (i / 604800) + " Wo." : i % 86400 == 0 ? (i / 86400) + " T." : i % 3600 == 0 ? (i / 3600) + " Std." : i % 60 == 0 ? (i / 60) + " Min." : i + " Sek.";
    }

    public final long getExpiresAtMs(JsonObject jsonObject) {
        Double parsed;
        Object jsonElement = jsonObject.get("laeuftAbMs");
        JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        if (jsonPrimitive == null) {
            return 0L;
        }
        String content = jsonPrimitive.getContent();
        // Returns 0 when the field is absent, is not a primitive, has null content, or itb.s
        // yields null. Otherwise the Double is truncated toward zero.
        return (content == null || (parsed = itb.s(content)) == null) ? 0L : (long) parsed.doubleValue();
    }

    public final int getExpirySeconds(JsonObject jsonObject) {
        Double parsed;
        Object jsonElement = jsonObject.get("ablaufSek");
        JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        if (jsonPrimitive == null) {
            return 0;
        }
        String content = jsonPrimitive.getContent();
        // Uses the same fallbacks as getExpiresAtMs, but for "ablaufSek" and with an int result.
        return (content == null || (parsed = itb.s(content)) == null) ? 0 : (int) parsed.doubleValue();
    }

    public final List getPresets() {
        return PRESETS_SECONDS;
    }

    public final Integer toTtlSeconds(int seconds, int multiplier) {
        // The product is taken in long, so an oversized product such as 2419200 × 1000 is rejected
        // instead of wrapping. For example, 30 × 2 gives 60.
        long total = (long) seconds * multiplier;
        if (seconds <= 0 || multiplier <= 0 || total < 5 || total > 2419200) {
            return null;
        }
        return Integer.valueOf((int) total);
    }
}

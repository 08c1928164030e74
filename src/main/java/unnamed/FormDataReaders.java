/*
 * Pulls typed values out of kotlinx.serialization JSON trees and never throws on a wrong shape. A
 * missing key, a non-primitive element or a string where a number is expected gives null, 0, an
 * empty set or an empty string. The static readers are independent and share no state.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public abstract class FormDataReaders {
    /**
     * Reads "loeschfristTage" and returns null when the key is absent, is not a primitive, or
     * holds a JSON string; a quoted number is rejected too.
     */
    public static final Integer getRetentionDays(JsonObject json) {
        // getClass() throws NullPointerException on a null object before any lookup is made.
        json.getClass();
        Object primitive = json.get("loeschfristTage");
        Double d = null;

        JsonPrimitive jsonPrimitive;
        if (primitive instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive) primitive;
        } else {
            jsonPrimitive = null;
        }
        JsonPrimitive obj = null;
        if (jsonPrimitive != null) {
            if (!jsonPrimitive.isString()) {
                obj = jsonPrimitive;
            }
            if (obj != null) {
                d = JsonElementKt.f(obj);
            }
        }
        Double d2 = d;
        if (d2 == null) {
            return null;
        }
        // The cast to int truncates toward zero, so 3.9 becomes 3, before the result goes through
        // RangesKt.e with 0.
        return RangesKt.e((int) d2.doubleValue(), 0);
    }

    /**
     * Collects the ids under "sterne"; if the key is missing or not an array, the loop runs over
     * an empty list and the result is an empty set.
     */
    public static final Set getStarIds(JsonObject json) {
        json.getClass();
        Object primitive = json.get("sterne");
        Iterable rawList;
        if (primitive instanceof JsonArray) {
            rawList = (JsonArray) primitive;
        } else {
            rawList = null;
        }
        Iterable iterable = rawList == null ? CollectionsKt.emptyList() : rawList;
        Collection dest$iv$iv = new ArrayList();
        for (JsonElement element : (Iterable<JsonElement>) iterable) {
            JsonObject nestedObject = element instanceof JsonObject ? (JsonObject) element : null;
            String starId;
            // An object element with a usable "id" contributes that id; any other element, or an
            // object without one, falls back to stringOrNull of the element itself.
            if (nestedObject == null || (starId = JsonStringHelper.stringOrNull((JsonElement) nestedObject.get("id"))) == null) {
                starId = JsonStringHelper.stringOrNull(element);
            }
            if (starId != null) {
                dest$iv$iv.add(starId);
            }
        }
        // toSet collapses duplicate ids, so a star listed twice appears once.
        return CollectionsKt.toSet(dest$iv$iv);
    }

    /**
     * A string primitive is returned unchanged, even "0" or "false"; a non-string primitive
     * becomes "1" only when JsonElementKt.d gives TRUE; everything else becomes "".
     */
    public static final String toFlagString(JsonElement element) {
        JsonPrimitive primitive;
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }

        if (primitive == null) {
            return "";
        }
        if (primitive.isString()) {
            return primitive.getContent();
        }
        if (Intrinsics.areEqual(JsonElementKt.d(primitive), Boolean.TRUE)) {
            return "1";
        }
        return "";
    }

    /**
     * Accepts only the ISO-8601 instant form that Instant.parse understands, with a trailing
     * offset such as Z.
     */
    public static final long parseEpochMillis(String timestamp) {
        timestamp.getClass();
        try {
            return Instant.parse(timestamp).toEpochMilli();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Like getRetentionDays, a string primitive is never converted, so a quoted "5" yields 0, as
     * do non-primitives and values JsonElementKt.g rejects.
     */
    public static final int toInt(JsonElement element) {
        JsonPrimitive primitive;
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        JsonPrimitive obj = null;
        if (primitive != null) {
            if (!primitive.isString()) {
                obj = primitive;
            }
            if (obj != null) {
                Integer value = JsonElementKt.g(obj);
                if (value != null) {
                    return value;
                }
            }
        }
        return 0;
    }
}

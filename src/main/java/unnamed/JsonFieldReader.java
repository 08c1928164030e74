/*
 * Reads typed values out of a kotlinx JsonObject by key, falling back to the caller's default
 * whenever the key is missing or holds the wrong kind of element. Strings come only from string
 * primitives, and booleans and ints only from non-string primitives, so a quoted "5" never reads
 * as a number and a bare 5 never reads as a string. The list readers turn an array into a new
 * ArrayList holding only elements of the wanted kind. The get* methods are plain aliases of the
 * read* methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public abstract class JsonFieldReader {

    public static final String getString(JsonObject json, String key, String defaultString) {
        return readString(json, key, defaultString);
    }

    public static final boolean getBoolean(JsonObject json, String key, boolean defaultBoolean) {
        return readBoolean(json, key, defaultBoolean);
    }

    public static final int getInt(JsonObject json, String key, int defaultInt) {
        return readInt(json, key, defaultInt);
    }

    /**
     * A missing key, an array or object, a number or boolean literal and a JSON null all return
     * defaultString. For example, with {"a":5}, readString(json, "a", "x") gives "x", while
     * {"a":"5"} gives "5".
     */
    public static final String readString(JsonObject json, String key, String defaultString) {
        Object jsonElement = json.get(key);
        JsonPrimitive jsonPrimitive;
        if (jsonElement instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive) jsonElement;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive != null) {
            // only string primitives yield their content
            JsonPrimitive stringPrimitive = null;
            if (jsonPrimitive.isString()) {
                stringPrimitive = jsonPrimitive;
            }
            if (stringPrimitive != null) {
                String content = stringPrimitive.getContent();
                if (content != null) {
                    return content;
                }
            }
        }
        return defaultString;
    }

    public static String readStringDefault(JsonObject json, String key, String defaultString, int mask, Object marker) {
        // When bit 2 of mask is set, the passed default is replaced by the empty string. So mask 2
        // returns "" for a missing key whatever defaultString was, and mask 0 returns
        // defaultString.
        return readString(json, key, (mask & 2) != 0 ? "" : defaultString);
    }

    /**
     * For {"f":"true"} the quoted value is skipped and defaultBoolean is returned. A non-string
     * literal goes to JsonUtils.toBooleanOrNull, and a null from it also yields the default.
     */
    public static final boolean readBoolean(JsonObject json, String key, boolean defaultBoolean) {
        Object jsonElement = json.get(key);
        JsonPrimitive jsonPrimitive;
        if (jsonElement instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive) jsonElement;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive != null) {
            // string primitives are not read as booleans
            JsonPrimitive literalPrimitive = null;
            if (!jsonPrimitive.isString()) {
                literalPrimitive = jsonPrimitive;
            }
            if (literalPrimitive != null) {
                Boolean value = JsonUtils.toBooleanOrNull(literalPrimitive);
                if (value != null) {
                    return value.booleanValue();
                }
            }
        }
        return defaultBoolean;
    }

    public static boolean readBooleanDefault(JsonObject json, String key, boolean defaultBoolean, int mask, Object marker) {
        // Same mask rule as readStringDefault, with false replacing the default when bit 2 is set.
        return readBoolean(json, key, (mask & 2) != 0 ? false : defaultBoolean);
    }

    /**
     * Mirrors readBoolean. {"n":"7"} returns defaultInt because the value is quoted, while {"n":7}
     * goes through JsonUtils.toIntOrNull and returns its result unless that is null.
     */
    public static final int readInt(JsonObject json, String key, int defaultInt) {
        Object jsonElement = json.get(key);
        JsonPrimitive jsonPrimitive;
        if (jsonElement instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive) jsonElement;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive != null) {
            // string primitives are not read as numbers
            JsonPrimitive literalPrimitive = null;
            if (!jsonPrimitive.isString()) {
                literalPrimitive = jsonPrimitive;
            }
            if (literalPrimitive != null) {
                Integer num = JsonUtils.toIntOrNull(literalPrimitive);
                if (num != null) {
                    return num.intValue();
                }
            }
        }
        return defaultInt;
    }

    /**
     * A missing key or non-array value gives an empty list rather than null. Every element that is
     * not a string primitive, including numbers, nested values and JSON null, is dropped while
     * order is kept; e.g. ["a", 1, null, "b"] yields ["a", "b"].
     */
    public static final List readStringList(JsonObject json, String key) {
        Object values = json.get(key);
        Iterable array;
        if (values instanceof JsonArray) {
            array = (JsonArray) values;
        } else {
            array = null;
        }
        // Substituting an empty iterable lets the single loop below serve both the missing and the
        // present case.
        Iterable elements = array == null ? ListFactory.emptyList() : array;
        ArrayList result = new ArrayList<>();
        for (JsonElement element : (Iterable<JsonElement>) elements) {
            JsonPrimitive jsonPrimitive;
            if (element instanceof JsonPrimitive) {
                jsonPrimitive = (JsonPrimitive) element;
            } else {
                jsonPrimitive = null;
            }
            String str;
            if (jsonPrimitive != null) {
                if (!jsonPrimitive.isString()) {
                    jsonPrimitive = null;
                }
                if (jsonPrimitive != null) {
                    str = jsonPrimitive.getContent();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if (str != null) {
                result.add(str);
            }
        }
        return result;
    }

    public static final List getStringList(JsonObject json, String key) {
        return readStringList(json, key);
    }

    /**
     * Keeps only JsonObject elements in array order; primitives and nested arrays are skipped
     * silently, and a missing or non-array key yields an empty list.
     */
    public static final List readObjectList(JsonObject json, String key) {
        Object values = json.get(key);
        Iterable array;
        if (values instanceof JsonArray) {
            array = (JsonArray) values;
        } else {
            array = null;
        }
        Iterable elements = array == null ? ListFactory.emptyList() : array;
        ArrayList result = new ArrayList<>();
        for (JsonElement element : (Iterable<JsonElement>) elements) {
            JsonObject jsonObject;
            if (element instanceof JsonObject) {
                jsonObject = (JsonObject) element;
            } else {
                jsonObject = null;
            }
            if (jsonObject != null) {
                result.add(jsonObject);
            }
        }
        return result;
    }

    public static final List getObjectList(JsonObject json, String key) {
        return readObjectList(json, key);
    }
}

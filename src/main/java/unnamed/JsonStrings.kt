// The app's readers for single JSON values, and the smaller reader objects that the files name
// beside JsonFields. Same rules as JsonFields: texts only from JSON strings, flags and numbers
// only from unquoted literals; anything else (missing, JSON null, wrong kind) gives null or the
// default. Each object holds only the members its callers use and delegates to JsonStrings or
// JsonFields. Members taking a JsonPrimitive are kotlinx.serialization.json's own readers
// (contentOrNull, booleanOrNull, intOrNull) under the names the files use.
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Each reader casts with as? first, so an object, an array or a null element gives null before any
 * content is read. JSON null is a JsonPrimitive whose isString is false, so it never counts as
 * text. Example: the quoted "42" gives stringOrNull "42" and intOrNull null, while the unquoted 42
 * gives intOrNull 42 and stringOrNull null.
 */
object JsonStrings {
    /** Text of a JSON string; null for anything else. */
    @JvmStatic fun stringOrNull(element: JsonElement?): String? = (element as? JsonPrimitive)?.takeIf { it.isString }?.content
    /** An unquoted true or false; null for anything else (also for the string "true"). */
    @JvmStatic fun booleanOrNull(element: JsonElement?): Boolean? = (element as? JsonPrimitive)?.takeIf { !it.isString }?.booleanOrNull
    /** An unquoted true; false for anything else. */
    @JvmStatic fun asBoolean(element: JsonElement?): Boolean = booleanOrNull(element) ?: false
    /** An unquoted whole number; null for anything else. */
    @JvmStatic fun intOrNull(element: JsonElement?): Int? = (element as? JsonPrimitive)?.takeIf { !it.isString }?.intOrNull

    /**
     * These seven names share the two readers above, so changing the rule in stringOrNull or
     * asBoolean changes every one of them. The JSON string "true" reads as the text "true" here,
     * but booleanOrFalse, toBoolean and getBoolean give false for it.
     */
    @JvmStatic fun asString(element: JsonElement?): String? = stringOrNull(element)
    @JvmStatic fun asStringOrNull(element: JsonElement?): String? = stringOrNull(element)
    @JvmStatic fun getStringOrNull(element: JsonElement?): String? = stringOrNull(element)
    @JvmStatic fun toStringOrNull(element: JsonElement?): String? = stringOrNull(element)
    @JvmStatic fun booleanOrFalse(element: JsonElement?): Boolean = asBoolean(element)
    @JvmStatic fun toBoolean(element: JsonElement?): Boolean = asBoolean(element)
    @JvmStatic fun getBoolean(element: JsonElement?): Boolean = asBoolean(element)
}

/**
 * readBoolean gives false both for a missing flag and for a quoted one, so callers can't tell
 * either apart from false. Where that matters, JsonStrings.booleanOrNull keeps the null.
 */
object JsonReaders {
    @JvmStatic fun readString(element: JsonElement?): String? = JsonStrings.stringOrNull(element)
    @JvmStatic fun readBoolean(element: JsonElement?): Boolean = JsonStrings.asBoolean(element)
}

/**
 * The member names match those on JsonStrings, so a caller can move between the two holders
 * without any change in results.
 */
object JsonStringHelper {
    @JvmStatic fun stringOrNull(element: JsonElement?): String? = JsonStrings.stringOrNull(element)
    @JvmStatic fun asStringOrNull(element: JsonElement?): String? = JsonStrings.stringOrNull(element)
    @JvmStatic fun asBoolean(element: JsonElement?): Boolean = JsonStrings.asBoolean(element)
}

/**
 * isTrue is true only for an unquoted true; the string "true", 1 and JSON null all give false.
 */
object JsonFlags {
    @JvmStatic fun isTrue(element: JsonElement?): Boolean = JsonStrings.asBoolean(element)
}

/**
 * A literal 0 and an unusable value both come back as 0, so callers can't tell a missing number
 * from zero.
 */
object JsonNumberHelper {
    /** An unquoted whole number; 0 for anything else. */
    @JvmStatic fun asInt(element: JsonElement?): Int = JsonStrings.intOrNull(element) ?: 0
}

/**
 * readLong is the one reader in this group that takes a key. It looks the value up through
 * JsonFields.fieldValue, then drops quoted values as JsonStrings.intOrNull does, so "123" in
 * quotes gives null and unquoted 123 gives 123.
 */
object JsonNumbers {
    /** An unquoted whole number under [key]; null for anything else (a fraction too). */
    fun readLong(json: JsonElement?, key: String): Long? =
        (JsonFields.fieldValue(json, key) as? JsonPrimitive)?.takeIf { !it.isString }?.longOrNull
}

/**
 * Unlike JsonStrings, the primitive members here don't check isString. A quoted "true" therefore
 * gives true from booleanOrNull, and contentOrNull gives "5" for an unquoted 5; only JSON null
 * gives null.
 */
object JsonValues {
    /** kotlinx `JsonPrimitive.contentOrNull`. */
    @JvmStatic fun stringOrNull(primitive: JsonPrimitive?): String? = primitive?.contentOrNull
    /** kotlinx `JsonPrimitive.booleanOrNull`. */
    @JvmStatic fun booleanOrNull(primitive: JsonPrimitive): Boolean? = primitive.booleanOrNull
    /**
     * toBooleanOrNull is a second name for booleanOrNull above and has the same rules.
     */
    @JvmStatic fun toBooleanOrNull(primitive: JsonPrimitive): Boolean? = primitive.booleanOrNull

    /**
     * getString and getText make the same call, so both give the same text for a key.
     */
    fun getString(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    fun getText(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    fun getBoolean(json: JsonElement?, key: String): Boolean = JsonFields.getBoolean(json, key)
    fun getBooleanOrNull(json: JsonElement?, key: String): Boolean? = JsonFields.getBooleanOrNull(json, key)
    fun getObjects(element: JsonElement?): List<JsonObject> = JsonFields.getObjects(element)
}

/**
 * asObject and asJsonObject are the same call. asJsonArray returns a List of elements taken from
 * JsonFields.array, not a JsonArray.
 */
object JsonUtils {
    @JvmStatic fun getString(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    @JvmStatic fun getInt(json: JsonElement?, key: String): Int = JsonFields.getInt(json, key)
    @JvmStatic fun getBoolean(json: JsonElement?, key: String): Boolean = JsonFields.getBoolean(json, key)
    @JvmStatic fun asObject(element: JsonElement?): JsonObject? = JsonFields.asObject(element)
    @JvmStatic fun asJsonObject(element: JsonElement?): JsonObject? = JsonFields.asObject(element)
    @JvmStatic fun asObjectList(element: JsonElement?): List<JsonObject> = JsonFields.getObjects(element)
    @JvmStatic fun asJsonArray(element: JsonElement?): List<JsonElement> = JsonFields.array(element)
    /** kotlinx `JsonPrimitive(String?)`. */
    @JvmStatic fun primitive(value: String?): JsonPrimitive = JsonPrimitive(value)
    /**
     * encode builds the same value as primitive. A null string becomes JSON null rather than an
     * empty string, as kotlinx JsonPrimitive(String?) does.
     */
    @JvmStatic fun encode(value: String?): JsonPrimitive = JsonPrimitive(value)
    /** kotlinx `JsonPrimitive.intOrNull` / `booleanOrNull`. */
    @JvmStatic fun toIntOrNull(primitive: JsonPrimitive): Int? = primitive.intOrNull
    @JvmStatic fun toBooleanOrNull(primitive: JsonPrimitive): Boolean? = primitive.booleanOrNull
    /**
     * Despite its name, toBoolean returns Boolean?, so callers must handle null when the content
     * isn't a boolean.
     */
    @JvmStatic fun toBoolean(primitive: JsonPrimitive): Boolean? = primitive.booleanOrNull
}

/**
 * Each member forwards to the JsonFields member of the same meaning with no extra checks.
 */
object JsonAccess {
    @JvmStatic fun getString(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    @JvmStatic fun asObject(element: JsonElement?): JsonObject? = JsonFields.asObject(element)
    @JvmStatic fun asArray(element: JsonElement?): List<JsonElement> = JsonFields.array(element)
}

object JsonHelper {
    @JvmStatic fun string(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    @JvmStatic fun doubleOrNull(json: JsonElement?, key: String): Double? = JsonFields.getDoubleOrNull(json, key)
    @JvmStatic fun obj(element: JsonElement?): JsonObject? = JsonFields.asObject(element)
    @JvmStatic fun array(element: JsonElement?): List<JsonElement> = JsonFields.array(element)
    fun getString(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    fun asObject(element: JsonElement?): JsonObject? = JsonFields.asObject(element)
}

object JsonHelpers {
    fun getString(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    fun optString(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    fun getBoolean(json: JsonElement?, key: String): Boolean = JsonFields.getBoolean(json, key)
    fun getInt(json: JsonElement?, key: String): Int = JsonFields.getInt(json, key)
    /** Nullable, unlike JsonFields.optInt (EarningsPeriod reads agentur/nachtIn into Integer fields). */
    fun optInt(json: JsonElement?, key: String): Int? = JsonFields.getIntOrNull(json, key)
    fun asObject(element: JsonElement?): JsonObject? = JsonFields.asObject(element)
    fun asObjectList(element: JsonElement?): List<JsonObject> = JsonFields.getObjects(element)
}

/**
 * getString, string, readString and getOptionalString all make the same call. Only
 * readStringOrNull and getNullableString use getStringOrNull, which can return null.
 */
object JsonReader {
    @JvmStatic fun getString(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    @JvmStatic fun string(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    @JvmStatic fun readString(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    @JvmStatic fun getOptionalString(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    @JvmStatic fun readStringOrNull(json: JsonElement?, key: String): String? = JsonFields.getStringOrNull(json, key)
    @JvmStatic fun getNullableString(json: JsonElement?, key: String): String? = JsonFields.getStringOrNull(json, key)
    /**
     * getList returns the texts under the key, as read by JsonFields.getStringList.
     */
    @JvmStatic fun getList(json: JsonElement?, key: String): List<String> = JsonFields.getStringList(json, key)
    @JvmStatic fun getBoolean(json: JsonElement?, key: String): Boolean = JsonFields.getBoolean(json, key)
    @JvmStatic fun boolean(json: JsonElement?, key: String): Boolean = JsonFields.getBoolean(json, key)
    @JvmStatic fun readBoolean(json: JsonElement?, key: String): Boolean = JsonFields.getBoolean(json, key)
    /** The flag under [key] is an unquoted true (AccountLinks: "kontenVoll", "nurEinKonto"). */
    @JvmStatic fun hasValue(json: JsonElement?, key: String): Boolean = JsonFields.getBoolean(json, key)
    @JvmStatic fun getBooleanOrNull(json: JsonElement?, key: String): Boolean? = JsonFields.getBooleanOrNull(json, key)
    /**
     * getInteger keeps the null from JsonFields.getIntOrNull, so callers can tell a missing number
     * apart from zero.
     */
    @JvmStatic fun getInteger(json: JsonElement?, key: String): Int? = JsonFields.getIntOrNull(json, key)
    @JvmStatic fun asObject(element: JsonElement?): JsonObject? = JsonFields.asObject(element)
    @JvmStatic fun obj(element: JsonElement?): JsonObject? = JsonFields.asObject(element)
    @JvmStatic fun asObjectList(element: JsonElement?): List<JsonObject> = JsonFields.getObjects(element)
    @JvmStatic fun getObjects(element: JsonElement?): List<JsonObject> = JsonFields.getObjects(element)
}

/**
 * bool returns Boolean?, unlike the getBoolean readers in the other holders, so a missing or
 * non-boolean flag stays visible to the caller as null.
 */
object JsonHilfe {
    @JvmStatic fun text(json: JsonElement?, key: String): String = JsonFields.getString(json, key)
    @JvmStatic fun bool(json: JsonElement?, key: String): Boolean? = JsonFields.getBooleanOrNull(json, key)
    @JvmStatic fun objekte(element: JsonElement?): List<JsonObject> = JsonFields.getObjects(element)
}

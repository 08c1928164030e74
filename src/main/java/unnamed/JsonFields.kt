// The app's readers for fields of the server's JSON objects, written from their callers. One rule
// set for all: a missing key, JSON null, a value of the wrong kind or a receiver that is not a
// JSON object gives the default ("", false, 0) or null in the *OrNull readers. Texts are read
// only from JSON strings, flags and numbers only from unquoted literals (as JsonFieldReader
// documents): {"a": 5} read as text and {"b": "true"} read as flag both give the default.
// Many names stand for one reader (the files were written against several spellings); each
// other name delegates in one line to the reader it means.
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

object JsonFields {
    /** Other names of [JsonFields] itself (`JsonFields.instance`, `JsonFields.reader`). */
    @JvmField val instance: JsonFields = this
    @JvmField val reader: JsonFields = this

    // --- one value ---

    /** The value under [key], or null when [json] is not a JSON object or lacks the key. */
    @JvmStatic fun fieldValue(json: JsonElement?, key: String): JsonElement? = (json as? JsonObject)?.get(key)

    private fun primitive(json: JsonElement?, key: String): JsonPrimitive? = fieldValue(json, key) as? JsonPrimitive
    private fun literal(json: JsonElement?, key: String): JsonPrimitive? = primitive(json, key)?.takeIf { !it.isString }

    /** Text of a JSON string; null otherwise. */
    @JvmStatic fun getStringOrNull(json: JsonElement?, key: String): String? = primitive(json, key)?.takeIf { it.isString }?.content
    /** Text of a JSON string; "" otherwise. */
    @JvmStatic fun getString(json: JsonElement?, key: String): String = getStringOrNull(json, key) ?: ""
    /** Text of a JSON string; [default] otherwise (CallStatus: `getString(json, "meinStand", "weg")`). */
    @JvmStatic fun getString(json: JsonElement?, key: String, default: String?): String? = getStringOrNull(json, key) ?: default
    /** Compiled-default shape: mask bit 2 replaces [default] by "". The marker is ignored. */
    @JvmStatic fun getString(json: JsonElement?, key: String, default: String?, mask: Int, marker: Any?): String? =
        getString(json, key, if (mask and 2 != 0) "" else default)
    /** Content of any primitive but JSON null, so a number such as an IMAP uid comes as its text. */
    @JvmStatic fun getRawString(json: JsonElement?, key: String): String? =
        primitive(json, key)?.takeIf { it !is JsonNull }?.content
    /** Strings of the array under [key]; other elements are left out, a missing array gives an empty list. */
    @JvmStatic fun getStringList(json: JsonElement?, key: String): List<String> =
        array(fieldValue(json, key)).mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content }

    @JvmStatic fun getBooleanOrNull(json: JsonElement?, key: String): Boolean? = literal(json, key)?.booleanOrNull
    @JvmStatic fun getBoolean(json: JsonElement?, key: String): Boolean = getBooleanOrNull(json, key) ?: false
    @JvmStatic fun getBoolean(json: JsonElement?, key: String, default: Boolean): Boolean = getBooleanOrNull(json, key) ?: default
    /** Compiled-default shape: mask bit 2 makes the default false. The marker is ignored. */
    @JvmStatic fun getBoolean(json: JsonElement?, key: String, default: Boolean, mask: Int, marker: Any?): Boolean =
        getBoolean(json, key, if (mask and 2 != 0) false else default)

    @JvmStatic fun getIntOrNull(json: JsonElement?, key: String): Int? = literal(json, key)?.intOrNull
    @JvmStatic fun getInt(json: JsonElement?, key: String): Int = getIntOrNull(json, key) ?: 0
    @JvmStatic fun getInt(json: JsonElement?, key: String, default: Int): Int = getIntOrNull(json, key) ?: default

    @JvmStatic fun getDoubleOrNull(json: JsonElement?, key: String): Double? = literal(json, key)?.doubleOrNull
    @JvmStatic fun getDouble(json: JsonElement?, key: String): Double = getDoubleOrNull(json, key) ?: 0.0

    // --- one element ---

    /** The element as JSON object, or null. */
    @JvmStatic fun asObject(element: JsonElement?): JsonObject? = element as? JsonObject
    /** All elements of a JSON array; anything else gives an empty list. */
    @JvmStatic fun array(element: JsonElement?): List<JsonElement> = (element as? JsonArray) ?: emptyList()
    /** The JSON objects of an array in their order; other elements are left out. */
    @JvmStatic fun getObjects(element: JsonElement?): List<JsonObject> = array(element).filterIsInstance<JsonObject>()
    /** The JSON objects of the array under [key] (CallStatus). */
    @JvmStatic fun getObjectList(json: JsonElement?, key: String): List<JsonObject> = getObjects(fieldValue(json, key))

    /** `JsonFields.matches(e.code(), "unklar")`: the value equals the expected text. */
    @JvmStatic fun matches(value: String?, expected: String): Boolean = value == expected

    /** Writes a text field (kotlinx `JsonObjectBuilder.put`); null is written as JSON null. */
    @JvmStatic fun put(builder: JsonObjectBuilder, key: String, value: String?): JsonElement? = builder.put(key, value)

    // --- other names for the readers above ---

    @JvmStatic fun string(json: JsonElement?, key: String): String = getString(json, key)
    @JvmStatic fun optString(json: JsonElement?, key: String): String = getString(json, key)
    @JvmStatic fun getOptionalString(json: JsonElement?, key: String): String = getString(json, key)
    @JvmStatic fun readString(json: JsonElement?, key: String): String = getString(json, key)
    @JvmStatic fun readText(json: JsonElement?, key: String): String = getString(json, key)
    @JvmStatic fun readField(json: JsonElement?, key: String): String = getString(json, key)
    @JvmStatic fun readIdentifier(json: JsonElement?, key: String): String = getString(json, key)
    @JvmStatic fun stringField(json: JsonElement?, key: String): String = getString(json, key)
    @JvmStatic fun stringOrEmpty(json: JsonElement?, key: String): String = getString(json, key)
    @JvmStatic fun requireString(json: JsonElement?, key: String): String = getString(json, key)
    @JvmStatic fun getRequiredString(json: JsonElement?, key: String): String = getString(json, key)
    @JvmStatic fun stringOrNull(json: JsonElement?, key: String): String? = getStringOrNull(json, key)
    @JvmStatic fun getNullableString(json: JsonElement?, key: String): String? = getStringOrNull(json, key)
    @JvmStatic fun optionalString(json: JsonElement?, key: String): String? = getStringOrNull(json, key)
    @JvmStatic fun field(json: JsonElement?, key: String): String? = getStringOrNull(json, key)
    @JvmStatic fun stringList(json: JsonElement?, key: String): List<String> = getStringList(json, key)
    @JvmStatic fun getList(json: JsonElement?, key: String): List<String> = getStringList(json, key)

    @JvmStatic fun optBoolean(json: JsonElement?, key: String): Boolean = getBoolean(json, key)
    @JvmStatic fun readBoolean(json: JsonElement?, key: String): Boolean = getBoolean(json, key)
    @JvmStatic fun bool(json: JsonElement?, key: String): Boolean = getBoolean(json, key)
    @JvmStatic fun booleanOrFalse(json: JsonElement?, key: String): Boolean = getBoolean(json, key)
    @JvmStatic fun isTrue(json: JsonElement?, key: String): Boolean = getBoolean(json, key)
    @JvmStatic fun boolOrNull(json: JsonElement?, key: String): Boolean? = getBooleanOrNull(json, key)
    @JvmStatic fun booleanOrNull(json: JsonElement?, key: String): Boolean? = getBooleanOrNull(json, key)
    @JvmStatic fun readBooleanOrNull(json: JsonElement?, key: String): Boolean? = getBooleanOrNull(json, key)
    @JvmStatic fun boolField(json: JsonElement?, key: String): Boolean? = getBooleanOrNull(json, key)

    @JvmStatic fun optInt(json: JsonElement?, key: String): Int = getInt(json, key)
    @JvmStatic fun intValue(json: JsonElement?, key: String): Int = getInt(json, key)
    @JvmStatic fun optIntOrNull(json: JsonElement?, key: String): Int? = getIntOrNull(json, key)
    @JvmStatic fun intOrNull(json: JsonElement?, key: String): Int? = getIntOrNull(json, key)
    @JvmStatic fun getInteger(json: JsonElement?, key: String): Int? = getIntOrNull(json, key)
    @JvmStatic fun getOptionalInt(json: JsonElement?, key: String): Int? = getIntOrNull(json, key)
    @JvmStatic fun readInt(json: JsonElement?, key: String): Int? = getIntOrNull(json, key)

    @JvmStatic fun doubleOrNull(json: JsonElement?, key: String): Double? = getDoubleOrNull(json, key)
    @JvmStatic fun readDouble(json: JsonElement?, key: String): Double? = getDoubleOrNull(json, key)

    @JvmStatic fun asObjectOrNull(element: JsonElement?): JsonObject? = asObject(element)
    @JvmStatic fun objectOrNull(element: JsonElement?): JsonObject? = asObject(element)
    @JvmStatic fun getObject(element: JsonElement?): JsonObject? = asObject(element)
    @JvmStatic fun getObjectOrNull(element: JsonElement?): JsonObject? = asObject(element)

    @JvmStatic fun arrayElements(element: JsonElement?): List<JsonElement> = array(element)

    @JvmStatic fun objects(element: JsonElement?): List<JsonObject> = getObjects(element)
    @JvmStatic fun objectList(element: JsonElement?): List<JsonObject> = getObjects(element)
    @JvmStatic fun getObjectList(element: JsonElement?): List<JsonObject> = getObjects(element)
    @JvmStatic fun readObjects(element: JsonElement?): List<JsonObject> = getObjects(element)
    @JvmStatic fun asObjects(element: JsonElement?): List<JsonObject> = getObjects(element)
    @JvmStatic fun asObjectList(element: JsonElement?): List<JsonObject> = getObjects(element)
    @JvmStatic fun asIterable(element: JsonElement?): List<JsonObject> = getObjects(element)
    @JvmStatic fun getArray(element: JsonElement?): List<JsonObject> = getObjects(element)
    @JvmStatic fun asArray(element: JsonElement?): List<JsonObject> = getObjects(element)
    @JvmStatic fun readList(element: JsonElement?): List<JsonObject> = getObjects(element)
    @JvmStatic fun parseList(element: JsonElement?): List<JsonObject> = getObjects(element)
}

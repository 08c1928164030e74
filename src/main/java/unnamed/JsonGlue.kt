// Joins the names the files use to the real kotlinx.serialization.json library (and okhttp3/okio
// where a file names one of its static members under another name). Each member below forwards to
// the real library member with the same meaning; nothing here has behaviour of its own.
@file:Suppress("INVISIBLE_REFERENCE") // okhttp 5 keeps readBomAsCharset internal

package unnamed

import java.io.Closeable
import java.nio.charset.Charset
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonBuilder as RealJsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElement as RealJsonElement
import kotlinx.serialization.json.JsonObject as RealJsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonObjectBuilder as RealJsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonPrimitive as RealJsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.put as realPut
import okhttp3.internal.closeQuietly
import okhttp3.internal.readBomAsCharset
import okio.BufferedSource

/** kotlinx.serialization.json.JsonElementKt (short name). */
object sf6 {
    /** JsonPrimitive(String?) */
    @JvmStatic fun c(value: String?): JsonPrimitive = JsonPrimitive(value)
    /** JsonPrimitive.booleanOrNull */
    @JvmStatic fun d(primitive: JsonPrimitive): Boolean? = primitive.booleanOrNull
    /** JsonPrimitive.doubleOrNull */
    @JvmStatic fun f(primitive: JsonPrimitive): Double? = primitive.doubleOrNull
    /** JsonPrimitive.longOrNull */
    @JvmStatic fun h(primitive: JsonPrimitive): Long? = primitive.longOrNull
}

/** kotlinx.serialization.json.JsonElementKt, real class name with short member names. */
object JsonElementKt {
    /** JsonPrimitive.booleanOrNull */
    @JvmStatic fun d(primitive: JsonPrimitive): Boolean? = primitive.booleanOrNull
    /** JsonPrimitive.doubleOrNull */
    @JvmStatic fun f(primitive: JsonPrimitive): Double? = primitive.doubleOrNull
    /** JsonPrimitive.intOrNull */
    @JvmStatic fun g(primitive: JsonPrimitive): Int? = primitive.intOrNull
    /** JsonPrimitive.booleanOrNull, under its real Java name */
    @JvmStatic fun getBooleanOrNull(primitive: JsonPrimitive): Boolean? = primitive.booleanOrNull
}

/** kotlinx.serialization.json.JsonElementBuildersKt (short name). */
object rf6 {
    /** JsonArrayBuilder.add(String?) */
    @JvmStatic fun a(builder: JsonArrayBuilder, value: String?): Boolean = builder.add(value)
    /** JsonObjectBuilder.put(key, Boolean?) */
    @JvmStatic fun b(builder: JsonObjectBuilder, key: String, value: Boolean?): JsonElement? = builder.put(key, value)
    /** JsonObjectBuilder.put(key, Number?) */
    @JvmStatic fun c(builder: JsonObjectBuilder, key: String, value: Number?): JsonElement? = builder.put(key, value)
    /** JsonObjectBuilder.put(key, String?) */
    @JvmStatic fun d(builder: JsonObjectBuilder, key: String, value: String?): JsonElement? = builder.put(key, value)
}

/** kotlinx.serialization.json.JsonElementBuildersKt.put, readable member names. */
object JsonBuilders {
    @JvmStatic fun putString(builder: JsonObjectBuilder, key: String, value: String?): JsonElement? = builder.put(key, value)
    @JvmStatic fun putBoolean(builder: JsonObjectBuilder, key: String, value: Boolean?): JsonElement? = builder.put(key, value)
}

/** kotlinx.serialization.json.JsonElementBuildersKt.put(String?), readable member name. */
object JsonBuilderHelper {
    @JvmStatic fun set(builder: JsonObjectBuilder, key: String, value: String?): JsonElement? = builder.put(key, value)
}

/** kotlinx.serialization.json.JsonElementBuildersKt.put, readable member names. */
object JsonFields2 {
    @JvmStatic fun putString(builder: JsonObjectBuilder, key: String, value: String?): JsonElement? = builder.put(key, value)
    @JvmStatic fun putBoolean(builder: JsonObjectBuilder, key: String, value: Boolean?): JsonElement? = builder.put(key, value)
    @JvmStatic fun putInt(builder: JsonObjectBuilder, key: String, value: Number?): JsonElement? = builder.put(key, value)
}

/** kotlinx.serialization.json.JsonKt: Json(from, builderAction) in its compiled `$default` shape. */
object hg6 {
    /** Json$default: mask bit 0 set = `from` takes its default, Json.Default. */
    @JvmStatic fun b(from: Json?, builderAction: (JsonBuilder) -> Unit, mask: Int, marker: Any?): Json =
        Json(if (mask and 1 != 0) Json.Default else from!!, builderAction)
}

/** kotlinx.serialization.json.Json (short name): `hf6.d` = Json.Default, `.e(s)` = parseToJsonElement. */
object hf6 {
    @JvmField val d = Default()
    class Default internal constructor() {
        fun e(string: String): JsonElement = Json.Default.parseToJsonElement(string)
    }
}

/** Json.Default.parseToJsonElement under a readable name: `JsonParser.DEFAULT.parse(s)` / `JsonParser.parse(s)`. */
object JsonParser {
    @JvmField val DEFAULT: JsonParser = this
    fun parse(string: String): JsonElement = Json.Default.parseToJsonElement(string)
}

// --- okhttp3 (ResponsePayload.java, the app's copy of okhttp3.ResponseBody) ---

/** okhttp3.internal.Util.closeQuietly(Closeable) under a readable holder name. */
object IoUtils {
    @JvmStatic fun closeQuietly(closeable: Closeable) = closeable.closeQuietly()
}

/** okhttp3.internal.Util.readBomAsCharset(BufferedSource, Charset) under a readable name. */
object BomDetector {
    @JvmStatic fun detectCharset(source: BufferedSource, default: Charset): Charset = source.readBomAsCharset(default)
}

/** okhttp3.Credentials.basic(username, password, charset) under a readable holder name (BasicProxyAuthenticator.java). */
object CredentialsEncoder {
    @JvmStatic fun basic(username: String, password: String, charset: Charset): String =
        okhttp3.Credentials.basic(username, password, charset)
}

// --------------------------------------------------------------------------------------------------------------
// Joins the names the Kotlin files use to the real kotlinx.serialization.json library: typealiases
// for the short and stand-in type names, forwarding extensions for members called under other
// names, and the few top-level kotlinx.serialization.json functions the files call without an
// import. Only what the files use; nothing here has behaviour of its own.
// --- short names (EncryptedImageShare.kt, WebRtcSession.kt, CallManager.kt, LogoManager.kt) ---
typealias qg6 = kotlinx.serialization.json.JsonObject
typealias ug6 = kotlinx.serialization.json.JsonPrimitive
typealias lf6 = kotlinx.serialization.json.JsonBuilder

// --- readable stand-ins and real names used without import (AdminApi.kt, MailRepository.kt,
// PersonFetcher.kt, ReminderSendCoroutine.kt, FetchFirstSuspend.kt, MapItemsSuspend.kt, MergeItemsSuspend.kt) ---
typealias JsonObject = kotlinx.serialization.json.JsonObject
typealias JsonElement = kotlinx.serialization.json.JsonElement
typealias JsonPrimitive = kotlinx.serialization.json.JsonPrimitive
typealias JsonArray = kotlinx.serialization.json.JsonArray
typealias JsonMap = kotlinx.serialization.json.JsonObject

/** JsonPrimitive.content (`ug6.e()`). */
fun RealJsonPrimitive.e(): String = content

/** JsonBuilder.ignoreUnknownKeys (`lf6.c(true)`; see doubtful note in json.json). */
fun RealJsonBuilder.c(value: Boolean) { ignoreUnknownKeys = value }

/**
 * `rg6()`: the JsonObjectBuilder constructor. It is `@PublishedApi internal` in Kotlin but public
 * in bytecode, so it is reached through its public Java constructor.
 */
fun rg6(): RealJsonObjectBuilder = objectBuilderConstructor.newInstance()
private val objectBuilderConstructor = RealJsonObjectBuilder::class.java.getConstructor()
private val objectBuilderBuild = RealJsonObjectBuilder::class.java.getMethod("build")

/** JsonObjectBuilder.put(key, element) (`rg6.b`). */
fun RealJsonObjectBuilder.b(key: String, element: RealJsonElement): RealJsonElement? = put(key, element)
/** JsonObjectBuilder.build() (`rg6.a`), `@PublishedApi internal` in Kotlin, public in bytecode. */
fun RealJsonObjectBuilder.a(): RealJsonObject = objectBuilderBuild.invoke(this) as RealJsonObject

/** JsonObjectBuilder.put(key, String?) under a readable name (AdminApi.kt). */
fun RealJsonObjectBuilder.putString(key: String, value: String?): RealJsonElement? = realPut(key, value)

// Top-level kotlinx.serialization.json functions the files call without importing them.
fun buildJsonObject(builderAction: RealJsonObjectBuilder.() -> Unit): RealJsonObject =
    kotlinx.serialization.json.buildJsonObject(builderAction)
fun RealJsonObjectBuilder.put(key: String, value: String?): RealJsonElement? = realPut(key, value)
fun RealJsonObjectBuilder.put(key: String, value: Number?): RealJsonElement? = realPut(key, value)
fun RealJsonObjectBuilder.put(key: String, value: Boolean?): RealJsonElement? = realPut(key, value)
fun JsonPrimitive(value: String?): RealJsonPrimitive = kotlinx.serialization.json.JsonPrimitive(value)
fun JsonPrimitive(value: Number?): RealJsonPrimitive = kotlinx.serialization.json.JsonPrimitive(value)

/** OkHttp's ResponseBody.charset(): the content type's charset, else UTF-8. */
object MediaTypes {
    @JvmStatic fun charset(contentType: okhttp3.MediaType?): java.nio.charset.Charset =
        contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
}

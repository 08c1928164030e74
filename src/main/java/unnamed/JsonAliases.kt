// Joins the names the Kotlin files use to the real kotlinx.serialization.json library: typealiases
// for the short and stand-in type names, forwarding extensions for members called under other
// names, and the few top-level kotlinx.serialization.json functions the files call without an
// import. Only what the files use; nothing here has behaviour of its own.
package unnamed

import kotlinx.serialization.json.JsonBuilder as RealJsonBuilder
import kotlinx.serialization.json.JsonElement as RealJsonElement
import kotlinx.serialization.json.JsonObject as RealJsonObject
import kotlinx.serialization.json.JsonObjectBuilder as RealJsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive as RealJsonPrimitive
import kotlinx.serialization.json.put as realPut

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

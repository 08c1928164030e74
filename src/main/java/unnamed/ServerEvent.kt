package unnamed

import kotlinx.serialization.json.JsonObject

/** Ein Ereignis aus dem Ereignis-Strom des Servers: sein Thema (`event:`) und seine Daten (`data:`). */
class ServerEvent(private val type: String, private val payload: JsonObject) {
    fun type(): String = type

    fun payload(): JsonObject = payload
}

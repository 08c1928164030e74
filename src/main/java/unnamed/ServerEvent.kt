package unnamed

import kotlinx.serialization.json.JsonObject

/** Ein Ereignis aus dem Ereignis-Strom des Servers: sein Thema (`event:`) und seine Daten (`data:`). */
class ServerEvent(private val type: String, private val payload: JsonObject) {
    fun type(): String = type

    fun payload(): JsonObject = payload

    /** Das Thema unter dem Namen des NachrichtenRouter (MessageKind.fromCode). */
    fun code(): String = type
}

/** Ein Ereignis unter dem Namen des NachrichtenRouter. */
typealias GetMessage = ServerEvent

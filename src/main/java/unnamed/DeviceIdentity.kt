package unnamed

import java.util.UUID

/** Kennung dieses Geräts für die Anmeldung; sie gilt für die Laufzeit des Prozesses. */
object DeviceIdentity {
    private val id: String by lazy { UUID.randomUUID().toString() }

    fun current(): String = id

    /** Der Text des Servers, wenn er einen sagt, sonst der eigene. */
    fun orDefault(value: String?, fallback: String): String = value?.takeIf { it.isNotBlank() } ?: fallback
}

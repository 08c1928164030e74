package unnamed

import java.time.Instant
import java.time.OffsetDateTime

/** Anzeige eines Anwesenheitsstatus: die Farbstufe und das Lesen der Zeitpunkte des Servers. */
class StatusModel {

    /** Farbstufe eines Status: grün, Kulanz, rot, sonst leise. */
    enum class Tone { GUT, WARN, STOPP, LEISE }

    companion object {
        /** Ein ISO-Zeitpunkt des Servers in Millisekunden; null, wenn er fehlt oder nicht lesbar ist. */
        @JvmStatic
        fun parseMillis(value: String?): Long? {
            if (value.isNullOrBlank()) return null
            return try {
                OffsetDateTime.parse(value).toInstant().toEpochMilli()
            } catch (e: Exception) {
                try {
                    Instant.parse(value).toEpochMilli()
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}

package unnamed

import kotlinx.serialization.json.JsonElement
import java.util.UUID

/*
 * Die Teile einer Kündigung (Kuendigung, TerminationFormHelper), unter den Namen ihrer Aufrufer.
 */

/** Der Abschluss nach dem Vertragsende: Schlussmonat und die Fristen für Übersicht, Rechnung, Rückgabe. */
data class Settlement(val schlussMonat: String, val schlussBis: String, val rechnungBis: String, val rueckgabeBis: String)

/** Die Bestätigungsmail einer Kündigung: Stand ("gesendet", "fehler", …) und Zeit. */
data class Mail(val status: String, val sentAt: String) {
    companion object {
        fun parse(json: JsonElement?): Mail? =
            JsonFields.getObjectOrNull(json)?.let { Mail(JsonFields.getString(it, "status"), JsonFields.getString(it, "gesendetAm")) }
    }
}

/** Der Nachweis (Kündigungsschreiben) einer Kündigung. */
data class Proof(val name: String, val type: String) {
    companion object {
        fun parse(json: JsonElement?): Proof? =
            JsonFields.getObjectOrNull(json)?.let { Proof(JsonFields.getString(it, "name"), JsonFields.getString(it, "typ")) }
    }
}

/**
 * Die wählbaren Vertragsenden: das früheste, die angebotenen Termine, ob nur Monatsenden gehen und
 * bis wann jeder Tag wählbar ist.
 */
data class TerminationDates(val earliestDate: String, val allowedDates: List<String>, val isMonthEndOnly: Boolean, val freeUntil: String)

/** Der Stand des eigenen Vertrags: aktiv, bestätigt am, und eine laufende Kündigung. */
data class CancellationState(val isActive: Boolean, val confirmedAt: String?, val kuendigung: Kuendigung?)

/** Kennungen, mit denen der Server eine doppelt gesendete Bestätigung erkennt. */
object ClientIdGenerator {
    fun next(): String = UUID.randomUUID().toString()
}

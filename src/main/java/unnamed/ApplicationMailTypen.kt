package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Der Body einer Bewerbungs-Mail und die Antwort des Servers darauf (JSON). */
typealias MailPayload = JsonObject

/** Ein Vermerk zu einer Formular-Bewerbung als Aufgabe des ApplicationMailController. */
typealias ApplicationTask = ApplicationNote

/** Schlüssel des Zustands einer Aufgabe: der des Vermerks. */
val ApplicationNote.key: String get() = remarkKey

/** Die UID der Bewerbung, zu der der Vermerk gehört. */
val ApplicationNote.id: String get() = uid

/** Sperre der Aufgabe: die der Bewerbung (ihr Schlüssel wie [JobApplication.key]), sonst die des Vermerks. */
val ApplicationNote.lockKey: String get() = if (uid.isNotEmpty()) "$uidValidity:$uid" else remarkKey

/** An wen die Mail des Vermerks geht. */
val ApplicationNote.recipient: String get() = adresse

/** Der Stand des Vermerks ("erledigt", …). */
val ApplicationNote.status: String get() = stand

/** Eine Formular-Bewerbung, an die eine Mail geht: [key] ist uidValidity:uid, [id] die UID. */
data class JobApplication(val key: String, val id: String, val recipient: String, val name: String) {
    companion object {
        fun from(json: JsonObject): JobApplication {
            val uid = JsonFields.getString(json, "uid")
            return JobApplication(JsonFields.getString(json, "uidValidity") + ":" + uid, uid,
                JsonFields.getString(json, "email"), JsonFields.getString(json, "name"))
        }
    }
}

/** Eine gesendete Mail, wie die Seite sie nach dem Senden zeigt. */
data class SentMail(val recipient: String, val text: String, val folder: String)

/** Der Mail-Zustand einer Bewerbung. */
data class ItemState(
    val application: JobApplication,
    val sending: Boolean = false,
    val sent: Boolean = false,
    val sentMail: SentMail? = null,
    val error: String? = null,
    val pendingText: String? = null,
    val confirmation: String? = null,
    val task: ApplicationTask? = null,
)

/** Der Zustand einer Aktion zu einem Vermerk. */
data class ActionState(val running: Boolean = false, val message: String? = null, val done: Boolean = false)

/** Hält fest, für welche Bewerbung gerade eine Aktion läuft, über alle Seiten hinweg. */
class MailService private constructor() {
    private val laufend = ConcurrentHashMap.newKeySet<String>()

    fun isRunning(key: String): Boolean = key in laufend

    /** false, wenn für [key] schon etwas läuft; sonst läuft es ab jetzt. */
    fun canStart(key: String): Boolean = laufend.add(key)

    fun finish(key: String) {
        laufend.remove(key)
    }

    companion object {
        private val gemeinsam = MailService()

        fun default(): MailService = gemeinsam
    }
}

/** Texte für Fehler beim Senden, die mehr sagen als die allgemeine Meldung; null sonst. */
object ErrorTexts {
    fun describe(e: Throwable): String? = when {
        e is ApiException.Http && e.code == 409 -> "Für diese Bewerbung läuft gerade schon eine Aktion."
        e is ApiException.Http && e.code == 400 -> JsonFields.getStringOrNull(e.details, "fehler")
        else -> null
    }
}

/** Vermerk zu klären mit erlaubter Aktion: die Aktion lässt sich erneut ausführen. */
fun ApplicationActions.isRunnable(task: ApplicationTask): Boolean = isActionable(task)

/** Vermerk zu klären mit Kennung: sein Text lässt sich als Mail senden. */
fun ApplicationActions.isSendable(task: ApplicationTask): Boolean = hasNoteText(task)

/** Der Body einer Mail an [recipient] oder die Meldung, warum sie nicht geht (kein I/O). */
fun ApplicationActions.buildActionRequest(text: String, recipient: String, note: String, confirmed: Boolean): Pair<MailPayload?, String?> = when {
    text.isBlank() -> null to "Bitte einen Text eingeben."
    recipient.isBlank() -> null to "Für diese Bewerbung ist keine Adresse bekannt."
    else -> buildJsonObject {
        put("text", text.trim())
        put("an", recipient)
        if (note.isNotBlank()) put("notiz", note.trim())
        put("erneut", confirmed)
    } to null
}

/** Was nach dem Senden bleibt: Empfänger, Text und der Ordner, in den die Mail kam. */
fun ApplicationActions.sentRecord(result: MailPayload, text: String, application: JobApplication): SentMail =
    SentMail(JsonFields.getString(result, "an").ifEmpty { application.recipient }, text,
        JsonFields.getString(result, "ordner").ifEmpty { "Bewerbung (geantwortet)" })

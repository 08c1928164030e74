package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.eldano.dashboard.HlaAnwendung
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// Die Namen, unter denen die Schichtseite und ihre Teile die Schicht und ihre Zustände führen.

/** Eine Schicht (auch als Antrag: beantragt, stornoBeantragt …); [Shift] liest sie aus dem JSON. */
typealias Antrag = Shift
typealias Schicht = Shift

/** Der Zustand der Schichtseite: Listen, Woche, Plattformwahl (DataSyncManager.platforms). */
typealias SchichtenZustand = PlatformRepository

/** Der Zustand des Schichtformulars (Planen, Bearbeiten). */
typealias SchichtFormularStand = ConversationState

/** Ein Eintrag der Plattform-Legende einer Schichtzeile. */
typealias TabEntry = Platform

/** Eine Aktion im Menü einer Schichtzeile. */
typealias Join10 = ShiftAction

/** Die Nutzlast einer Themen-Meldung. */
typealias JsonPayload = JsonObject

/** Die Benachrichtigungen der Themen-Meldungen, über die App. */
val HlaAnwendung.stateHelper: StateHelper get() = StateHelper(this)

// Die Felder der Schicht unter den Namen der Schichtzeile und der Schichtliste.

/** Der Tag der Schicht (JJJJ-MM-TT), wenn kein Tagestext gebildet werden kann. */
val Shift.date: String get() = start.take(10)
val Shift.workerName: String get() = userName
val Shift.reason: String get() = rejectionReason
val Shift.shortNoticeInfo: String get() = lateCancellation
val Shift.shortNoticeCount: Int get() = shortCancellationCount
/** Die Kennung der Person, der die Schicht gehört. */
val Shift.owner: String get() = userId

/** Läuft die Schicht zum Zeitpunkt [now] (oder meldet der Server sie als laufend)? */
fun isRunning(shift: Antrag, now: Long): Boolean {
    if (shift.isRunning) return true
    val start = shift.startTimestamp ?: return false
    val end = shift.endTimestamp ?: return false
    return now in start until end
}

/** Ein Eintrag der Belegung (`/api/belegung`): wer von wann bis wann eingetragen ist. */
data class Appointment(
    val id: String,
    val userId: String,
    val name: String,
    val start: String,
    val end: String,
    val status: String,
    val isOwn: Boolean,
) {
    companion object {
        fun parse(array: JsonArray): List<Appointment> = JsonFields.getObjects(array).map {
            Appointment(
                JsonFields.getString(it, "id"),
                JsonFields.getString(it, "benutzerId"),
                JsonFields.getString(it, "name"),
                JsonFields.getString(it, "beginn"),
                JsonFields.getString(it, "ende"),
                JsonFields.getString(it, "status"),
                JsonFields.getBoolean(it, "eigene"),
            )
        }
    }
}

/** Eine Plattform aus `/api/plattformen` mit ihrem Schalter "aktiv". */
class PlattformStand(val platform: Platform, val isEnabled: Boolean) {
    /** Der Schlüssel, unter dem die Schichten die Plattform nennen (ihre Kennung). */
    val name: String get() = platform.id
}

/** Die Pfade der Schichtliste. */
object ShiftUrls {
    fun buildShiftUrl(range: Pair<*, *>): String = ShiftDates.INSTANCE.buildShiftUrl(range)
}

/** Der Stand der Uhr, zu dem die Erinnerungen zuletzt geplant wurden (auf die Minute). */
object RefreshClock {
    fun current(): Long = System.currentTimeMillis() / 60_000L
}

/** Sagt, ob ein Fehler mit einer erneuerten Anmeldung behoben werden kann. */
object ErrorClassifier {
    fun isRetryable(error: Throwable): Boolean = error is ApiException.Unauthorized && error.sessionExpired
}

/** Die Plattformwahl der Schichtliste. */
object TextUtil {
    /** Passt die Plattform [platformId] zur Wahl [key]? Eine leere Wahl passt zu allen. */
    fun matches(platformId: String, key: String, caseSensitive: Boolean): Boolean =
        key.isEmpty() || platformId.equals(key, ignoreCase = !caseSensitive)

    /** Die wählbaren Plattformen: für alle Sehenden die aktiven Plattformen, sonst die eigenen. */
    fun platformsFor(seesAll: Boolean, enabled: List<String>, own: List<Platform>): List<String> =
        if (seesAll) enabled else own.map { it.id }

    /**
     * Die gewählte Plattform: die gespeicherte, wenn sie noch wählbar ist; sonst für alle Sehenden
     * keine (alle), sonst die erste eigene.
     */
    fun resolvePlatform(saved: String, seesAll: Boolean, enabled: List<String>, own: List<Platform>): String {
        val available = platformsFor(seesAll, enabled, own)
        if (saved in available || (seesAll && saved.isEmpty())) return saved
        return if (seesAll) "" else available.firstOrNull().orEmpty()
    }
}

// Die eigenen Angaben ("ich") unter den Namen der Schichtliste.

/** Sieht und plant die Schichten aller (Admin, Master oder mit Verwaltungsrecht). */
val IchProfil.muted: Boolean get() = rolle == "admin" || rolle == "master" || canManage
val IchProfil.seesAllPlatforms: Boolean get() = muted
/** Die eigene Kennung; unter ihr stehen die gespeicherte Plattformwahl und die Erinnerungen. */
val IchProfil.platform: String get() = id
/** Der Zugang ist gesperrt: keine Schichten laden. */
val IchProfil.isFinished: Boolean get() = JsonFields.getBoolean(ich, "gesperrt")
/** Der Schichtplan wird gezeigt (schichtplanAnzeigen); sonst wird die Schichtliste geleert. */
val IchProfil.isLoading: Boolean get() = showShiftPlan
/** Ohne Schichtplan gibt es keine Plattformwahl. */
val IchProfil.isLimited: Boolean get() = !showShiftPlan

/** Die Activity hinter einem Context; null, wenn keine da ist. */
object ActivityLookup {
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}

/** Die App hinter dem ViewModel. */
val ChatViewModel.app: HlaAnwendung get() = getApplication()

/** Der Pfad der Schichten: für alle Sehenden der Zeitraum [range], sonst alle eigenen. */
fun ShiftService.Companion.requestKey(useDates: Boolean, range: Pair<*, *>): String =
    if (useDates) ShiftUrls.buildShiftUrl(range) else "/api/schichten"

val ShiftService.Zusatz.page: ShiftPage? get() = seite
val ShiftService.Zusatz.entries: List<Antrag>? get() = kurz

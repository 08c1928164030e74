package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import java.util.UUID
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/*
 * Die eigene Kündigung (KuendigungTeil): die Namen, die der Teil und Kuendigung.java rufen, auf
 * TerminationFormHelper, die Sitzung des ChatViewModel und /api/kuendigung gesetzt.
 */

/** Der Teil ist gegen das ViewModel der Oberfläche geschrieben. */
typealias DashboardViewModel = ChatViewModel

/** Ein Dokument zum Öffnen (Kündigungsbestätigung): Titel, Adresse, unterschreibbar. */
typealias DocumentRequest = ErrorState

/** Die Kündigung, wie der Server sie liefert. */
typealias Termination = Kuendigung

val Kuendigung.endsOn: String get() = effectiveOn
val Kuendigung.confirmationUrl: String get() = confirmationAddress
val Kuendigung.hints: List<String> get() = notes

/**
 * Der Vertrag, der sich kündigen lässt, mit seinen Terminen ("vertrag" in /api/kuendigung):
 * frühestes Ende, die wählbaren Enden, ob nur Monatsenden gehen, bis wann jeder Tag geht, die
 * Vertragsbedingungen, die Kennenlernphase und die Hinweise zur Kündigung.
 */
class TerminationDates(
    val earliestDate: String,
    val allowedDates: List<String>,
    val isMonthEndOnly: Boolean,
    val freeUntil: String,
    val terms: String,
    val inTrial: Boolean,
    val trialEnd: String,
    val hints: List<String>,
) {
    val earliestEnd: String get() = earliestDate
    val endDates: List<String> get() = allowedDates

    companion object {
        fun parse(json: JsonElement?): TerminationDates? {
            val obj = JsonFields.asObject(json) ?: return null
            return TerminationDates(
                JsonFields.getString(obj, "fruehestens"),
                JsonFields.getStringList(obj, "termine"),
                JsonFields.getBoolean(obj, "nurMonatsende"),
                JsonFields.getString(obj, "freiBis"),
                JsonFields.getString(obj, "bedingungen"),
                JsonFields.getBoolean(obj, "kennenlernphase"),
                JsonFields.getString(obj, "kennenlernBis"),
                Kuendigung.Companion().parseNotes(obj["hinweise"]),
            )
        }
    }
}

/** Was /api/kuendigung liefert: der kündbare Vertrag, die laufende Kündigung, die früheren. */
class TerminationStatus(val contract: TerminationDates?, val current: Termination?, val history: List<Termination>) {
    companion object {
        fun parse(json: JsonElement?): TerminationStatus? {
            val obj = JsonFields.asObject(json) ?: return null
            return TerminationStatus(
                TerminationDates.parse(obj["vertrag"]),
                Kuendigung.Companion().parse(obj["aktuell"]),
                Kuendigung.Companion().parseList(obj["frueher"] ?: JsonObject(emptyMap())),
            )
        }
    }
}

/** Der Stand einer Kündigung in der Verwaltung: wirksam, bestätigt am, die Kündigung. */
class CancellationState(val isActive: Boolean, val confirmedAt: String?, val kuendigung: Kuendigung?)

/** Die Bestätigungsmail einer Kündigung ("mail": status gesendet/fehler). */
class Mail(val status: String) {
    companion object {
        @JvmStatic
        fun parse(json: JsonElement?): Mail? = JsonFields.asObject(json)?.let { Mail(JsonFields.getString(it, "status")) }
    }
}

/** Der Nachweis einer eingetragenen Kündigung ("nachweis": dateiname). */
class Proof(val fileName: String) {
    companion object {
        @JvmStatic
        fun parse(json: JsonElement?): Proof? = JsonFields.asObject(json)?.let { Proof(JsonFields.getString(it, "dateiname")) }
    }
}

/** Der Abschluss nach dem Vertragsende: letzter Monat, Fristen für Rechnung und Rückgabe. */
data class Settlement(val finalMonth: String, val finalUntil: String, val invoiceUntil: String, val returnUntil: String)

/** Die Schnittstelle der Kündigung über die drei Wege des Repositorys (lesen, senden, Sammelsenden). */
class TerminationApi(
    private val fetch: suspend (String) -> JsonElement?,
    private val send: suspend (String, String, JsonObject?) -> JsonElement?,
    private val sendBatch: suspend (String, List<*>, List<*>) -> JsonElement?,
) {
    suspend fun loadStatus(): TerminationStatus? = TerminationStatus.parse(fetch("/api/kuendigung"))

    suspend fun submit(request: JsonObject): Termination? = Kuendigung.Companion().parse(send("POST", "/api/kuendigung", request))
}

/** Die Eingaben des Kündigungsformulars; sie bleiben, solange das ViewModel lebt. */
class TerminationForm {
    var endDate by mutableStateOf("")
    var reason by mutableStateOf("")
    var requestId by mutableStateOf(RequestIds.newId())
    var message by mutableStateOf<String?>(null)
    var messageIsSuccess by mutableStateOf(false)
    var isSending by mutableStateOf(false)
}

/** Was der Kündigungsteil vom ViewModel braucht: Formular, Neuladen, die Wege zum Server. */
class KuendigungRepository(private val viewModel: ChatViewModel) : AutoCloseable {
    val terminationForm = TerminationForm()
    var refreshKey by mutableIntStateOf(0)

    suspend fun fetch(path: String): JsonElement? = viewModel.preferences.getApiClient().get(path).body

    suspend fun send(method: String, path: String, body: JsonObject?): JsonElement? =
        viewModel.preferences.sendRequest(method, path, body)

    suspend fun sendBatch(path: String, first: List<*>, second: List<*>, body: JsonObject?): JsonElement? =
        viewModel.preferences.sendRequest("POST", path, body)

    override fun close() {}
}

/** Das Repository hält der ViewModel selbst, so geht es mit ihm (ein Verweis von außen hielte beide). */
val ChatViewModel.repository: KuendigungRepository
    get() = getCloseable(KUENDIGUNG_REPOSITORY) ?: KuendigungRepository(this).also { addCloseable(KUENDIGUNG_REPOSITORY, it) }

private const val KUENDIGUNG_REPOSITORY = "kuendigung"

/** Eine neue Kennung je Anfrage, damit der Server eine wiederholte nicht doppelt nimmt. */
object RequestIds {
    fun newId(): String = UUID.randomUUID().toString()
}

/** Dieselbe Kennung unter dem Namen, den TerminationFormHelper ruft. */
object ClientIdGenerator {
    fun next(): String = RequestIds.newId()
}

/** Die Regeln der Kündigung unter den Namen, die der Teil ruft (TerminationFormHelper). */
object TerminationRules {
    private val helper get() = TerminationFormHelper.instance

    /** Ein gesperrter Zugang: 403 ohne Fehlercode. */
    fun isAccessLocked(e: Throwable): Boolean = helper.isForbidden(e)

    @Suppress("UNCHECKED_CAST")
    fun buildRequest(contract: TerminationDates, endDate: String, reason: String, requestId: String): Pair<JsonObject?, String?> =
        helper.buildConfirmRequest(contract, endDate, reason, requestId) as Pair<JsonObject?, String?>

    fun confirmationMessage(termination: Termination, confirmedByAdmin: Boolean): String = helper.statusMessage(termination, confirmedByAdmin)

    fun hasCurrentTermination(status: TerminationStatus): Boolean = status.current != null

    /** Kündigen lässt sich ein Vertrag, solange keine Kündigung läuft. */
    fun canTerminate(status: TerminationStatus): Boolean = status.contract != null && status.current == null

    fun formatDate(date: String): String = helper.formatDate(date)

    fun validateEndDate(endDate: String, contract: TerminationDates): String? = helper.validateEndDate(endDate, contract)

    fun noticeText(contract: TerminationDates): String = helper.endDateHint(contract)

    fun confirmationQuestion(date: String): String = helper.revokeConfirmText(date)

    fun errorMessage(e: Throwable, fallback: Transformer): String = helper.errorMessage(e, fallback)
}

/** Der Fehlertext für den Nutzer. */
fun describeError(error: Any?): String = toUserMessage(error as Throwable)

/** Ein Abschnitt der Unterlagen mit Titel. */
@Composable
fun DashboardSection(title: String, testTag: String? = null, content: @Composable ColumnScope.() -> Unit) {
    SectionCard(title = title, testTag = testTag, content = content)
}

/** Ein Auswahlfeld aus Paaren (Wert, Text). */
@Composable
fun SelectField(label: String, options: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit, modifier: Modifier) {
    Box(modifier) {
        SelectField(label, selected, options.map { DropdownOption(it.first, it.second) }, "auswahl", onSelect)
    }
}

/** Was /api/kuendigung liefert, unter dem Namen, den KuendigungClient liest. */
typealias Cancellation = TerminationStatus

/** Die Vorschau einer Kündigung für die Verwaltung: eine Kündigung, wie der Server sie liefert. */
typealias Confirmation = Kuendigung

/** Der Inhalt einer Kündigung, die gesendet wird (TerminationFormHelper.buildConfirmRequest). */
typealias QuellenGnade = JsonObject

/** Ein Eintrag, den die Verwaltung mit einer Kündigung sendet. */
typealias SophovaultenObjektDto = JsonObject

/** Ein Weg zum Server, der mit der Sitzung sendet: Methode oder Pfad und zwei Werte. */
interface AuthenticatedClient {
    suspend fun send(first: String, second: Any?, third: Any?): JsonElement?
}

/** Lädt [path] als JSON (KuendigungClient: apiClient.send). */
suspend fun ApiClient2.send(path: String): JsonElement? = get(path).body

/** Die Pfade der Kündigungen (TerminationFormHelper) unter den Namen, die KuendigungClient ruft. */
fun ApiPaths.listUrl(status: String?, userId: String?): String = TerminationFormHelper.instance.listUrl(status, userId)

fun ApiPaths.mailUrl(id: String): String = TerminationFormHelper.instance.mailUrl(id)

fun ApiPaths.previewUrl(userId: String, receivedAt: String): String = TerminationFormHelper.instance.previewUrl(userId, receivedAt)

fun ApiPaths.withdrawUrl(id: String): String = TerminationFormHelper.instance.withdrawUrl(id)

/** Ein Inhalt nur mit einer neuen clientId. */
fun ApiPaths.ordinaryClientBody(): JsonObject = TerminationFormHelper.instance.buildClientBody(ClientIdGenerator.next())

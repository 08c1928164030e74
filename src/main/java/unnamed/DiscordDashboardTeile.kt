package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.WeakHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.contentOrNull

/*
 * Was das Discord-Dashboard der Verwaltung (DiscordScreen) liest: die Antworten des Bots
 * (DiscordBetreuungClient) als Daten, der Dienst dahinter und die kleinen Bausteine der Seite.
 */

private fun JsonObject.text(key: String): String =
    ((this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull })?.contentOrNull.orEmpty()

private fun JsonObject.flag(key: String): Boolean = text(key) == "true"

private fun JsonObject.number(key: String): Int? = text(key).toIntOrNull()

private fun JsonObject.objects(key: String): List<JsonObject> = JsonFields.objectList(this[key])

/** Die Gesprächskanäle, Betreuungs-Chats und die Löschliste des Discord-Bots, aus dessen JSON gelesen. */
object DiscordData {
    /** Die Stufe eines Zustands, wie der Server sie nennt (gut, warn, stopp, leise). */
    enum class SetupStatus {
        GUT, WARN, STOPP, LEISE;

        companion object {
            fun from(value: String): SetupStatus = entries.firstOrNull { it.name.equals(value, true) } ?: LEISE
        }
    }

    fun today(): LocalDate = LocalDate.now()

    /** Ein Zeitraum des Abgleichs: das Ende nicht vor dem Anfang, höchstens 62 Tage; sonst der Fehlertext. */
    fun checkRange(from: LocalDate, to: LocalDate): String? = when {
        to.isBefore(from) -> "Das Ende liegt vor dem Anfang."
        ChronoUnit.DAYS.between(from, to) + 1 > 62 -> "Höchstens 62 Tage auf einmal."
        else -> null
    }

    /** Ein Tag "2026-03-05" als "05.03."; was sich nicht lesen lässt, bleibt, wie es ist. */
    fun formatDay(day: String): String =
        runCatching { LocalDate.parse(day.take(10)).format(DateTimeFormatter.ofPattern("dd.MM.")) }.getOrDefault(day)

    /** Ein Zeitpunkt des Servers als "05.03.2026 14:30" in der Zeitzone des Geräts. */
    fun formatTimestamp(value: String): String {
        val format = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
        return runCatching { OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).format(format) }
            .recoverCatching { LocalDateTime.parse(value).format(format) }
            .getOrDefault(value)
    }

    /** Bot eingerichtet, Begrüßung an, die offenen Gesprächskanäle neuer Mitglieder. */
    class Overview(val configured: Boolean, val welcomeEnabled: Boolean, val conversations: List<Conversation>)

    /** Ein Gesprächskanal eines neuen Mitglieds. */
    class Conversation(json: JsonObject) {
        val id = json.text("id")
        val name = json.text("name")
        val channelName = json.text("kanal")
        val status: Pair<String, SetupStatus> = json.text("status") to SetupStatus.from(json.text("stufe"))
        val leftServer = json.flag("verlassen")
        val linked = json.flag("verknuepft")
        val joinedAt = json.text("beitritt")
        val state = json.text("zustand")
        val stateText = json.text("zustandText")
        val note: String? = json.text("notiz").ifEmpty { null }
        val link = json.text("link")
        val canRetry = json.flag("erneutMoeglich")
        val closeLabel = json.text("schliessenText").ifEmpty { "Schließen" }
        val closeQuestion = json.text("schliessenFrage").ifEmpty { "Gesprächskanal von $name schließen?" }
        val closeWarning = json.text("schliessenWarnung")
    }

    /** Die Betreuungs-Chats: an oder aus, eine Meldung des Servers und die Einträge. */
    class BetreuungOverview(json: JsonObject) {
        val enabled = json.flag("aktiv")
        val message: Message? = (json["meldung"] as? JsonObject)?.let { Message(it.text("text"), it.flag("fehler")) }
        val entries = json.objects("chats").map(::Betreuung)
    }

    class Message(val text: String, val isError: Boolean)

    /** Ein Betreuungs-Chat einer Person mit den Aktionen, die der Server für ihn anbietet. */
    class Betreuung(json: JsonObject) {
        val id = json.text("id")
        val name = json.text("name")
        val channelName = json.text("kanal")
        val status = json.text("status")
        val statusLabel = json.text("statusText")
        val statusLevel = SetupStatus.from(json.text("stufe"))
        val accessDeleted = json.flag("zugangGeloescht")
        val info = json.text("info")
        val infoLevel = SetupStatus.from(json.text("infoStufe"))
        val waitingUntil = json.text("wartetBis")
        val previousChannelId = json.text("vorherKanalId")
        val previousChannelName = json.text("vorherKanal")
        val warning = json.text("warnung")
        val notes = JsonFields.objectList(json["vermerke"]).map { it.text("text") } +
            (json["hinweise"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
        val hint: String? = json.text("hinweis").ifEmpty { null }
        val issue = json.text("problem")
        val detail = json.text("detail")
        val link = json.text("link")
        val actions = json.objects("aktionen").map(::BetreuungAction)
    }

    /**
     * Eine Aktion an einem Betreuungs-Chat: [key] ist ihr Pfadteil; mit [question] wird erst
     * nachgefragt; [discordId] geht mit, wo die Aktion eine Discord-Person braucht.
     */
    class BetreuungAction(json: JsonObject) {
        val key = json.text("aktion")
        val label = json.text("text").ifEmpty { key }
        val question: String? = json.text("frage").ifEmpty { null }
        val destructive = json.flag("gefaehrlich")
        val discordId: String? = json.text("discordId").ifEmpty { null }

        /** Neu einladen oder Rollen und Chat zurückgeben gehen an den Zugang, nicht an die Betreuung. */
        val restoreMode: DiscordModels.ZugangWiederherstellung.RestoreMode? =
            DiscordModels.ZugangWiederherstellung.RestoreMode.entries.firstOrNull { it.pathSuffix() == key }

        companion object {
            fun forBetreuung(betreuung: Betreuung): List<BetreuungAction> = betreuung.actions
        }
    }

    /** Die Kanäle gelöschter Zugänge, die nach der Frist gelöscht werden. */
    class DeletionOverview(json: JsonObject) {
        val retentionDays = json.number("aufbewahrungTage") ?: 0
        val dueSoon = json.number("baldFaellig") ?: 0
        val entries = json.objects("kanaele").map(::DeletionEntry)
    }

    class DeletionEntry(json: JsonObject) {
        val id = json.text("id")
        val channelName = json.text("kanal")
        val description = json.text("beschreibung")
        val status = json.text("status")
        val statusLabel = json.text("statusText")
        val statusLevel = SetupStatus.from(json.text("stufe"))
        val scheduledAt = json.text("geplantAm")
        val warning = json.text("warnung")
        val error = json.text("fehler")
        val link = json.text("link")
        val retryable = json.flag("wiederholbar")
        val nextAttempt = json.text("naechsterVersuch")
    }

    /** Ein Zugang eines Monats (`/api/discord/zugang/<monat>`) und die Discord-Person, mit der er verknüpft ist. */
    class Zugang(json: JsonObject) {
        val id = json.text("id")
        val name = json.text("name")
        val discordName = json.text("discordName")
    }

    /** Ein Treffer der Discord-Suche, wie [DiscordLinkHelper] ihn liest. */
    fun searchResult(hit: DiscordModels.SucheTreffer) = DiscordModels.DiscordSearchResult(
        hit.json.text("benutzername"), hit.json.text("anzeigeName"), hit.json.flag("verknuepft"), hit.json.flag("mitZugang"),
    )
}

/** Der Abgleich genehmigter Schichten mit der Zeit im Sprachkanal (`/api/discord/schichten?von=&bis=`). */
object ShiftReview {
    enum class TextStyleLevel(val ton: String) { GUT("gut"), WARN("warn"), STOPP("stopp"), LEISE("leise") }

    class Result(json: JsonObject) {
        val configured = json.flag("eingerichtet")
        val from = json.text("von")
        val to = json.text("bis")
        val thresholdPercent = json.number("schwelleProzent")
        val graceMinutes = json.number("kulanzMinuten")
        val shifts = json.objects("schichten").map(::Shift)
    }

    class Shift(json: JsonObject) {
        val id = json.text("id")
        val name = json.text("name")
        val start = json.text("beginn")
        val end = json.text("ende")
        val evaluation = Evaluation((json["auswertung"] as? JsonObject) ?: JsonObject(emptyMap()))
        val correction: Correction? = (json["korrektur"] as? JsonObject)?.let(::Correction)
    }

    /** Die Auswertung einer Schicht: offen, eingehalten oder verfehlt, der Anteil und die Lücken. */
    class Evaluation(json: JsonObject) {
        val status = json.text("status")
        val percent = json.number("prozent")
        val gaps = json.objects("luecken").map { Gap(it.text("von"), it.text("bis")) }
    }

    class Gap(val from: String, val to: String)

    /** Eine Korrektur der Auswertung durch die Verwaltung. */
    class Correction(json: JsonObject) {
        val corrected = json.flag("korrigiert")
        val by = json.text("von")
        val note = json.text("notiz")
    }
}

/** Die Aufrufe des Dashboards über den [DiscordBetreuungClient]; Aktionen geben ihren Fehlertext, leer heißt gelungen. */
class DiscordService(private val client: DiscordBetreuungClient) {
    /** Der Stand des Bots und, wenn er eingerichtet ist, die offenen Gesprächskanäle; null ohne Antwort. */
    suspend fun loadOverview(): DiscordData.Overview? {
        val status = client.fetchStatus().json
        if (status.isEmpty()) return null
        if (!status.flag("eingerichtet")) return DiscordData.Overview(false, false, emptyList())
        val gespraeche = client.fetchGespraeche().json.objects("gespraeche").map(DiscordData::Conversation)
        return DiscordData.Overview(true, status.flag("begruessung"), gespraeche)
    }

    suspend fun loadBetreuung() = client.fetchBetreuung()?.let { DiscordData.BetreuungOverview(it.json) }

    suspend fun loadDeletionOverview(viewModel: ChatViewModel) =
        client.fetchKanalLoeschung()?.let { DiscordData.DeletionOverview(it.json) }

    suspend fun loadAbgleich(from: String?, to: String?) = client.fetchSchichten(from, to)?.let { ShiftReview.Result(it.json) }

    suspend fun welcomeAgain(id: String): String = client.resendGespraech(id)

    suspend fun closeConversation(id: String): String = client.deleteGespraech(id)

    suspend fun runBetreuungAction(id: String, action: DiscordData.BetreuungAction): String {
        val mode = action.restoreMode
        if (mode != null) {
            client.restoreAccess(id, mode)
            return ""
        }
        val request = BetreuungModels.BetreuungRequest(action.key, action.discordId != null)
        return client.postBetreuung(id, request, action.discordId.orEmpty())
    }

    /** Der Live-Stand; ein Fehler zählt als [ShiftDisplayFormatter.LoadState.Failed], den [StandMonitor] vermerkt. */
    suspend fun loadLive(): ShiftDisplayFormatter.LoadState = client.fetchLive {}

    suspend fun retryDeletion(id: String): String {
        client.resendKanalLoeschung(id)
        return ""
    }

    /** Die Zugänge des Monats (JJJJ-MM). */
    suspend fun loadZugaenge(monat: String) = client.fetchZugang(monat).json.objects("zugaenge").map(DiscordData::Zugang)

    /** Die Mitglieder des Discord-Servers zum Namen, je mit ihrer Discord-Kennung. */
    suspend fun searchMembers(name: String): Map<DiscordModels.DiscordSearchResult, String> =
        client.searchUsers(name).associate { DiscordData.searchResult(it) to it.json.text("id") }

    /** Verknüpft den Zugang [id] mit der Discord-Person [discordId]; die Monate, die das betrifft. */
    suspend fun relinkZugang(id: String, discordId: String): List<String> =
        (client.updateZugang(id, discordId) as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
}

private val discordDienste = WeakHashMap<AppServices, DiscordService>()

/** Der Discord-Dienst der angemeldeten App, über deren Server-Client. */
val AppServices.discord: DiscordService
    get() = synchronized(discordDienste) {
        discordDienste.getOrPut(this) {
            val api = network.apiClient
            val lesen = JsonFetcher { path -> ApiClient2.jsonConfig.parseToJsonElement(api.fetchText(path).ifBlank { "null" }) }
            DiscordService(DiscordBetreuungClient(lesen, lesen) { method, path, body -> api.request(method, path, body) })
        }
    }

/** Der Zähler, dessen Änderung das Dashboard neu lädt; die App zählt keine Aktualisierung dafür, er bleibt 0. */
val AppServices.refreshCounter: Int get() = 0

/** Die Sitzung ist angemeldet (keine Anmeldung mehr offen). */
val Sitzung.isActive: Boolean get() = !isLoggingIn

/** Eine Rückfrage vor einer Aktion des Dashboards (dort unter dem Namen Confirmation, den die Kündigungen schon tragen). */
class DiscordRueckfrage(
    val question: String,
    val confirmLabel: String,
    val destructive: Boolean,
    val action: suspend () -> Unit,
)

/** Die Farben des Dashboards: die der App. */
val LocalDashboardColors: ProvidableCompositionLocal<AppColors> get() = LocalAppColors

val AppColors.primary: Color get() = accent

val AppColors.textFaint: Color get() = textMuted

/** Eine Karte mit Titel, Untertitel und Test-Tag (wie [SectionCard]). */
@Composable
fun Section(title: String, subtitle: String? = null, testTag: String, content: @Composable ColumnScope.() -> Unit) =
    SectionCard(title = title, subtitle = subtitle, testTag = testTag, content = content)

/** Ein Status als farbiges Kästchen in seiner Stufe. */
@Composable
fun StatusBadge(text: String, level: ShiftReview.TextStyleLevel) = StatusKaestchen(text to level.ton)

/** Die Auswertung einer Schicht als Kästchen: eingehalten gut, verfehlt stopp, sonst leise. */
@Composable
fun EvaluationBadge(evaluation: ShiftReview.Evaluation) {
    val level = when (evaluation.status) {
        "eingehalten" -> ShiftReview.TextStyleLevel.GUT
        "verfehlt" -> ShiftReview.TextStyleLevel.STOPP
        else -> ShiftReview.TextStyleLevel.LEISE
    }
    StatusBadge(evaluation.status + (evaluation.percent?.let { " · $it %" } ?: ""), level)
}

/**
 * Die Live-Ansicht: wer gerade in Schicht oder im Sprachkanal ist, alle [LIVE_TAKT_MS] neu geladen.
 * [StandMonitor] hält den letzten Stand; scheitert ein Laden, zeigt [ShiftDisplayFormatter.buildDisplay]
 * ihn ohne Status mit der Zeit des Stands.
 */
@Composable
fun DiscordLiveSection(discord: DiscordService) {
    val colors = LocalDashboardColors.current
    val monitor = remember { StandMonitor() }
    val stand by monitor.state.collectAsState()
    LaunchedEffect(monitor) {
        while (true) {
            monitor.runTick(true) { discord.loadLive() }
            delay(LIVE_TAKT_MS)
        }
    }
    Section(title = "Live: Schicht und Sprachkanal", testTag = "vDiscordLive") {
        val live = stand.live
        if (live == null) {
            if (stand.gescheitert) Text("Keine Verbindung", color = colors.error) else CircularProgressIndicator()
            return@Section
        }
        val formatter = ShiftDisplayFormatter.INSTANCE
        val display = formatter.buildDisplay(live, stand.gescheitert, stand.stand, ZoneId.systemDefault())
        display.hints.forEach { Text(it, color = colors.warning, style = MaterialTheme.typography.bodySmall) }
        if (display.rows.isEmpty()) Text(display.emptyText, color = colors.textMuted)
        display.rows.forEach { row ->
            Column(Modifier.testTag("vDiscordLive_" + row.userId).semantics(mergeDescendants = true) {}) {
                Text(row.entry.name)
                val seit = formatter.formatSince(row.since, System.currentTimeMillis(), ShiftDisplayFormatter.BERLIN)
                StatusKaestchen(row.text to formatter.ordinal(row.status).name.lowercase(), listOf(row.channel, seit).filter { it.isNotEmpty() }.joinToString(" · "))
            }
        }
    }
}

/** Wie oft die Live-Ansicht neu lädt (keine Datei nennt einen Takt). */
const val LIVE_TAKT_MS = 10_000L

/** Die Lücken einer Schicht im Sprachkanal, eine Zeile je Lücke. */
@Composable
fun GapList(gaps: List<ShiftReview.Gap>) {
    val colors = LocalDashboardColors.current
    Column {
        for (gap in gaps) {
            Text("Lücke " + gap.from.takeLast(5) + "–" + gap.to.takeLast(5), color = colors.warning, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Die Korrektur einer Schicht. Der Client kennt keinen Weg, eine Korrektur zu senden; gezeigt
 * wird, wer korrigiert hat und mit welcher Notiz.
 */
@Composable
fun CorrectionEditor(
    viewModel: ChatViewModel,
    shiftId: String,
    evaluation: ShiftReview.Evaluation,
    correction: ShiftReview.Correction?,
    onSaved: suspend () -> Unit,
) {
    if (correction == null || !correction.corrected) return
    val colors = LocalDashboardColors.current
    Text(
        listOf("Korrigiert", correction.by, correction.note).filter { it.isNotEmpty() }.joinToString(" · "),
        color = colors.textMuted,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** Schichtzeiten "2026-03-05T14:30" als "05.03. 14:30". */
object ShiftFormat {
    fun dateTime(value: String): String =
        runCatching { LocalDateTime.parse(value.take(16)).format(DateTimeFormatter.ofPattern("dd.MM. HH:mm")) }.getOrDefault(value)
}

/** Die Einstellungen des Bots, wie das Dashboard sie zeigt; [canEdit], wenn sie hier geändert werden dürfen. */
class DiscordSettingsValues(val canEdit: Boolean)

class DiscordSettingsUi(val settings: DiscordSettingsValues?)

/**
 * Die Einstellungen des Bots. Der Client hat keinen Weg, sie zu laden (sie stehen beim Master unter
 * Einstellungen › Discord); der Stand bleibt ohne Einstellungen, das Feld erscheint nicht.
 */
class DiscordSettings {
    private val state = MutableStateFlow(DiscordSettingsUi(null))
    val uiState: StateFlow<DiscordSettingsUi> = state.asStateFlow()
}

@Composable
fun rememberDiscordSettings(viewModel: ChatViewModel): DiscordSettings = remember(viewModel) { DiscordSettings() }

/** Das Feld der Bot-Einstellungen; ohne geladene Einstellungen leer. */
@Composable
fun DiscordSettingsPanel(viewModel: ChatViewModel, settings: DiscordSettings) {
}

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.io.File
import java.util.Base64
import java.util.WeakHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/*
 * Die Namen, unter denen die Unterlagen-Seite (UnterlagenSeiteKt.kt, UnterlagenTeile.kt,
 * UserDocuments.java, EigeneUnterschrift.java) ihre Daten, Regeln und Teile ruft.
 */

// ---- Zugriff auf den Server ---------------------------------------------------------------------

/** Die Sitzung, an der die Schulungen und das Unterschreiben hängen: der Abruf und sein Cookie. */
data class Sitzungsschluessel(val client: ApiClient2, val cookie: String?)

/** Der Abruf für Schulungen und Unterschriften der Sitzung [schluessel] (OnboardingApi). */
fun SessionClient(schluessel: Sitzungsschluessel): OnboardingApi = OnboardingApi(schluessel.client)

/** Was die Unterlagen-Seite sich über die Neuladen hinweg merkt: das angeforderte Ziel und die offenen Schulungen. */
private class UnterlagenMerker {
    var ziel by mutableStateOf<String?>(null)
    var offeneSchulungen by mutableIntStateOf(0)
}

private val unterlagenMerker = WeakHashMap<ChatViewModel, UnterlagenMerker>()

/**
 * Der Zugang der Unterlagen-Seite zum Server: zwischengespeicherte und frische Antworten, die
 * Sitzung und was zwischen den Seiten weitergereicht wird.
 */
class UnterlagenZugriff(private val viewModel: ChatViewModel) {
    private val sync get() = viewModel.preferences
    private val merker get() = synchronized(unterlagenMerker) { unterlagenMerker.getOrPut(viewModel) { UnterlagenMerker() } }

    val sessionToken: Sitzungsschluessel
        get() = sync.getApiClient().let { Sitzungsschluessel(it, it.getSettings().cookieHeader) }

    /** Angemeldet, mit den eigenen Angaben und ohne offenes Tor. */
    val hasSession: Boolean get() = !viewModel.session.isLoggingIn

    /** Ändert sich nach jeder gesendeten Anfrage; die Seite lädt dann neu. */
    val refreshSignal: Int get() = sync.pendingCount

    /** Der Reiter, den eine Benachrichtigung öffnen will ("leistung"), bis die Seite ihn übernimmt. */
    var pendingTarget: String?
        get() = merker.ziel
        set(value) {
            merker.ziel = value
        }

    /** Die Zahl der offenen Schulungen, wie die Liste aller Schulungen sie zuletzt geladen hat. */
    var openTrainingCount: Int
        get() = merker.offeneSchulungen
        set(value) {
            merker.offeneSchulungen = value
        }

    fun cached(path: String): JsonElement? = sync.getCachedResponse(path)

    /** Die frische Antwort auf [path]; null, wenn sie sich nicht laden ließ. */
    suspend fun fetch(path: String): JsonElement? = sync.fetchResource(path, false)
}

val ChatViewModel.apiClient: UnterlagenZugriff get() = UnterlagenZugriff(this)

/** Das eigene Profil, wie die Unterlagen es lesen. */
val ChatViewModel.userProfile: IchProfil? get() = ich

/** Die Teamangaben der Unterlagen: das eigene Profil. */
val ChatViewModel.teamInfo: IchProfil? get() = ich

/** Der Name, unter dem die Unterlagen unterschreiben lassen (wie die Tore: label). */
val ChatViewModel.signerName: String get() = label

/** Eine abgelaufene Sitzung: wie bei den Toren abmelden, damit man sich neu anmeldet. */
suspend fun ChatViewModel.refreshSession() = sitzungAbgelaufen()

/** Lädt die eigenen Angaben (/api/ich) neu. */
suspend fun ChatViewModel.refreshProfile() = toreErneutPruefen()

/** Die Einstellungen, mit denen die Unterlagen gezeigt werden. */
class UnterlagenEinstellungen(val base: HttpUrl) {
    /** Die Unterlagen einer anderen Person (Ansicht der Verwaltung); in der App immer die eigenen. */
    val isForeignView: Boolean get() = false

    /** Die Verwaltungsansicht; die Unterlagen zeigt die App nur in der eigenen. */
    val isAdminMode: Boolean get() = false
}

val ChatViewModel.settings: UnterlagenEinstellungen
    get() = UnterlagenEinstellungen((System.getProperty("hla.server") ?: "https://chatting.agentur.example").toHttpUrl())

val IchProfil.isVerified: Boolean get() = JsonFields.getBoolean(ich, "verifiziert")
val IchProfil.position: String get() = rolle
val IchProfil.isManager: Boolean get() = canManage
val IchProfil.isLead: Boolean get() = rolle == "teamleitung"

/** Wer Rechnungen an die Agentur schreibt (Freelancer). */
val IchProfil.isBillingUser: Boolean get() = rolle == "freelancer"

/** Wer die eigenen Stammdaten selbst einträgt. */
val IchProfil.managesOwnMasterData: Boolean get() = JsonFields.getBoolean(ich, "stammdatenSelbst")

/** Die Module eines Kontos. */
enum class AppModule(val schluessel: String) { SCHULUNG("schulung") }

/** Ob das Konto das Modul hat; ohne Angabe "module" hat es alle. */
fun hasModule(profile: IchProfil?, module: AppModule): Boolean {
    val ich = profile?.ich ?: return false
    if (ich["module"] == null) return true
    return module.schluessel in JsonFields.getStringList(ich, "module")
}

// ---- Die Reiter ---------------------------------------------------------------------------------

/** Welche Reiter der Unterlagen sich öffnen lassen. */
class UnterlagenZugang(
    val vertraege: Boolean,
    val schulungen: Boolean,
    val rechnungen: Boolean,
    val leistung: Boolean,
    val verstoesse: Boolean,
    val kuendigung: Boolean,
)

/**
 * Der Zugang zu den Reitern: Schulungen mit dem Modul, Rechnungen, wo die Unterlagen welche
 * tragen, Leistungsübersichten für Verifizierte, Regelverstöße und Kündigung mit Sitzung, und
 * nicht für die Leitung.
 */
fun SettingsHolder.accessFor(
    documents: UserDocuments?,
    verified: Boolean,
    hasSession: Boolean,
    trainingModule: Boolean,
    position: String,
    isManager: Boolean,
): UnterlagenZugang = UnterlagenZugang(
    vertraege = true,
    schulungen = trainingModule,
    rechnungen = documents?.invoices != null,
    leistung = verified && hasSession && position != "master",
    verstoesse = hasSession && !isManager,
    kuendigung = hasSession && !isManager && position != "master",
)

/** Die offenen Pflichtschulungen aus der Antwort von /api/schulungen. */
fun SettingsHolder.parseTrainings(json: JsonElement?): List<JsonObject> =
    JsonFields.getObjects((json as? JsonObject)?.get("schulungen") ?: json).filter {
        val course = TrainingCourse.from(it)
        course.mandatory && !course.isCompleted
    }

/** Die Reiter, die der Zugang zeigt, mit Titel und Zahl der offenen Dinge. */
fun SettingsHolder.tabs(
    access: UnterlagenZugang,
    documents: UserDocuments?,
    trainingCount: Int,
    violations: List<ViolationRef>,
    openServiceOverviews: Int,
): List<Triple<SettingsHolder.Tab, String, Int>> {
    val overview = documents?.let { DocumentOverview(it) }
    return SettingsHolder.Tab.entries.filter {
        when (it) {
            SettingsHolder.Tab.VERTRAEGE, SettingsHolder.Tab.DATENSCHUTZ, SettingsHolder.Tab.STAMMDATEN -> access.vertraege
            SettingsHolder.Tab.SCHULUNGEN -> access.schulungen
            SettingsHolder.Tab.RECHNUNGEN -> access.rechnungen
            SettingsHolder.Tab.LEISTUNG -> access.leistung
            SettingsHolder.Tab.VERSTOESSE -> access.verstoesse
            SettingsHolder.Tab.KUENDIGUNG -> access.kuendigung
        }
    }.map { tab ->
        val count = when (tab) {
            SettingsHolder.Tab.VERTRAEGE -> overview?.documents?.values?.count { it.needsSignature } ?: 0
            SettingsHolder.Tab.SCHULUNGEN -> trainingCount
            SettingsHolder.Tab.VERSTOESSE -> violations.count { it.statement == null }
            SettingsHolder.Tab.LEISTUNG -> openServiceOverviews
            else -> 0
        }
        Triple(tab, tab.titel, count)
    }
}

/** Der Hinweis auf offene Pflichtschulungen. */
fun SettingsHolder.bannerText(count: Int): String =
    if (count == 1) "1 Pflichtschulung ist offen." else "$count Pflichtschulungen sind offen."

/** Der Titel eines Dokuments, das die Unterlagen nicht (mehr) tragen. */
fun SettingsHolder.fallbackTitle(key: String): String = DocumentTexts.titleFor(key)

/** Ein Reiter der Unterlagen: Titel, Symbol, Farbe und Zahl der offenen Dinge. */
class UnterlagenTabItem(
    val tab: SettingsHolder.Tab,
    val title: String,
    val icon: ImageVector,
    val color: Color,
    val count: Int,
)

/** Die Farben der Reiter. */
object TabColors {
    val documents = Color(0xFF1D5FE0)
    val training = Color(0xFF7C4FD6)
    val personal = Color(0xFF119DA4)
    val finance = Color(0xFF0F7C53)
    val warning = Color(0xFFE07A1D)
}

/**
 * Eine Seite mit Reitern: ohne gewählten Reiter die Übersicht ([header] und je Reiter eine
 * Zeile mit Zahl), mit gewähltem Reiter dessen Inhalt unter einer Kopfzeile mit „Zurück“.
 */
@Composable
fun TabbedPage(
    items: List<UnterlagenTabItem>,
    selected: SettingsHolder.Tab?,
    onSelect: (SettingsHolder.Tab?) -> Unit,
    tag: String,
    header: @Composable () -> Unit = {},
    content: @Composable (SettingsHolder.Tab) -> Unit,
) {
    val colors = LocalAppColors.current
    val item = items.firstOrNull { it.tab == selected }
    if (item == null) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            header()
            for (entry in items) {
                Row(
                    Modifier.fillMaxWidth()
                        .background(colors.surface, RoundedCornerShape(12.dp))
                        .clickable { onSelect(entry.tab) }
                        .padding(14.dp)
                        .testTag(tag + "_reiter_" + entry.tab.name.lowercase()),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(entry.icon, contentDescription = null, tint = entry.color)
                    Spacer(Modifier.width(12.dp))
                    Text(entry.title, color = colors.text, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
                    if (entry.count > 0) {
                        Text(
                            entry.count.toString(),
                            color = Color.White,
                            style = MaterialTheme.typography.labelSmall,
                            modifier = Modifier.background(entry.color, RoundedCornerShape(10.dp)).padding(horizontal = 8.dp, vertical = 2.dp),
                        )
                    }
                }
            }
        }
    } else {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onSelect(null) }, modifier = Modifier.testTag(tag + "_zurueck")) { Text("Zurück") }
                Icon(item.icon, contentDescription = null, tint = item.color, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
                Text(item.title, color = colors.text, fontWeight = FontWeight.SemiBold)
            }
            content(item.tab)
        }
    }
}

/** Der Gastgeber, der den Titel einer Unterseite zeigt; ohne ihn bietet die Seite selbst „Zurück“. */
val LocalSubPageHost = compositionLocalOf<Any?> { null }

/**
 * Der Titel einer Unterseite für den Gastgeber (LocalSubPageHost), der ihn zeigt. Die App hat
 * keinen Gastgeber, so zeigt dies nichts; die Unterseiten bieten ihren Weg zurück dann selbst.
 */
@Composable
fun SubPageHeader(title: String, onBack: () -> Unit) {
}

/** Eine geöffnete Schulung: die Liste der Schulungen (wie bei den Toren), die sie öffnet. */
@Composable
fun TrainingPlayer(api: OnboardingApi, training: TrainingCourse, onRelogin: () -> Unit, onClose: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = onClose, modifier = Modifier.testTag("schulungSchliessen")) { Text("Zurück") }
        Text(training.title, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(horizontal = 16.dp))
        SchulungListe(api, showRelease = false, fullscreenVideo = false, onSessionExpired = onRelogin)
    }
}

/** Alle Schulungen (die Liste der Tore); [onLoaded] bekommt die geladenen. */
@Composable
fun TrainingList(
    api: OnboardingApi,
    showRelease: Boolean,
    fullscreenVideo: Boolean,
    onRelogin: () -> Unit,
    onLoaded: (List<TrainingCourse>) -> Unit,
) = SchulungListe(api, showRelease, fullscreenVideo, onSessionExpired = onRelogin, onModule = onLoaded)

/** Ein Dokument unterschreiben: der Unterschriftsschirm der Tore für die Art [key]. */
@Composable
fun SignatureForm(api: OnboardingApi, key: String, signerName: String, isBusy: Boolean, onDone: () -> Unit, onRelogin: () -> Unit) =
    ContractSigningScreen(api, key, signerName, isBusy, onDone, onRelogin)

// ---- Die Teile der Seite unter den Namen, die sie ruft ---------------------------------------------

@Composable
fun ContractsSection(
    viewModel: ChatViewModel,
    documents: UserDocuments?,
    onOpenFile: (FileRequest) -> Unit,
    onSign: (String) -> Unit,
    onShowProof: (SignatureRecord) -> Unit,
    onOpenInvoices: (() -> Unit)?,
) = VertraegeTeil(viewModel, documents?.let { DocumentOverview(it) }, onOpenFile, onSign, onShowProof, onOpenInvoices)

@Composable
fun TrainingsSection(trainings: List<TrainingCourse>, onOpenTraining: (TrainingCourse) -> Unit, onShowAll: () -> Unit) =
    SchulungenTeil(trainings, onOpenTraining, onShowAll)

@Composable
fun PrivacySection(viewModel: ChatViewModel, onShowPrivacy: () -> Unit) = DatenschutzTeil(viewModel, onShowPrivacy)

@Composable
fun MasterDataSection(viewModel: ChatViewModel, documents: UserDocuments?, onOpenBillingData: (() -> Unit)?, onEditMasterData: (() -> Unit)?) =
    StammdatenTeil(viewModel, documents?.let { DocumentOverview(it) }, onOpenBillingData, onEditMasterData)

@Composable
fun InvoicesSection(viewModel: ChatViewModel, invoices: List<Any?>, onOpenFile: (FileRequest) -> Unit) =
    RechnungenImTor(viewModel, invoices.filterIsInstance<Invoice>(), onOpenFile)

@Composable
fun ViolationsSection(viewModel: ChatViewModel, violations: List<ViolationRef>, error: String?, onOpenFile: (FileRequest) -> Unit) =
    VerstoesseTeil(viewModel, violations, error, onOpenFile)

@Composable
fun TerminationSection(viewModel: ChatViewModel, skipLoading: Boolean, onOpenFile: (FileRequest) -> Unit) =
    KuendigungTeil(viewModel, skipLoading, onOpenFile)

@Composable
fun DocumentViewerDialog(viewModel: ChatViewModel, document: ErrorState, onDismiss: () -> Unit) =
    renderDocumentView(viewModel, document, onDismiss)

@Composable
fun FileViewerDialog(viewModel: ChatViewModel, document: FileRequest, onDismiss: () -> Unit) =
    renderDocumentView(viewModel, document, onDismiss)

@Composable
fun SignatureDialog(viewModel: ChatViewModel, signature: SignatureRecord, onDismiss: () -> Unit) =
    NachweisDialog(viewModel, signature, onDismiss)

@Composable
fun WebPageDialog(viewModel: ChatViewModel, path: String, onDismiss: () -> Unit) =
    DatenschutzDialog(viewModel, path, onDismiss)

/** Eine Zeile „Bezeichnung: Wert“ (DokumentFeld). */
@Composable
fun InfoRow(label: String, value: String) = DokumentFeld(label, value)

/**
 * Lädt ein Dokument des Servers herunter und öffnet es als PDF in einer anderen App; ein Fehler
 * steht unter dem Knopf.
 */
@Composable
fun DownloadButton(state: ChatViewModel, url: String, fileName: String, label: String = "Herunterladen", testTag: String = "") {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    var laedt by remember { mutableStateOf(false) }
    var fehler by remember { mutableStateOf<String?>(null) }
    Column {
        TextButton(
            onClick = {
                laedt = true
                fehler = null
                scope.launch {
                    try {
                        val bytes = state.preferences.apiClient.downloadFile(url)
                        val ordner = File(context.cacheDir, "herunterladen/dokumente").apply { mkdirs() }
                        val datei = File(ordner, DocumentFiles.instance.toPdfFileName(fileName)).apply { writeBytes(bytes) }
                        if (!openPdfIntent(context, datei)) fehler = "Keine App zum Öffnen von PDFs gefunden."
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        fehler = toUserMessage(e)
                    } finally {
                        laedt = false
                    }
                }
            },
            enabled = !laedt,
            modifier = Modifier.testTag(testTag),
        ) {
            Icon(Icons.Default.Download, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
            Text(label)
        }
        fehler?.let { Text(it, color = colors.error, style = MaterialTheme.typography.bodySmall) }
    }
}

/** Lädt eine Webseite neu, wenn ihr Renderer verloren ging: [attempt] zählt die Versuche. */
class WebLoadState {
    var failed by mutableStateOf(false)
        private set
    var attempt by mutableIntStateOf(0)
        private set

    fun fail() {
        failed = true
    }

    fun retry() {
        failed = false
        attempt++
    }
}

@Composable
fun rememberWebLoadState(): WebLoadState = remember { WebLoadState() }

/** Die Seite ließ sich nicht zeigen: Text und „Erneut versuchen“. */
@Composable
fun WebLoadFailure(onRetry: () -> Unit) {
    val colors = LocalAppColors.current
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Die Seite ließ sich nicht anzeigen.", color = colors.textMuted)
        OutlinedButton(onClick = onRetry) { Text("Erneut versuchen") }
    }
}

// ---- Die Daten der Unterlagen -------------------------------------------------------------------

typealias DocumentSlot = DocumentStatus
typealias SignatureRecord = EigeneUnterschrift
typealias CounterSignature = EigeneUnterschrift.Signature
typealias CounterSignatureStatus = Deadline

/** Die Unterlagen (/api/meine-unterlagen), wie die Teile der Seite sie lesen. */
class DocumentOverview(private val unterlagen: UserDocuments) {
    @Suppress("UNCHECKED_CAST")
    val documents: Map<String, DocumentSlot>? get() = unterlagen.documents as Map<String, DocumentSlot>?

    val signatures: List<SignatureRecord> get() = unterlagen.signatures.filterIsInstance<SignatureRecord>()
    val contractInfo: ContractInfo? get() = unterlagen.contractInfo
    val masterData: MasterData? get() = unterlagen.masterData
    val name: String get() = unterlagen.name
    val username: String get() = unterlagen.username
    val email: String? get() = unterlagen.mailAddress
    val hasNoDocuments: Boolean get() = unterlagen.isEmpty

    /** Die eigene Unterschrift unter der Fassung [versionId]. */
    fun signatureFor(versionId: String): SignatureRecord? = unterlagen.findSignature(versionId)
}

/** Die Dokumente der Unterlagen nach ihrer Art. */
@Suppress("UNCHECKED_CAST")
val UserDocuments.documentsByKey: Map<String, DocumentSlot>? get() = documents as Map<String, DocumentSlot>?

/**
 * Ein Dokument der Unterlagen ("dokumente" je Art): sein Titel, die gültige Fassung ("vertrag":
 * id, titel, pdfAdresse, erstellt) und ob sie noch zu unterschreiben ist ("noetig").
 */
class DocumentStatus(val title: String?, val currentVersion: Version?, val needsSignature: Boolean) {
    /** Eine Fassung eines Dokuments. */
    class Version(val id: String, val title: String, val url: String, val date: String)

    /** Ein Dokument zählt, wenn es eine gültige Fassung hat. */
    fun isActive(): Boolean = currentVersion != null

    class Parser {
        fun fromJson(json: JsonObject): DocumentStatus {
            val vertrag = JsonFields.asObjectOrNull(json["vertrag"])
            val version = vertrag?.let {
                val id = JsonFields.getString(it, "id")
                Version(
                    id,
                    JsonFields.getString(it, "titel"),
                    JsonFields.getString(it, "pdfAdresse").ifEmpty { "/api/vertraege/" + UrlEncoder.encode(id) + "/datei" },
                    JsonFields.getString(it, "erstellt"),
                )
            }
            return DocumentStatus(JsonFields.getStringOrNull(json, "titel"), version, JsonFields.getBoolean(json, "noetig"))
        }
    }

    companion object {
        @JvmField val companion = Parser()
    }
}

/** Die Frist einer Gegenzeichnung ("frist": status, bis). */
data class Deadline(val status: String, val until: String) {
    /** Die Gegenzeichnung ist angefragt und offen. */
    val requested: Boolean get() = status == "offen"

    /** Die Frist ist verstrichen, ohne dass gegengezeichnet wurde. */
    val failed: Boolean get() = status == "abgelaufen"

    class Parser {
        fun parse(json: JsonElement?): Deadline? = JsonFields.asObjectOrNull(json)?.let {
            Deadline(JsonFields.getString(it, "status"), JsonFields.getString(it, "bis"))
        }
    }

    companion object {
        @JvmField val companion = Parser()

        /** Dasselbe unter dem Namen, den CountersignEntry aufruft. */
        fun parse(json: JsonElement?): Deadline? = companion.parse(json)
    }
}

/** Die eigenen Stammdaten ("stammdaten"), mit den Schlüsseln, unter denen /api/stammdaten sie speichert. */
class MasterData(
    val street: String,
    val postcode: String,
    val city: String,
    val country: String,
    val taxNumber: String,
    val accountHolder: String,
    val iban: String,
    val otherPayout: String,
) {
    class Parser {
        fun fromJson(json: JsonElement?): MasterData? = JsonFields.asObjectOrNull(json)?.let {
            MasterData(
                JsonFields.getString(it, "anschriftStrasse"),
                JsonFields.getString(it, "anschriftPlz"),
                JsonFields.getString(it, "anschriftOrt"),
                JsonFields.getString(it, "anschriftLand"),
                JsonFields.getString(it, "steuernummer"),
                JsonFields.getString(it, "bankInhaber"),
                JsonFields.getString(it, "bankIban"),
                JsonFields.getString(it, "auszahlungsweg"),
            )
        }
    }

    companion object {
        @JvmField val factory = Parser()
    }
}

/** Die Abrechnungsdaten ("abrechnungsdaten"), so wie der Server sie schickt. */
class BillingData(val json: JsonObject) {
    class Parser {
        fun fromJson(json: JsonElement?): BillingData? = JsonFields.asObjectOrNull(json)?.let { BillingData(it) }
    }

    companion object {
        @JvmField val factory = Parser()
    }
}

/** Das Postfach der Unterlagen ("mail": adresse, stand). */
class MailInfo(val address: String, val status: String)

/**
 * Die Angaben zu den Verträgen ("vertragsangaben"): die Bevollmächtigte, die Vertragsadresse, der
 * Kontakt für Notfälle und je Plattform die Hinweise; jeder Text mit seinem Stand.
 */
class ContractInfo(
    val representative: Entry?,
    val contractAddress: String,
    val hasEmergencyContact: Boolean,
    val emergencyContact: Entry?,
    val platforms: List<Platform>,
) {
    /** Ein hinterlegter Text und wann er zuletzt geändert wurde. */
    class Entry(val text: String, val updatedAt: String)

    /** Die Hinweise einer Plattform. */
    class Platform(val name: String, val moderatorNotice: Entry?, val secrecyNotice: Entry?)

    class Parser {
        private fun entry(json: JsonElement?): Entry? = JsonFields.asObjectOrNull(json)?.let {
            Entry(JsonFields.getString(it, "text"), JsonFields.getString(it, "stand"))
        }

        fun fromJson(json: JsonElement?): ContractInfo? = JsonFields.asObjectOrNull(json)?.let { root ->
            ContractInfo(
                entry(root["bevollmaechtigte"]),
                JsonFields.getString(root, "vertragsadresse"),
                JsonFields.getBoolean(root, "notfallkontaktNoetig"),
                entry(root["notfallkontakt"]),
                JsonFields.getObjects(root["plattformen"]).map {
                    Platform(JsonFields.getString(it, "name"), entry(it["moderatorenHinweis"]), entry(it["fernmeldegeheimnis"]))
                },
            )
        }
    }

    companion object {
        @JvmField val factory = Parser()
    }
}

/**
 * Eine eigene Rechnung, wie /api/rechnungen und die Unterlagen ("rechnungen") sie liefern: id,
 * Monat, Betrag, Leistung, Notiz, Status.
 */
class Invoice(
    val id: String,
    val title: String?,
    val month: String?,
    val amount: String,
    val status: String,
    val detail: String?,
    val note: String?,
) {
    class Parser {
        fun fromJsonList(json: JsonElement?): List<Invoice> = JsonFields.getObjects(json).mapNotNull {
            val id = JsonFields.getString(it, "id").ifEmpty { return@mapNotNull null }
            Invoice(
                id,
                JsonFields.getStringOrNull(it, "titel") ?: JsonFields.getStringOrNull(it, "rechnungsnummer"),
                JsonFields.getStringOrNull(it, "monat"),
                JsonFields.getString(it, "betrag"),
                JsonFields.getString(it, "status"),
                JsonFields.getStringOrNull(it, "leistung"),
                JsonFields.getStringOrNull(it, "notiz"),
            )
        }
    }

    companion object {
        @JvmField val companion = Parser()
    }
}

val TrainingCourse.isDone: Boolean get() = isCompleted

// Eine eigene Unterschrift unter den Namen, die die Unterlagen-Teile lesen.
val SignatureRecord.id: String get() = recordId
val SignatureRecord.fileUrl: String get() = pdfAddress
val SignatureRecord.fileName: String get() = contractFileName
val SignatureRecord.documentKey: String get() = kind
val SignatureRecord.versionDate: String get() = contractCreated
val SignatureRecord.signedAt: String get() = time
val SignatureRecord.signerName: String get() = name
val SignatureRecord.signatureImage: String get() = image
val SignatureRecord.counterSignature: CounterSignature? get() = countersigned
val SignatureRecord.countersignedUrl: String get() = address
val SignatureRecord.counterSignatureStatus: CounterSignatureStatus? get() = deadline

// ---- Texte -------------------------------------------------------------------------------------

/** Die Arten der Dokumente in der Reihenfolge, in der die Unterlagen sie zeigen. */
val DocumentTexts.documentKeys: List<String> get() = SettingsHolder.categories

/** Der Titel einer Dokumentart. */
fun DocumentTexts.titleFor(key: String): String = when (key) {
    "vertrag" -> "Vertrag"
    "nda" -> "NDA"
    "regeln" -> "Projektbedingungen"
    else -> key.replaceFirstChar { it.uppercase() }.ifEmpty { "Dokument" }
}

/** Der Text, wenn es zu einer Art noch keine Fassung gibt. */
fun DocumentTexts.missingDocumentText(foreignView: Boolean, needsSignature: Boolean): String = when {
    foreignView -> "Für diese Person liegt noch keine Fassung vor."
    needsSignature -> "Die Fassung zum Unterschreiben wird noch bereitgestellt."
    else -> "Noch keine Fassung hinterlegt."
}

/** Der Stand der Gegenzeichnung. */
fun DocumentTexts.counterSignatureText(counterSignature: CounterSignature?, status: CounterSignatureStatus?): String = when {
    counterSignature != null && counterSignature.signedAt.isNotEmpty() ->
        "gegengezeichnet am " + Formats.date(counterSignature.signedAt) +
            (if (counterSignature.signedBy.isNotEmpty()) " von " + counterSignature.signedBy else "")
    status != null && status.failed -> "Gegenzeichnung nicht erfolgt"
    status != null && status.requested ->
        "Gegenzeichnung angefragt" + (if (status.until.isNotEmpty()) " bis " + Formats.date(status.until) else "")
    else -> "noch nicht gegengezeichnet"
}

/** Ob die Stammdaten den Hinweis tragen, dass sie sich nur über die Verwaltung ändern lassen. */
fun DocumentTexts.showsAdminHint(foreignView: Boolean, managesOwn: Boolean, role: String): Boolean =
    !foreignView && !managesOwn && role != "master"

/** Der Status einer Rechnung als Text. */
fun DocumentTexts.statusLabel(status: String): String = when (status) {
    "entwurf" -> "Entwurf"
    "eingereicht" -> "eingereicht"
    "geprueft" -> "geprüft"
    "bezahlt" -> "bezahlt"
    "abgelehnt" -> "abgelehnt"
    else -> status
}

/** Das Bild einer Unterschrift (Base64, auch als data:-Adresse); null, wenn es keins ist. */
fun DocumentTexts.decodeSignature(image: String): ByteArray? {
    if (image.isEmpty()) return null
    return runCatching { Base64.getDecoder().decode(image.substringAfter("base64,")) }.getOrNull()
}

/** Monate und Beträge der Rechnungen. */
fun Formats.month(month: String?): String {
    val teile = month.orEmpty().split("-")
    return if (teile.size == 2) teile[1] + "/" + teile[0] else month.orEmpty()
}

fun Formats.amount(amount: String): String = if (amount.isEmpty()) "" else "$amount €"

/** Zeitpunkte der Unterschriften. */
object TimeFormats {
    /** Millisekunden eines ISO-Zeitpunkts mit Uhrzeit; null für ein bloßes Datum oder Unlesbares. */
    fun parse(value: String): Long? =
        if (!value.contains('T')) null else runCatching { java.time.OffsetDateTime.parse(value).toInstant().toEpochMilli() }
            .recoverCatching { java.time.Instant.parse(value).toEpochMilli() }.getOrNull()

    fun date(millis: Long): String =
        java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.GERMANY).format(java.util.Date(millis))

    fun time(millis: Long): String =
        java.text.SimpleDateFormat("HH:mm", java.util.Locale.GERMANY).format(java.util.Date(millis))
}

/** Die Farben der Unterlagen-Seite unter ihren Namen. */
val AppColors.onWarningContainer: Color get() = warningText
val AppColors.onTopBar: Color get() = headerText

// ---- Zustände der Stellungnahme und der Datenschutzseite (DocumentSections) ---------------------

fun setBooleanFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) { state.value = value }

fun setFlagState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) { state.value = value }

fun setStatementText(state: androidx.compose.runtime.MutableState<String?>, value: String?) { state.value = value }

fun setEditableTextValue(state: androidx.compose.runtime.MutableState<String?>, value: String?) { state.value = value }

fun getRequestText(state: androidx.compose.runtime.MutableState<String>): String = state.value

/** Die Symbole der Unterlagen-Knöpfe. */
object MailIcons {
    @JvmField val documents: ImageVector = Icons.Default.Description
}

/** Reicht ein Symbol an MailIconKt.icon weiter. */
object VectorPainters {
    @JvmStatic fun rememberVector(image: ImageVector): ImageVector = image
}
val AppColors.topBar: Color get() = headerBackground

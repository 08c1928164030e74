package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.net.URLEncoder
import java.time.YearMonth
import java.util.UUID
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Die Namen, unter denen die Rechnungsseiten (RechnungenSeite, RechnungSchreiben,
// FreelancerRechnungen) das Konto, den Server, ihre Regeln und ihre Bausteine rufen.

// ── Das Konto und der Server ────────────────────────────────────────────────────────────────

/** Das eigene Profil, wie die Rechnungsseiten es lesen. */
val ChatViewModel.profile: IchProfil? get() = ich

/** Der eigene Zugang, wie die Freigabe der Rechnungen ihn liest. */
val ChatViewModel.benutzer: IchProfil? get() = ich

/** Die eigene Adresse, unter der die Plattformwahl gespeichert ist. */
val ChatViewModel.mailAddress: String get() = ich?.mailAddress ?: ""

/** Ob der Server erreichbar ist. */
val ChatViewModel.isOnline: Boolean get() = preferences.isOnline

val ChatViewModel.istOffline: Boolean get() = isOffline

/** Die Einstellungen der App, in denen die Plattformvorgabe der Filter steht. */
val ChatViewModel.einstellungen: android.content.SharedPreferences
    get() = getApplication<android.app.Application>().getSharedPreferences("hla_plattformwahl", Context.MODE_PRIVATE)

/** Der Abgleich, über den die Rechnungsseiten den Server rufen (importiert als `api`/`currentAccount`). */
val ChatViewModel.rechnungenDienst: DataSyncManager get() = preferences

/** Ein Zugang der Agentur (Verwaltung) sieht die Rechnungen aller statt der eigenen. */
fun IchProfil.istAgentur(): Boolean = isAdmin

fun IchProfil.istModell(): Boolean = isModell

/** Die Plattformen des Profils. */
val IchProfil.plattformen: List<Platform> get() = platforms

/** Die Konten, für die man abrechnet: je Plattform eines. */
val IchProfil.accounts: List<Platform> get() = platforms

/** Der Schlüssel, unter dem Rechnungen eine Plattform nennen. */
fun Platform.plattName(): String = id

val Platform.farbe: String get() = color

typealias Plattform = Platform

fun Platform.Companion.liste(json: JsonElement?): List<Platform> = parseList(json)

/** Was sich die Rechnungsseite über das Neuladen hinweg merkt: den von außen angeforderten Reiter. */
private class RechnungenMerker {
    var offenerTab by mutableStateOf<RechnungenTabs.Tab?>(null)
}

private val rechnungenMerker = WeakHashMap<DataSyncManager, RechnungenMerker>()

private val DataSyncManager.merker: RechnungenMerker
    get() = synchronized(rechnungenMerker) { rechnungenMerker.getOrPut(this) { RechnungenMerker() } }

/** Der Reiter, den eine Benachrichtigung öffnen will, bis die Seite ihn übernimmt. */
var DataSyncManager.offenerTab: RechnungenTabs.Tab?
    get() = merker.offenerTab
    set(value) {
        merker.offenerTab = value
    }

/** Der Zugang ist gesperrt ("gesperrt" in "ich"). */
val DataSyncManager.zugangGesperrt: Boolean get() = getCurrentAccount()?.isLocked == true

/** Ein Tor (Passwortwechsel, offene Schritte) ist noch offen. */
val DataSyncManager.schritteOffen: Boolean get() = appContext.getConversation().hasAnyGate()

/** Ändert sich nach jeder gesendeten Anfrage und jeder Meldung des Servers; die Seite lädt dann neu. */
val DataSyncManager.aktualisierung: Int get() = pendingCount

/** Wie [aktualisierung], unter dem Namen der Verwaltungsliste. */
val DataSyncManager.stand: Int get() = pendingCount

/** Die Sitzung, nach deren Wechsel die Rechnungsnummer neu geladen wird. */
val DataSyncManager.sessionKey: String? get() = getCurrentAccount()?.id

/** Angemeldet, mit den eigenen Angaben und ohne offenes Tor. */
val DataSyncManager.isLoggedIn: Boolean get() = !appContext.session.isLoggingIn

fun DataSyncManager.cache(path: String): JsonElement? = getCachedResponse(path)

fun DataSyncManager.ausCache(path: String): JsonElement? = getCachedResponse(path)

/** Die frische Antwort auf [path]; null, wenn sie sich nicht laden ließ. */
suspend fun DataSyncManager.get(path: String): JsonElement? = fetchResource(path, false)

suspend fun DataSyncManager.getJson(path: String): JsonElement? = fetchResource(path, false)

suspend fun DataSyncManager.abrufen(path: String, zwischenstand: Boolean = true): JsonElement? = fetchResource(path, zwischenstand)

suspend fun DataSyncManager.request(method: String, path: String, body: JsonObject?): JsonObject? =
    sendRequest(method, path, body)

suspend fun DataSyncManager.uploadMultipart(path: String, fields: List<Any?>, files: List<DataSyncManager.DateiTeil>): JsonObject? =
    uploadFiles(path, fields, files)

/** Setzt den Status einer Freelancer-Rechnung; null heißt gesetzt, sonst die Meldung. */
suspend fun ChatViewModel.rechnungStatusSetzen(rechnung: FreelancerInvoice, status: String, grund: String): String? = try {
    val body = JsonObject(mapOf("status" to JsonPrimitive(status), "grund" to JsonPrimitive(grund.trim())))
    preferences.sendRequest("PATCH", "/api/verwaltung/rechnungen/" + rechnung.id, body)
    null
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Exception) {
    fehlerText(e)
}

fun Throwable.readableMessage(): String = toErrorText()

// ── Die eigene Rechnung ─────────────────────────────────────────────────────────────────────

/** Die Rechnungen einer Antwort von /api/rechnungen (ein Array oder {rechnungen: […]}). */
fun FreelancerInvoice.Companion.listeAus(json: JsonElement?): List<FreelancerInvoice> =
    JsonFields.getObjects((json as? JsonObject)?.get("rechnungen") ?: json).map { fromJson(it) }

/** Die Leistung, unter der eine Rechnung in ihrem Dialog steht. */
val FreelancerInvoice.titel: String? get() = leistung

val FreelancerInvoice.nummer: String get() = rechnungsnummer.ifEmpty { "Rechnung " + formatPeriod() }

val FreelancerInvoice.zugang: String get() = displayName

val FreelancerInvoice.geloescht: Boolean get() = geloeschterZugang

val FreelancerInvoice.beschreibung: String get() = summary

val FreelancerInvoice.hinweis: String get() = mindestHinweis

@Suppress("UNCHECKED_CAST")
val FreelancerInvoice.erlaubteStatus: List<String> get() = nextStatuses as List<String>

/** Hat der Admin [meineId] die Rechnung selbst angelegt, gibt sie ein anderer frei. */
fun FreelancerInvoice.freigabeDurchAnderenAdmin(meineId: String?): Boolean =
    hasCreatedBy() && meineId != null && angelegtVon == meineId

typealias Leistungsuebersicht = ServiceOverview

/** Die Regeln der eigenen Rechnungsliste (InvoiceDuplicates) unter den Namen der Seite. */
object InvoiceDrafts {
    private val regeln get() = InvoiceDuplicates.INSTANCE

    @Suppress("UNCHECKED_CAST")
    fun filtern(rechnungen: List<FreelancerInvoice>, plattformen: List<String>, plattform: String, ohneGross: Boolean): List<FreelancerInvoice> =
        regeln.filterDrafts(rechnungen, plattformen, plattform, ohneGross) as List<FreelancerInvoice>

    fun countOffen(rechnungen: List<FreelancerInvoice>, plattformen: List<String>): Int = regeln.countDrafts(rechnungen, plattformen)

    fun offenText(anzahl: Int): String = regeln.draftCountMessage(anzahl)

    fun zeigePlattform(rechnung: FreelancerInvoice, plattformen: List<String>): Boolean = regeln.isUnlisted(rechnung, plattformen)

    fun plattformLabel(rechnung: FreelancerInvoice): String = regeln.unassignedLabel(rechnung)

    fun kannEinreichen(rechnung: FreelancerInvoice, plattformen: List<String>): Boolean = regeln.isUnassignedDraft(rechnung, plattformen)

    fun einreichenText(rechnung: FreelancerInvoice, rechnungen: List<FreelancerInvoice>): String = regeln.submitDraftWarning(rechnung, rechnungen)

    /** Die Adresse der PDF, die der Dialog einer Rechnung zeigt. */
    fun infoText(rechnung: FreelancerInvoice): String = regeln.attachmentUrl(rechnung)

    fun statusLabel(status: String): String = regeln.statusLabel(status)

    fun zeilenTitel(rechnung: FreelancerInvoice, zeigePlattform: Boolean): String = regeln.sourceLabel(rechnung, zeigePlattform)

    fun zeilenUntertitel(rechnung: FreelancerInvoice): String = regeln.provenanceLabel(rechnung)
}

/** Die gewählte Plattform der Rechnungsliste. */
object PlattformWahl {
    fun schluessel(adresse: String): String = "rechnungen_$adresse"

    /** Speichert die Wahl; [gewaehltePlatt] liest sie. */
    fun waehlen(context: Context, adresse: String, id: String) =
        context.getSharedPreferences("hla_plattformwahl", Context.MODE_PRIVATE).edit().putString(schluessel(adresse), id).apply()

    /** Die gespeicherte Wahl, wenn sie noch gilt, sonst die erste Plattform (Modelle: nur aktive). */
    fun effektiv(gespeichert: String, istModell: Boolean, plattformen: List<String>, aktiveIds: List<String>): String {
        val moeglich = if (istModell) plattformen.filter { it in aktiveIds } else plattformen
        return InvoiceDuplicates.INSTANCE.firstMatching(gespeichert, moeglich, "")
    }
}

/** Die Reiter der Rechnungsseite; Modelle sehen zuerst die Rechnungen ihrer Mitarbeiter. */
object RechnungenTabs {
    enum class Tab(val titel: String) { MITARBEITER("Mitarbeiter"), MEINE("Meine Rechnungen"), EINREICHEN("Einreichen") }

    /** Die Reiter mit der Zahl am Reiter (die offenen Entwürfe bei "Meine"). */
    fun fuer(istModell: Boolean, offen: Int): List<Pair<Tab, Int>> =
        (if (istModell) listOf(Tab.MITARBEITER to 0) else emptyList()) + listOf(Tab.MEINE to offen, Tab.EINREICHEN to 0)
}

/** Das Formular der eigenen Rechnung (RechnungSchreiben) unter dem Namen der Seite. */
@Composable
fun RechnungFormular(
    viewModel: ChatViewModel,
    rechnungen: List<FreelancerInvoice>,
    plattform: String,
    onSteuerangaben: (() -> Unit)?,
    onGesendet: (String) -> Unit,
) = RechnungSchreiben(viewModel, rechnungen, plattform, onSteuerangaben, onGesendet)

/** Die Rechnungen der Mitarbeiter eines Modells, auf seine aktiven Plattformen beschränkt. */
@Composable
fun MitarbeiterRechnungen(viewModel: ChatViewModel, plattformIds: List<String>) = FreelancerRechnungen(viewModel, plattformIds)

/** Die Rechnungen aller Freelancer für die Agentur. */
@Composable
fun AgenturRechnungen(viewModel: ChatViewModel) = FreelancerRechnungen(viewModel, emptyList())

/** Was der Dialog einer Rechnung zeigt: Titel und die Adresse ihrer Datei. */
class InfoDialog(val titel: String, val adresse: String, val istPdf: Boolean)

@Composable
fun InfoDialogAnzeige(viewModel: ChatViewModel, dialog: InfoDialog, onDismiss: () -> Unit) =
    renderDocumentView(viewModel, ErrorState(dialog.titel, dialog.adresse), onDismiss)

/** Ein Dokument, das die Verwaltungsliste öffnet. */
class DokumentAnsicht(val titel: String, val adresse: String) {
    companion object {
        fun rechnung(rechnung: FreelancerInvoice) =
            DokumentAnsicht("Rechnung " + rechnung.rechnungsnummer.ifEmpty { rechnung.displayName }, rechnung.downloadPath)

        fun leistungsuebersicht(uebersicht: Leistungsuebersicht) =
            DokumentAnsicht(("Leistungsübersicht " + uebersicht.bezeichnung).trim(), "/api/leistungsuebersichten/" + uebersicht.id + "/datei")
    }
}

@Composable
fun DokumentDialog(viewModel: ChatViewModel, dokument: DokumentAnsicht, onDismiss: () -> Unit) =
    renderDocumentView(viewModel, ErrorState(dokument.titel, dokument.adresse), onDismiss)

/** Eine gelesene PDF-Datei oder warum sie sich nicht nehmen ließ. */
sealed class InvoiceFile {
    class Ok(val fileName: String, val bytes: ByteArray) : InvoiceFile()
    class Error(val message: String) : InvoiceFile()
}

fun DocumentFiles.toPdfFileName(name: String, fallback: String): String =
    if (sanitizeFileName(name, "").isEmpty()) fallback else toPdfFileName(name)

/**
 * Der Stand des Rechnungsformulars (Rechnung schreiben), den das Abmelden leert: das Formular,
 * die gewählte PDF, die Fehlermeldung, ob gerade gesendet wird, und die Meldung der zuletzt
 * eingegangenen Rechnung, bis die Seite sie zeigt.
 */
class InvoiceStateHolder {
    private var form by mutableStateOf(InvoiceForm())
    private var pdfDaten by mutableStateOf<ByteArray?>(null)
    private var fehler by mutableStateOf<String?>(null)
    private var sendet by mutableStateOf(false)
    var isLoaded = false
    var invoiceNumber by mutableStateOf<String?>(null)

    fun current(): InvoiceForm = form

    fun update(form: InvoiceForm) {
        this.form = form
    }

    fun setPdf(bytes: ByteArray?) {
        pdfDaten = bytes
    }

    fun pdfBytes(): ByteArray? = pdfDaten

    fun setError(message: String?) {
        fehler = message
    }

    fun errorMessage(): String? = fehler

    fun isSubmitting(): Boolean = sendet

    fun setSubmitting(value: Boolean) {
        sendet = value
    }

    /** Leert das Formular; der gewählte Weg bleibt (RechnungSchreiben speichert ihn beim Verlassen). */
    fun clear() {
        form = InvoiceForm(form.mode)
        pdfDaten = null
        fehler = null
        sendet = false
        isLoaded = false
        invoiceNumber = null
    }
}

/** Das leere Formular, mit den Feldern unter den Namen von RechnungSchreiben. */
fun InvoiceForm(
    mode: SubmissionMode = SubmissionMode.HLA,
    fromDate: String = "",
    toDate: String = "",
    upMonth: String = "",
): InvoiceForm = InvoiceForm(mode, "", emptyList<Platform>(), "", fromDate, toDate, "", "", upMonth, "", "", null, "")

/** Eine Kopie mit geänderten Feldern: [upPlatform] ist das gewählte Konto, [accounts] die Konten, [taxHint] der Steuerhinweis. */
fun InvoiceForm.copy(
    mode: SubmissionMode = this.mode,
    upPlatform: String = platformId,
    accounts: List<Platform> = @Suppress("UNCHECKED_CAST") (platforms as List<Platform>),
    service: String = this.service,
    fromDate: String = this.fromDate,
    toDate: String = this.toDate,
    amount: String = this.amount,
    note: String = this.note,
    upMonth: String = this.upMonth,
    upAmount: String = this.upAmount,
    upNote: String = this.upNote,
    fileName: String? = this.fileName,
    taxHint: String = taxNote,
): InvoiceForm = copy(mode, upPlatform, accounts, service, fromDate, toDate, amount, note, upMonth, upAmount, upNote, fileName, taxHint)

val InvoiceForm.taxHint: String get() = taxNote

val InvoiceForm.upPlatform: String get() = platformId

fun InvoiceForm.accountLabel(): String = platformName

fun InvoiceForm.isAmountInvalid(): Boolean = amountInvalid

/** Absenden geht nur angemeldet und mit Netz; ein Duplikat sperrt nicht, es ändert nur die Rückfrage. */
fun InvoiceForm.canSubmit(submitting: Boolean, online: Boolean, loggedIn: Boolean): Boolean =
    getCanSubmit(!online || !loggedIn, submitting, false)

fun InvoiceForm.hasDuplicateIn(invoices: List<*>): Boolean = isDuplicate(invoices)

/** Die Rechnung in einer Zeile: Konto und Zeitraum, dazu der Betrag oder die Datei. */
fun InvoiceForm.getSummaryText(): String {
    val betrag = (if (mode == SubmissionMode.HLA) amount else upAmount).trim()
    val zusatz = if (mode == SubmissionMode.HLA || fileName == null) betrag.takeIf { it.isNotEmpty() }?.let(Format::betrag) else fileName
    return listOfNotNull(periodLabel, zusatz).joinToString(" · ")
}

fun InvoiceForm.getStatusText(duplicate: Boolean): String = getSubmitLabel(duplicate)

fun InvoiceForm.getSubmitLabel(): String = actionLabel

@Suppress("UNCHECKED_CAST")
fun InvoiceForm.uploadFields(): List<Any?> = toParams() as List<Any?>

@Suppress("UNCHECKED_CAST")
fun InvoiceForm.requestFields(): Map<String, String> = toSubmitParams() as Map<String, String>

fun InvoiceForm.uploadSuccessMessage(): String = buildConfirmationMessage("")

@Suppress("UNCHECKED_CAST")
fun InvoiceForm.parseResponse(response: JsonObject): Pair<String?, String?> = toDeliveryResult(response) as Pair<String?, String?>

/** Die Monate und die Kontowahl des Formulars. */
object InvoiceDefaults {
    @Suppress("UNCHECKED_CAST")
    fun monthOptions(): List<String> = InvoiceDuplicates.INSTANCE.recentMonthLabels(YearMonth.now()) as List<String>

    fun currentMonth(): String = YearMonth.now().toString()

    /** Die bisherige Wahl, wenn es das Konto noch gibt, sonst die Vorauswahl, sonst das erste Konto. */
    fun pickAccount(current: String, ids: List<String>, preselected: String): String =
        InvoiceDuplicates.INSTANCE.firstMatching(current, ids, preselected)
}

/** Die Antworten des Servers zur eigenen Rechnung. */
object InvoiceApi {
    /** Die nächste Rechnungsnummer und ein Hinweis, was für eine Rechnung über das Portal noch fehlt. */
    class NumberInfo(val nextNumber: String, val taxHint: String) {
        companion object {
            fun parse(json: JsonElement?): NumberInfo? {
                val obj = json as? JsonObject ?: return null
                return NumberInfo(JsonFields.getString(obj, "nummer"), JsonFields.getString(obj, "steuerHinweis"))
            }
        }
    }
}

/**
 * Die clientId, mit der der Server eine wiederholte Rechnung erkennt: je Inhalt eine, gespeichert
 * bis zur Antwort, so dass ein Neuversuch nach einem Abbruch dieselbe schickt.
 */
object ClientIds {
    fun storageKey(userKey: String): String = "rechnungClientIds_$userKey"

    fun fingerprint(fields: Map<String, String>): String =
        fields.toSortedMap().entries.joinToString("&") { it.key + "=" + it.value }.hashCode().toString(16)

    /** Die Id zum Fingerabdruck und, wenn sie neu ist, die Zeilen mit ihr. */
    fun resolve(fingerprint: String, stored: List<String>?): Pair<String, List<String>?> {
        val lines = stored.orEmpty().filter { it.isNotEmpty() }
        lines.firstOrNull { it.substringBefore(" ") == fingerprint }?.let { return it.substringAfter(" ") to null }
        val id = UUID.randomUUID().toString()
        return id to (lines + "$fingerprint $id").takeLast(20)
    }
}

// ── Die Liste der Freelancer-Rechnungen (Verwaltung, Modelle) ───────────────────────────────

/** Pfad, Seiten und Texte der Liste aller Freelancer-Rechnungen. */
object RechnungenLogik {
    class Seite(val eintraege: List<FreelancerInvoice>, val weiter: String?)

    fun pfad(status: String, zugangId: String, plattformId: String, nach: String? = null): String {
        val teile = listOfNotNull(
            status.takeIf { it.isNotEmpty() }?.let { "status=" + kodiert(it) },
            zugangId.takeIf { it.isNotEmpty() }?.let { "benutzerId=" + kodiert(it) },
            plattformId.takeIf { it.isNotEmpty() }?.let { "plattformId=" + kodiert(it) },
            nach?.let { "nach=" + kodiert(it) },
        )
        return "/api/verwaltung/rechnungen" + if (teile.isEmpty()) "" else "?" + teile.joinToString("&")
    }

    private fun kodiert(wert: String) = URLEncoder.encode(wert, "UTF-8")

    /** Eine Seite der Antwort (ein Array oder {rechnungen, weiter}); null ohne Antwort. */
    fun seiteLesen(json: JsonElement?): Seite? {
        if (json == null) return null
        val weiter = (json as? JsonObject)?.let { JsonFields.getString(it, "weiter") }?.takeIf { it.isNotEmpty() }
        return Seite(FreelancerInvoice.Companion().listeAus(json), weiter)
    }

    /** Die nachgeladene Seite hinten an, ohne schon gezeigte Einträge. */
    fun zusammenfuehren(alt: List<FreelancerInvoice>, neu: List<FreelancerInvoice>): List<FreelancerInvoice> {
        val ids = alt.map { it.id }.toSet()
        return alt + neu.filter { it.id !in ids }
    }

    fun statusWerte(): List<String> = listOf("eingereicht", "geprueft", "bezahlt", "abgelehnt")

    fun anzahlText(anzahl: Int, mehr: Boolean): String =
        (if (anzahl == 1) "1 Rechnung" else "$anzahl Rechnungen") + if (mehr) " (weitere werden geladen)" else ""

    fun leerText(mehr: Boolean): String = if (mehr) "Auf den geladenen Seiten keine passende Rechnung." else "Keine Rechnungen."

    /** Ein Ziel ist gewählt; eine Ablehnung braucht einen Grund. */
    fun istGueltig(ziel: String, grund: String): Boolean = ziel.isNotEmpty() && (ziel != "abgelehnt" || grund.isNotBlank())
}

/** Die Plattformvorgabe der Filter; leer zeigt alle. */
fun plattformVorgabe(context: Context, einstellungen: android.content.SharedPreferences): String =
    einstellungen.getString("filterPlattform", "") ?: ""

/** Der Plattformfilter der Liste: die Vorgabe, wenn sie unter den erlaubten ist. */
object PlattformFilter {
    /** Die Plattform, nach der gefiltert wird; leer heißt keine. */
    fun text(vorgabe: String, alleErlaubt: Boolean, gesperrt: List<String>, erlaubt: List<String>): String = when {
        vorgabe.isEmpty() || vorgabe in gesperrt -> ""
        erlaubt.isEmpty() && alleErlaubt -> vorgabe
        vorgabe in erlaubt -> vorgabe
        else -> ""
    }

    fun passt(plattformId: String?, filter: String, ohnePlattformPasst: Boolean): Boolean =
        filter.isEmpty() || plattformId == filter || (ohnePlattformPasst && plattformId.isNullOrEmpty())
}

/** Ein Zugang (Benutzer), nach dem die Liste filtert. */
class Zugang(val id: String, val name: String) {
    companion object {
        fun suchPfad(suche: String): String =
            "/api/benutzer?anzahl=50" + if (suche.isBlank()) "" else "&suche=" + URLEncoder.encode(suche.trim(), "UTF-8")

        /** Die Zugänge der Antwort, die zur Suche passen. */
        fun liste(json: JsonElement?, suche: String): List<Zugang> =
            JsonFields.getObjects((json as? JsonObject)?.get("benutzer") ?: json).map {
                val id = JsonFields.getString(it, "id")
                Zugang(id, JsonFields.getString(it, "name").ifEmpty { JsonFields.getString(it, "benutzername").ifEmpty { id } })
            }.filter { suche.isBlank() || it.name.contains(suche.trim(), ignoreCase = true) }
    }
}

/** Beträge (in Euro und Cent wie BonusCalculator.formatCents; was sich nicht lesen lässt, wie gesendet) und Monate, wie die Liste sie zeigt. */
object Format {
    fun betrag(betrag: String): String =
        if (betrag.isEmpty()) "–" else NumberParser.INSTANCE.parse(betrag)?.let { BonusCalculator.INSTANCE.formatCents(it.toInt()) } ?: "$betrag €"

    fun monat(monat: String): String = GermanFormatter.INSTANCE.formatMonthYear(monat)
}

// ── Bausteine ───────────────────────────────────────────────────────────────────────────────

/** Die Farben unter den Namen der Verwaltungsliste. */
val LocalFarben get() = LocalAppColors
val AppColors.akzent: Color get() = accent
val AppColors.gedimmt: Color get() = textMuted
val AppColors.sekundaer: Color get() = textSecondary
val AppColors.fehler: Color get() = error
val AppColors.warnung: Color get() = warning
val AppColors.linie: Color get() = divider
val AppColors.muted: Color get() = textMuted
val AppColors.bg: Color get() = background

@Composable
fun Karte(titel: String? = null, content: @Composable ColumnScope.() -> Unit) = SectionCard(title = titel, content = content)

@Composable
fun SectionTitle(title: String? = null, helper: String? = null, tag: String? = null, content: @Composable ColumnScope.() -> Unit) =
    SectionCard(title = title, subtitle = helper, testTag = tag, content = content)

@Composable
fun AktionsKnopf(text: String, icon: ImageVector, enabled: Boolean = true, tag: String = "", onClick: () -> Unit) =
    ActionRow(text, icon, tag, enabled, onClick)

@Composable
fun LinkButton(text: String, icon: ImageVector, tag: String, onClick: () -> Unit) = ActionRow(text, icon, tag, onClick = onClick)

@Composable
fun InfoZeile(label: String, wert: String) = DokumentFeld(label, wert)

@Composable
fun FarbPunkt(farbe: String) = PlattformPunkt(farbe)

@Composable
fun AuswahlFeld(feldName: String, aktuellerText: String, optionen: List<Pair<String, String>>, tag: String, onSelect: (String) -> Unit) =
    Auswahl(feldName, aktuellerText, optionen, tag, onSelect)

/** Ein kleines Schild mit Text und Farben, auf Wunsch mit Testkennung. */
@Composable
fun Chip(text: String, farbe: Color, hintergrund: Color, tag: String? = null) {
    Text(
        text,
        color = farbe,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier.background(hintergrund, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 2.dp)
            .let { if (tag != null) it.testTag(tag) else it },
    )
}

/** Die Farben der Reiter der Rechnungsseite. */
object TabFarben {
    val mitarbeiter = Color(0xFF7C4FD6)
    val meine = Color(0xFF1D5FE0)
    val einreichen = Color(0xFF0F7C53)
}

/** Ein Reiter: sein Wert, Titel, Symbol, Farbe und die Zahl daran (0 zeigt keine). */
class TabEintrag<T>(val wert: T, val titel: String, val icon: ImageVector, val farbe: Color, val anzahl: Int)

/** Reiter oben, darunter der Inhalt des gewählten (ohne Wahl der erste); Testkennung `<tag>_<wert>`. */
@Composable
fun <T> TabSeite(eintraege: List<TabEintrag<T>>, gewaehlt: T?, onWahl: (T) -> Unit, tag: String, content: @Composable (T) -> Unit) {
    val aktiv = eintraege.firstOrNull { it.wert == gewaehlt }?.wert ?: eintraege.first().wert
    Column(Modifier.fillMaxSize()) {
        ScrollableTabRow(selectedTabIndex = eintraege.indexOfFirst { it.wert == aktiv }, edgePadding = 8.dp) {
            eintraege.forEach { eintrag ->
                Tab(
                    selected = eintrag.wert == aktiv,
                    onClick = { onWahl(eintrag.wert) },
                    modifier = Modifier.testTag(tag + "_" + eintrag.wert.toString().lowercase()),
                    text = {
                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            Icon(eintrag.icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = eintrag.farbe)
                            Text(eintrag.titel)
                            if (eintrag.anzahl > 0) {
                                Spacer(Modifier.width(2.dp))
                                Badge { Text(eintrag.anzahl.toString()) }
                            }
                        }
                    },
                )
            }
        }
        content(aktiv)
    }
}

/*
 * Shows the invoices page. Agency profiles are sent to AgenturRechnungen, and everyone else gets a
 * tabbed view of their own invoices. That view starts from the cached /api/rechnungen response. It
 * reloads through ladeRechnungen whenever api.aktualisierung or a local version counter changes,
 * then filters by the effective platform before it counts open drafts and builds the tab entries.
 * Submitting and discarding a draft each go through a confirmation dialog and then through senden,
 * which shares one sending flag and one error text with the list's buttons. The helpers at the end
 * turn platform names and statuses into colors and draw a single invoice row.
 */
package unnamed

import unnamed.DataSyncManager as Account
import unnamed.FreelancerInvoice as Invoice
import unnamed.rechnungenDienst as currentAccount
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Chooses which invoices page to show. A profile that has not loaded yet (null) falls through to
 * EigeneRechnungen, so the agency view appears only once a profile exists whose istAgentur() is
 * true.
 */
@Composable
fun RechnungenSeite(gt: ChatViewModel, onBack: (() -> Unit)? = null) {
    val profil = gt.profile
    if (profil != null && profil.istAgentur()) {
        AgenturRechnungen(gt)
    } else {
        EigeneRechnungen(gt, onBack)
    }
}

/** Seite "Eigene Rechnungen": Tabs zum Einreichen und Anzeigen der eigenen Rechnungen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EigeneRechnungen(gt: ChatViewModel, onBack: (() -> Unit)?) {
    val context = LocalContext.current
    val mk = LocalMailColors.current
    val api = gt.currentAccount
    val profil = gt.profile
    val scope = rememberCoroutineScope()
    val istModell = profil != null && profil.istModell()
    val gesperrt = api.zugangGesperrt
    // The first list comes from the cache so the page has content before any network call. Because
    // remember computes it only once, later changes reach the screen only through ladeRechnungen
    // writing into this state.
    val rechnungenState = remember { mutableStateOf(Invoice.Companion().listeAus(api.cache("/api/rechnungen"))) }
    val rechnungen by rechnungenState
    // Stays empty for non-models, because ladeRechnungen returns before it loads platforms when
    // istModell is false.
    val plattformIdsState = remember { mutableStateOf(emptyList<String>()) }
    val plattformIds by plattformIdsState
    // rememberSaveable keeps the chosen tab across configuration changes. Its starting value is
    // whatever tab api.offenerTab requested at first composition.
    var tab by rememberSaveable { mutableStateOf(api.offenerTab) }
    val offenerTab = api.offenerTab
    // Ein von außen angeforderter Tab wird einmal übernommen und danach zurückgesetzt.
    LaunchedEffect(offenerTab) {
        if (offenerTab == null) return@LaunchedEffect
        tab = offenerTab
        // Clearing the request restarts this effect with null, and the effect then returns at
        // once. Because the request is cleared, entering the page later does not jump to the same
        // tab again.
        api.offenerTab = null
    }
    var infoDialog by remember { mutableStateOf<InfoDialog?>(null) }
    // Held as a MutableState rather than a delegated var so that senden can write errors into it
    // from outside the composable.
    val fehlerState = remember { mutableStateOf<String?>(null) }
    val fehler by fehlerState
    var bestaetigung by remember { mutableStateOf<String?>(null) }
    var zuEinreichen by remember { mutableStateOf<Invoice?>(null) }
    var zuVerwerfen by remember { mutableStateOf<Invoice?>(null) }
    var laedt by remember { mutableStateOf(false) }
    // A manual reload trigger. It goes up after a platform change and after a successful
    // submission from the form, and each increment restarts the effect below.
    var version by remember { mutableIntStateOf(0) }
    // Keyed on both values, so a change to either one cancels any load still running and starts
    // ladeRechnungen again.
    LaunchedEffect(api.aktualisierung, version) {
        ladeRechnungen(api, istModell, rechnungenState, plattformIdsState)
    }

    // The profile's platforms as plattName() values, or an empty list while there is no profile.
    val plattformen = profil?.plattformen?.map { it.plattName() } ?: emptyList()
    // The stored choice is read from SharedPreferences on every recomposition. A new choice saved
    // by PlattformWahl.waehlen shows up only because the version++ that follows it recomposes this
    // screen.
    val plattform = PlattformWahl.effektiv(gewaehltePlatt(context, gt.mailAddress), istModell, plattformen, plattformIds)
    val anzeige = InvoiceDrafts.filtern(rechnungen, plattformen, plattform, istModell)
    // The count is taken from the filtered list, so the tab badges and the warning text cover only
    // the invoices of the effective platform.
    val offen = InvoiceDrafts.countOffen(anzeige, plattformen)
    // Pairs each tab and count from RechnungenTabs.fuer with its own icon and color. The when
    // covers all three tabs, so a new Tab value would have to be added here.
    val eintraege = RechnungenTabs.fuer(istModell, offen).map { (eintragTab, anzahl) ->
        when (eintragTab) {
            RechnungenTabs.Tab.MITARBEITER ->
                TabEintrag(eintragTab, eintragTab.titel, rm5.a(p06.a), TabFarben.mitarbeiter, anzahl)
            RechnungenTabs.Tab.MEINE ->
                TabEintrag(eintragTab, eintragTab.titel, n10.a(m06.a), TabFarben.meine, anzahl)
            RechnungenTabs.Tab.EINREICHEN ->
                TabEintrag(eintragTab, eintragTab.titel, la4.a(p06.a), TabFarben.einreichen, anzahl)
        }
    }
    // Shared with senden. While a request is running, this flag turns off the submit and discard
    // buttons.
    val sendetState = remember { mutableStateOf(false) }
    val sendet by sendetState

    Box(Modifier.fillMaxSize().background(mk.bg).testTag("rechnungen")) {
        TabSeite(eintraege, tab, { tab = it }, "rechnungen") { aktiv ->
            Column(Modifier.fillMaxSize()) {
                when (aktiv) {
                    RechnungenTabs.Tab.MITARBEITER -> MitarbeiterRechnungen(gt, plattformIds)
                    // Sets laedt before launching, so the refresh indicator appears at once. The
                    // load runs in the screen's own scope rather than through version, so the
                    // indicator can stop exactly when this load ends.
                    RechnungenTabs.Tab.MEINE -> PullToRefreshBox(
                        isRefreshing = laedt,
                        onRefresh = {
                            laedt = true
                            scope.launch {
                                ladeRechnungen(api, istModell, rechnungenState, plattformIdsState)
                                laedt = false
                            }
                        },
                        modifier = Modifier.weight(1f)
                    ) {
                        LazyColumn(
                            Modifier.fillMaxSize().testTag("meineRechnungen"),
                            contentPadding = PaddingValues(bottom = 24.dp)
                        ) {
                            item {
                                Karte {
                                    // This text is set by the form's success callback and removed
                                    // when the user starts writing a new invoice.
                                    bestaetigung?.let { text ->
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            Icon(ju1.a(p06.a), contentDescription = null, tint = mk.success)
                                            Spacer(Modifier.width(6.dp))
                                            Text(text, Modifier.testTag("rechnungBestaetigung"), color = mk.success)
                                        }
                                    }
                                    // Writing is turned off while the model is busy, while steps
                                    // are still open, or while access is blocked. The last two are
                                    // the same conditions that make the EINREICHEN tab show a hint
                                    // instead of the form.
                                    AktionsKnopf(
                                        "Rechnung schreiben",
                                        p6.a(p06.a),
                                        enabled = !gt.isBusy && !api.schritteOffen && !gesperrt,
                                        tag = "rechnung_schreiben"
                                    ) {
                                        bestaetigung = null
                                        tab = RechnungenTabs.Tab.EINREICHEN
                                    }
                                    if (offen > 0) {
                                        Row(verticalAlignment = Alignment.Top) {
                                            Icon(
                                                j76.a(p06.a),
                                                contentDescription = null,
                                                modifier = Modifier.size(16.dp),
                                                tint = mk.warning
                                            )
                                            Spacer(Modifier.width(6.dp))
                                            Text(
                                                InvoiceDrafts.offenText(offen),
                                                color = mk.warning,
                                                style = MaterialTheme.typography.e()
                                            )
                                        }
                                    }
                                    // Shows the last error from senden. It stays visible until the
                                    // next request starts and clears it.
                                    fehler?.let { text ->
                                        Text(
                                            text,
                                            Modifier.testTag("rechnungFehler"),
                                            color = mk.error,
                                            style = MaterialTheme.typography.e()
                                        )
                                    }
                                }
                            }
                            item {
                                Karte("Meine Rechnungen (" + anzeige.size + ")") {
                                    // Models are offered only the profile platforms whose id is
                                    // among the active plattformIds, while other users see all of
                                    // them. For example, a model with three platforms of which one
                                    // is active gets no picker, because it appears only for more
                                    // than one choice.
                                    val wahl = profil?.plattformen.orEmpty().filter { !istModell || it.id in plattformIds }
                                    if (wahl.size > 1) {
                                        // The picker shows the name of the platform whose id
                                        // equals the effective choice, or an empty label if none
                                        // matches.
                                        Auswahl("Plattform", wahl.firstOrNull { it.id == plattform }?.name ?: "", wahl.map { it.id to it.name }, "rechnungen-plattform") {
                                            PlattformWahl.waehlen(context, gt.mailAddress, it)
                                            version++
                                        }
                                    }
                                    if (anzeige.isEmpty()) {
                                        Text("Noch keine Rechnungen.", color = mk.muted)
                                    }
                                    // A divider goes before every row except the first, so
                                    // dividers appear only between invoices.
                                    anzeige.forEachIndexed { index, rechnung ->
                                        if (index > 0) {
                                            HorizontalDivider(color = mk.divider)
                                        }
                                        val zeigePlattform = InvoiceDrafts.zeigePlattform(rechnung, plattformen)
                                        Column(Modifier.fillMaxWidth()) {
                                            Box(
                                                Modifier.fillMaxWidth()
                                                    .clickable {
                                                        // A missing or empty title makes the dialog use the
                                                        // invoice number as its heading.
                                                        val titel = rechnung.titel ?: ""
                                                        infoDialog = InfoDialog(
                                                            if (titel.isEmpty()) rechnung.nummer else titel,
                                                            InvoiceDrafts.infoText(rechnung),
                                                            true
                                                        )
                                                    }
                                                    .testTag("rechnung_" + rechnung.id)
                                            ) {
                                                RechnungZeile(rechnung, zeigePlattform)
                                            }
                                            // Only drafts get actions. Discard is always offered
                                            // for them, while submit appears only when
                                            // InvoiceDrafts.kannEinreichen allows it.
                                            if (rechnung.status == "entwurf") {
                                                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                                    // Including sendet stops a second submit or discard
                                                    // from being started while a request is still
                                                    // running.
                                                    val knopfGesperrt = gt.isBusy || gesperrt || sendet
                                                    if (InvoiceDrafts.kannEinreichen(rechnung, plattformen)) {
                                                        TextButton(
                                                            onClick = { zuEinreichen = rechnung },
                                                            modifier = Modifier.testTag("einreichen_" + rechnung.id),
                                                            enabled = !knopfGesperrt
                                                        ) {
                                                            Text("Einreichen")
                                                        }
                                                    }
                                                    TextButton(
                                                        onClick = { zuVerwerfen = rechnung },
                                                        modifier = Modifier.testTag("verwerfen_" + rechnung.id),
                                                        enabled = !knopfGesperrt,
                                                        colors = ButtonDefaults.textButtonColors(contentColor = mk.error)
                                                    ) {
                                                        Text("Verwerfen")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    RechnungenTabs.Tab.EINREICHEN ->
                        if (!api.schritteOffen && !gesperrt) {
                            // On success the form's draft state is cleared, the confirmation is
                            // stored, the view switches to MEINE, and version++ reloads the list
                            // so that the new invoice appears.
                            RechnungFormular(gt, rechnungen, plattform, onBack) { text ->
                                api.invoiceState.clear()
                                bestaetigung = text
                                tab = RechnungenTabs.Tab.MEINE
                                version++
                            }
                        } else {
                            // When access is blocked, that message wins over the open-steps hint,
                            // even if both conditions hold.
                            Karte {
                                Text(
                                    if (gesperrt) "Dein Zugang ist gesperrt. Rechnungen kannst du nur noch ansehen."
                                    else "Erst die offenen Schritte erledigen, dann lässt sich eine Rechnung einreichen.",
                                    color = mk.muted
                                )
                            }
                        }
                }
            }
        }
    }

    infoDialog?.let { dialog ->
        InfoDialogAnzeige(gt, dialog) { infoDialog = null }
    }

    // The dialog closes before the request starts. The request then runs in the screen's scope,
    // and any error comes back through fehlerState.
    zuEinreichen?.let { rechnung ->
        AlertDialog(
            onDismissRequest = { zuEinreichen = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        zuEinreichen = null
                        scope.launch {
                            // Submitting is a POST to the draft's einreichen path with an empty
                            // JSON object as the body.
                            senden(
                                api, sendetState, fehlerState, "POST",
                                "/api/rechnungen/" + rechnung.id + "/einreichen", JsonObject(emptyMap())
                            )
                        }
                    },
                    modifier = Modifier.testTag("einreichenBestaetigen")
                ) {
                    Text("Einreichen")
                }
            },
            dismissButton = {
                TextButton(onClick = { zuEinreichen = null }) {
                    Text("Abbrechen")
                }
            },
            text = { Text(InvoiceDrafts.einreichenText(rechnung, rechnungen)) }
        )
    }

    // Discarding sends a DELETE to the invoice's own path without a body. The request is guarded
    // by the same sending flag as submitting.
    zuVerwerfen?.let { rechnung ->
        AlertDialog(
            onDismissRequest = { zuVerwerfen = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        zuVerwerfen = null
                        scope.launch {
                            senden(api, sendetState, fehlerState, "DELETE", "/api/rechnungen/" + rechnung.id, null)
                        }
                    },
                    modifier = Modifier.testTag("verwerfenBestaetigen"),
                    colors = ButtonDefaults.textButtonColors(contentColor = mk.error)
                ) {
                    Text("Verwerfen")
                }
            },
            dismissButton = {
                TextButton(onClick = { zuVerwerfen = null }) {
                    Text("Abbrechen")
                }
            },
            text = { Text("Diesen Entwurf verwerfen?") }
        )
    }
}

/** Die gespeicherte Plattformwahl zu einer Adresse, leer wenn keine gewählt ist. */
fun gewaehltePlatt(context: Context, adresse: String): String =
    context.getSharedPreferences("hla_plattformwahl", Context.MODE_PRIVATE)
        .getString(PlattformWahl.schluessel(adresse), "") ?: ""

/** Anzeigefarbe einer Plattform. */
fun plattColor(name: String): Color = when (name) {
    "orange" -> Color(0xFFE07A1D)
    "tuerkis" -> Color(0xFF119DA4)
    "rot" -> Color(0xFFC23030)
    "blau" -> Color(0xFF1D5FE0)
    "gelb" -> Color(0xFFD4A017)
    "lila" -> Color(0xFF7C4FD6)
    "oliv" -> Color(0xFF6B7A2B)
    "pink" -> Color(0xFFC82A66)
    "braun" -> Color(0xFF8B5A2B)
    "gruen" -> Color(0xFF0F7C53)
    else -> Color(0xFF8392AC)
}

/** Beschriftung, Textfarbe und Hintergrund für einen Rechnungsstatus. */
private fun statusFarben(status: String, mk: MailColors): Triple<String, Color, Color> {
    // The label always comes from InvoiceDrafts, while the colors are chosen here. Several
    // statuses share a color pair, for example "bezahlt" and "abgeschlossen" both use success. Any
    // unknown status, including an empty one, falls back to secondary text on the chip background.
    val label = InvoiceDrafts.statusLabel(status)
    return when (status) {
        "abgeschlossen", "bezahlt" -> Triple(label, mk.success, mk.successBg)
        "entwurf", "offen" -> Triple(label, mk.warning, mk.warningBg)
        "abgelehnt" -> Triple(label, mk.error, mk.errorBg)
        "eingereicht" -> Triple(label, mk.accent, mk.accentBg)
        "geprueft" -> Triple(label, mk.info, mk.accentBg)
        else -> Triple(label, mk.textSecondary, mk.chipBg)
    }
}

/**
 * Draws a filled circle of the given size. Its color comes from plattColor, so an unknown platform
 * name gets the fallback gray-blue.
 */
@Composable
fun PlattformPunkt(farbe: String, groesse: Dp = 8.dp) {
    Box(Modifier.size(groesse).background(plattColor(farbe), CircleShape))
}

/**
 * The chip's test tag repeats the raw status, for example "status_entwurf", even when the label
 * text is different.
 */
@Composable
fun RechnungStatus(status: String) {
    val (label, farbe, hintergrund) = statusFarben(status, LocalMailColors.current)
    Chip(label, farbe, hintergrund, "status_" + status)
}

/**
 * One invoice row. The icon depends on whether quelle is "portal". The left column takes the
 * remaining width through weight(1f), and the amount and status are right-aligned in a narrow
 * column.
 */
@Composable
fun RechnungZeile(rechnung: Invoice, zeigePlattform: Boolean) {
    val mk = LocalMailColors.current
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
        Icon(
            if (rechnung.quelle == "portal") wv3.a(p06.a) else z86.a(m06.a),
            contentDescription = null,
            modifier = Modifier.width(22.dp),
            tint = mk.accent
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(InvoiceDrafts.zeilenTitel(rechnung, zeigePlattform), color = mk.text, fontWeight = wy4.s.b())
            Text(
                InvoiceDrafts.zeilenUntertitel(rechnung),
                color = mk.textSecondary,
                style = MaterialTheme.typography.e()
            )
            if (zeigePlattform) {
                Chip(InvoiceDrafts.plattformLabel(rechnung), mk.textSecondary, mk.chipBg)
            }
            // The rejection reason is shown only for rejected invoices that have a non-empty
            // grund.
            if (rechnung.status == "abgelehnt" && !rechnung.grund.isNullOrEmpty()) {
                Text("Grund: " + rechnung.grund, color = mk.error, style = MaterialTheme.typography.e())
            }
            // The minimum-amount hint appears only when the text is not empty, and it carries a
            // per-invoice test tag.
            rechnung.mindestHinweis.takeIf { it.isNotEmpty() }?.let { hinweis ->
                Text(
                    hinweis,
                    Modifier.testTag("rechnungMindest_" + rechnung.id),
                    color = mk.warning,
                    style = MaterialTheme.typography.e()
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.End) {
            Text(Format.betrag(rechnung.betrag), color = mk.text)
            // A null status becomes an empty string, which gets the fallback colors in
            // statusFarben.
            RechnungStatus(rechnung.status ?: "")
        }
    }
}

// Lädt die Rechnungen neu; die aktiven Plattformen werden nur für Modelle nachgeladen.
private suspend fun ladeRechnungen(
    api: Account,
    istModell: Boolean,
    rechnungenState: MutableState<List<Invoice>>,
    plattformIdsState: MutableState<List<String>>,
) {
    // A null result leaves the current list untouched, so the cached or earlier data stays on
    // screen.
    val rechnungenJson = api.get("/api/rechnungen")
    if (rechnungenJson != null) {
        rechnungenState.value = Invoice.Companion().listeAus(rechnungenJson)
    }
    // Non-models stop here, which is why their plattformIds stays an empty list.
    if (!istModell) return
    val plattformenJson = api.get("/api/plattformen")
    if (plattformenJson != null) {
        // Platforms without an aktiv flag count as active. For example, the entries {id:a} and
        // {id:b, aktiv:false} give the list ["a"].
        plattformIdsState.value = JsonHilfe.objekte(plattformenJson)
            .filter { JsonHilfe.bool(it, "aktiv") ?: true }
            .map { JsonHilfe.text(it, "id") }
    }
}

// Schickt eine Anfrage; solange eine läuft, wird keine weitere gestartet.
private suspend fun senden(
    api: Account,
    sendetState: MutableState<Boolean>,
    fehlerState: MutableState<String?>,
    methode: String,
    pfad: String,
    body: JsonObject?,
) {
    // Returns without doing anything if a request is already running. There is no suspension point
    // between this check and setting the flag, so two requests launched in the screen's scope
    // cannot both get past it.
    if (sendetState.value) return
    // The old error is cleared before the request, so the card shows only the outcome of the
    // latest attempt.
    fehlerState.value = null
    sendetState.value = true
    try {
        api.request(methode, pfad, body)
    } catch (e: ApiException) {
        // API errors show their userMessage. Any other exception is turned into a message by
        // fehlerText.
        fehlerState.value = e.userMessage
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so without this branch the general catch would
        // report a normal coroutine cancellation as an error and swallow it.
        throw e
    } catch (e: Exception) {
        fehlerState.value = fehlerText(e)
    } finally {
        // Runs in every case, including cancellation, so the buttons turn back on after any
        // outcome.
        sendetState.value = false
    }
}

/*
 * Renders the freelancer invoice list with its filters, page-by-page loading and the dialogs that
 * open from it. FreelancerRechnungen holds the filter, entry and cursor state. Changing a filter
 * clears the entries and the cursor, which changes the request path and restarts the load effect.
 * A footer item fetches further pages and merges them in. Each row is drawn by Zeile, whose
 * callbacks set the state that opens DokumentDialog or StatusSetzen; a successful status change
 * bumps a counter that forces a reload, and ZugangWahl hands back the access that becomes the new
 * filter.
 */
package unnamed

import unnamed.rechnungenDienst as api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Liste der Freelancer-Rechnungen mit Filtern (Status, Zugang, Plattform),
 * seitenweisem Nachladen, Statusdialog und Zugangsauswahl.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FreelancerRechnungen(
    viewModel: ChatViewModel,
    plattformAuswahl: List<String>
) {
    val context = LocalContext.current
    val farben = LocalFarben.current
    // Every request on this screen goes through the view model's api. Its stand value is one key
    // of the load effect below, so a change in it also triggers a reload.
    val api = viewModel.api
    val scope = rememberCoroutineScope()
    // For each of these filter values an empty string means no restriction. zugangName is only the
    // label shown for zugangId and never enters the request path.
    var statusFilter by remember { mutableStateOf("") }
    var zugangId by remember { mutableStateOf("") }
    var zugangName by remember { mutableStateOf("") }
    var plattformFilter by remember { mutableStateOf("") }
    // Der Pfad hängt an den Filtern; Antworten zu einem alten Pfad werden verworfen.
    val pfad = RechnungenLogik.pfad(statusFilter, zugangId, plattformFilter)
    // Seeded from the cached page for the first path, so a list loaded earlier appears before the
    // network answers. remember has no key, so later filter changes do not reseed it; laden takes
    // over the cache lookup for those.
    var eintraege by remember {
        mutableStateOf(RechnungenLogik.seiteLesen(api.ausCache(pfad))?.eintraege ?: emptyList())
    }
    // Cursor of the next page. Null means no further page is known, which hides the load-more
    // footer and makes mehrLaden return at once.
    var weiter by remember { mutableStateOf<String?>(null) }
    // Blocks overlapping page requests from the footer effect and the click handler.
    var laedtMehr by remember { mutableStateOf(false) }
    var plattformen by remember { mutableStateOf(emptyList<Plattform>()) }
    var dokument by remember { mutableStateOf<DokumentAnsicht?>(null) }
    // Only the id survives configuration changes. The entry itself is looked up in the current
    // list, so if a reload no longer contains that invoice, ausgewaehlt becomes null and the
    // status dialog disappears.
    var ausgewaehltId by rememberSaveable { mutableStateOf<String?>(null) }
    val ausgewaehlt = ausgewaehltId?.let { id -> eintraege.firstOrNull { it.id == id } }
    var zugangWahlOffen by remember { mutableStateOf(false) }
    // Drives the pull-to-refresh indicator and is true only while a manual refresh runs.
    var aktualisiert by remember { mutableStateOf(false) }
    // Bumped after a successful status change. As a key of the load effect it forces a reload even
    // though the path is unchanged.
    var neuLaden by remember { mutableIntStateOf(0) }

    // Loads the first page for the current path. When the list is empty, as it is right after a
    // filter change, it first shows the cached page for that path, then replaces the entries and
    // the cursor with the network result.
    suspend fun laden() {
        if (eintraege.isEmpty()) {
            val zwischenstand = RechnungenLogik.seiteLesen(api.ausCache(pfad))
            if (zwischenstand != null) {
                eintraege = zwischenstand.eintraege
            }
        }
        // A null parse result leaves the list and the cursor as they are, including any entries
        // taken from the cache.
        val seite = RechnungenLogik.seiteLesen(api.abrufen(pfad)) ?: return
        // Example: the status filter changes while this request is pending. The path rebuilt from
        // the current state then differs from the captured one, so the old page neither overwrites
        // the cleared list nor sets a cursor for the wrong filter.
        if (pfad != RechnungenLogik.pfad(statusFilter, zugangId, plattformFilter)) return
        eintraege = seite.eintraege
        weiter = seite.weiter
    }

    // Fetches the page after the current cursor and appends it to the list. Does nothing when
    // there is no cursor or while another page request is running.
    suspend fun mehrLaden() {
        val cursor = weiter ?: return
        if (laedtMehr) return
        laedtMehr = true
        try {
            // The request path carries the cursor. The check below compares the path without a
            // cursor, matching how pfad is built in this composition.
            val antwort = api.abrufen(
                RechnungenLogik.pfad(statusFilter, zugangId, plattformFilter, cursor),
                false
            )
            // A missing or unreadable answer leaves here, and finally still clears laedtMehr so
            // the footer can retry.
            val seite = RechnungenLogik.seiteLesen(antwort) ?: return
            // Filter oder Cursor haben sich inzwischen geändert: Ergebnis verwerfen.
            if (pfad != RechnungenLogik.pfad(statusFilter, zugangId, plattformFilter) || weiter != cursor) return
            // The new page is merged into the existing entries, then the cursor moves on; a null
            // cursor from the page ends paging and removes the footer.
            eintraege = RechnungenLogik.zusammenfuehren(eintraege, seite.eintraege)
            weiter = seite.weiter
        } finally {
            // Reset in finally so that an exception or a cancelled coroutine never leaves the
            // footer disabled.
            laedtMehr = false
        }
    }

    // Runs once on first composition, then restarts whenever the api stand, the path or the reload
    // counter changes; a restart cancels the load still in flight.
    LaunchedEffect(api.stand, pfad, neuLaden) {
        laden()
    }
    // Platforms are fetched once. Until they arrive, rows show no platform marker and the platform
    // filter field stays hidden.
    LaunchedEffect(Unit) {
        val antwort = api.abrufen("/api/plattformen")
        if (antwort != null) {
            plattformen = Plattform.liste(antwort)
        }
    }

    val plattformText = PlattformFilter.text(
        plattformVorgabe(context, viewModel.einstellungen),
        true,
        emptyList(),
        plattformAuswahl
    )
    // Keeps only entries whose platform id PlattformFilter.passt accepts against the text built
    // above. This is applied on the device, on top of the filters sent in the path. The count line
    // and the empty message use this list, not eintraege.
    val sichtbar = eintraege.filter { PlattformFilter.passt(it.plattformId, plattformText, true) }

    // A manual pull runs laden in its own coroutine; finally clears the indicator even if the load
    // throws or the scope is cancelled.
    PullToRefreshBox(
        isRefreshing = aktualisiert,
        onRefresh = {
            aktualisiert = true
            scope.launch {
                try {
                    laden()
                } finally {
                    aktualisiert = false
                }
            }
        },
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag("freelancerRechnungen"),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            item {
                Karte {
                    val statusText = if (statusFilter.isEmpty()) "Alle" else FreelancerInvoice.Companion().statusLabel(statusFilter)
                    // Each option pairs the raw status value with its label. The empty value comes
                    // first and stands for no status filter.
                    val statusOptionen = listOf("" to "Alle") +
                        RechnungenLogik.statusWerte().map { it to FreelancerInvoice.Companion().statusLabel(it) }
                    // Picking a status clears the entries and the cursor. The new path restarts
                    // the load effect, and because the list is empty, laden first shows the cached
                    // page for that path.
                    AuswahlFeld("Status", statusText, statusOptionen, "filter-status") {
                        statusFilter = it
                        eintraege = emptyList()
                        weiter = null
                    }
                    // Tapping the row opens ZugangWahl. The chosen access is applied in its
                    // callback at the end of this function.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { zugangWahlOffen = true }
                            .padding(vertical = 8.dp)
                            .testTag("filter-zugang"),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("Zugang", Modifier.weight(1f), color = farben.text)
                        Text(if (zugangName.isEmpty()) "Alle" else zugangName, color = farben.akzent)
                        // The clear button appears only while an access filter is set. It resets
                        // id, label, entries and cursor in the same way a new choice does.
                        if (zugangId.isNotEmpty()) {
                            IconButton(
                                onClick = {
                                    zugangId = ""
                                    zugangName = ""
                                    eintraege = emptyList()
                                    weiter = null
                                },
                                modifier = Modifier.size(28.dp)
                            ) {
                                Icon(
                                    Icons.Default.Close,
                                    "Filter entfernen",
                                    Modifier.size(16.dp),
                                    tint = farben.gedimmt
                                )
                            }
                        }
                    }
                    // The platform field appears only once the platform list has loaded.
                    if (plattformen.isNotEmpty()) {
                        // Besides real ids the filter knows two special values: an empty string
                        // for all platforms and a dash for entries without a platform. An id that
                        // is not in the loaded list shows an empty label.
                        val plattformWert = when (plattformFilter) {
                            "" -> "Alle"
                            "-" -> "ohne Plattform"
                            else -> plattformen.firstOrNull { it.id == plattformFilter }?.name ?: ""
                        }
                        val plattformOptionen = listOf("" to "Alle", "-" to "ohne Plattform") +
                            plattformen.map { it.id to it.name }
                        AuswahlFeld("Plattform", plattformWert, plattformOptionen, "filter-plattform") {
                            plattformFilter = it
                            eintraege = emptyList()
                            weiter = null
                        }
                    }
                }
            }
            // The count refers to the visible entries and also states whether a further page
            // exists.
            item {
                Text(
                    RechnungenLogik.anzahlText(sichtbar.size, weiter != null),
                    Modifier.padding(start = 20.dp, top = 8.dp, bottom = 2.dp),
                    color = farben.sekundaer,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // Shown when nothing passes the on-device platform filter. This can happen even while
            // more pages remain, so leerText is told whether a cursor exists.
            if (sichtbar.isEmpty()) {
                item {
                    Karte {
                        Text(RechnungenLogik.leerText(weiter != null), color = farben.gedimmt)
                    }
                }
            }
            // Rows are keyed by invoice id. Opening a row sets dokument, the status button sets
            // ausgewaehltId, and each service overview button opens its own document view.
            items(sichtbar, key = { it.id }) { eintrag ->
                Zeile(
                    viewModel,
                    eintrag,
                    plattformen,
                    onOeffnen = { dokument = DokumentAnsicht.rechnung(eintrag) },
                    onStatus = { ausgewaehltId = eintrag.id },
                    onLeistungsuebersicht = { dokument = DokumentAnsicht.leistungsuebersicht(it) }
                )
            }
            if (weiter != null) {
                item {
                    // A lazy list composes this item only when the footer comes into view, so the
                    // next page loads on its own as the user scrolls to the end. It loads again
                    // for each new cursor while the footer stays visible.
                    LaunchedEffect(weiter) {
                        mehrLaden()
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = !laedtMehr && !viewModel.istOffline) {
                                // Manual retry path. The click is disabled while a page loads or
                                // the app is offline, and mehrLaden guards against overlap as
                                // well.
                                scope.launch { mehrLaden() }
                            }
                            .padding(horizontal = 20.dp, vertical = 12.dp)
                            .testTag("mehrLaden"),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (laedtMehr) {
                            CircularProgressIndicator(Modifier.size(14.dp), strokeWidth = 2.dp)
                            Spacer(Modifier.width(6.dp))
                        }
                        Text("Mehr laden", color = farben.akzent)
                    }
                }
            }
        }
    }

    // At most one document dialog is shown; dismissing it clears dokument.
    dokument?.let {
        DokumentDialog(viewModel, it, onDismiss = { dokument = null })
    }
    // On success the dialog closes and neuLaden makes the load effect fetch the list again, so the
    // row reflects the new status.
    ausgewaehlt?.let {
        StatusSetzen(
            viewModel,
            it,
            onDismiss = { ausgewaehltId = null },
            onGesetzt = {
                ausgewaehltId = null
                neuLaden += 1
            }
        )
    }
    // A chosen access becomes the new filter. Entries and cursor are cleared so loading restarts
    // for the new path.
    if (zugangWahlOffen) {
        ZugangWahl(
            viewModel,
            onDismiss = { zugangWahlOffen = false },
            onGewaehlt = { zugang ->
                zugangWahlOffen = false
                zugangId = zugang.id
                zugangName = zugang.name
                eintraege = emptyList()
                weiter = null
            }
        )
    }
}

/**
 * Eintrag einer Freelancer-Rechnung: Quelle, Zugang, Plattform, Hinweise,
 * Betrag mit Status sowie Knöpfe für Leistungsübersichten und Statuswechsel.
 */
@Composable
private fun Zeile(
    viewModel: ChatViewModel,
    eintrag: FreelancerInvoice,
    plattformen: List<Plattform>,
    onOeffnen: () -> Unit,
    onStatus: () -> Unit,
    onLeistungsuebersicht: (Leistungsuebersicht) -> Unit = {}
) {
    val farben = LocalFarben.current
    // Ist für diese Rechnung ein anderer Admin zuständig, gibt es keinen Statusknopf.
    val andererAdmin = eintrag.freigabeDurchAnderenAdmin(viewModel.benutzer?.id)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("freelancer_" + eintrag.id)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onOeffnen),
            verticalAlignment = Alignment.Top
        ) {
            // A source of portal shows the globe icon; any other source value shows the mail icon.
            Icon(
                if (eintrag.quelle == "portal") Icons.Default.Language else Icons.Outlined.Email,
                null,
                Modifier.size(22.dp),
                tint = farben.akzent
            )
            Spacer(Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                // A deleted access keeps its name, with a marker appended.
                Text(
                    eintrag.zugang + (if (eintrag.geloescht) " (gelöscht)" else ""),
                    color = farben.text,
                    fontWeight = FontWeight.SemiBold
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        eintrag.beschreibung,
                        color = farben.sekundaer,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The colour dot and the name appear only when the invoice's platform id
                    // matches a loaded platform.
                    val plattform = plattformen.firstOrNull { it.id == eintrag.plattformId }
                    if (plattform != null) {
                        FarbPunkt(plattform.farbe)
                        Text(
                            plattform.name,
                            color = farben.sekundaer,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                if (eintrag.angelegtVon.isNotEmpty()) {
                    Text(
                        "angelegt von " + eintrag.angelegtVon,
                        color = farben.gedimmt,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The reason is shown in the error colour only for rejected invoices.
                if (eintrag.grund.isNotEmpty()) {
                    Text(
                        "Grund: " + eintrag.grund,
                        color = if (eintrag.status == "abgelehnt") farben.fehler else farben.sekundaer,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                if (eintrag.hinweis.isNotEmpty()) {
                    Text(
                        eintrag.hinweis,
                        Modifier.testTag("vRechnungMindest_" + eintrag.id),
                        color = farben.warnung,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                if (eintrag.notiz.isNotEmpty()) {
                    Text(
                        "Notiz: " + eintrag.notiz,
                        color = farben.sekundaer,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The two labels never appear together. The other-admin notice takes precedence,
                // and the final label shows only when no target status is allowed.
                if (andererAdmin) {
                    Text(
                        "gibt ein anderer Admin frei",
                        color = farben.gedimmt,
                        style = MaterialTheme.typography.labelSmall
                    )
                } else if (eintrag.erlaubteStatus.isEmpty()) {
                    Text(
                        "endgültig",
                        color = farben.gedimmt,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(Format.betrag(eintrag.betrag), color = farben.text)
                StatusBadge(eintrag.status)
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            TextButton(onClick = onOeffnen) {
                Text("Öffnen")
            }
            // One button for each service overview attached to the invoice.
            for (uebersicht in eintrag.leistungsuebersichten) {
                TextButton(
                    onClick = { onLeistungsuebersicht(uebersicht) },
                    modifier = Modifier.testTag("vRechnungLU_" + uebersicht.id)
                ) {
                    // trim drops the trailing space when bezeichnung is empty, leaving just
                    // Leistungsübersicht.
                    Text(("Leistungsübersicht " + uebersicht.bezeichnung).trim())
                }
            }
            // Same condition as the labels above: the button exists only when no other admin is
            // responsible and at least one target status is allowed. Offline it stays visible but
            // disabled.
            if (!andererAdmin && eintrag.erlaubteStatus.isNotEmpty()) {
                TextButton(
                    onClick = onStatus,
                    modifier = Modifier.testTag("statusSetzen_" + eintrag.id),
                    enabled = !viewModel.istOffline
                ) {
                    Text("Status setzen")
                }
            }
        }
    }
}

/**
 * Dialog zum Setzen eines neuen Status mit optionalem Grund.
 */
@Composable
fun StatusSetzen(
    viewModel: ChatViewModel,
    eintrag: FreelancerInvoice,
    onDismiss: () -> Unit,
    onGesetzt: () -> Unit
) {
    val farben = LocalFarben.current
    val scope = rememberCoroutineScope()
    // Preselects the first allowed target status, or an empty string when the invoice allows none.
    var zielStatus by rememberSaveable { mutableStateOf(eintrag.erlaubteStatus.firstOrNull() ?: "") }
    // Starts from the invoice's current reason so it can be edited instead of typed again.
    var grund by rememberSaveable { mutableStateOf(eintrag.grund) }
    var speichert by remember { mutableStateOf(false) }
    var fehler by remember { mutableStateOf<String?>(null) }
    // Setzen is enabled only while no save is running, the app is online and
    // RechnungenLogik.istGueltig accepts the chosen status together with the reason.
    AlertDialog(
        onDismissRequest = {
            // Während des Speicherns bleibt der Dialog offen.
            if (!speichert) {
                onDismiss()
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    speichert = true
                    fehler = null
                    scope.launch {
                        try {
                            // A null result counts as success and closes the dialog through
                            // onGesetzt. Any other value is shown as the error text at the bottom.
                            val meldung = viewModel.rechnungStatusSetzen(eintrag, zielStatus, grund)
                            if (meldung == null) {
                                onGesetzt()
                            } else {
                                fehler = meldung
                            }
                        } finally {
                            // Reset in finally so that an exception or cancellation does not leave
                            // the dialog locked open, since dismissing is blocked while speichert
                            // is true.
                            speichert = false
                        }
                    }
                },
                modifier = Modifier.testTag("statusSetzenOk"),
                enabled = !speichert && !viewModel.istOffline && RechnungenLogik.istGueltig(zielStatus, grund)
            ) {
                Text("Setzen")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !speichert) {
                Text("Abbrechen")
            }
        },
        title = {
            Text("Status setzen")
        },
        text = {
            Column(
                modifier = Modifier.testTag("statusDialog"),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                InfoZeile("Zugang", eintrag.zugang)
                InfoZeile("Monat", Format.monat(eintrag.monat))
                InfoZeile("Betrag", Format.betrag(eintrag.betrag))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Status", Modifier.weight(1f), color = farben.text)
                    StatusBadge(eintrag.status)
                }
                HorizontalDivider(color = farben.linie)
                Text(
                    "Neuer Status",
                    color = farben.sekundaer,
                    style = MaterialTheme.typography.titleSmall
                )
                Column(
                    modifier = Modifier.selectableGroup(),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Only the targets this invoice allows are offered, as one radio group;
                    // tapping anywhere on a row selects it.
                    for (ziel in eintrag.erlaubteStatus) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .selectable(
                                    selected = zielStatus == ziel,
                                    role = Role.RadioButton,
                                    onClick = { zielStatus = ziel }
                                )
                                .testTag("ziel_" + ziel),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onClick is null because the selectable row already handles the tap
                            // and announces the radio role.
                            RadioButton(selected = zielStatus == ziel, onClick = null)
                            Text(FreelancerInvoice.Companion().statusLabel(ziel), color = farben.text)
                        }
                    }
                }
                // The reason is cut to 1000 characters on every change.
                OutlinedTextField(
                    value = grund,
                    onValueChange = { grund = it.take(1000) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("statusGrund"),
                    label = { Text("Grund") },
                    maxLines = 4
                )
                Text(
                    "„bezahlt“ und „abgelehnt“ sind endgültig.",
                    color = farben.gedimmt,
                    style = MaterialTheme.typography.bodySmall
                )
                // Shows the last message returned by the save; it is cleared when the next save
                // starts.
                fehler?.let {
                    Text(it, color = farben.fehler, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    )
}

/**
 * Dialog zur Auswahl eines Zugangs mit verzögerter Suche.
 */
@Composable
fun ZugangWahl(
    viewModel: ChatViewModel,
    onDismiss: () -> Unit,
    onGewaehlt: (Zugang) -> Unit
) {
    val farben = LocalFarben.current
    var suche by rememberSaveable { mutableStateOf("") }
    // Null means no answer yet and shows a spinner. An empty list means the search found nothing.
    var treffer by remember { mutableStateOf<List<Zugang>?>(null) }
    var ladefehler by remember { mutableStateOf(false) }
    // Each change of suche cancels the running effect. During fast typing, only the last value
    // reaches the server, 250 ms after the final keystroke. The empty search is also sent once
    // when the dialog opens.
    LaunchedEffect(suche) {
        // Kurz warten, damit nicht jeder Tastendruck eine Anfrage auslöst.
        delay(250)
        val antwort = viewModel.api.abrufen(Zugang.suchPfad(suche), false)
        // A failed request sets the error flag and clears the hits; the next successful search
        // resets the flag. Otherwise the old hits stay visible while a new search waits.
        ladefehler = antwort == null
        treffer = if (antwort != null) Zugang.liste(antwort, suche) else null
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("Abbrechen")
            }
        },
        title = {
            Text("Zugang wählen")
        },
        text = {
            Column(modifier = Modifier.heightIn(max = 420.dp)) {
                // The search text is capped at 100 characters.
                OutlinedTextField(
                    value = suche,
                    onValueChange = { suche = it.take(100) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("zugangSuche"),
                    placeholder = { Text("Zugang suchen") },
                    singleLine = true
                )
                Spacer(Modifier.height(8.dp))
                val liste = treffer
                // The error message takes precedence over the spinner and any hits.
                if (ladefehler) {
                    Text(
                        "Die Zugänge ließen sich nicht laden.",
                        Modifier.testTag("zugangLadefehler"),
                        color = farben.fehler
                    )
                } else if (liste == null) {
                    CircularProgressIndicator(Modifier.size(20.dp))
                } else if (liste.isEmpty()) {
                    Text("Keine Treffer.", color = farben.gedimmt)
                } else {
                    LazyColumn {
                        // Tapping a name hands the whole Zugang to onGewaehlt; closing the dialog
                        // is left to the caller.
                        items(liste, key = { it.id }) { zugang ->
                            Text(
                                zugang.name,
                                Modifier
                                    .fillMaxWidth()
                                    .clickable { onGewaehlt(zugang) }
                                    .padding(vertical = 10.dp),
                                color = farben.text
                            )
                        }
                    }
                }
            }
        }
    )
}

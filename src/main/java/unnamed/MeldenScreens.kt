/*
 * Shows a tabbed list of reports loaded through the API, a detail view for one report and a form
 * for sending a new one with an optional attachment. MeldenSeite owns the shared screen state: the
 * current tab, the loaded list, loading and error flags, and the selected report. Choosing a list
 * entry swaps the whole screen for MeldungDetail, and both of its close paths clear the selection
 * and reload the list. Switching tabs reloads through a LaunchedEffect, so the form's onSent
 * callback only has to set the tab. Admin status actions in the detail view close it on success,
 * which triggers that same reload.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MeldenSeite(appState: AppState) {
    val isAdmin = appState.isAdmin
    val tabs = MeldenTabs.tabs(isAdmin)
    // remember(isAdmin) throws the chosen tab away whenever isAdmin changes, so the selection
    // restarts from MeldenTabs.standardTab for the new role instead of keeping a name from the old
    // tab list.
    var tab by remember(isAdmin) { mutableStateOf(MeldenTabs.standardTab(isAdmin)) }
    // A non-null value replaces the whole screen with the detail view, while the list state below
    // is kept.
    var ausgewaehlt by remember { mutableStateOf<Meldung?>(null) }
    // Replaced only when a load succeeds, so after a failed reload the previous entries stay
    // visible under the error text.
    var meldungen by remember { mutableStateOf(emptyList<Meldung>()) }
    var laedt by remember { mutableStateOf(false) }
    var fehler by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val api = appState.services.network.api
    val colors = LocalAppColors.current

    // Loads the list for the current tab; the form tab has no list.
    suspend fun laden() {
        // Tabs are told apart by their label strings, so these literals must match the names
        // returned by MeldenTabs.tabs.
        if (tab == "Neu melden") return
        laedt = true
        try {
            // Only the "Register" tab passes true; any other list tab, such as "Offen", passes
            // false.
            meldungen = api.ladeMeldungen(tab == "Register")
            fehler = null
        } catch (e: ApiException) {
            // Only ApiException is caught here; any other exception reaches the coroutine that
            // called laden.
            fehler = e.userMessage
        } finally {
            laedt = false
        }
    }

    // Keyed on tab, so the first composition and every tab change start a load, and a load still
    // running for the previous tab is cancelled.
    LaunchedEffect(tab) {
        laden()
    }

    // A local copy of the delegated state allows the smart cast to non-null.
    val meldung = ausgewaehlt
    if (meldung != null) {
        // Clearing the selection and reloading means a status change made in the detail view
        // appears in the list.
        DetailTopBar("Meldung", onBack = {
            ausgewaehlt = null
            scope.launch { laden() }
        })
        MeldungDetail(
            appState,
            meldung,
            onClose = {
                ausgewaehlt = null
                scope.launch { laden() }
            },
            showBack = LocalTopBarHost.current == null
        )
        // Returning early keeps the tab row and list out of composition while a report is open.
        return
    }

    Column(Modifier.fillMaxSize().testTag("melden")) {
        // Counted from the list now loaded, so the badge is shown only on the "Offen" tab, where
        // the list holds that tab's entries; for example, 3 open entries give the label "Offen
        // (3)".
        val offen = meldungen.count { it.status == "offen" }
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth().padding(12.dp)) {
            tabs.forEachIndexed { index, name ->
                SegmentedButton(
                    selected = tab == name,
                    onClick = { tab = name },
                    shape = SegmentedButtonDefaults.itemShape(index, tabs.size),
                    label = {
                        Text(
                            if (name == "Offen" && offen > 0 && tab == "Offen") "Offen ($offen)" else name,
                            maxLines = 1
                        )
                    }
                )
            }
        }
        fehler?.let {
            Text(it, Modifier.padding(horizontal = 16.dp), color = colors.error)
        }
        if (tab == "Neu melden") {
            // Setting the tab back to the first entry makes LaunchedEffect(tab) reload that list
            // and removes the form from composition.
            MeldenFormular(appState, onSent = {
                scope.launch { tab = tabs.first() }
            })
        } else {
            // The bar appears only while there is nothing to show yet; a reload of a non-empty
            // list keeps the old entries without a bar.
            if (laedt && meldungen.isEmpty()) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            // This is also shown after a failed load with an empty list, with the error text above
            // it.
            if (!laedt && meldungen.isEmpty()) {
                Text(
                    if (tab == "Offen") "Gerade liegen keine offenen Meldungen vor." else "Noch keine Meldungen.",
                    Modifier.padding(16.dp),
                    color = colors.textMuted
                )
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // Keying by id keeps row identity across reloads; Compose rejects duplicate keys,
                // so ids must be unique within one list.
                items(meldungen, key = { it.id }) { eintrag ->
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clickable { ausgewaehlt = eintrag }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Text(eintrag.konto, color = colors.text)
                        Text(meldungUntertitel(eintrag), color = colors.textMuted)
                    }
                }
            }
        }
    }
}

/**
 * Form fields use rememberSaveable and survive configuration changes, whereas the account list,
 * the attachment and the status messages use remember and are reset.
 */
@Composable
fun MeldenFormular(appState: AppState, onSent: () -> Unit) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val api = appState.services.network.api
    val scope = rememberCoroutineScope()
    // null means the load is still running, and an empty list means it failed or returned nothing;
    // both cases show the free-text account field, with different labels.
    var konten by remember { mutableStateOf<List<Konto>?>(null) }
    var kontoName by rememberSaveable { mutableStateOf("") }
    var betreff by rememberSaveable { mutableStateOf("") }
    var meldungText by rememberSaveable { mutableStateOf("") }
    // Holds the display name together with the content Uri; the pair is passed unchanged to
    // meldungSenden.
    var anhang by remember { mutableStateOf<Pair<String, Uri>?>(null) }
    var sendet by remember { mutableStateOf(false) }
    var fehler by remember { mutableStateOf<String?>(null) }
    var erfolg by remember { mutableStateOf<String?>(null) }
    var kontoMenuOffen by remember { mutableStateOf(false) }

    // Without a loadable account list the form falls back to a free text field.
    LaunchedEffect(Unit) {
        // Any exception is turned into an empty list, so a failed load only switches the form to
        // typed input and shows no error.
        konten = try {
            api.ladeKonten()
        } catch (e: Exception) {
            emptyList()
        }
    }

    val fotoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        // The file name is built from the MIME type: "image/png" gives "foto.png" and "video/mp4"
        // gives "video.mp4"; an unknown type yields "" and falls back to "foto.jpg".
        val type = context.contentResolver.getType(uri) ?: ""
        val istVideo = type.startsWith("video")
        val endung = type.substringAfter('/')
        val name = if (istVideo) {
            "video." + endung.ifEmpty { "mp4" }
        } else {
            "foto." + endung.ifEmpty { "jpg" }
        }
        anhang = name to uri
    }
    val dateiLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        // Files from the document picker keep the provider's display name instead of a built name.
        anhang = dateiAnzeigename(context, uri) to uri
    }

    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // A snapshot of the delegated state allows smart casts inside the item lambdas.
        val liste = konten
        item {
            // The Betreff field exists only in dropdown mode; in the free-text fallback, betreff
            // keeps its current value, possibly empty, and is still sent.
            if (!liste.isNullOrEmpty()) {
                Box {
                    OutlinedButton(
                        onClick = { kontoMenuOffen = true },
                        modifier = Modifier.fillMaxWidth().testTag("meldenKonto")
                    ) {
                        Text(kontoName.ifEmpty { "Bitte wählen …" })
                    }
                    DropdownMenu(expanded = kontoMenuOffen, onDismissRequest = { kontoMenuOffen = false }) {
                        for (konto in liste) {
                            DropdownMenuItem(
                                text = { Text(konto.name) },
                                onClick = {
                                    kontoName = konto.name
                                    kontoMenuOffen = false
                                    fehler = null
                                }
                            )
                        }
                    }
                }
                OutlinedTextField(
                    value = betreff,
                    onValueChange = { betreff = it.take(120) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Betreff") },
                    singleLine = true
                )
            } else {
                OutlinedTextField(
                    value = kontoName,
                    onValueChange = { kontoName = it.take(120) },
                    modifier = Modifier.fillMaxWidth().testTag("meldenKontoText"),
                    label = { Text(if (liste == null) "Wird geladen …" else "Name des Kontos") },
                    singleLine = true
                )
            }
        }
        item {
            OutlinedTextField(
                value = meldungText,
                onValueChange = { meldungText = it.take(1000) },
                modifier = Modifier.fillMaxWidth().testTag("meldenText"),
                label = { Text("Beschreibung") },
                maxLines = 8,
                minLines = 3
            )
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = {
                    fotoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                }) {
                    Text("+ Foto/Video")
                }
                TextButton(onClick = { dateiLauncher.launch(arrayOf("*/*")) }) {
                    Text("+ Datei")
                }
            }
            // Only the name is shown; the ✕ button drops the whole pair, so nothing is attached.
            anhang?.let { (name, _) ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        name,
                        Modifier.weight(1f),
                        color = colors.text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    IconButton(onClick = { anhang = null }) {
                        Text("✕")
                    }
                }
            }
        }
        item {
            fehler?.let {
                Text(it, color = colors.error)
            }
            erfolg?.let {
                Text(it, Modifier.testTag("meldenErfolg"), color = colors.success)
            }
            Button(
                onClick = {
                    fehler = null
                    erfolg = null
                    sendet = true
                    scope.launch {
                        try {
                            // No field is checked for emptiness here before sending.
                            val hinweis = api.meldungSenden(context, kontoName, betreff, meldungText, anhang)
                            // Inputs are cleared only after a successful send; on an ApiException
                            // everything the user entered stays for a retry.
                            kontoName = ""
                            betreff = ""
                            meldungText = ""
                            anhang = null
                            erfolg = "Meldung gesendet."
                            // Sent without the picked file: the form stays and says why.
                            hinweis?.let { fehler = it; return@launch }
                            // onSent makes the parent switch tabs, which removes this form, so it
                            // runs last.
                            onSent()
                        } catch (e: ApiException) {
                            fehler = e.userMessage
                        } finally {
                            sendet = false
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().testTag("meldenSenden"),
                enabled = !sendet && !appState.isReadOnly
            ) {
                Text(if (sendet) "Wird gesendet …" else "Melden")
            }
        }
    }
}

@Composable
fun MeldungDetail(appState: AppState, meldung: Meldung, onClose: () -> Unit, showBack: Boolean = true) {
    val colors = LocalAppColors.current
    val api = appState.services.network.api
    val scope = rememberCoroutineScope()
    var fehler by remember { mutableStateOf<String?>(null) }
    // Only "erledigen" goes through a confirmation dialog; "annehmen" and "freigeben" run
    // immediately.
    var erledigenDialog by remember { mutableStateOf(false) }

    // Runs a status action on the server and closes the detail view on success.
    fun aktion(name: String) = scope.launch {
        try {
            api.meldungAktion(meldung.id, name)
            // Marks the shared AppState before closing, so the change is recorded even though this
            // view leaves composition.
            appState.meldungenGeaendert = true
            // In MeldenSeite, onClose clears the selection and reloads the list.
            onClose()
        } catch (e: ApiException) {
            // On failure the view stays open and the message appears as the last list item.
            fehler = e.userMessage
        }
    }

    LazyColumn(
        Modifier.fillMaxSize().testTag("meldungDetail"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (showBack) {
            item {
                TextButton(onClick = onClose) {
                    Text("Zurück")
                }
            }
        }
        item {
            DetailSection("Status") {
                // Every status other than "erledigt" and "uebernommen" is shown as "Offen".
                Text(
                    when (meldung.status) {
                        "erledigt" -> "Erledigt am " + ZeitFormat.formatiere(meldung.erledigtAm)
                        "uebernommen" -> "In Bearbeitung"
                        else -> "Offen"
                    },
                    color = colors.text
                )
                if (meldung.bearbeiterName.isNotEmpty()) {
                    Text("Bearbeitet von " + meldung.bearbeiterName, color = colors.textMuted)
                }
                Text("Eingegangen " + ZeitFormat.formatiere(meldung.eingegangenAm), color = colors.textMuted)
            }
        }
        item {
            DetailSection("Konto") {
                Text(meldung.konto, color = colors.text)
            }
        }
        item {
            DetailSection("Beschreibung") {
                Text(meldung.beschreibung, color = colors.text)
            }
        }
        // The reporter is shown only to admins, and only when the field is non-empty.
        if (appState.isAdmin && meldung.gemeldetVon.isNotEmpty()) {
            item {
                DetailSection("Gemeldet von") {
                    Text(meldung.gemeldetVon, color = colors.text)
                }
            }
        }
        val dateiName = meldung.dateiName
        if (dateiName != null) {
            item {
                DetailSection("Datei") {
                    Text("$dateiName · " + formatDateigroesse(meldung.dateiGroesse), color = colors.text)
                    Text("Öffnen im Dashboard im Browser.", color = colors.textHint)
                }
            }
        }
        if (appState.isAdmin) {
            item {
                // Admin controls depend on status: "offen" offers Annehmen; "uebernommen" by this
                // user offers Freigeben and Erledigen; "uebernommen" by someone else shows a note;
                // "erledigt" shows nothing.
                if (meldung.status == "offen") {
                    Button(onClick = { aktion("annehmen") }, enabled = !appState.isReadOnly) {
                        Text("Annehmen")
                    }
                } else if (meldung.status == "uebernommen" && meldung.bearbeiterId == appState.userId) {
                    Column {
                        OutlinedButton(onClick = { aktion("freigeben") }, enabled = !appState.isReadOnly) {
                            Text("Freigeben")
                        }
                        Button(onClick = { erledigenDialog = true }, enabled = !appState.isReadOnly) {
                            Text("Erledigen")
                        }
                    }
                } else if (meldung.status == "uebernommen") {
                    Text(
                        "Diese Meldung bearbeitet " + meldung.bearbeiterName.ifEmpty { "ein anderer Admin" } + ".",
                        color = colors.textMuted
                    )
                }
            }
        }
        // A snapshot of the delegated state allows the smart cast to non-null.
        val fehlerText = fehler
        if (fehlerText != null) {
            item {
                Text(fehlerText, color = colors.error)
            }
        }
    }

    // The dialog is composed outside the LazyColumn, so it is shown over the whole view.
    if (erledigenDialog) {
        AlertDialog(
            onDismissRequest = { erledigenDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    erledigenDialog = false
                    aktion("erledigen")
                }) {
                    Text("Erledigt")
                }
            },
            dismissButton = {
                TextButton(onClick = { erledigenDialog = false }) {
                    Text("Abbrechen")
                }
            },
            title = { Text("Meldung als erledigt markieren?") }
        )
    }
}

/**
 * Reads the provider's "_display_name" column; a null cursor, an empty cursor or a null value all
 * fall through to the Uri-based name.
 */
fun dateiAnzeigename(context: Context, uri: Uri): String {
    val name = context.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    }
    if (name != null) {
        return name
    }
    // Takes the part after the last '/' in the final path segment, so a segment such as
    // "primary:Download/bericht.pdf" gives "bericht.pdf"; without a segment the name is "Datei".
    return uri.lastPathSegment?.substringAfterLast('/') ?: "Datei"
}

/**
 * Builds the list subtitle from the received date and status; for example, "uebernommen" with an
 * empty bearbeiterName gives "<date> · In Bearbeitung", and any unknown status is shown as
 * "Offen".
 */
private fun meldungUntertitel(meldung: Meldung): String {
    val datum = ZeitFormat.formatiere(meldung.eingegangenAm)
    return when (meldung.status) {
        "erledigt" -> "$datum · Erledigt" +
            (if (meldung.bearbeiterName.isNotEmpty()) " von " + meldung.bearbeiterName else "")
        "uebernommen" -> if (meldung.bearbeiterName.isNotEmpty()) {
            "$datum · Bei " + meldung.bearbeiterName
        } else {
            "$datum · In Bearbeitung"
        }
        else -> "$datum · Offen"
    }
}

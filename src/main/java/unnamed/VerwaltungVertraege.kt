/*
 * Builds the admin screen for contract templates as one composable whose state lives in remembered
 * Compose values. Two launched effects fill it: one reads the regional contract details once, the
 * other loads the entry of each template kind and the platform list, and runs again whenever the
 * counter neuLaden grows. An upload starts at a kind's button, which records the kind in ziel,
 * passes through the system document picker to importContractPdf and ends in createContract.
 * Removals go through removeContractEntry. Every upload and removal ends by raising neuLaden, so
 * the blocks then show what the server holds.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** Die Arten der Vorlagen, die Zugänge unterschreiben, mit ihrer Beschriftung. */
private val VORLAGEN = listOf("vertrag" to "Vertrag", "nda" to "NDA", "regeln" to "Projektregeln")

/**
 * Die Vertragsvorlagen (AdminApi2): die Angaben für die Verträge je Region, je Art die gültige
 * Vorlage, eine neue PDF hochladen (für alle oder eine Plattform; sie gilt ab dann für neue
 * Unterschriften, die bisherigen nach der FassungWahl) und die Vorlage entfernen.
 */
@Composable
internal fun VerwaltungVertraege(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one API wrapper across recompositions instead of building a new one on every
    // redraw.
    val api = remember { adminApi2(viewModel.apiSession.api) }
    // Maps each kind key from VORLAGEN to its current entry, or to null when the kind has none.
    var vorlagen by remember { mutableStateOf(mapOf<String, DocumentEntry?>()) }
    // Banner text plus whether it reports success (true) or an error (false); null hides the
    // banner.
    var meldung by remember { mutableStateOf<Pair<String, Boolean>?>(null) }
    // The kind whose upload button opened the picker; the picker callback reads it to know where
    // the file belongs.
    var ziel by remember { mutableStateOf<String?>(null) }
    // Files handed over by importContractPdf, keyed by kind; the upload takes its file out again
    // as soon as it starts.
    val gewaehlt = remember { mutableStateMapOf<String, PdfFile>() }
    // Error texts keyed by kind, so each template block shows only its own error underneath.
    val fehler = remember { mutableStateMapOf<String, String>() }
    // Handed to removeContractEntry; a kind's remove button is disabled while this holds that
    // kind.
    val entfernt = remember { mutableStateOf<String?>(null) }
    var nord by remember { mutableStateOf("") }
    var mitte by remember { mutableStateOf("") }
    val sued = remember { mutableStateOf("") }
    val speichert = remember { mutableStateOf(false) }
    val angabenFehler = remember { mutableStateOf<String?>(null) }
    val neuLaden = remember { mutableIntStateOf(0) }
    var plattformen by remember { mutableStateOf(listOf<PlatformOption>()) }
    var plattform by remember { mutableStateOf("") }
    // The version choice sent with every upload; it starts as "neu".
    var fassung by remember { mutableStateOf("neu") }
    // Keyed on Unit, so it runs once when the screen enters composition; a failure only fills
    // angabenFehler and leaves the three fields empty.
    LaunchedEffect(Unit) {
        try {
            // A null result leaves the fields as they are.
            api.getContractInfo()?.let {
                nord = it.ctaNord
                mitte = it.ctaMitte
                sued.value = it.ctaSued
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that leaving the screen stops the coroutine instead of
            // showing up as an error.
            throw e
        } catch (e: Exception) {
            angabenFehler.value = fehlerText(e)
        }
    }
    // Restarts whenever neuLaden changes, for example from 0 to 1 after an upload, and cancels a
    // load that is still running.
    LaunchedEffect(neuLaden.intValue) {
        try {
            // VORLAGEN has three kinds, so the map always gets the keys vertrag, nda and regeln,
            // loaded one after another. If one of these loads throws, neither vorlagen nor
            // plattformen changes. If only getPlatforms throws, the new templates stay.
            vorlagen = VORLAGEN.map { (art, _) -> loadKeyedPair(art, api) }.toMap()
            plattformen = api.getPlatforms()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            meldung = fehlerText(e) to false
        }
    }

    // Runs one server call in the screen scope. It clears the banner, then shows erfolg on success
    // or the error text on failure, and raises neuLaden in both cases so the templates reload.
    fun rufe(erfolg: String, aufruf: suspend () -> Unit) {
        meldung = null
        scope.launch {
            try {
                aufruf()
                meldung = erfolg to true
            } catch (e: CancellationException) {
                // A cancelled call skips the reload below.
                throw e
            } catch (e: Exception) {
                meldung = fehlerText(e) to false
            }
            neuLaden.intValue++
        }
    }

    // OpenDocument hands back the Uri of the picked document, or null when the picker is
    // dismissed.
    val pdfWaehlen = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        val art = ziel ?: return@rememberLauncherForActivityResult
        if (uri == null) return@rememberLauncherForActivityResult
        meldung = null
        scope.launch {
            importContractPdf(context, uri, fehler, art, gewaehlt)
            // Takes the file back out of gewaehlt; if nothing is stored under this kind, nothing
            // is uploaded.
            val datei = gewaehlt.remove(art) ?: return@launch
            rufe("Die neue Vorlage gilt ab jetzt.") {
                try {
                    // An empty plattform is the "Alle Plattformen" choice and goes out as null;
                    // the finally closes the file whether the upload succeeds or fails.
                    api.createContract(art, plattform.ifEmpty { null }, fassung, datei)
                } finally {
                    datei.close()
                }
            }
        }
    }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("vVertraege"),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        meldung?.let { (text, ok) -> showMeldung(text, ok, "vVertragMeldung") }
        Text("Angaben für die Verträge", color = colors.text, style = MaterialTheme.typography.titleSmall)
        OutlinedTextField(nord, { nord = it }, Modifier.fillMaxWidth().testTag("vAngabeNord"), label = { Text("Nord") })
        OutlinedTextField(mitte, { mitte = it }, Modifier.fillMaxWidth().testTag("vAngabeMitte"), label = { Text("Mitte") })
        OutlinedTextField(sued.value, { sued.value = it }, Modifier.fillMaxWidth().testTag("vAngabeSued"), label = { Text("Süd") })
        angabenFehler.value?.let { showMeldung(it, false, "vAngabenFehler") }
        TextButton(onClick = {
            meldung = null
            angabenFehler.value = null
            speichert.value = true
            scope.launch {
                // speichert was set before this call, so the save button stays disabled while it
                // is true. The success banner appears only if angabenFehler is still null once
                // registerFile returns.
                registerFile(api, nord, mitte, sued, angabenFehler, speichert)
                if (angabenFehler.value == null) meldung = "Die Angaben sind gespeichert." to true
            }
        }, enabled = !speichert.value, modifier = Modifier.testTag("vAngabenSpeichern")) { Text("Angaben speichern") }
        // The platform choice appears only after platforms have loaded; its first option carries
        // the empty value labelled as all platforms.
        if (plattformen.isNotEmpty()) {
            SelectField("Plattform", plattform, listOf(DropdownOption("", "Alle Plattformen")) + plattformen, "vVorlagePlattform") { plattform = it }
        }
        // The version chosen here is the fassung sent with each later upload.
        VerwaltungBausteinKt.FassungWahl(fassung, { wahl: String -> fassung = wahl }, null, null, currentComposer, 0, 12)
        VORLAGEN.forEach { (art, name) ->
            val vorlage = vorlagen[art]
            Column(Modifier.fillMaxWidth().testTag("vVorlage_$art")) {
                Text(name, color = colors.text, style = MaterialTheme.typography.titleSmall)
                // Shows the file name and upload date, or a placeholder when the kind has no
                // entry.
                Text(
                    vorlage?.let { "${it.name} · hochgeladen ${DateFormatter.format(it.hochgeladen)}" } ?: "Keine Vorlage.",
                    color = colors.textMuted,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // ziel has to be set before launch, because the picker callback reads it to
                    // find the kind.
                    TextButton(onClick = {
                        ziel = art
                        pdfWaehlen.launch(arrayOf("application/pdf"))
                    }, modifier = Modifier.testTag("vVorlageHochladen_$art")) { Text("Neue PDF hochladen") }
                    // The remove button appears only for kinds that currently have an entry.
                    if (vorlage != null) {
                        TextButton(onClick = {
                            meldung = null
                            scope.launch {
                                removeContractEntry(art, api, "", fehler, entfernt)
                                // Success is reported only when no error is recorded under this
                                // kind; the list reloads either way.
                                if (art !in fehler) meldung = "Die Vorlage ist entfernt." to true
                                neuLaden.intValue++
                            }
                        }, enabled = entfernt.value != art, modifier = Modifier.testTag("vVorlageEntfernen_$art")) { Text("Entfernen") }
                    }
                }
                fehler[art]?.let { Text(it, color = colors.error, modifier = Modifier.testTag("vVorlageFehler_$art")) }
            }
        }
    }
}

/*
 * Creates trainings from a form with a file upload and shows per-person progress for an opened
 * training. One LaunchedEffect loads the trainings and platforms, keyed on the reload counter. A
 * second one, keyed on `offen`, loads the status of the expanded training. `speichern` validates
 * through TrainingFormMapper and then creates the training and uploads its file as two separate
 * requests. The created id is cached against the exact form, so a retry after a failed upload
 * reuses it. File import runs through `importChosenFile`, which receives the raw MutableState
 * holders and writes the chosen file, errors and counters into them.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Die Zielgruppen einer Schulung, wie der Server sie führt. */
private val ZIELGRUPPEN = listOf("alle" to "Alle", "plattform" to "Eine Plattform", "modell" to "Modelle")

/**
 * Die Schulungen der Verwaltung (AdminApi2): anlegen mit Titel, Frist, Zielgruppe und Plattform,
 * Pflicht im Onboarding und einer PDF oder einem Video (TrainingFormMapper prüft das Formular);
 * eine Schulung zeigt, wie weit die zugewiesenen Personen sind.
 */
@Composable
internal fun VerwaltungSchulungen(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered, so recompositions keep one AdminApi2 instance.
    val api = remember { adminApi2(viewModel.apiSession.api) }
    val mapper = TrainingFormMapper.INSTANCE
    var liste by remember { mutableStateOf<List<Training>?>(null) }
    var plattformen by remember { mutableStateOf<List<PlatformOption>>(emptyList()) }
    var meldung by remember { mutableStateOf<Pair<String, Boolean>?>(null) }
    val neuLaden = remember { mutableIntStateOf(0) }
    var titel by rememberSaveable { mutableStateOf("") }
    var beschreibung by rememberSaveable { mutableStateOf("") }
    var frist by rememberSaveable { mutableStateOf("") }
    var zielgruppe by rememberSaveable { mutableStateOf("alle") }
    var plattform by rememberSaveable { mutableStateOf("") }
    var pflicht by rememberSaveable { mutableStateOf(false) }
    // Kept as a MutableState object, not only delegated, because `importChosenFile` needs the
    // holder itself to set the file.
    val dateiStand = remember { mutableStateOf<PdfFile?>(null) }
    var datei by dateiStand
    // The file still held when the screen leaves is released. The effect is keyed on Unit, so it
    // runs once on disposal.
    DisposableEffect(Unit) { onDispose { datei?.release() } }
    // These holders are passed whole to `importChosenFile`, which updates them.
    val dateiFehler = remember { mutableStateOf<String?>(null) }
    val formFehler = remember { mutableStateOf(false) }
    val importiert = remember { mutableIntStateOf(0) }
    var speichert by remember { mutableStateOf(false) }
    // The last form sent to createTraining together with the id the server returned. A retry with
    // an identical form skips creation.
    var angelegt by remember { mutableStateOf<Pair<JsonObject, String>?>(null) }
    // The id of the expanded training, or null. Only one training can be expanded at a time.
    var offen by remember { mutableStateOf<String?>(null) }
    var stand by remember { mutableStateOf<List<TrainingStatus>?>(null) }
    LaunchedEffect(neuLaden.intValue) {
        try {
            liste = api.getTrainings()
            // Platforms are requested only after the trainings load. If the first request fails,
            // the platform list keeps its previous value.
            plattformen = api.getPlatforms()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            meldung = fehlerText(e) to false
        }
    }
    LaunchedEffect(offen) {
        // The old status is cleared first, so switching trainings never shows the previous
        // training's people under the new title.
        stand = null
        val id = offen ?: return@LaunchedEffect
        stand = try {
            api.getTrainingStatus(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            meldung = fehlerText(e) to false
            // On failure the expanded row shows no status lines, and the message area shows the
            // error.
            null
        }
    }
    val dateiWaehlen = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        uri ?: return@rememberLauncherForActivityResult
        meldung = null
        // The import runs in a coroutine and reports through the passed state holders, not through
        // a return value.
        scope.launch { importChosenFile(context, uri, dateiFehler, formFehler, importiert, dateiStand) }
    }

    fun speichern() {
        // The mapper builds the request body, or returns an error text when the form is invalid.
        // Several arguments are fixed to creation defaults.
        val ergebnis = mapper.buildCourse(titel, beschreibung, frist, zielgruppe, plattform, pflicht, "", emptyList(),
            datei, null, false, false)
        val body = ergebnis.body
        if (body == null) {
            meldung = ergebnis.error to false
            return
        }
        // Even after validation passes, nothing is sent without a chosen file.
        val gewaehlt = datei ?: return
        speichert = true
        meldung = null
        scope.launch {
            try {
                // Die Zielgruppe schreibt buildCourse nur beim Bearbeiten hinein; beim Anlegen kommt sie hier dazu.
                val form = JsonObject(body + ("zielgruppe" to JsonPrimitive(zielgruppe)))
                // Example: the create call returns id "a", then the upload throws, and `angelegt`
                // keeps (form, "a"). Pressing save again with unchanged fields uploads straight to
                // "a". Changing any field builds a new form, which creates a new training.
                val id = angelegt?.takeIf { it.first == form }?.second ?: run {
                    val antwort = api.createTraining(form)
                    // The id is taken from the "schulung" object in the response when present,
                    // otherwise from the top level.
                    JsonFields.getString(JsonFields.getObjectOrNull(antwort["schulung"]) ?: antwort, "id")
                }.also { angelegt = form to it }
                val antwort = api.uploadContractFile(id, gewaehlt) {}.json
                // The length comes from the page count, otherwise from the video duration,
                // otherwise 0. Only a positive value selects the saved message. Zero or missing
                // values use the message for the reported file type.
                val laenge = JsonFields.getIntOrNull(antwort, "seitenzahl") ?: JsonFields.getIntOrNull(antwort, "videoDauer") ?: 0
                meldung = (if (laenge > 0) mapper.savedMessage(false) else mapper.uploadedFileMessage(JsonFields.getString(antwort, "art"))) to true
                gewaehlt.release()
                // After success the file, the cached creation and the text fields are reset.
                // Target group, platform and the onboarding flag keep their values.
                datei = null
                angelegt = null
                titel = ""
                beschreibung = ""
                frist = ""
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                meldung = fehlerText(e) to false
            } finally {
                speichert = false
            }
            // The list reloads after both success and failure. Cancellation skips it, because the
            // rethrow leaves the coroutine before this line.
            neuLaden.intValue++
        }
    }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("vSchulungen"),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Neue Schulung", color = colors.text, style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(titel, { titel = it }, Modifier.fillMaxWidth().testTag("vSchulungTitel"), label = { Text("Titel") }, singleLine = true)
        OutlinedTextField(beschreibung, { beschreibung = it }, Modifier.fillMaxWidth().testTag("vSchulungBeschreibung"), label = { Text("Beschreibung") })
        OutlinedTextField(frist, { frist = it }, Modifier.fillMaxWidth().testTag("vSchulungFrist"),
            label = { Text("Frist in Tagen (1–14, leer: 14)") }, singleLine = true)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            ZIELGRUPPEN.forEach { (wert, name) ->
                TextButton(onClick = { zielgruppe = wert }, modifier = Modifier.testTag("vSchulungZiel_$wert")) {
                    Text(name, color = if (zielgruppe == wert) colors.accent else colors.textMuted)
                }
            }
        }
        // Platform choices appear only for the "plattform" target group. A platform chosen earlier
        // stays in state and is still passed to buildCourse.
        if (zielgruppe == "plattform") {
            // The mapper filters the options and is given the current selection.
            mapper.filterAccessible(plattformen, plattform).forEach { option ->
                Text((if (option.id == plattform) "● " else "○ ") + option.name,
                    color = if (option.id == plattform) colors.accent else colors.text,
                    modifier = Modifier.fillMaxWidth().clickable { plattform = mapper.validatePlatform(plattformen, option.id) }
                        .padding(vertical = 4.dp).testTag("vSchulungPlattform_" + option.id))
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Pflicht im Onboarding", Modifier.weight(1f), color = colors.text)
            Switch(pflicht, { pflicht = it }, Modifier.testTag("vSchulungPflicht"))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(datei?.name ?: "Keine Datei", Modifier.weight(1f), color = colors.textMuted)
            // The picker offers PDFs and any video type.
            TextButton(onClick = { dateiWaehlen.launch(arrayOf("application/pdf", "video/*")) },
                modifier = Modifier.testTag("vSchulungDatei")) { Text("PDF oder Video wählen") }
        }
        // Disabled while a save runs, which stops a second create from starting during the first
        // one.
        TextButton(onClick = { speichern() }, enabled = !speichert, modifier = Modifier.testTag("vSchulungSpeichern")) {
            Text("Schulung anlegen")
        }
        meldung?.let { (text, ok) -> showMeldung(text, ok, "vSchulungMeldung") }
        // File errors come from the import and are shown apart from the save message.
        dateiFehler.value?.let { showMeldung(it, false, "vSchulungDateiFehler") }

        liste?.forEach { schulung ->
            Column(Modifier.fillMaxWidth().clickable { offen = if (offen == schulung.id) null else schulung.id }
                .padding(vertical = 6.dp).testTag("vSchulung_" + schulung.id)) {
                Text(schulung.titel, color = colors.text, style = MaterialTheme.typography.titleSmall)
                // Shows the type in upper case. "Pflicht" and "inaktiv" appear only when they
                // apply.
                Text(listOfNotNull(schulung.art.uppercase(), "Pflicht".takeIf { schulung.pflicht }, "inaktiv".takeIf { !schulung.aktiv })
                    .joinToString(" · "), color = colors.textMuted)
                if (offen == schulung.id) {
                    // While the status is loading, or after a failed load, nothing appears under
                    // the row.
                    stand?.let { personen ->
                        if (personen.isEmpty()) Text("Niemandem zugewiesen.", color = colors.textMuted)
                        personen.forEach {
                            // When the display name is empty, the username is used instead.
                            Text("${it.name.ifEmpty { it.benutzername }}: " + standText(it), color = colors.text,
                                modifier = Modifier.testTag("vSchulungStand_" + it.benutzerId))
                        }
                    }
                }
            }
        }
    }
}

/** Der Stand einer Person: Status, Frist, Versuche, bestes Ergebnis und Fortschritt, soweit bekannt. */
private fun standText(person: VtStandZugang): String = listOfNotNull(
    when (person.status) {
        "abgeschlossen" -> "abgeschlossen"
        "inhalt-fertig" -> "Quiz offen"
        "ueberfaellig" -> "überfällig"
        else -> "offen"
    },
    person.frist.takeIf { it.isNotEmpty() }?.let { "Frist " + Formats.date(it) },
    person.versuche?.takeIf { it > 0 }?.let { if (it == 1) "1 Versuch" else "$it Versuche" },
    person.bestesErgebnis?.let { "bestes Ergebnis ${it.toInt()} %" },
    person.fortschritt?.text,
).joinToString(" · ")

/*
 * Records rule violations against a person and lets managers decide on them or withdraw them. One
 * LaunchedEffect, keyed on a reload counter, loads both the violations and the people to choose
 * from. Attachments picked through the document picker are copied into local PdfFile objects and
 * held in state until they are sent or the screen leaves composition, when they are released.
 * Every server write goes through rufe, which clears the error, runs the call and then reloads,
 * whether the call failed or not.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.time.LocalDate

/** Die Stufen eines Verstoßes, wie der Server sie führt, mit ihrer Beschriftung. */
private val STUFEN = listOf("hinweis" to "Hinweis", "verwarnung" to "Verwarnung", "sperre" to "Sperre", "beendigung" to "Beendigung")

/**
 * Die Regelverstöße (AdminApi2): einen Verstoß einer Person festhalten (Stufe, Datum, Beschreibung,
 * Belege), offene entscheiden und Verstöße zurückziehen.
 */
@Composable
internal fun VerwaltungVerstoesse(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so the API object is created once and not on every recomposition.
    val api = remember { adminApi2(viewModel.apiSession.api) }
    var liste by remember { mutableStateOf<List<Violation>?>(null) }
    var personen by remember { mutableStateOf<List<UserAccount>>(emptyList()) }
    var fehler by remember { mutableStateOf<String?>(null) }
    val neuLaden = remember { mutableIntStateOf(0) }
    // The chosen person's id, saved across configuration changes. It stays null until a name is
    // tapped.
    var person by rememberSaveable { mutableStateOf<String?>(null) }
    var stufe by rememberSaveable { mutableStateOf("verwarnung") }
    // LocalDate.toString yields the ISO form "yyyy-MM-dd", for example "2024-03-05", which matches
    // the field's hint.
    var datum by rememberSaveable { mutableStateOf(LocalDate.now().toString()) }
    var beschreibung by rememberSaveable { mutableStateOf("") }
    var belege by remember { mutableStateOf<List<PdfFile>>(emptyList()) }
    // onDispose reads belege when it runs, so only the attachments still held at that moment are
    // released.
    DisposableEffect(Unit) { onDispose { belege.forEach { it.release() } } }
    // Decision drafts keyed by violation id, so each open entry keeps its own text.
    var entscheidungen by remember { mutableStateOf(mapOf<String, String>()) }
    LaunchedEffect(neuLaden.intValue) {
        try {
            // Both lists load in one try. If the first call throws, the second is skipped and
            // personen keeps its previous value.
            liste = api.getViolationsByUser("")
            personen = viewModel.benutzerApi.fetchUsers("", null)?.users.orEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fehler = fehlerText(e)
        }
    }
    // A cancelled picker yields a null uri and adds nothing, as does a null result from copying.
    // Each new file is appended to the end of the list.
    val belegWaehlen = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        uri?.let { copyUploadedFile(context, it, "belege") }?.let { belege = belege + it }
    }

    // Used for every write below. The reload after the try runs after both success and error, so
    // the list always shows the server's state.
    fun rufe(aufruf: suspend () -> Unit) {
        fehler = null
        scope.launch {
            try {
                aufruf()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fehler = fehlerText(e)
            }
            neuLaden.intValue++
        }
    }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("vVerstoesse"),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Verstoß festhalten", color = colors.text, style = MaterialTheme.typography.titleMedium)
        personen.forEach { zugang ->
            val gewaehlt = person == zugang.id
            Text(
                (if (gewaehlt) "● " else "○ ") + UserListHelper.INSTANCE.displayName(zugang),
                color = if (gewaehlt) colors.accent else colors.text,
                modifier = Modifier.fillMaxWidth().clickable { person = zugang.id }.padding(vertical = 4.dp)
                    .testTag("vVerstossPerson_" + zugang.username),
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            STUFEN.forEach { (wert, name) ->
                TextButton(onClick = { stufe = wert }, modifier = Modifier.testTag("vVerstossStufe_$wert")) {
                    Text(name, color = if (stufe == wert) colors.accent else colors.textMuted)
                }
            }
        }
        OutlinedTextField(datum, { datum = it }, Modifier.fillMaxWidth().testTag("vVerstossDatum"),
            label = { Text("Datum (JJJJ-MM-TT)") }, singleLine = true)
        OutlinedTextField(beschreibung, { beschreibung = it }, Modifier.fillMaxWidth().testTag("vVerstossText"),
            label = { Text("Was ist passiert?") })
        belege.forEach { Text(it.name, color = colors.textMuted) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { belegWaehlen.launch(arrayOf("*/*")) }, modifier = Modifier.testTag("vVerstossBeleg")) {
                Text("Beleg anhängen")
            }
            TextButton(modifier = Modifier.testTag("vVerstossSenden"), onClick = {
                val wer = person
                when {
                    wer == null -> fehler = "Bitte eine Person wählen."
                    beschreibung.isBlank() -> fehler = "Bitte beschreibe den Verstoß."
                    else -> rufe {
                        // The lines after the submit call run only if it returns without throwing.
                        // A failed send keeps the attachments and the description for another try.
                        val felder = listOf("benutzerId" to wer, "stufe" to stufe, "datum" to datum.trim(), "beschreibung" to beschreibung.trim())
                        api.getViolations(felder, belege)
                        belege.forEach { it.close() }
                        belege = emptyList()
                        beschreibung = ""
                    }
                }
            }) { Text("Festhalten") }
        }
        // Shows the current error below the form. It is cleared whenever rufe starts a new call.
        fehler?.let { showMeldung(it, false, "vVerstossFehler") }

        liste?.forEach { verstoss ->
            Column(Modifier.fillMaxWidth().padding(vertical = 6.dp).testTag("vVerstoss_" + verstoss.id)) {
                val stufeName = STUFEN.firstOrNull { it.first == verstoss.level }?.second ?: verstoss.level
                Text("${verstoss.displayName} · $stufeName · ${DateFormatter.format(verstoss.date)}", color = colors.text,
                    style = MaterialTheme.typography.titleSmall)
                Text(verstoss.description, color = colors.text)
                // Only elements of type Evidence are listed, and an empty name shows as "Datei".
                verstoss.evidence.filterIsInstance<Evidence>().forEach { Text("Beleg: " + it.name.ifEmpty { "Datei" }, color = colors.textMuted) }
                if (verstoss.statement.isNotEmpty()) Text("Stellungnahme: ${verstoss.statement}", color = colors.textMuted)
                // Checked in order: a withdrawal wins over a decision, and any other status gets a
                // draft field for the decision.
                when {
                    verstoss.isWithdrawn -> Text(verstoss.describeWithdrawal(), color = colors.textMuted)
                    verstoss.statusLabel == "entschieden" -> Text("Entschieden: ${verstoss.decision}", color = colors.success,
                        modifier = Modifier.testTag("vVerstossEntschieden_" + verstoss.id))
                    else -> {
                        // The map is replaced by a new one instead of being mutated, which is what
                        // makes the state change and trigger recomposition.
                        OutlinedTextField(entscheidungen[verstoss.id].orEmpty(), { entscheidungen = entscheidungen + (verstoss.id to it) },
                            Modifier.fillMaxWidth().testTag("vVerstossEntscheidung_" + verstoss.id), label = { Text("Entscheidung") })
                    }
                }
                // Withdrawn entries get no buttons at all, and decided entries keep only the
                // withdraw button.
                if (!verstoss.isWithdrawn) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (verstoss.statusLabel != "entschieden") {
                            // A blank draft is rejected locally. Otherwise the decision is sent
                            // with the status "entschieden".
                            TextButton(onClick = {
                                val text = entscheidungen[verstoss.id].orEmpty()
                                if (text.isBlank()) fehler = "Bitte die Entscheidung angeben."
                                else rufe { api.decideViolation(verstoss.id, text, "entschieden") }
                            }, modifier = Modifier.testTag("vVerstossEntscheiden_" + verstoss.id)) { Text("Entscheiden") }
                        }
                        TextButton(onClick = { rufe { api.withdrawViolation(verstoss.id) } },
                            modifier = Modifier.testTag("vVerstossZurueck_" + verstoss.id)) { Text("Zurückziehen") }
                    }
                }
            }
        }
    }
}

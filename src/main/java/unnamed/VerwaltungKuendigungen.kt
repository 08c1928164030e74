/*
 * Records incoming terminations, lists them by status filter, and withdraws open ones. The list is
 * loaded together with all user accounts by a LaunchedEffect. That effect is keyed on both the
 * reload counter `neuLaden` and `filter`, so a filter change or any finished action reloads
 * everything. Every write goes through the local `rufe`. It clears the message, runs the request,
 * shows either its success text or the error, and then always triggers a reload. New records are
 * validated locally and then confirmed in a dialog. The chosen proof document is held as a
 * PdfFile, which is released whenever it is replaced or submitted and when the screen leaves.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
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
import kotlinx.serialization.json.JsonObject
import java.time.LocalDate

/**
 * Die Kündigungen der Freelancer-Rahmenverträge (TerminationFormHelper, Texte aus
 * KuendigungenComposables): eine eingegangene Kündigung mit Nachweis eintragen, die Liste nach Stand
 * filtern und eine laufende Kündigung mit Grund zurücknehmen.
 */
@Composable
internal fun VerwaltungKuendigungen(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val api = viewModel.apiSession.api
    val helfer = TerminationFormHelper.instance
    val texte = KuendigungenComposables.INSTANCE
    var liste by remember { mutableStateOf<List<Kuendigung>?>(null) }
    var personen by remember { mutableStateOf<List<UserAccount>>(emptyList()) }
    // The form fields and the filter use rememberSaveable and survive configuration changes. The
    // proof file, dialog and withdrawal state use plain remember and are lost.
    var filter by rememberSaveable { mutableStateOf("") }
    // A plain counter used only as an effect key. It is incremented by `rufe` after every write.
    val neuLaden = remember { mutableIntStateOf(0) }
    var person by rememberSaveable { mutableStateOf("") }
    var eingang by rememberSaveable { mutableStateOf(LocalDate.now().toString()) }
    var ende by rememberSaveable { mutableStateOf("") }
    var grund by rememberSaveable { mutableStateOf("") }
    // Owns a local copy of the chosen document, which must be released whenever it is replaced or
    // dropped.
    var nachweis by remember { mutableStateOf<PdfFile?>(null) }
    var fragen by remember { mutableStateOf(false) }
    // The termination whose withdrawal prompt is open, or null. At most one row shows the prompt
    // at a time.
    var ruecknahme by remember { mutableStateOf<Kuendigung?>(null) }
    var ruecknahmeGrund by remember { mutableStateOf("") }
    // The text and a success flag: true comes from a finished call, false from a validation or
    // request error.
    var meldung by remember { mutableStateOf<Pair<String, Boolean>?>(null) }
    LaunchedEffect(neuLaden.intValue, filter) {
        try {
            // The raw body is fetched from the helper's list URL for the current filter, parsed
            // with the shared JSON configuration, and then mapped to Kuendigung objects.
            liste = Kuendigung.Companion().parseList(ApiClient2.jsonConfig.parseToJsonElement(api.getRawBody(helfer.listUrl(filter, null))))
            // A null response from the user fetch leaves the person list empty, not null.
            personen = viewModel.benutzerApi.fetchUsers("", null)?.users.orEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure leaves the previous list and persons in place and reports only the error.
            meldung = fehlerText(e) to false
        }
    }
    val nachweisWaehlen = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        val datei = uri?.let { copyUploadedFile(context, it, "nachweis") } ?: return@rememberLauncherForActivityResult
        // The whole file is read into memory so that its content can be checked, whatever
        // extension the name has.
        if (!helfer.isSupportedAttachment(datei.file.readBytes())) {
            // A rejected copy is released at once and the previously chosen proof is kept.
            datei.release()
            meldung = "Der Nachweis muss eine PDF oder ein Bild (JPEG, PNG, HEIC) sein." to false
        } else {
            // An accepted file replaces the old one, and the old copy is released first so it does
            // not linger.
            nachweis?.release()
            nachweis = datei
            meldung = null
        }
    }
    // Keyed on Unit, so the release runs only once, when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            nachweis?.release()
            nachweis = null
        }
    }

    // Launches the request in the screen's scope. On a normal return, the returned string becomes
    // the success message.
    fun rufe(aufruf: suspend () -> String) {
        meldung = null
        scope.launch {
            try {
                meldung = aufruf() to true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                meldung = fehlerText(e) to false
            }
            // Runs after both success and error, so the list reflects the server state either way.
            // It is skipped only on cancellation.
            neuLaden.intValue++
        }
    }

    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp).testTag("vKuendigungen"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { uncheckedCast<@Composable LazyItemScope.() -> Unit>(KuendigungenComposables.kuendigungenHeaderLambda)(this) }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                personen.forEach { zugang ->
                    val gewaehlt = person == zugang.id
                    // A person works like a radio choice: the selected id is marked and tinted,
                    // and tapping a row replaces the selection.
                    Text((if (gewaehlt) "● " else "○ ") + UserListHelper.INSTANCE.displayName(zugang),
                        color = if (gewaehlt) colors.accent else colors.text,
                        modifier = Modifier.fillMaxWidth().clickable { person = zugang.id }.padding(vertical = 4.dp)
                            .testTag("vKuendigungPerson_" + zugang.username))
                }
                OutlinedTextField(eingang, { eingang = it }, Modifier.fillMaxWidth().testTag("vKuendigungEingang"),
                    label = uncheckedCast<@Composable () -> Unit>(KuendigungenComposables.eingangLabelLambda), singleLine = true)
                OutlinedTextField(ende, { ende = it }, Modifier.fillMaxWidth().testTag("vKuendigungEnde"),
                    label = uncheckedCast<@Composable () -> Unit>(KuendigungenComposables.vertragsendeLabelLambda), singleLine = true)
                OutlinedTextField(grund, { grund = it }, Modifier.fillMaxWidth().testTag("vKuendigungGrund"),
                    label = uncheckedCast<@Composable () -> Unit>(KuendigungenComposables.grundOptionalLabelLambda))
                Row {
                    Text(nachweis?.name ?: "Kein Nachweis", Modifier.weight(1f), color = colors.textMuted)
                    TextButton(onClick = { nachweisWaehlen.launch(arrayOf("application/pdf", "image/*")) },
                        modifier = Modifier.testTag("vKuendigungNachweis")) { Text("Nachweis wählen") }
                }
                // Validation runs against today's date. Only a form without problems opens the
                // confirmation dialog, and nothing is sent from here.
                TextButton(modifier = Modifier.testTag("vKuendigungEintragen"), onClick = {
                    val problem = helfer.validateForm(person, eingang, ende, grund, nachweis != null, LocalDate.now())
                    if (problem != null) meldung = problem to false else fragen = true
                }) { uncheckedCast<@Composable RowScope.() -> Unit>(KuendigungenComposables.eintragenButtonLambda)(this) }
                meldung?.let { (text, ok) -> showMeldung(text, ok, "vKuendigungMeldung") }
                Row {
                    helfer.filterOptions.forEach { option ->
                        val (wert, name) = option as Pair<*, *>
                        TextButton(onClick = { filter = wert as String }, modifier = Modifier.testTag("vKuendigungFilter_$wert")) {
                            Text(name as String, color = if (filter == wert) colors.accent else colors.textMuted)
                        }
                    }
                }
            }
        }
        val eintraege = liste
        if (eintraege == null) {
            item { uncheckedCast<@Composable LazyItemScope.() -> Unit>(KuendigungenComposables.loadingIndicatorLambda)(this) }
        } else {
            // Rows are keyed by id, so a row keeps its identity when the list reloads or the
            // filter changes.
            items(eintraege, key = { it.id }) { k ->
                Column(Modifier.fillMaxWidth().padding(vertical = 6.dp).testTag("vKuendigung_" + k.id)) {
                    Text(k.displayName(), color = colors.text, style = MaterialTheme.typography.titleSmall)
                    Text("${k.statusLabel} · Eingang ${helfer.formatDate(k.receivedOn)} · Vertragsende ${helfer.formatDate(k.effectiveOn)}",
                        color = if (k.status == "offen") colors.warning else colors.textMuted)
                    // An empty lock message is treated as no message.
                    helfer.lockMessageFor(k).takeIf { it.isNotEmpty() }?.let { Text(it, color = colors.textMuted) }
                    if (k.isWithdrawn) Text("Grund der Rücknahme: ${k.withdrawalReason}", color = colors.textMuted)
                    // The withdrawal button is offered only for open terminations, and is hidden
                    // while this row's prompt is open.
                    if (k.status == "offen" && ruecknahme?.id != k.id) {
                        // The reason is reset whenever a prompt opens, so no text carries over
                        // from another row.
                        TextButton(onClick = { ruecknahme = k; ruecknahmeGrund = "" }, modifier = Modifier.testTag("vKuendigungZurueck_" + k.id)) {
                            Text("Zurücknehmen")
                        }
                    }
                    if (ruecknahme?.id == k.id) {
                        // Die Rücknahme fragt hier nach ihrem Grund (Pflicht).
                        uncheckedCast<@Composable () -> Unit>(KuendigungenComposables.revokePromptLambda)()
                        OutlinedTextField(ruecknahmeGrund, { ruecknahmeGrund = it }, Modifier.fillMaxWidth().testTag("vKuendigungRuecknahmeGrund"),
                            label = uncheckedCast<@Composable () -> Unit>(KuendigungenComposables.grundRequiredLabelLambda))
                        Row {
                            TextButton(modifier = Modifier.testTag("vKuendigungRuecknahme"), onClick = {
                                val (body, problem) = helfer.buildWithdrawRequest(ruecknahmeGrund)
                                if (body == null) {
                                    meldung = problem as String to false
                                    return@TextButton
                                }
                                ruecknahme = null
                                rufe {
                                    // The same row's id builds the withdrawal URL, and the body
                                    // comes from the helper.
                                    api.requestWithBody("POST", helfer.withdrawUrl(k.id), body as JsonObject)
                                    "Die Kündigung ist zurückgenommen."
                                }
                            }) { Text("Zurücknehmen") }
                            // Cancelling only closes the prompt and sends nothing.
                            TextButton(onClick = { ruecknahme = null }) {
                                uncheckedCast<@Composable RowScope.() -> Unit>(KuendigungenComposables.cancelButtonLambda)(this)
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog appears only after local validation has passed.
    if (fragen) {
        AlertDialog(
            onDismissRequest = { fragen = false },
            title = uncheckedCast<@Composable () -> Unit>(KuendigungenComposables.eintragenPromptLambda),
            text = { Text(helfer.confirmPrompt(eingang)) },
            confirmButton = {
                TextButton(modifier = Modifier.testTag("vKuendigungBestaetigen"), onClick = {
                    fragen = false
                    val datei = nachweis ?: return@TextButton
                    rufe {
                        // Posts the helper's form fields together with the proof as the multipart
                        // part "nachweis", using the file's own MIME type.
                        val antwort = api.postFormWithFiles("/api/verwaltung/kuendigungen", uncheckedCast(helfer.buildFormFields(person, eingang, ende, grund)),
                            listOf(Triple("nachweis", datei.name, datei.file.readBytes())), listOf(datei.mimeType))
                        // The copy is released only after the post succeeds. If the post throws,
                        // the proof stays selected for a retry.
                        datei.release()
                        nachweis = null
                        // Only the proof and the reason are reset. The person and both dates
                        // remain, ready for a similar entry.
                        grund = ""
                        // The response is read from its "kuendigung" field when present, otherwise
                        // whole. If it does not parse, a fixed success text is shown.
                        Kuendigung.Companion().parse(antwort["kuendigung"] ?: antwort)?.let { helfer.statusMessage(it, true) } ?: "Kündigung eingetragen."
                    }
                }) { uncheckedCast<@Composable RowScope.() -> Unit>(KuendigungenComposables.eintragenButtonLambda)(this) }
            },
            dismissButton = {
                TextButton(onClick = { fragen = false }) {
                    uncheckedCast<@Composable RowScope.() -> Unit>(KuendigungenComposables.cancelDialogButtonLambda)(this)
                }
            },
        )
    }
}

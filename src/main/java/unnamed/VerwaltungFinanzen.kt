package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Die Finanzen der Verwaltung: die Modell-Rechnungen mit Leistungszeitraum und Betrag, offen oder
 * bezahlt, und eine neue mit ihrem PDF (VerwaltungApi). Die Texte kommen aus
 * FinanzenComposableSingletons.
 */
@Composable
internal fun VerwaltungFinanzen(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    val api = remember { verwaltungApi(viewModel.apiSession.api) }
    val rechnungenState = remember { mutableStateOf<List<InvoiceRecord>?>(null) }
    val rechnungen by rechnungenState
    val fehlerState = remember { mutableStateOf<String?>(null) }
    var fehler by fehlerState
    val laedt = remember { mutableStateOf(false) }
    var neu by remember { mutableStateOf(false) }
    var bank by remember { mutableStateOf(false) }
    val neuLaden = remember { mutableIntStateOf(0) }
    LaunchedEffect(neuLaden.intValue) { loadInvoiceData(api, viewModel, rechnungenState, laedt, fehlerState) }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("vFinanzen"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val liste = rechnungen.orEmpty()
        val offen = liste.filter { !it.isPaid }.sumOf { it.amountCent }
        Text("Modell-Rechnungen", color = colors.text, style = MaterialTheme.typography.titleMedium)
        Text("Offen: ${BonusCalculator.INSTANCE.formatCents(offen)}", color = colors.textSecondary, modifier = Modifier.testTag("vFinanzenOffen"))
        TextButton(onClick = { neu = true }, enabled = !viewModel.isReadOnly, modifier = Modifier.testTag("vRechnungNeu")) { Text("Neue Rechnung") }
        TextButton(onClick = { bank = true }, enabled = !viewModel.isReadOnly, modifier = Modifier.testTag("vBank")) { Text("Bankverbindung") }
        fehler?.let { Text(it, color = colors.error, modifier = Modifier.testTag("vFinanzenFehler")) }
        if (rechnungen != null && !laedt.value && liste.isEmpty()) Text("Keine Rechnungen.", color = colors.textMuted)
        liste.forEach { rechnung ->
            Row(Modifier.fillMaxWidth().testTag("vRechnung_" + rechnung.name), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text("${rechnung.period} · ${BonusCalculator.INSTANCE.formatCents(rechnung.amountCent)}", color = colors.text)
                    Text(
                        listOf(rechnung.model, rechnung.number, if (rechnung.isPaid) "bezahlt" else "offen").filter { it.isNotEmpty() }.joinToString(" · "),
                        color = if (rechnung.isPaid) colors.success else colors.textMuted,
                    )
                    if (rechnung.note.isNotEmpty()) Text(rechnung.note, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
                }
                TextButton(
                    onClick = {
                        scope.launch {
                            try {
                                api.patchStatus(rechnung.name, if (rechnung.isPaid) "offen" else "bezahlt")
                                neuLaden.intValue++
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                fehler = toUserMessage(e)
                            }
                        }
                    },
                    enabled = !viewModel.isReadOnly,
                    modifier = Modifier.testTag("vRechnungStatus_" + rechnung.name),
                ) {
                    uncheckedCast<@Composable () -> Unit>(
                        if (rechnung.isPaid) FinanzenComposableSingletons.openAgainLabel else FinanzenComposableSingletons.paidLabel,
                    )()
                }
            }
        }
    }
    if (neu) {
        RechnungBogen(api, onClose = { neu = false }, onSaved = { neu = false; neuLaden.intValue++ })
    }
    if (bank) BankverbindungBogen(api, onClose = { bank = false }, viewModel)
}

/**
 * Lädt die Modell-Rechnungen der Seite (so rufen InvoiceUploadAction und ProcessInvoicesAction es):
 * [loadingState] steht währenddessen, ein Fehler kommt in [errorState].
 */
internal suspend fun loadInvoiceData(
    api: VerwaltungApi,
    chat: ChatViewModel,
    invoicesState: MutableState<in List<InvoiceRecord>?>,
    loadingState: MutableState<in Boolean>,
    errorState: MutableState<in String?>,
) {
    loadingState.value = true
    try {
        invoicesState.value = api.fetchInvoices()
        errorState.value = null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorState.value = chat.errorMessageFor(e)
    } finally {
        loadingState.value = false
    }
}

/** Der offene Bogen der Seite; InvoiceUploadAction kehrt nach dem Hochladen zu "rechnungen" zurück. */
internal fun setDialogText(state: MutableState<String?>, value: String?) {
    state.value = value
}

/** Eine neue Modell-Rechnung: Modell, Nummer, Leistungszeitraum, Betrag, Notiz und das PDF. */
@Composable
private fun RechnungBogen(api: VerwaltungApi, onClose: () -> Unit, onSaved: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var draft by remember { mutableStateOf(InvoiceDraft()) }
    var pdf by remember { mutableStateOf<PdfFile?>(null) }
    var fehler by remember { mutableStateOf<String?>(null) }
    var sendet by remember { mutableStateOf(false) }
    val waehlen = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            val kopie = copyUploadedFile(context, uri, "datei")
            if (kopie == null) fehler = "Die Datei ließ sich nicht lesen." else {
                pdf?.close()
                pdf = kopie.copy(mimeType = "application/pdf")
            }
        }
    }
    // Die Kopie im Cache geht mit dem Bogen.
    DisposableEffect(Unit) { onDispose { pdf?.close() } }
    FormSheet(
        title = "Neue Rechnung",
        onDismiss = { if (!sendet) onClose() },
        testTag = "vRechnungBogen",
        dismissButton = {
            TextButton(onClick = onClose, enabled = !sendet) {
                uncheckedCast<@Composable RowScope.() -> Unit>(FinanzenComposableSingletons.cancelButton)(this)
            }
        },
        confirmButton = {
            TextButton(
                enabled = !sendet,
                modifier = Modifier.testTag("vRechnungOk"),
                onClick = {
                    val datei = pdf
                    val betrag = AmountParser.parse(draft.amount)
                    fehler = when {
                        draft.model.isBlank() || draft.period.isBlank() -> "Bitte Modell und Leistungszeitraum angeben."
                        betrag.first == null || betrag.first == 0 -> betrag.second ?: "Bitte den Betrag angeben."
                        datei == null -> "Bitte das PDF der Rechnung wählen."
                        else -> null
                    }
                    if (fehler != null || datei == null) return@TextButton
                    sendet = true
                    scope.launch {
                        try {
                            api.postInvoice(draft, datei)
                            datei.close()
                            pdf = null
                            onSaved()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            fehler = toUserMessage(e)
                        } finally {
                            sendet = false
                        }
                    }
                },
            ) { uncheckedCast<@Composable RowScope.() -> Unit>(FinanzenComposableSingletons.okButton)(this) }
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            OutlinedTextField(draft.model, { draft = draft.copy(model = it.take(60)) }, Modifier.fillMaxWidth().testTag("vRechnungModell"),
                label = { Text("Modell (Benutzername)") }, singleLine = true)
            OutlinedTextField(draft.number, { draft = draft.copy(number = it.take(40)) }, Modifier.fillMaxWidth().testTag("vRechnungNummer"),
                label = { uncheckedCast<@Composable () -> Unit>(FinanzenComposableSingletons.invoiceNumberLabel)() }, singleLine = true)
            OutlinedTextField(draft.period, { draft = draft.copy(period = it.take(40)) }, Modifier.fillMaxWidth().testTag("vRechnungZeitraum"),
                label = { uncheckedCast<@Composable () -> Unit>(FinanzenComposableSingletons.servicePeriodLabel)() },
                placeholder = { uncheckedCast<@Composable () -> Unit>(FinanzenComposableSingletons.exampleDateLabel)() }, singleLine = true)
            OutlinedTextField(draft.amount, { draft = draft.copy(amount = it.take(13)) }, Modifier.fillMaxWidth().testTag("vRechnungBetrag"),
                label = { uncheckedCast<@Composable () -> Unit>(FinanzenComposableSingletons.amountLabel)() }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
            OutlinedTextField(draft.note, { draft = draft.copy(note = it.take(500)) }, Modifier.fillMaxWidth().testTag("vRechnungNotiz"),
                label = { uncheckedCast<@Composable () -> Unit>(FinanzenComposableSingletons.noteLabel)() })
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { waehlen.launch(arrayOf("application/pdf")) }, modifier = Modifier.testTag("vRechnungPdf")) {
                    uncheckedCast<@Composable () -> Unit>(FinanzenComposableSingletons.pdfLabel)()
                }
                Text(pdf?.name ?: "keine Datei", color = colors.textMuted)
            }
            fehler?.let { Text(it, color = colors.error, modifier = Modifier.testTag("vRechnungFehler")) }
        }
    }
}

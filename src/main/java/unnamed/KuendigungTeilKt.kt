/*
 * Shows the contract termination area: KuendigungTeil loads a TerminationStatus through a
 * TerminationApi and picks what to render from it, namely a status message, the current
 * termination, the termination form and the history. Load results live in local Compose state,
 * while the end date, reason, request id and feedback message live in the repository's
 * terminationForm. A termination passes through two steps. The button validates the end date and
 * sets pendingEndDate, which opens the dialog, and only the dialog's confirm button calls submit.
 * submit builds and sends the request on the viewModelScope, then reloads the status in a finally
 * block.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.TerminationDates as Contract

/**
 * Kündigungs-Bereich des Freelancer-Rahmenvertrags: zeigt eine laufende Kündigung,
 * das Formular zum Kündigen in Textform und frühere Kündigungen.
 */
@Composable
fun KuendigungTeil(viewModel: DashboardViewModel, skipLoading: Boolean, onOpenDocument: (DocumentRequest) -> Unit) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    // remember has no keys, so the api is built once and keeps the viewModel passed in on first
    // composition even if a different one is passed later.
    val api = remember { createTerminationApi(viewModel) }
    // Null until a load returns a result; a later failed or empty load keeps the last good status
    // instead of clearing it.
    var status by remember { mutableStateOf<TerminationStatus?>(null) }
    var loadError by remember { mutableStateOf<String?>(null) }
    var loaded by remember { mutableStateOf(false) }
    // True only when the access-locked error arrives and no status was ever loaded; any load that
    // completes without throwing resets it.
    var locked by remember { mutableStateOf(false) }
    // Read from the repository rather than remembered here, so these form fields are not reset by
    // this composable's own state.
    val form = viewModel.repository.terminationForm
    // Vertragsende, für das gerade die Rückfrage offen ist
    var pendingEndDate by rememberSaveable { mutableStateOf<String?>(null) }

    // Runs from the LaunchedEffect and after every submit. A null result only becomes an error
    // when nothing was loaded before, so a shown status is never replaced by an error text.
    suspend fun loadStatus() {
        try {
            val result = api.loadStatus()
            locked = false
            if (result != null) {
                status = result
                loadError = null
            } else if (status == null) {
                loadError = "Die Kündigung ließ sich gerade nicht laden."
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A locked account shows no error text. The locked notice only appears when there is
            // no status to show instead.
            if (TerminationRules.isAccessLocked(e)) {
                if (status == null) {
                    locked = true
                }
                loadError = null
            } else if (status == null) {
                loadError = terminationErrorMessage(e)
            }
        }
        // Set after success and failure alike, so the placeholder switches from "Wird geladen …"
        // to the no-termination text even when loading failed.
        loaded = true
        // Auswahl auf das früheste Vertragsende setzen, wenn sie leer oder nicht mehr wählbar ist
        val contract = status?.contract
        // && binds tighter than ||. With endDates [A, B] and a selected C, the selection becomes
        // earliestEnd. With empty endDates, a non-empty selection is kept.
        if (contract != null && (form.endDate.isEmpty() || contract.endDates.isNotEmpty() && !contract.endDates.contains(form.endDate))) {
            form.endDate = contract.earliestEnd
        }
    }

    fun submit(contract: Contract) {
        // buildRequest returns a request with a null error or a null request with the error text,
        // which is shown as a failure message.
        val (request, error) = TerminationRules.buildRequest(contract, form.endDate, form.reason, form.requestId)
        if (request == null) {
            form.message = error
            form.messageIsSuccess = false
            return
        }
        // Set before launching, which disables the end-date selection, the reason field and the
        // button until the finally block clears it.
        form.isSending = true
        form.message = null
        // Uses the viewModelScope rather than the composition scope, so leaving this screen does
        // not cancel a termination already being sent.
        viewModel.viewModelScope.launch {
            try {
                val termination = api.submit(request)
                // A null reply from the api still counts as success and gets a generic
                // confirmation.
                form.message = termination?.let { TerminationRules.confirmationMessage(it, false) }
                    ?: "Deine Kündigung ist eingegangen."
                form.messageIsSuccess = true
                form.reason = ""
                // A new id and an empty reason only follow a success, so a retry after a failure
                // sends the same requestId again.
                form.requestId = RequestIds.newId()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                form.message = terminationErrorMessage(e)
                form.messageIsSuccess = false
            } finally {
                form.isSending = false
                // Reloads after success and failure. runCatching keeps any exception from
                // loadStatus, including cancellation, from escaping the finally block.
                runCatching { loadStatus() }
            }
        }
    }

    // Restarts whenever refreshKey or skipLoading changes. With skipLoading true nothing loads, so
    // status stays null and "Wird geladen …" remains.
    LaunchedEffect(viewModel.repository.refreshKey, skipLoading) {
        if (!skipLoading) {
            loadStatus()
        }
    }

    DashboardSection("Kündigung", testTag = "kuendigung") {
        // Local copy of the state value so the null checks below smart-cast.
        val current = status
        if (current == null) {
            if (locked) {
                Text(
                    "Dein Zugang ist nach dem Vertragsende gesperrt. Die Kündigungsbestätigung liegt in deiner E-Mail.",
                    modifier = Modifier.testTag("kuendigungGesperrt"),
                    color = colors.muted
                )
            } else if (loadError != null) {
                Text(loadError!!, modifier = Modifier.testTag("kuendigungFehler"), color = colors.danger)
            } else {
                Text(
                    if (loaded) "Für deinen Zugang gibt es hier keine Kündigung." else "Wird geladen …",
                    color = colors.secondary
                )
            }
        } else if (!TerminationRules.hasCurrentTermination(current) && !TerminationRules.canTerminate(current)) {
            Text(
                "Für deinen Zugang gibt es hier keine Kündigung.",
                modifier = Modifier.testTag("kuendigungKeine"),
                color = colors.secondary
            )
        }

        if (current != null && TerminationRules.hasCurrentTermination(current)) {
            // The !! relies on hasCurrentTermination implying that current.current is non-null.
            KuendigungAktuell(current.current!!, onOpenDocument)
        }

        if (current != null && TerminationRules.canTerminate(current)) {
            // The !! relies on canTerminate implying that a contract is present.
            val contract = current.contract!!
            if (TerminationRules.hasCurrentTermination(current)) {
                Spacer(Modifier.height(12.dp))
            }
            Text(
                "Du kannst deinen Freelancer-Rahmenvertrag hier in Textform kündigen. Nach deinen Vertragsbedingungen (" +
                    contract.terms + ") endet er frühestens mit Ablauf des " +
                    TerminationRules.formatDate(contract.earliestEnd) + "." +
                    (if (contract.inTrial) " Du bist noch in der Kennenlernphase (bis " + TerminationRules.formatDate(contract.trialEnd) + ")." else "") +
                    " Die Kündigung beendet zugleich alle Projekte.",
                modifier = Modifier.testTag("kuendigungVorschau"),
                color = colors.text,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(6.dp))
            // Only the first entry gets the "(frühestens)" suffix. For endDates [A, B] the options
            // are A with the suffix and then B. An empty list falls back to earliestEnd alone.
            val endDates = contract.endDates.ifEmpty { listOf(contract.earliestEnd) }
            val options = endDates.mapIndexed { index, date ->
                date to TerminationRules.formatDate(date) + (if (index == 0) " (frühestens)" else "")
            }
            SelectField(
                "Vertragsende",
                options,
                form.endDate,
                { date ->
                    if (!form.isSending) {
                        form.endDate = date
                    }
                },
                Modifier.testTag("kuendigungTermine")
            )
            Text(
                TerminationRules.noticeText(contract),
                color = colors.secondary,
                style = MaterialTheme.typography.labelSmall
            )
            OutlinedTextField(
                value = form.reason,
                onValueChange = { form.reason = it.take(1000) },
                modifier = Modifier.fillMaxWidth().testTag("kuendigungGrund"),
                enabled = !form.isSending,
                label = { Text("Grund (optional)") },
                minLines = 2
            )
            if (contract.hints.isNotEmpty()) {
                KuendigungHinweise(contract.hints)
            }
            Spacer(Modifier.height(6.dp))
            Button(
                onClick = {
                    val error = TerminationRules.validateEndDate(form.endDate, contract)
                    if (error != null) {
                        form.message = error
                        form.messageIsSuccess = false
                    } else {
                        form.message = null
                        pendingEndDate = form.endDate
                    }
                },
                modifier = Modifier.fillMaxWidth().testTag("kuendigungKnopf"),
                enabled = !form.isSending && !viewModel.isReadOnly,
                colors = ButtonDefaults.buttonColors(containerColor = colors.danger)
            ) {
                Text("Vertrag kündigen")
            }
            if (form.isSending) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    Text("Wird gesendet …", color = colors.secondary)
                }
            }
        }

        // Rendered whatever the status is, so a submit result stays visible after the reload that
        // follows it.
        form.message?.let { message ->
            Text(
                message,
                modifier = Modifier.padding(top = 6.dp).testTag("kuendigungMeldung"),
                color = if (form.messageIsSuccess) colors.success else colors.danger
            )
        }

        // A null status or a status without history shows no history block.
        val history = current?.history ?: emptyList()
        if (history.isNotEmpty()) {
            Spacer(Modifier.height(10.dp))
            Text("Frühere Kündigungen", color = colors.text, fontWeight = FontWeight.SemiBold)
            for (termination in history) {
                HorizontalDivider(color = colors.divider)
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "Eingang " + TerminationRules.formatDate(termination.receivedOn) +
                            ", Vertragsende " + TerminationRules.formatDate(termination.endsOn) +
                            " – " + termination.statusLabel,
                        modifier = Modifier.weight(1f),
                        color = colors.muted,
                        style = MaterialTheme.typography.bodySmall
                    )
                    TextButton(onClick = {
                        onOpenDocument(DocumentRequest("Kündigungsbestätigung", termination.confirmationUrl, true))
                    }) {
                        Text("Bestätigung")
                    }
                }
            }
        }
    }

    val date = pendingEndDate
    if (date != null) {
        // The contract is read when the dialog is composed. If the reloaded status has no
        // contract, confirming only closes the dialog.
        val contract = status?.contract
        AlertDialog(
            onDismissRequest = { pendingEndDate = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        pendingEndDate = null
                        if (contract != null) {
                            submit(contract)
                        }
                    },
                    modifier = Modifier.testTag("kuendigungJa")
                ) {
                    Text("Ja, Vertrag kündigen", color = colors.danger)
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingEndDate = null }) {
                    Text("Abbrechen")
                }
            },
            title = { Text("Vertrag kündigen?") },
            text = {
                Text(
                    TerminationRules.confirmationQuestion(date),
                    modifier = Modifier.testTag("kuendigungRueckfrage")
                )
            }
        )
    }
}

/**
 * Zeigt die eingegangene Kündigung mit Status, Vertragsende und Bestätigung.
 */
@Composable
fun KuendigungAktuell(termination: Termination, onOpenDocument: (DocumentRequest) -> Unit) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.fillMaxWidth().testTag("kuendigungAktuell"),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Only the status value "wirksam" uses the danger colour; every other status uses the
        // accent colour.
        Text(
            termination.statusLabel,
            color = if (termination.status == "wirksam") colors.danger else colors.accent,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            "Kündigung eingegangen am " + TerminationRules.formatDate(termination.receivedOn) +
                ". Dein Vertrag endet mit Ablauf des " + TerminationRules.formatDate(termination.endsOn) + ".",
            color = colors.text
        )
        // The reason line is left out when the termination was sent without a reason.
        if (termination.reason.isNotEmpty()) {
            Text(
                "Angegebener Grund: " + termination.reason,
                color = colors.muted,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(
                onClick = {
                    onOpenDocument(DocumentRequest("Kündigungsbestätigung", termination.confirmationUrl, true))
                },
                modifier = Modifier.testTag("kuendigungBestaetigung")
            ) {
                Text("Bestätigung")
            }
        }
        if (termination.hints.isNotEmpty()) {
            KuendigungHinweise(termination.hints)
        }
    }
}

/**
 * Listet Hinweise als Aufzählung.
 */
@Composable
fun KuendigungHinweise(hints: List<String>) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.padding(top = 4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // One bullet line per hint, in list order; an empty list renders an empty padded column.
        for (hint in hints) {
            Text(
                "• " + hint,
                color = colors.muted,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Baut die Kündigungs-Schnittstelle über das Repository des ViewModels.
 */
fun createTerminationApi(viewModel: DashboardViewModel): TerminationApi =
    TerminationApi(
        { path -> viewModel.repository.fetch(path) },
        { path, body, request -> viewModel.repository.send(path, body, request) },
        { path, first, second -> viewModel.repository.sendBatch(path, first, second, null) }
    )

/**
 * Hands the error to TerminationRules.errorMessage together with describeError as the function it
 * may apply to the error.
 */
fun terminationErrorMessage(e: Throwable): String =
    TerminationRules.errorMessage(e) { describeError(it) }

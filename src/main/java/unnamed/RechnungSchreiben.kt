/*
 * Builds the invoice screen, where the user either has the server create an invoice from entered
 * details or uploads an own PDF, and then sends it. All form values live in the InvoiceStateHolder
 * taken from the API client. Every edit goes through a small setter that copies the current
 * InvoiceForm with one field changed and hands it to state.update, and the screen rebuilds from
 * state.current(). A picked PDF goes from the document picker through readPdfFile, which limits
 * size and checks the type, into the holder's byte store. The send button only opens a confirm
 * dialog, whose confirm button launches submitInvoice, and that reports progress, errors and the
 * resulting invoice number back into the same holder.
 */
package unnamed

import unnamed.DataSyncManager as ApiClient
import unnamed.DocumentFiles.instance as DocumentFiles
import unnamed.GermanFormatter.INSTANCE as GermanFormatter
import unnamed.Platform as Account
import unnamed.rechnungenDienst as api
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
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
import androidx.lifecycle.viewModelScope
import java.io.ByteArrayOutputStream
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Wraps the upload-mode fields under the title "Eigene Rechnung"; RechnungSchreiben shows it only
 * when the mode is not HLA.
 */
@Composable
private fun ownInvoiceSection(
    form: InvoiceForm,
    months: List<String>,
    colors: AppColors,
    pdfPicker: ActivityResultLauncher<Array<String>>,
    state: InvoiceStateHolder,
) {
    SectionTitle(title = "Eigene Rechnung") {
        ownInvoiceFields(form, months, colors, pdfPicker, state)
    }
}

@Composable
private fun ownInvoiceFields(
    form: InvoiceForm,
    months: List<String>,
    colors: AppColors,
    pdfPicker: ActivityResultLauncher<Array<String>>,
    state: InvoiceStateHolder,
) {
    // Option values are the raw month strings from months and labels are their formatted form; the
    // picked raw value is stored in upMonth.
    Auswahl(
        feldName = "Leistungsmonat",
        aktuellerText = GermanFormatter.formatMonthYear(form.upMonth),
        optionen = months.map { it to GermanFormatter.formatMonthYear(it) },
        tag = "rechnung-monat",
        onSelect = { wert: String -> setBillingMonth(state, wert) },
    )
    OutlinedTextField(
        value = form.upAmount,
        onValueChange = { setUploadAmount(state, it) },
        modifier = Modifier.fillMaxWidth().testTag("rechnung-upbetrag"),
        label = { Text("Rechnungsbetrag in €") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
    )
    // Typing never blocks invalid input; this hint appears on every composition in which
    // isUpAmountValid fails.
    if (!form.isUpAmountValid()) {
        Text(
            text = "Betrag bitte als Zahl mit höchstens zwei Nachkommastellen, z. B. 1234,56 oder 1.234,56 (höchstens 10.000.000 €).",
            color = colors.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // Shows the accepted file name or the prompt; the picker is limited to the application/pdf
    // MIME type, and its result arrives in onUriPicked through the launcher built in
    // RechnungSchreiben.
    LinkButton(
        text = form.fileName ?: "PDF auswählen (Pflicht, höchstens 20 MB)",
        icon = Icons.Outlined.AttachFile,
        tag = "rechnung-pdf",
        onClick = { pdfPicker.launch(arrayOf("application/pdf")) },
    )
    // The remove button exists only while a file name is set, which onUriPicked sets right after
    // storing the bytes.
    if (form.fileName != null) {
        TextButton(
            onClick = { removePdf(state) },
            colors = ButtonDefaults.textButtonColors(contentColor = colors.error),
        ) {
            Text("PDF entfernen")
        }
    }
    OutlinedTextField(
        value = form.upNote,
        onValueChange = { setUploadNote(state, it) },
        modifier = Modifier.fillMaxWidth().testTag("rechnung-upnotiz"),
        label = { Text("Notiz (optional)") },
        maxLines = 4,
    )
}

/**
 * Each setter below reads the holder's current form, copies it with one field replaced and writes
 * it back, so no other field changes.
 */
private fun setBillingMonth(state: InvoiceStateHolder, month: String) {
    state.update(state.current().copy(upMonth = month))
}

private fun setUploadAmount(state: InvoiceStateHolder, amount: String) {
    // Input is cut to its first 40 characters, so a pasted 50-character string keeps only 40;
    // whether the amount is valid is judged separately by the form.
    state.update(state.current().copy(upAmount = amount.take(40)))
}

private fun setUploadNote(state: InvoiceStateHolder, note: String) {
    // Free-text notes are cut to 300 characters, the same limit as the other long text fields.
    state.update(state.current().copy(upNote = note.take(300)))
}

private fun setAccountName(state: InvoiceStateHolder, name: String) {
    // Receives the account id chosen in platformSection, not its display name, and stores it in
    // upPlatform.
    state.update(state.current().copy(upPlatform = name))
}

private fun setServiceDescription(state: InvoiceStateHolder, service: String) {
    state.update(state.current().copy(service = service.take(300)))
}

private fun setPeriodStart(state: InvoiceStateHolder, period: String) {
    state.update(state.current().copy(fromDate = period))
}

private fun setPeriodEnd(state: InvoiceStateHolder, period: String) {
    state.update(state.current().copy(toDate = period))
}

private fun setAmount(state: InvoiceStateHolder, amount: String) {
    state.update(state.current().copy(amount = amount.take(40)))
}

private fun setNote(state: InvoiceStateHolder, note: String) {
    state.update(state.current().copy(note = note.take(300)))
}

/**
 * Clears both the name shown on the button and the stored bytes; clearing only the name would
 * leave the old bytes in the holder.
 */
private fun removePdf(state: InvoiceStateHolder) {
    state.update(state.current().copy(fileName = null))
    state.setPdf(null)
}

@Composable
private fun invoiceWayLabel(way: SubmissionMode): String {
    return if (way == SubmissionMode.HLA) "Über Contoso erstellen" else "Eigene hochladen"
}

/**
 * Switching mode updates the form, saves the choice at once and clears any error, since a message
 * such as the missing-PDF error belongs to the mode being left.
 */
private fun selectInvoiceWay(
    way: SubmissionMode,
    context: Context,
    state: InvoiceStateHolder,
) {
    state.update(state.current().copy(mode = way))
    saveInvoiceWay(context, way)
    state.setError(null)
}

private fun saveInvoiceWay(context: Context, way: SubmissionMode) {
    // The preferences file "hla_arbeit" is opened with mode 0 (private) and written with apply,
    // which is asynchronous; submitInvoice keeps its client ids in the same file.
    context.getSharedPreferences("hla_arbeit", 0).edit().putString("rechnungWeg", way.name).apply()
}

private fun loadInvoiceWay(context: Context): SubmissionMode {
    // A missing entry falls back to HLA; a stored name that matches no enum constant makes valueOf
    // throw, and the catch also gives HLA, so an outdated preference cannot break the screen.
    return try {
        val gespeichert = context.getSharedPreferences("hla_arbeit", 0).getString("rechnungWeg", null)
        SubmissionMode.valueOf(gespeichert ?: SubmissionMode.HLA.name)
    } catch (e: Throwable) {
        SubmissionMode.HLA
    }
}

/**
 * Runs on the IO dispatcher and returns either Ok with a cleaned file name and the bytes or Error
 * with a German message; any exception along the way becomes the generic read error.
 */
private suspend fun readPdfFile(context: Context, uri: Uri): InvoiceFile = withContext(Dispatchers.IO) {
    try {
        // -1 means the provider reported no size; the early check then passes and only the limit
        // inside the read loop applies.
        var size = -1L
        var name: String = "rechnung.pdf"
        val cursor = context.contentResolver.query(
            uri,
            arrayOf("_display_name", "_size"),
            null,
            null,
            null,
        )
        // Only the first row is read; a missing or null column keeps the defaults, so a provider
        // without _display_name yields "rechnung.pdf".
        cursor?.use { c ->
            if (c.moveToFirst()) {
                val nameIndex = c.getColumnIndex("_display_name").takeIf { index -> index >= 0 && !c.isNull(index) }
                name = if (nameIndex != null) c.getString(nameIndex) else "rechnung.pdf"
                val sizeIndex = c.getColumnIndex("_size").takeIf { index -> index >= 0 && !c.isNull(index) }
                if (sizeIndex != null) {
                    size = c.getLong(sizeIndex)
                }
            }
        }
        // Rejects a file by its reported size before opening it, so a file reported as 25 MB is
        // never read.
        if (size > 20971520L) {
            return@withContext InvoiceFile.Error("Die PDF ist zu groß (höchstens 20 MB).")
        }
        val stream = context.contentResolver.openInputStream(uri)
            ?: return@withContext InvoiceFile.Error("Die Datei ließ sich nicht lesen.")
        // Reads in chunks and stops as soon as the 20 MB limit is passed.
        val bytes = stream.use { input ->
            val output = ByteArrayOutputStream()
            // 64 KiB buffer. Example without a reported size: 320 full chunks add up to exactly
            // 20971520 bytes, which is accepted, and a 321st chunk pushes total over the limit and
            // ends the read with Error.
            val chunk = ByteArray(65536)
            var total = 0L
            while (true) {
                val read = input.read(chunk)
                if (read < 0) break
                total += read.toLong()
                if (total > 20971520L) {
                    // Returning from inside use still closes the input stream, and the partly
                    // filled buffer is dropped.
                    return@withContext InvoiceFile.Error("Die PDF ist zu groß (höchstens 20 MB).")
                }
                output.write(chunk, 0, read)
            }
            output.toByteArray()
        }
        // A file passes if the provider reports application/pdf or, failing that, if its leading
        // bytes satisfy startsWithPdfHeader; copyOf with minOf keeps at most five bytes, so an
        // empty file passes an empty array.
        val typ = context.contentResolver.getType(uri) ?: ""
        if (typ != "application/pdf" &&
            !DocumentFiles.startsWithPdfHeader(bytes.copyOf(minOf(5, bytes.size)))
        ) {
            return@withContext InvoiceFile.Error("Das ist keine PDF-Datei.")
        }
        // The display name goes through toPdfFileName with "rechnung.pdf" as fallback; this is the
        // name later sent as the multipart file name.
        InvoiceFile.Ok(DocumentFiles.toPdfFileName(name, "rechnung.pdf"), bytes)
    } catch (e: Exception) {
        InvoiceFile.Error("Die Datei ließ sich nicht lesen.")
    }
}

/**
 * Reports only through the three callbacks. setSending(true) is always paired with
 * setSending(false) in finally, which also covers an early return and any exception.
 */
private suspend fun submitInvoice(
    api: ApiClient,
    context: Context,
    userKey: String,
    form: InvoiceForm,
    pdfBytes: ByteArray?,
    setSending: (Boolean) -> Unit,
    setError: (String?) -> Unit,
    onSuccess: (String) -> Unit,
) {
    setSending(true)
    // Clears any earlier error so that only the outcome of this attempt is shown.
    setError(null)
    try {
        if (form.mode == SubmissionMode.HOCHLADEN) {
            // Upload mode needs bytes; without them the attempt ends here with a message, and
            // finally still resets the sending flag.
            if (pdfBytes == null) {
                setError("Bitte deine Rechnung als PDF auswählen.")
                return
            }
            // Sends the form's upload fields plus one file part named "datei", with "rechnung.pdf"
            // when the form has no file name; a thrown error skips onSuccess and lands in the
            // catch blocks.
            api.uploadMultipart(
                "/api/rechnungen",
                form.uploadFields(),
                listOf(ApiClient.DateiTeil("datei", form.fileName ?: "rechnung.pdf", "application/pdf", pdfBytes)),
            )
            onSuccess(form.uploadSuccessMessage())
        } else {
            val fields = form.requestFields()
            val prefs = context.getSharedPreferences("hla_arbeit", 0)
            // The client id stays stored until the server has answered.
            val key = ClientIds.storageKey(userKey)
            // Stored ids are one newline-joined string per user key; a missing entry gives null.
            val stored = prefs.getString(key, null)?.split("\n")
            // ClientIds.resolve gets the fingerprint of the request fields and the stored list,
            // and returns the id to send plus a new list when one is needed; when no new list
            // comes back, nothing is rewritten.
            val (clientId, updated) = ClientIds.resolve(ClientIds.fingerprint(fields), stored)
            if (updated != null) {
                // commit writes synchronously, so the id is on disk before the request goes out,
                // and a later attempt reads the same stored entry if this one never gets an
                // answer.
                prefs.edit().putString(key, updated.joinToString("\n")).commit()
            }
            // Every field plus clientId is sent as a JSON string; an entry named clientId in
            // fields would be replaced by the resolved id, because the added pair wins.
            val body = JsonObject((fields + ("clientId" to clientId)).mapValues { JsonPrimitive(it.value) })
            // A reply that is not a JSON object fails the cast and is reported through the generic
            // Exception branch.
            val response = api.request("POST", "/api/rechnungen/schreiben", body) as JsonObject
            // The ids are removed once the server has answered, also when parseResponse turns the
            // answer into an error; when the request throws, this line is skipped and they stay
            // stored.
            prefs.edit().remove(key).apply()
            // parseResponse yields either a success text or an error text; the success text goes
            // to onSuccess, which the caller uses to set state.invoiceNumber.
            val (success, error) = form.parseResponse(response)
            if (success != null) {
                onSuccess(success)
            } else {
                setError(error)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine ends as cancelled instead of showing an error
        // message; finally still clears the sending flag.
        throw e
    } catch (e: ApiException) {
        // ApiException carries a userMessage meant for display; any other failure is turned into
        // text by readableMessage.
        setError("Die Rechnung ist nicht eingegangen: " + e.userMessage)
    } catch (e: Exception) {
        setError("Die Rechnung ist nicht eingegangen: " + e.readableMessage())
    } finally {
        setSending(false)
    }
}

private fun onUriPicked(
    scope: CoroutineScope,
    context: Context,
    state: InvoiceStateHolder,
    uri: Uri?,
) {
    // uri is null when the picker closes without a choice, and then nothing changes.
    if (uri == null) return
    scope.launch {
        // A failed read only sets the error and keeps any PDF chosen earlier; a successful one
        // stores the bytes, then the name, then clears the error.
        when (val file = readPdfFile(context, uri)) {
            is InvoiceFile.Ok -> {
                state.setPdf(file.bytes)
                state.update(state.current().copy(fileName = file.fileName))
                state.setError(null)
            }
            is InvoiceFile.Error -> state.setError(file.message)
        }
    }
}

@Composable
private fun statusMessage(form: InvoiceForm, showSummary: Boolean): String {
    return form.getStatusText(showSummary)
}

@Composable
private fun cancelButton(showConfirm: MutableState<Boolean>) {
    TextButton(onClick = { showConfirm.value = false }) {
        Text("Abbrechen")
    }
}

/**
 * Single-choice field: a tappable row with label, current text and arrow, above a dropdown of
 * (value, label) pairs. Whether the menu is open is remembered locally, and onSelect receives the
 * value, not the label.
 */
@Composable
fun Auswahl(
    feldName: String,
    aktuellerText: String,
    optionen: List<Pair<String, String>>,
    tag: String,
    onSelect: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    var expanded by remember { mutableStateOf(false) }
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = true }
                .padding(vertical = 8.dp)
                .testTag(tag),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = feldName, modifier = Modifier.weight(1f), color = colors.text)
            // An empty current text shows the placeholder "Bitte wählen".
            Text(text = if (aktuellerText.isEmpty()) "Bitte wählen" else aktuellerText, color = colors.accent)
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colors.accent,
            )
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each item gets the test tag tag + "_" + value, e.g. "rechnung-konto_" followed by an
            // account id; the menu closes before onSelect runs.
            for ((wert, text) in optionen) {
                DropdownMenuItem(
                    text = { Text(text) },
                    onClick = {
                        expanded = false
                        onSelect(wert)
                    },
                    modifier = Modifier.testTag(tag + "_" + wert),
                )
            }
        }
    }
}

/**
 * invoices is only passed to hasDuplicateIn, preselectedAccount steers which account is chosen by
 * default, and onSent receives the text reported after a successful send. The state holder belongs
 * to the API client, so form contents survive leaving and reopening this screen.
 */
@Composable
fun RechnungSchreiben(
    viewModel: ChatViewModel,
    invoices: List<*>,
    preselectedAccount: String,
    onOpenTaxSettings: (() -> Unit)?,
    onSent: (String) -> Unit,
) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val api = viewModel.api
    // This scope ends with the composition and is used only for reading picked files; sending uses
    // the view model's scope, so it keeps running after the screen is left.
    val scope = rememberCoroutineScope()
    val accounts = viewModel.profile?.accounts ?: emptyList()
    val months = remember { InvoiceDefaults.monthOptions() }
    val state = api.invoiceState

    // The form is set up only once per holder and kept when the screen is left.
    if (!state.isLoaded) {
        // The flag is set during composition, before update; the first form takes the saved mode
        // and the current month for period start, period end and billing month.
        state.isLoaded = true
        val month = InvoiceDefaults.currentMonth()
        state.update(InvoiceForm(mode = loadInvoiceWay(context), fromDate = month, toDate = month, upMonth = month))
    }

    // Saves the current mode again when the screen leaves composition, in addition to the save on
    // each switch.
    DisposableEffect(Unit) {
        onDispose { saveInvoiceWay(context, state.current().mode) }
    }

    // Restarts when the holder's invoice number changes; the number is cleared before onSent, so a
    // later recomposition or a return to the screen does not report the same invoice twice.
    LaunchedEffect(state.invoiceNumber) {
        val number = state.invoiceNumber
        if (number != null) {
            state.invoiceNumber = null
            onSent(number)
        }
    }

    val nextNumber = remember { mutableStateOf("") }
    val showConfirm = remember { mutableStateOf(false) }

    // Accounts come from the profile on each composition and are added only to this local copy,
    // never written back to the holder.
    val form = state.current().copy(accounts = accounts)

    // Runs once per session key; when parse returns null, nextNumber stays empty and the tax hint
    // keeps its previous value. nextNumber is remembered here, so it starts empty on each new
    // composition.
    LaunchedEffect(api.sessionKey) {
        val info = InvoiceApi.NumberInfo.parse(api.getJson("/api/rechnungen/nummer"))
        if (info != null) {
            nextNumber.value = info.nextNumber
            state.update(state.current().copy(taxHint = info.taxHint))
        }
    }

    // Keyed on the account ids and the preselection, so it reruns when either changes; pickAccount
    // gets the current choice, the ids and the preselection.
    LaunchedEffect(accounts.map { it.id }, preselectedAccount) {
        val current = state.current()
        state.update(
            current.copy(
                upPlatform = InvoiceDefaults.pickAccount(
                    state.current().upPlatform,
                    accounts.map { it.id },
                    preselectedAccount,
                ),
            ),
        )
    }

    val pdfPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        onUriPicked(scope, context, state, uri)
    }
    // canSubmit gets the form plus whether a send is running, whether the device is online and
    // whether the user is logged in.
    val canSubmit = form.canSubmit(state.isSubmitting(), viewModel.isOnline, api.isLoggedIn)
    val showSummary = form.hasDuplicateIn(invoices)

    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("rechnungSchreiben"),
        contentPadding = PaddingValues(bottom = 24.dp),
    ) {
        item { invoiceWayHeader(form = form, context = context, state = state) }
        item { platformSection(accounts = accounts, colors = colors, form = form, state = state) }
        // HLA mode shows the details section and, only with a non-empty tax hint, the tax section;
        // every other mode shows the upload section instead.
        if (form.mode == SubmissionMode.HLA) {
            item {
                invoiceDetailsSection(
                    form = form,
                    months = months,
                    colors = colors,
                    state = state,
                    nextNumber = nextNumber,
                )
            }
            if (form.taxHint.length > 0) {
                item { steuerHinweisSection(form = form, colors = colors, onOpenTaxSettings = onOpenTaxSettings) }
            }
        } else {
            item {
                ownInvoiceSection(
                    form = form,
                    months = months,
                    colors = colors,
                    pdfPicker = pdfPicker,
                    state = state,
                )
            }
        }
        // The error text and the send button always form the last item.
        item {
            statusMessageSection(
                canSubmit = canSubmit,
                state = state,
                colors = colors,
                showConfirm = showConfirm,
                form = form,
            )
        }
    }

    // The confirm action submits the form captured in this composition, while the PDF bytes are
    // read from the holder at the moment of the click.
    if (showConfirm.value) {
        AlertDialog(
            onDismissRequest = { showConfirm.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showConfirm.value = false
                        viewModel.viewModelScope.launch {
                            // The dialog is already closed when this runs; results reach the UI
                            // only through the holder's submitting flag, its error and
                            // invoiceNumber.
                            submitInvoice(
                                api,
                                context,
                                viewModel.userId,
                                form,
                                state.pdfBytes(),
                                { state.setSubmitting(it) },
                                { state.setError(it) },
                                { state.invoiceNumber = it },
                            )
                        }
                    },
                    modifier = Modifier.testTag("rechnungBestaetigen"),
                ) {
                    Text(statusMessage(form, showSummary))
                }
            },
            dismissButton = { cancelButton(showConfirm) },
            title = { helperTextFor(showSummary, form) },
            text = if (showSummary) {
                { Text(form.getSummaryText()) }
            } else {
                // Without showSummary the dialog has no body, only a title and buttons.
                null
            },
        )
    }
}

@Composable
private fun invoiceWayHeader(
    form: InvoiceForm,
    context: Context,
    state: InvoiceStateHolder,
) {
    // The explanation text depends only on the mode.
    val text = if (form.mode == SubmissionMode.HLA) {
        "Du gibst Konto, Leistung, Zeitraum und Betrag ein – Contoso erstellt daraus die Rechnung als PDF. Name und Anschrift beider Seiten, Steuernummer bzw. USt-IdNr., Rechnungsnummer, Rechnungsdatum und die Steuerhinweise kommen automatisch. " +
            "Den Monatsbonus und die Schicht-Zuverlässigkeit abgeschlossener Monate ergänzt Contoso automatisch als eigene Zeilen „Monatsbonus“ und „Schicht-Zuverlässigkeit“, sobald die Monatszahl der Agentur vorliegt – sonst als Nachtrag in der nächsten Rechnung für dieses Konto."
    } else {
        "Du hast deine Rechnung schon als PDF: Konto wählen, Monat angeben und hochladen. Auf deiner PDF müssen alle Pflichtangaben einer Rechnung stehen."
    }
    SectionTitle(helper = text) {
        invoiceWaySelector(form = form, context = context, state = state)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun invoiceWaySelector(
    form: InvoiceForm,
    context: Context,
    state: InvoiceStateHolder,
) {
    SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth().testTag("rechnung-weg")) {
        // One segment per SubmissionMode entry; itemShape is given count 2, so the segment shapes
        // match only while there are exactly two modes.
        SubmissionMode.entries.forEachIndexed { index, way ->
            SegmentedButton(
                selected = form.mode == way,
                onClick = { selectInvoiceWay(way = way, context = context, state = state) },
                shape = SegmentedButtonDefaults.itemShape(index = index, count = 2),
                modifier = Modifier.testTag("weg_" + way.name.lowercase(Locale.ROOT)),
                label = { Text(invoiceWayLabel(way = way)) },
            )
        }
    }
}

@Composable
private fun platformSection(
    accounts: List<Account>,
    colors: AppColors,
    form: InvoiceForm,
    state: InvoiceStateHolder,
) {
    // The helper line is dropped when there are no accounts, because the error text below takes
    // its place.
    SectionTitle(
        helper = if (!accounts.isEmpty()) "Für welche Plattform du abrechnest. Eine Rechnung je Konto." else null,
    ) {
        if (accounts.isEmpty()) {
            Text(
                text = "Ohne Konto ist keine Rechnung möglich. Dir ist noch keine Plattform zugewiesen – bitte melde dich bei der Verwaltung.",
                color = colors.error,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            // Options pair account id with name; the id is what gets stored.
            Auswahl(
                feldName = "Konto",
                aktuellerText = form.accountLabel(),
                optionen = accounts.map { it.id to it.name },
                tag = "rechnung-konto",
                onSelect = { wert: String -> setAccountName(state, wert) },
            )
        }
    }
}

@Composable
private fun invoiceDetailsSection(
    form: InvoiceForm,
    months: List<String>,
    colors: AppColors,
    state: InvoiceStateHolder,
    nextNumber: MutableState<String>,
) {
    SectionTitle(title = "Angaben für die Rechnung") {
        invoiceDetailsContent(
            form = form,
            months = months,
            colors = colors,
            state = state,
            nextNumber = nextNumber,
        )
    }
}

@Composable
private fun invoiceDetailsContent(
    form: InvoiceForm,
    months: List<String>,
    colors: AppColors,
    state: InvoiceStateHolder,
    nextNumber: MutableState<String>,
) {
    OutlinedTextField(
        value = form.service,
        onValueChange = { setServiceDescription(state, it) },
        modifier = Modifier.fillMaxWidth().testTag("rechnung-leistung"),
        label = { Text("Leistung (z. B. Bonus März)") },
        maxLines = 4,
    )
    // Start and end share the month list; a start after the end only shows the hint below and is
    // not corrected.
    Auswahl(
        feldName = "Zeitraum von",
        aktuellerText = GermanFormatter.formatMonthYear(form.fromDate),
        optionen = months.map { it to GermanFormatter.formatMonthYear(it) },
        tag = "rechnung-von",
        onSelect = { wert: String -> setPeriodStart(state, wert) },
    )
    Auswahl(
        feldName = "bis",
        aktuellerText = GermanFormatter.formatMonthYear(form.toDate),
        optionen = months.map { it to GermanFormatter.formatMonthYear(it) },
        tag = "rechnung-bis",
        onSelect = { wert: String -> setPeriodEnd(state, wert) },
    )
    if (!form.isDateRangeValid()) {
        Text(
            text = "Der Leistungszeitraum beginnt nach seinem Ende.",
            color = colors.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    OutlinedTextField(
        value = form.amount,
        onValueChange = { setAmount(state, it) },
        modifier = Modifier.fillMaxWidth().testTag("rechnung-betrag"),
        label = { Text("Betrag in €") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
    )
    if (form.isAmountInvalid()) {
        Text(
            text = "Betrag bitte als Zahl mit höchstens zwei Nachkommastellen, z. B. 1234,56 oder 1.234,56 (höchstens 10.000.000 €).",
            color = colors.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    OutlinedTextField(
        value = form.note,
        onValueChange = { setNote(state, it) },
        modifier = Modifier.fillMaxWidth().testTag("rechnung-notiz"),
        label = { Text("Hinweis (optional)") },
        maxLines = 4,
    )
    Text(
        text = "Du schreibst diese Rechnung an Contoso Ltd. Steuern rechnet das Portal nicht aus. " +
            "Nach dem Absenden lässt sie sich nicht mehr ändern.",
        color = colors.muted,
        style = MaterialTheme.typography.bodySmall,
    )
    // Shown only after the number request returned a non-empty value.
    if (nextNumber.value.length > 0) {
        Text(
            text = "Nächste Rechnungsnummer: " + nextNumber.value + " – ändern im Konto unter „Rechnungsnummer“.",
            color = colors.muted,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    Text(
        text = "Die Rechnung für einen Monat bitte bis zum 10. des Folgemonats einreichen, Contoso zahlt bis zum 20. " +
            "Für Steuern und Pflichtangaben bist du selbst verantwortlich. " +
            "Bei Sitz in Deutschland nennt die PDF den Grund, weshalb keine Umsatzsteuer ausgewiesen wird: als Kleinunternehmer § 19 UStG, sonst „Nicht im Inland steuerbare Leistung (§ 3a Abs. 2 UStG)“. " +
            "Bei Sitz in einem anderen Staat gibt das Portal keinen Hinweis vor; brauchst du einen, lade deine eigene Rechnung hoch.",
        color = colors.muted,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
private fun steuerHinweisSection(
    form: InvoiceForm,
    colors: AppColors,
    onOpenTaxSettings: (() -> Unit)?,
) {
    SectionTitle(tag = "steuerHinweis") {
        steuerHinweisContent(
            form = form,
            colors = colors,
            onOpenTaxSettings = onOpenTaxSettings,
        )
    }
}

@Composable
private fun steuerHinweisContent(
    form: InvoiceForm,
    colors: AppColors,
    onOpenTaxSettings: (() -> Unit)?,
) {
    Text(
        text = form.taxHint,
        color = colors.error,
        style = MaterialTheme.typography.bodySmall,
    )
    // The link appears only when the caller supplies a way to open the tax settings.
    if (onOpenTaxSettings != null) {
        LinkButton(
            text = "Zu den Steuerangaben (Mehr › Abrechnung)",
            icon = Icons.Default.ArrowForward,
            tag = "zuKonto",
            onClick = onOpenTaxSettings,
        )
    }
    Text(
        text = "Eine eigene Rechnung kannst du trotzdem hochladen.",
        color = colors.muted,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
private fun statusMessageSection(
    canSubmit: Boolean,
    state: InvoiceStateHolder,
    colors: AppColors,
    showConfirm: MutableState<Boolean>,
    form: InvoiceForm,
) {
    SectionTitle {
        // The error is set by onUriPicked and submitInvoice and cleared on a mode switch or a new
        // send.
        val error = state.errorMessage()
        if (error != null) {
            Text(
                text = error,
                modifier = Modifier.testTag("rechnungSchreibenFehler"),
                color = colors.error,
            )
        }
        // The button only opens the confirm dialog; its enabled state comes from canSubmit, which
        // also gets the submitting flag.
        Button(
            onClick = { showConfirm.value = true },
            modifier = Modifier.fillMaxWidth().testTag("rechnung-absenden"),
            enabled = canSubmit,
        ) {
            sendingIndicator(form = form, state = state)
        }
    }
}

@Composable
private fun sendingIndicator(
    form: InvoiceForm,
    state: InvoiceStateHolder,
) {
    // While the holder reports a running send, a spinner and "Wird gesendet …" replace the normal
    // submit label.
    if (state.isSubmitting()) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        Spacer(modifier = Modifier.width(8.dp))
    }
    Text(text = if (state.isSubmitting()) "Wird gesendet …" else form.getSubmitLabel())
}

@Composable
private fun helperTextFor(
    showSummary: Boolean,
    form: InvoiceForm,
) {
    Text(text = if (showSummary) form.getConfirmMessage() else form.getSummaryText())
}

/*
 * Drives a Compose screen where the user reads a contract PDF, enters a name, ticks consent, draws
 * a signature and submits it. ContractSigningScreen keeps all its state in remembered
 * MutableStates. A LaunchedEffect keyed on the storage name and an attempt counter loads the
 * contract, falling back to another pending document when busy, then restores saved progress from
 * SharedPreferences and downloads the PDF into the cache directory. The viewer callbacks and the
 * external-open path set the opened flag, which, together with consent, signature length and name,
 * gates the submit button. submitSignature posts the signature, clears saved progress on success,
 * and bumps the attempt counter on a version conflict so the effect reloads.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

fun setConsentChecked(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun getSubmitError(state: MutableState<String?>): String? = state.value

fun setSubmitError(state: MutableState<String?>, value: String?) { state.value = value }

fun isSubmitting(state: MutableState<Boolean>): Boolean = state.value

fun setSubmittingFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun getAttemptCount(state: MutableState<Int>): Int = state.value

fun setAttemptCount(state: MutableState<Int>, value: Int) { state.value = value }

/**
 * Reads then writes the counter. Each bump changes a key of the LaunchedEffect in
 * ContractSigningScreen, which cancels any running load and starts a fresh one.
 */
fun incrementAttemptCount(state: MutableState<Int>) { setAttemptCount(state, getAttemptCount(state) + 1) }

fun isFinished(state: MutableState<Boolean>): Boolean = state.value

/**
 * Used when the PDF cannot be shown inline, where opening it in an external app counts as having
 * reached the end. The opened flag is set and saved only when openPdfIntent returns true; on false
 * nothing changes and the scroll hint stays.
 */
fun openPdfAndMarkOpened(context: Context, file: File, opened: MutableState<Boolean>, storageName: String, contract: VertragStand, signerName: MutableState<String>) {
    if (openPdfIntent(context, file)) {
        setOpened(opened, true)
        saveContractState(context, storageName, contract, opened, signerName)
    }
}

/**
 * Handles the viewer's first callback. A negative value marks the document unviewable, switching
 * the PDF box to the external-open fallback. Any other value is stored in the pageCount state that
 * retryIfSameRequest compares against.
 */
fun onVersionChecked(failed: MutableState<Boolean>, resultIndex: MutableState<Int>, index: Int) {
    if (index < 0) {
        setFailed(failed, true)
    } else {
        setResultIndex(resultIndex, index)
    }
}

/**
 * Handles the viewer's second callback. The flag is set only when the reported value equals the
 * stored pageCount, that count is positive, and the flag is still false. Example: with pageCount
 * 5, a report of 3 does nothing, and a report of 5 sets and saves the flag once. While pageCount
 * is 0, no report sets it.
 */
fun retryIfSameRequest(attempts: MutableState<Int>, opened: MutableState<Boolean>, context: Context, storageName: String, contract: VertragStand, signerName: MutableState<String>, index: Int) {
    if (index == getRequestIndex(attempts) && getRequestIndex(attempts) > 0 && !isScrolledToEnd(opened)) {
        setOpened(opened, true)
        saveContractState(context, storageName, contract, opened, signerName)
    }
}

/**
 * Opens the PDF externally without touching the opened flag, so reading it through this button
 * does not unlock signing.
 */
fun openPdfFile(context: Context, file: File) { openPdfIntent(context, file) }

/**
 * Persists on every change of the name field, so typed text survives leaving the screen. The flag
 * passed as completed is written as amEnde together with the name.
 */
fun onNameEntered(signerName: MutableState<String>, context: Context, storageName: String, contract: VertragStand, completed: MutableState<Boolean>, name: String) {
    setNameValue(signerName, name)
    saveContractState(context, storageName, contract, completed, signerName)
}

fun onConsentChanged(consent: MutableState<Boolean>, checked: Boolean) { setConsentChecked(consent, checked) }

fun clearSignature(signature: Signature) { signature.clear() }

/**
 * The hint while the pad holds less than 40 dp of strokes (nothing, a dot or a tap), else null:
 * the own signing's check, for the countersigning.
 */
fun missingSignatureHint(signature: Signature, density: Float): String? = if (signature.strokeLength(density) < 40f) "Bitte im Feld unterschreiben." else null

/**
 * submitting is raised before the launch, so the pad, the clear button and the label react at
 * once. The finally block lowers it on every outcome, including cancellation.
 */
fun submitSignature(scope: CoroutineScope, submitting: MutableState<Boolean>, submitError: MutableState<String?>, api: OnboardingApi, contract: VertragStand, signature: Signature, density: Float, context: Context, storageName: String, onSuccess: () -> Unit, onFailure: () -> Unit, signerName: MutableState<String>, attempts: MutableState<Int>) {
    setSubmittingFlag(submitting, true)
    setSubmitError(submitError, null)
    scope.launch {
        try {
            // The image is rendered from the pad with the current density. Saved progress is
            // removed only after signContract returns, so a failed call keeps the name and amEnde
            // flag for the next try.
            api.signContract(contract, getSignerName(signerName), signature.toImageBytes(density))
            removeStoredContract(context, storageName, contract.vertragId)
            onSuccess()
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not shown as a submit error.
            throw e
        } catch (e: ApiException.Unauthorized) {
            // Unauthorized sets no error text and calls onFailure, which the screen wires to
            // onBack.
            onFailure()
        } catch (e: ApiException) {
            setErrorText(submitError, e.userMessage)
            // A newer version of the document exists: reload it
            if ((e is ApiException.Conflict || (e is ApiException.Http && e.code == 409)) && e.userMessage.contains("neue Fassung")) {
                // Incrementing attempts changes the LaunchedEffect key. That resets the flags, the
                // signature and consent and loads the contract again, while this error text stays
                // set.
                val count = getAttemptCountValue(attempts)
                setAttemptCountValue(attempts, count + 1)
            }
        } finally {
            setSubmitting(submitting, false)
        }
    }
}

fun setLoadingState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun getLoadError(state: MutableState<String?>): String? = state.value

fun setLoadError(state: MutableState<String?>, value: String?) { state.value = value }

/**
 * Stores the opened flag as amEnde and the current name under the key built from storageName and
 * the contract id. The screen passes contractLabel as storageName.
 */
fun saveContractState(context: Context, storageName: String, contract: VertragStand, opened: MutableState<Boolean>, name: MutableState<String>) {
    saveStoredContract(context, storageName, contract.vertragId, isScrolledToEnd(opened), getNameValue(name))
}

@Composable
fun renderSignatureCard(contract: VertragStand) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp), tonalElevation = 2.dp) {
        renderSignatureCardContent(contract)
    }
}

@Composable
fun renderSignatureCardContent(contract: VertragStand) {
    // Each blank field prints "nicht angegeben". An empty address list joins to an empty string
    // and shows that too.
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text("Deine Stammdaten", style = MaterialTheme.typography.titleMedium)
        Text("Name: " + orNotProvided(contract.stammdatenName), style = MaterialTheme.typography.bodyMedium)
        Text("Anschrift: " + orNotProvided(contract.stammdatenAnschrift.joinToString(", ")), style = MaterialTheme.typography.bodyMedium)
        Text("Geburtsdatum: " + orNotProvided(FormValidator.INSTANCE.formatDateGerman(contract.stammdatenGeburtsdatum)), style = MaterialTheme.typography.bodyMedium)
        Text("E-Mail: " + orNotProvided(contract.stammdatenEmail), style = MaterialTheme.typography.bodyMedium)
        // The privacy hint appears only when datenschutzVorhanden is false and the hint text is
        // non-empty.
        if (!contract.datenschutzVorhanden && contract.datenschutzHinweis.length > 0) { Text(contract.datenschutzHinweis, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium) }
        // Any false alterOk shows a message. alterGrund "unter18" gets the age message, and every
        // other reason gets the birth-date message.
        if (!contract.alterOk) { Text(if (contract.alterGrund == "unter18") "Unterschreiben ist erst ab 18 Jahren möglich." else "Bitte zuerst ein gültiges Geburtsdatum eintragen.", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium) }
    }
}

/**
 * isBlank also treats whitespace-only values as missing, e.g. "  " gives "nicht angegeben".
 */
fun orNotProvided(value: String): String = if (value.isBlank()) "nicht angegeben" else value

fun setPdfFileState(state: MutableState<File?>, file: File?) { setPdfFile(state, file) }

/**
 * Writes through setFailed; the screen uses it for the unviewable flag.
 */
fun setCompleted(state: MutableState<Boolean>, value: Boolean) { setFailed(state, value) }

fun setSelectedContract(state: MutableState<VertragStand?>, contract: VertragStand?) { setContract(state, contract) }

/**
 * Writes through setOpened; the screen uses it for the opened (amEnde) flag.
 */
fun setLoading(state: MutableState<Boolean>, value: Boolean) { setOpened(state, value) }

fun getSignerName(state: MutableState<String>): String = getNameValue(state)

fun setSignerName(state: MutableState<String>, value: String) { setNameValue(state, value) }

fun setConsentFlag(state: MutableState<Boolean>, value: Boolean) { setConsentChecked(state, value) }

fun setErrorText(state: MutableState<String?>, value: String?) { setSubmitError(state, value) }

fun setSubmitting(state: MutableState<Boolean>, value: Boolean) { setSubmittingFlag(state, value) }

fun getAttemptCountValue(state: MutableState<Int>): Int = getAttemptCount(state)

fun setAttemptCountValue(state: MutableState<Int>, value: Int) { setAttemptCount(state, value) }

@Composable
fun ContractSigningScreen(api: OnboardingApi, storageName: String, contractLabel: String, isBusy: Boolean, onDone: () -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current.density
    val contractState = remember { mutableStateOf<VertragStand?>(null) }
    val finished = remember { mutableStateOf(false) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val pdfFile = remember { mutableStateOf<File?>(null) }
    val unviewable = remember { mutableStateOf(false) }
    val pageCount = remember { mutableStateOf(0) }
    val opened = remember { mutableStateOf(false) }
    val signerName = remember { mutableStateOf("") }
    val consent = remember { mutableStateOf(false) }
    val submitError = remember { mutableStateOf<String?>(null) }
    val submitting = remember { mutableStateOf(false) }
    val attempts = remember { mutableStateOf(0) }
    val signature = remember { Signature() }

    // Keyed on storageName and the attempt count; a change cancels the running body, whose
    // CancellationException is rethrown below, and restarts it. The flags are reset first, so a
    // reload shows the spinner in the PDF area. contractState and signerName keep their previous
    // values until the new contract arrives.
    LaunchedEffect(storageName, getAttemptCount(attempts)) {
        setLoadError(loadError, null)
        // setLoadingState writes the finished flag here.
        setLoadingState(finished, false)
        setPdfFileState(pdfFile, null)
        setCompleted(unviewable, false)
        setLoading(opened, false)
        setConsentFlag(consent, false)
        signature.clear()
        try {
            var loaded = api.getContract(storageName)
            // Fall back to another document that still needs signing
            if (isBusy && !(loaded.noetig && loaded.vertragId.length != 0)) {
                val others = listOf("vertrag", "nda", "regeln")
                    .filter { it != storageName }
                    .map { api.getContract(it) }
                val next = others.firstOrNull { it.noetig && it.vertragId.length > 0 }
                if (next == null) {
                    setLoadingState(finished, true)
                    return@LaunchedEffect
                }
                loaded = next
            }
            // Without isBusy, only an empty id ends here, so a document with noetig false but an
            // id is still shown. A fallback document always has a non-empty id.
            if (loaded.vertragId.length == 0) {
                setLoadingState(finished, true)
                return@LaunchedEffect
            }
            setSelectedContract(contractState, loaded)
            // Progress is looked up under contractLabel, the same name the save calls use, not
            // under storageName.
            val stored = readStoredContract(context, contractLabel, loaded.vertragId)
            // A saved entry wins even with an empty name, because optString yields "" rather than
            // null. loaded.name is used only when no entry exists or it fails to parse.
            setSignerName(signerName, stored?.second ?: loaded.name)
            setLoading(opened, stored?.first ?: false)
            val cacheDir = context.cacheDir
            // Only letters, digits and '-' of the id are kept, e.g. id "ab/12_x" gives
            // "vertrag-ab12x.pdf", so the name has no path separators. The same id always reuses
            // the same cache file.
            val fileName = "vertrag-" + loaded.vertragId.filter { it.isLetterOrDigit() || it == '-' } + ".pdf"
            val target = File(cacheDir, fileName)
            api.getClient().downloadToFile(loaded.dateiAdresse, target)
            // pdfFile is set only after downloadToFile returns, so the viewer is not shown before
            // that.
            setPdfFileState(pdfFile, target)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException.Unauthorized) {
            onBack()
        } catch (e: Exception) {
            // Any other failure, including one in the fallback fetches, shows one fixed message;
            // the retry button bumps attempts to run the effect again.
            setLoadError(loadError, "Das Dokument lässt sich gerade nicht laden.")
        }
    }

    if (getLoadError(loadError) != null) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            MessageBox(getLoadError(loadError)!!, "fehler")
            PrimaryButton("Noch einmal versuchen", testTag = "nochmal", onClick = { incrementAttemptCount(attempts) })
        }
    } else if (isFinished(finished)) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            MessageBox("Gerade gibt es hier nichts mehr zu unterschreiben.")
            PrimaryButton("Weiter", testTag = "weiter", onClick = onDone)
        }
    } else if (getContract(contractState) == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        // The !! holds because this branch is reached only when the contract state is non-null.
        val current = getContract(contractState)!!
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                val file = getPdfFile(pdfFile)
                if (file == null) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else if (isUnviewable(unviewable)) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("Der Vertrag lässt sich hier nicht anzeigen. Öffne ihn als PDF und unterschreibe danach hier.")
                        OutlinedButton(onClick = { openPdfAndMarkOpened(context, file, opened, contractLabel, current, signerName) }) { Text("Als PDF öffnen") }
                    }
                } else {
                    // The two callbacks feed onVersionChecked and retryIfSameRequest; the latter
                    // can set the opened flag that clears the scroll hint.
                    PdfViewer(
                        file,
                        Modifier.fillMaxSize(),
                        { onVersionChecked(unviewable, pageCount, it) },
                        { retryIfSameRequest(pageCount, opened, context, contractLabel, current, signerName, it) }
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp).verticalScroll(rememberScrollState()).padding(12.dp).testTag("unterschreibenBereich"),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val file = getPdfFile(pdfFile)
                if (file != null) {
                    TextButton(onClick = { openPdfFile(context, file) }) { Text("Als PDF öffnen") }
                    Text("Zum Lesen in Ruhe – unterschreiben kannst du später hier. Deine Eingaben bleiben gespeichert.", style = MaterialTheme.typography.bodySmall)
                }
                if (current.fristHinweis.length > 0) { Text(current.fristHinweis, color = MaterialTheme.colorScheme.error) }
                renderSignatureCard(current)
                // Only the first ten characters of erstellt are passed to formatDateGerman.
                Text(current.titel + " · Fassung vom " + FormValidator.INSTANCE.formatDateGerman(current.erstellt.take(10)), style = MaterialTheme.typography.bodySmall)
                // Every change is saved at once through onNameEntered; 120 is passed as the
                // field's fourth argument.
                OBFeld("Vollständiger Name", getNameValue(signerName), { onNameEntered(signerName, context, contractLabel, current, opened, it) }, 120, "vertragName")
                val consentText = current.zustimmungText.ifEmpty { "Ich habe das Dokument gelesen und stimme zu." }
                // The opened flag is passed as the checkbox's fourth argument, next to its value
                // and change handler.
                OBHaken(consentText, isConsentChecked(consent), { onConsentChanged(consent, it) }, isScrolledToEnd(opened), "zustimmung")
                Text("Deine Unterschrift wird nur für dieses Dokument gespeichert und mit Zeitpunkt und Fassung als Nachweis abgelegt.", style = MaterialTheme.typography.bodySmall)
                Text("Unterschrift", style = MaterialTheme.typography.titleSmall)
                SignaturePad(signature, !isSubmitting(submitting))
                // Conditions are checked in this order and only the first failing one is shown;
                // the submit button is enabled only when none applies. Example: consent set, 30 dp
                // of strokes and a blank name give "Bitte im Feld unterschreiben.", and the name
                // hint appears only once strokes reach 40.
                val hint: String? = when {
                    !current.canProceed() -> "Unterschreiben ist erst mit gültigem Geburtsdatum und ab 18 Jahren möglich."
                    !isScrolledToEnd(opened) -> "Erst bis ganz nach unten scrollen."
                    !isConsentChecked(consent) -> "Bitte das Kästchen setzen."
                    signature.strokeLength(density) < 40f -> "Bitte im Feld unterschreiben."
                    getNameValue(signerName).isBlank() -> "Bitte deinen Namen eintragen."
                    else -> null
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedButton(onClick = { clearSignature(signature) }, enabled = !isSubmitting(submitting)) { Text("Löschen") }
                    Box(modifier = Modifier.weight(1f)) {
                        // Wires onDone as the success callback and onBack as the unauthorized
                        // callback, with contractLabel as the storage name for clearing progress.
                        PrimaryButton(
                            if (isSubmitting(submitting)) "Wird gesendet …" else "Unterschreiben",
                            isSubmitting(submitting),
                            hint == null,
                            "unterschreiben",
                            { submitSignature(scope, submitting, submitError, api, current, signature, density, context, contractLabel, onDone, onBack, signerName, attempts) }
                        )
                    }
                }
                if (hint != null) {
                    Text(hint, modifier = Modifier.testTag("bedingung"), style = MaterialTheme.typography.bodySmall)
                }
                val error = getSubmitError(submitError)
                if (error != null) {
                    MessageBox(error, "fehler")
                }
            }
        }
    }
}

/**
 * Shares the file through a FileProvider whose authority is the package name plus ".dateien". The
 * read grant lets the viewer app open the content URI, and NEW_TASK allows starting from a
 * non-activity context. Any exception, for example when no app handles PDFs, yields false.
 */
fun openPdfIntent(context: Context, file: File): Boolean {
    return try {
        val uri: Uri = FileProvider.getUriForFile(context, "${context.packageName}.dateien", file)
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        true
    } catch (e: Exception) {
        false
    }
}

fun getContractPreferences(context: Context): SharedPreferences = context.getSharedPreferences("hla_vertrag", android.content.Context.MODE_PRIVATE)

fun getContract(state: MutableState<VertragStand?>): VertragStand? = state.value

fun getPdfFile(state: MutableState<File?>): File? = state.value

/**
 * Example: storage name "nda" and id "42" give a key ending in ":nda:42", so the same id under
 * different storage names is kept apart.
 */
fun contractStorageKey(storageName: String, contractId: String): String = "hla-vertrag-stand:$storageName:$contractId"

fun setPdfFile(state: MutableState<File?>, file: File?) { state.value = file }

/**
 * Maps "nda" and "regeln" to their phrases; any other name, including "vertrag", gets "den
 * Vertrag".
 */
fun getContractLabel(name: String): String = when {
    name == "nda" -> "die NDA"
    name == "regeln" -> "die Projektbedingungen"
    else -> "den Vertrag"
}

fun isUnviewable(state: MutableState<Boolean>): Boolean = state.value

/**
 * Returns the pair (amEnde, name), or null when no entry exists or the JSON does not parse.
 * Missing fields become false and "" through optBoolean and optString.
 */
fun readStoredContract(context: Context, storageName: String, contractId: String): Pair<Boolean, String>? {
    return try {
        val raw = getContractPreferences(context).getString(contractStorageKey(storageName, contractId), null) ?: return null
        val obj = JSONObject(raw)
        Pair(obj.optBoolean("amEnde"), obj.optString("name"))
    } catch (e: Exception) {
        null
    }
}

fun setFailed(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * Called after a successful signing, so a later load of the same contract starts with no saved
 * progress.
 */
fun removeStoredContract(context: Context, storageName: String, contractId: String) { getContractPreferences(context).edit().remove(contractStorageKey(storageName, contractId)).apply() }

fun getRequestIndex(state: MutableState<Int>): Int = state.value

/**
 * Writes a fresh JSON object holding both fields, so each save replaces the whole previous entry.
 */
fun saveStoredContract(context: Context, storageName: String, contractId: String, amEnde: Boolean, name: String) {
    getContractPreferences(context).edit().putString(contractStorageKey(storageName, contractId), JSONObject().put("amEnde", amEnde).put("name", name).toString()).apply()
}

fun setResultIndex(state: MutableState<Int>, value: Int) { state.value = value }

fun isScrolledToEnd(state: MutableState<Boolean>): Boolean = state.value

fun setContract(state: MutableState<VertragStand?>, contract: VertragStand?) { state.value = contract }

fun setOpened(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun getNameValue(state: MutableState<String>): String = state.value

fun setNameValue(state: MutableState<String>, value: String) { state.value = value }

fun isConsentChecked(state: MutableState<Boolean>): Boolean = state.value

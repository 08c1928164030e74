/*
 * Shows an onboarding form for address, tax number, account holder, IBAN and an alternative payout
 * method, keeping all values in one snapshot state map under short keys. Each edit writes into the
 * map and, unless loading the stored draft failed, hands a full copy of the map to a
 * PairingSyncer. The syncer is flushed when the lifecycle stops and before going back. At start
 * the stored draft fills only fields that are still empty. Saving first checks the address through
 * the API and ValidationGate, then sends the map; any returned messages open a review dialog that
 * continues to onSaved.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Flushes the pending draft whenever the hosting lifecycle is stopped. */
@Composable
fun DraftBackground(syncer: PairingSyncer) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Keyed on both owner and syncer, so a change of either removes the old observer and registers
    // a new one.
    DisposableEffect(lifecycleOwner, syncer) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                // The observer callback is not a coroutine, so the suspending flush is launched in
                // the composition's scope.
                scope.launch { syncer.flush() }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer here stops it from outliving the composable and flushing a syncer
        // no longer shown.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

@Composable
fun StammdatenScreen(
    api: OnboardingApi,
    accountHolder: String,
    onSaved: () -> Unit,
    onNavigate: () -> Unit,
    onFailure: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // All eight keys are always present, which the later map[key]!! reads rely on. The account
    // holder is seeded from accountHolder, so with "A" passed in, a draft value for "inhaber" is
    // ignored; with "" passed in, the draft value is used.
    val map = remember { mutableStateMapOf(
        "strasse" to "",
        "plz" to "",
        "ort" to "",
        "land" to "",
        "steuernr" to "",
        "inhaber" to accountHolder,
        "iban" to "",
        "weg" to "",
    ) }
    val validator = remember { ValidationGate() }
    // The syncer shares the screen's coroutine scope.
    val syncer = remember { PairingSyncer(scope, api, "stamm") }
    var error by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    var reviewErrors by remember { mutableStateOf<List<String>?>(null) }
    // Set when the stored draft could not be read; edits then stay local so the draft is kept.
    var draftFailed by remember { mutableStateOf(false) }

    DraftBackground(syncer)
    // Prefill fields that are still empty from the stored draft.
    LaunchedEffect(Unit) {
        try {
            for ((key, value) in api.getDraft()) {
                // Draft keys the form does not know are dropped, and fields already filled, such
                // as text typed before the draft arrived, are not overwritten.
                if (key in map && map[key].isNullOrEmpty()) {
                    map.put(key, value)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that leaving the screen cancels the load instead of being reported as a
            // draft error.
            throw e
        } catch (e: ApiException.Unauthorized) {
            onFailure()
        } catch (e: Exception) {
            // Later edits then only change the map and are never sent to the syncer, so the
            // unreadable stored draft is not replaced.
            draftFailed = true
            error = (e as? ApiException)?.userMessage ?: "Der gespeicherte Entwurf konnte nicht geladen werden."
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .testTag("stammdaten"),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text("Fast geschafft: Anschrift und Auszahlung.", style = MaterialTheme.typography.headlineSmall)
        MessageBox("Noch zwei Angaben: Wohin die Post geht und wohin das Geld.", kind = "warn")

        // The address callback passes null for parts that did not change, and only non-null parts
        // are written.
        OBAdresse(api, validator, map["strasse"]!!, map["plz"]!!, map["ort"]!!, map["land"]!!, { s, p, o, l -> if (draftFailed) keepAddress(map, s, p, o, l) else saveAddress(syncer, map, s, p, o, l) })
        OBFeld("Steuernummer", map["steuernr"]!!, { if (draftFailed) map.put("steuernr", it) else putTaxNumber(map, syncer, it) }, maxLen = 40, testTag = "steuernr", labelSuffix = "(freiwillig)")
        OBFeld("Kontoinhaber", map["inhaber"]!!, { if (draftFailed) map.put("inhaber", it) else putAccountHolder(map, syncer, it) }, maxLen = 120, testTag = "inhaber")
        OBFeld("IBAN", map["iban"]!!, { if (draftFailed) map.put("iban", it) else putIban(map, syncer, it) }, maxLen = 42, testTag = "iban", placeholder = "DE12 3456 7890 1234 5678 90", allCaps = true)
        OBFeld("Kein Konto? Anderer Auszahlungsweg", map["weg"]!!, { if (draftFailed) map.put("weg", it) else putPayoutMethod(map, syncer, it) }, maxLen = 120, testTag = "weg", placeholder = "z. B. PayPal an name@example.de", keyboardType = KeyboardType.Email)
        Text("Eines von beidem genügt – IBAN oder ein anderer Weg.", style = MaterialTheme.typography.bodySmall)

        error?.let { MessageBox(it, kind = "fehler", tag = "fehler") }
        // Validation, saving and error handling all run in onSave; the screen only passes setters
        // for its own state.
        OBHauptknopf("Speichern und weiter", busy, tag = "speichern", onClick = { onSave(scope, { busy = it }, { error = it }, api, validator, map, onSaved, onFailure, { reviewErrors = it }) })
        // Flushing before onNavigate lets the last edits reach the syncer before the screen is
        // left.
        Button(onClick = { saveThenNavigate(scope, syncer, onNavigate) }) { Text("Zurück") }
    }
    // The dialog is shown only while reviewErrors is non-null, and onSave sets it only with a
    // non-empty list.
    reviewErrors?.let { errs ->
        AlertDialog(
            onDismissRequest = { dismissReview(onSaved, { reviewErrors = it }) },
            confirmButton = { ContinueButton(onSaved, { reviewErrors = it }) },
            title = { Text("Bitte prüfen") },
            text = { ReviewErrorsMessage(errs) },
        )
    }
}

/**
 * busy is set before the coroutine starts, and the finally block clears it on every exit,
 * including the early return after a failed address check.
 */
private fun onSave(scope: CoroutineScope, setBusy: (Boolean) -> Unit, setError: (String?) -> Unit, api: OnboardingApi, validator: ValidationGate, map: SnapshotStateMap<String, String>, onSaved: () -> Unit, onFailure: () -> Unit, setReviewErrors: (List<String>?) -> Unit) {
    setBusy(true); setError(null)
    scope.launch {
        try {
            // On a failed check the validator already holds the result, so nothing else is
            // reported here.
            if (!validateAndReport(api, validator, map["strasse"]!!, map["plz"]!!, map["ort"]!!, map["land"]!!)) return@launch
            // The validator's lenient flag is sent as adresseBestaetigt, and an empty result list
            // means the save succeeded.
            val errors = api.saveMasterData(map.toMap(), adresseBestaetigt = validator.isLenient())
            if (errors.isEmpty()) { onSaved() } else { setReviewErrors(errors) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: ValidationException) {
            // A ValidationException goes to the validator rather than into the error text.
            validator.record(e.result)
        } catch (e: ApiException.Unauthorized) {
            onFailure()
        } catch (e: ApiException) {
            setError(e.userMessage)
        } finally {
            setBusy(false)
        }
    }
}

/**
 * Returns true when checkAddress gives null, or when the result is valid and the validator is
 * confirmed. For example, a valid but unconfirmed result is recorded and yields false.
 */
suspend fun validateAndReport(api: OnboardingApi, validator: ValidationGate, strasse: String, plz: String, ort: String, land: String): Boolean {
    val result = api.checkAddress(strasse, plz, ort, land, validator.isLenient())
    // A rejected address, or one not yet confirmed, goes to the validator and stops the save.
    if (result != null && (!result.isValid() || !validator.isConfirmed())) {
        validator.record(result)
        return false
    }
    return true
}

/**
 * Same writes as keepAddress, followed by sending the whole map to the syncer.
 */
private fun saveAddress(syncer: PairingSyncer, map: SnapshotStateMap<String, String>, strasse: String?, plz: String?, ort: String?, land: String?) {
    if (strasse != null) map.put("strasse", strasse)
    if (plz != null) map.put("plz", plz)
    if (ort != null) map.put("ort", ort)
    if (land != null) map.put("land", land)
    syncer.update(map.toMap())
}

/**
 * Used while draftFailed is set: it updates the form only and does not touch the syncer.
 */
private fun keepAddress(map: SnapshotStateMap<String, String>, strasse: String?, plz: String?, ort: String?, land: String?) {
    if (strasse != null) map.put("strasse", strasse)
    if (plz != null) map.put("plz", plz)
    if (ort != null) map.put("ort", ort)
    if (land != null) map.put("land", land)
}

private fun saveThenNavigate(scope: CoroutineScope, syncer: PairingSyncer, onNavigate: () -> Unit) {
    scope.launch { syncer.flush(); onNavigate() }
}

/**
 * Dismissing the dialog continues exactly as the Weiter button does, so the review never blocks
 * onSaved.
 */
private fun dismissReview(onSaved: () -> Unit, setReviewErrors: (List<String>?) -> Unit) {
    setReviewErrors(null)
    onSaved()
}

@Composable
private fun ContinueButton(onSaved: () -> Unit, setReviewErrors: (List<String>?) -> Unit) {
    Button(onClick = { setReviewErrors(null); onSaved() }) { Text("Weiter") }
}

@Composable
private fun ReviewErrorsMessage(errors: List<String>) {
    // Each message becomes one bullet line, placed between a fixed intro and a closing note.
    Text("Sieh dir das bitte noch einmal an:\n" + errors.joinToString("\n") { "\u2022 $it" } + "\n\nÄndern kann das deine Verwaltung.")
}

/**
 * The whole map is copied after each single put, so the syncer always receives every field, not
 * just the changed one.
 */
private fun putAndEmit(map: SnapshotStateMap<String, String>, syncer: PairingSyncer, key: String, value: String) {
    map.put(key, value)
    syncer.update(map.toMap())
}

private fun putTaxNumber(map: SnapshotStateMap<String, String>, syncer: PairingSyncer, value: String) = putAndEmit(map, syncer, "steuernr", value)

private fun putAccountHolder(map: SnapshotStateMap<String, String>, syncer: PairingSyncer, value: String) = putAndEmit(map, syncer, "inhaber", value)

private fun putIban(map: SnapshotStateMap<String, String>, syncer: PairingSyncer, value: String) = putAndEmit(map, syncer, "iban", value)

private fun putPayoutMethod(map: SnapshotStateMap<String, String>, syncer: PairingSyncer, value: String) = putAndEmit(map, syncer, "weg", value)

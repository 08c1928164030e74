/*
 * Shows a form sheet where the bank details of the model invoices are entered: recipient, IBAN and
 * an optional BIC. On first composition it loads the stored invoices through fetchRechnungen and
 * copies any bank details into the three fields. Confirm rejects a blank recipient or IBAN with a
 * message, then sets sendet, clears gespeichert and launches bankverbindungSpeichern with all the
 * sheet's states. While sendet is true, both buttons are disabled and dismissing the sheet does
 * nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Die Bankverbindung der Modell-Rechnungen unter den Namen, mit denen ValidateAndSubmitAction sie
 * sendet: Empfänger, IBAN, BIC in die drei Felder von [VerwaltungApi.putModelBank].
 */
internal suspend fun VerwaltungApi.putModelBank(recipient: String, iban: String, bic: String) = putModelBank(recipient, iban, bic)

/**
 * These helpers only read or write the value of the state they receive and do nothing else.
 */
internal fun readRecipient(state: MutableState<String>): String = state.value
internal fun readIban(state: MutableState<String>): String = state.value
internal fun readBic(state: MutableState<String>): String = state.value
internal fun setSavedBoolean(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setOptionalText(state: MutableState<String?>, value: String?) { state.value = value }
internal fun setInvertedFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * An ApiException yields its userMessage; any other error, or a missing userMessage, yields the
 * generic text from fehlerText.
 */
internal fun errorMessage(e: Throwable): String = fehlerText(e)

/**
 * Der Bogen "Bankverbindung" der Finanzen: Empfänger, IBAN und BIC (freiwillig) der
 * Modell-Rechnungen; gespeichert über [bankverbindungSpeichern]. Empfänger und IBAN sind Pflicht.
 */
@Composable
internal fun BankverbindungBogen(api: VerwaltungApi, onClose: () -> Unit, viewModel: ChatViewModel) {
    // Supplies the error and success colours of the two message lines at the bottom.
    val colors = LocalAppColors.current
    // The launched save belongs to this composition, so it is cancelled when the sheet leaves it.
    val scope = rememberCoroutineScope()
    // The fields start empty and are filled only if the load below finds stored bank details.
    val empfaenger = remember { mutableStateOf("") }
    val iban = remember { mutableStateOf("") }
    val bic = remember { mutableStateOf("") }
    // Shows the "Gespeichert." line; confirm resets it to false, so an earlier confirmation
    // disappears while a new save runs.
    val gespeichert = remember { mutableStateOf(false) }
    // Null means no message. Validation, the load and the save all write to this one state, so the
    // latest writer wins.
    val fehler = remember { mutableStateOf<String?>(null) }
    // True while a save is running; it locks both buttons and the dismiss path, and it is handed
    // to bankverbindungSpeichern.
    val sendet = remember { mutableStateOf(false) }
    // Die gespeicherte Bankverbindung, so wie die Modell-Rechnungen sie lesen (fetchRechnungen).
    val gelesen = remember { mutableStateOf<OpenInvoices?>(null) }
    // The Unit key runs the load once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        fetchRechnungen(viewModel.preferences, gelesen, fehler)
        // If the load finishes after the user has typed, the stored details overwrite the input.
        gelesen.value?.bank?.let { empfaenger.value = it.recipient; iban.value = it.iban; bic.value = it.bic }
    }
    // Back or outside taps are ignored while sendet is true, so a running save cannot lose its
    // sheet.
    FormSheet(
        title = "Bankverbindung",
        onDismiss = { if (!sendet.value) onClose() },
        testTag = "vBankBogen",
        dismissButton = {
            TextButton(onClick = onClose, enabled = !sendet.value) {
                // The slot content is cast with uncheckedCast rather than as, and is invoked with
                // this RowScope as its receiver.
                uncheckedCast<@Composable RowScope.() -> Unit>(FinanzenComposableSingletons.cancelButton)(this)
            }
        },
        confirmButton = {
            TextButton(enabled = !sendet.value, modifier = Modifier.testTag("vBankOk"), onClick = {
                fehler.value = if (empfaenger.value.isBlank() || iban.value.isBlank()) "Bitte Empfänger und IBAN angeben." else null
                if (fehler.value != null) return@TextButton
                sendet.value = true
                gespeichert.value = false
                scope.launch { bankverbindungSpeichern(api, {}, empfaenger, iban, bic, gespeichert, fehler, sendet)() }
            }) { uncheckedCast<@Composable RowScope.() -> Unit>(FinanzenComposableSingletons.okButton)(this) }
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Input is cut to 80 characters; a longer paste keeps only its first 80.
            OutlinedTextField(empfaenger.value, { empfaenger.value = it.take(80) }, Modifier.fillMaxWidth().testTag("vBankEmpfaenger"),
                label = { uncheckedCast<@Composable () -> Unit>(FinanzenComposableSingletons.recipientLabel)() }, singleLine = true)
            // The 42-character cap is the only check on the IBAN here, and spaces count toward it.
            OutlinedTextField(iban.value, { iban.value = it.take(42) }, Modifier.fillMaxWidth().testTag("vBankIban"),
                label = { uncheckedCast<@Composable () -> Unit>(FinanzenComposableSingletons.ibanLabel)() }, singleLine = true)
            // The BIC is capped at 11 characters and may stay empty, because validation checks
            // only recipient and IBAN.
            OutlinedTextField(bic.value, { bic.value = it.take(11) }, Modifier.fillMaxWidth().testTag("vBankBic"),
                label = { uncheckedCast<@Composable () -> Unit>(FinanzenComposableSingletons.bicLabel)() }, singleLine = true)
            // This line appears whenever fehler is non-null, whatever set it.
            fehler.value?.let { Text(it, color = colors.error, modifier = Modifier.testTag("vBankFehler")) }
            // This line stays hidden until a save sets gespeichert to true.
            if (gespeichert.value) Text("Gespeichert.", color = colors.success, modifier = Modifier.testTag("vBankGespeichert"))
        }
    }
}

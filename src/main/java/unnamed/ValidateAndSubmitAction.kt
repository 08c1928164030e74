/*
 * Saves the bank connection by reading recipient, IBAN and BIC from their states and sending them
 * with putModelBank. Success sets the saved state and runs the callback, and any other failure
 * becomes an error text. bankverbindungSpeichern builds a fresh delegate on each call and returns
 * its invoke as a suspend lambda.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

private fun interface ValidateAndSubmitAction {
    suspend operator fun invoke()
}

private class ValidateAndSubmitActionDelegate(
    private val api: VerwaltungApi,
    private val onSuccess: Callback,
    private val recipientState: MutableState<String>,
    private val ibanState: MutableState<String>,
    private val bicState: MutableState<String>,
    private val savedState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
) : ValidateAndSubmitAction {
    override suspend fun invoke() {
        // The three reads are inside the try, so an exception while reading them is reported like
        // a failed request.
        try {
            api.putModelBank(
                recipient = readRecipient(recipientState),
                iban = readIban(ibanState),
                bic = readBic(bicState),
            )
            // This is set before onSuccess, so the callback already sees the saved flag.
            setSavedBoolean(savedState, true)
            onSuccess.invoke()
        } catch (e: CancellationException) {
            // This is rethrown so that cancellation stops the caller and is not shown as an error
            // text.
            throw e
        } catch (e: Exception) {
            setOptionalText(errorState, errorMessage(e))
        } finally {
            // This runs on success, on failure and on cancellation.
            setInvertedFlag(busyState, false)
        }
    }
}

/** Die Speichern-Aktion des Bogens "Bankverbindung" der Finanzen (FinanzenBank.kt). */
internal fun bankverbindungSpeichern(
    api: VerwaltungApi,
    onSuccess: Callback,
    recipientState: MutableState<String>,
    ibanState: MutableState<String>,
    bicState: MutableState<String>,
    savedState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    busyState: MutableState<Boolean>,
): suspend () -> Unit =
    ValidateAndSubmitActionDelegate(api, onSuccess, recipientState, ibanState, bicState, savedState, errorState, busyState)::invoke

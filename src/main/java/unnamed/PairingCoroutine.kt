/*
 * Suspending block that submits the entered code for one session and then updates the screen
 * state. Blank input is sent as a null code. After submitCoupling returns, the sending flag is
 * cleared, the error is reset and the input is emptied, whatever the outcome. A null result counts
 * as success and sets the info message. Any other result is passed to setResult together with
 * ergebnis.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PairingCoroutine(
    private val viewModel: ChatViewModel,
    private val sessionId: String,
    private val eingabeRef: androidx.compose.runtime.MutableState<String>,
    private val senden: androidx.compose.runtime.MutableState<Boolean>,
    private val error: androidx.compose.runtime.MutableState<String?>,
    private val info: androidx.compose.runtime.MutableState<String>,
    private val ergebnis: androidx.compose.runtime.MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val code = getInput(eingabeRef).takeIf {
            it.isNotBlank()
        }
        val fehler = viewModel.conversationStore.submitCoupling(
            sessionId = sessionId,
            code = code,
        )
        setSending(
            senden = senden,
            value = false,
        )
        setError(error, null)
        setInput(eingabeRef, "")
        if (fehler == null) {
            setInfoMessage(
                infoMessage = info,
                value = "Gekoppelt. Der Browser schaltet sich gleich frei.",
            )
        } else {
            setResult(ergebnis, fehler)
        }
    }
}

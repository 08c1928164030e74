/*
 * Calls fetchMessages for the chat and turns the result into a German status line in messageState,
 * then clears errorState. For example, count 3, one unreached access "a" and nothing skipped give
 * "An 3 Zugänge gegangen. Nicht erreicht (noch kein Schlüssel): a."
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs the view model call for the chat and reports how many accesses were reached,
 * which were not reached yet and which were skipped; always clears the sending flag.
 */
internal class LeaveNotifyCoroutine(
    val viewModel: ChatViewModel,
    val chatId: String,
    val messageState: MutableState<String?>,
    val errorState: MutableState<String?>,
    val errorMessageState: MutableState<String?>,
    val sendingState: MutableState<Boolean>,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        try {
            val leftResult = viewModel.fetchMessages(chatId)
            // Only a count of exactly 1 uses the singular.
            val plural = if (leftResult.getCount() == 1) "Zugang" else "Zugänge"
            // Each part starts with a space and is empty when its list is empty, so the sentence
            // stays well spaced.
            val guidance =
                (
                    if (leftResult.getNotReached().isNotEmpty()) {
                        " Nicht erreicht (noch kein Schlüssel): ${
                            leftResult.getNotReached().joinToString(", ")
                        }."
                    } else {
                        ""
                    }
                ) +
                    (
                        if (leftResult.getSkipped().isNotEmpty()) {
                            " Ausgelassen: ${leftResult.getSkipped().joinToString(", ")}. " +
                                "Die Sicherheitsnummer hat sich geändert – bitte erst vergleichen " +
                                "und im Gespräch bestätigen."
                        } else {
                            ""
                        }
                    )
            ChatScreenKt.setTextValue(messageState, "An ${leftResult.getCount()} $plural gegangen.$guidance")
            ChatScreenKt.setErrorText(errorState, "")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ChatScreenKt.setFailureText(errorMessageState, viewModel.errorMessageFor(e))
        } finally {
            // Runs on success, failure and cancellation alike.
            ChatScreenKt.toggleFlag(sendingState, false)
        }
    }
}

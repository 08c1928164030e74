/*
 * Wraps a suspend action so that ordinary exceptions are turned into a user message in errorText
 * instead of escaping, while cancellation is rethrown so the coroutine still stops.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

private class SafeInvokeCoroutine(
    private val action: suspend () -> Unit,
    private val errorText: MutableState<String?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            action()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorText.value = fehlerText(e)
        }
    }
}

/*
 * Moves focus to the loader requester when the template already has a recipient.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class RetryLoadCoroutine(
    private val template: MailTemplate,
    private val loader: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.invokeScoped()

    suspend fun CoroutineScope.invokeScoped() {
        if (template.to.length > 0) {
            // Any exception from requestFocus is discarded, so a failed request does not fail the
            // coroutine.
            runCatching {
                loader.requestFocus()
            }
        }
    }
}

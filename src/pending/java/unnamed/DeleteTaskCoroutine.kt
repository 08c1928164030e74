/*
 * Deletes one account remotely, reports it in the detail state and adds one to the progress count;
 * any failure except cancellation goes to the error state instead.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class DeleteTaskCoroutine(
    private val remote: RemoteService,
    private val account: SocialAccount,
    private val detailState: MutableState<String?>,
    private val progress: ImportProgress,
    private val errorState: MutableState<String?>,
) {
    suspend fun runOn(scope: CoroutineScope) {
        try {
            remote.delete(account.accountId)
            showCopiedMessage(detailState, "„${account.label}“ gelöscht.")
            writeCount(progress, readCount(progress) + 1)
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of being shown as an error.
            throw e
        } catch (e: Exception) {
            showError(errorState, e.toUserMessage())
        }
    }
}

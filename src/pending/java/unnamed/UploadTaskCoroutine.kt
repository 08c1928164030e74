/*
 * Fetches one account's remote data and stores it, paired with the account, in the pair state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class UploadTaskCoroutine(
    private val account: SocialAccount,
    private val remote: RemoteService,
    private val pairState: MutableState<Pair<SocialAccount, Any?>?>,
    private val errorState: MutableState<String?>,
) {
    suspend fun runOn(scope: CoroutineScope) {
        try {
            // replacePair is reached only if fetch returns, so a failed fetch leaves the pair
            // state untouched by this call.
            replacePair(pairState, Pair(account, remote.fetch(account.accountId)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError(errorState, e.toUserMessage())
        }
    }
}

/*
 * Asks the API to reset the account's password, storing a non-null result in target or a user
 * message in error.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

suspend fun resetAccountPassword(
    apiClient: BenutzerApi,
    account: UserAccount,
    target: MutableState<Any?>,
    error: MutableState<Any?>,
) {
    try {
        val result = apiClient.resetPassword(account)
        if (result != null) ZugaengeUi.setRowState(target, result)
    } catch (exception: Exception) {
        // Rethrows cancellation so it propagates instead of being shown as an error.
        if (exception is CancellationException) throw exception
        ZugaengeUi.setQueryState(error, exception.toUserMessage())
    }
}

/*
 * Sends the filename and the current hash value to the admin API and stores any failure message in
 * error. Cancellation is rethrown, and saving is reset after every outcome.
 */
package unnamed

import java.util.concurrent.CancellationException
import unnamed.AdminApi2 as AdminApi

suspend fun registerFile(
    api: AdminApi,
    action: String,
    filename: String,
    hash: pd8<String>,
    error: pd8<String?>,
    saving: pd8<Boolean>
) {
    try {
        api.updateContractInfo(action, filename, hash.value)
    } catch (caught: CancellationException) {
        throw caught
    } catch (caught: Exception) {
        error.value = errorMessage(caught)
    } finally {
        saving.value = false
    }
}

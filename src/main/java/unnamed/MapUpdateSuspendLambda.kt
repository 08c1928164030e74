/*
 * Deletes a contract through the API and removes its entry from the map. On failure, the error
 * message is stored under that filename instead.
 */
package unnamed

import java.util.concurrent.CancellationException
import unnamed.AdminApi2 as AdminApi
import unnamed.VorlagenFehler as PendingFileMap

suspend fun removeContractEntry(
    filename: String,
    api: AdminApi,
    action: String,
    contracts: PendingFileMap,
    contractErrors: pd8<String?>
) {
    // Holds the filename being deleted until the finally block resets it to null.
    contractErrors.value = filename
    try {
        api.deleteContract(filename, action)
        contracts.remove(filename)
    } catch (caught: CancellationException) {
        throw caught
    } catch (caught: Exception) {
        contracts[filename] = errorMessage(caught)
    } finally {
        contractErrors.value = null
    }
}

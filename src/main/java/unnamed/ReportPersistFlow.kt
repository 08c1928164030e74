/*
 * Suspending action that ignores its CoroutineScope and passes the client and the four form
 * states, in constructor order, to sendMeldungAsync, returning once that call returns.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class ReportPersistFlow(
    private val client: ApiClient,
    private val meldungText: pd8<String>,
    private val kontoSelection: pd8<Pair<String, Uri>?>,
    private val betreffValue: pd8<String>,
    private val kontoNameValue: pd8<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sendMeldungAsync(client, meldungText, kontoSelection, betreffValue, kontoNameValue)
    }
}

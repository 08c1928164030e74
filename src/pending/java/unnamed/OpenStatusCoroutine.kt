/*
 * Writes "Offen" into statusState only when more than two cases are given. Three items set it; two
 * leave it unchanged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class OpenStatusCoroutine(
    private val items: List<ChatCase>,
    private val statusState: pd8<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (items.size > 2) {
            setLoadingError(statusState, "Offen")
        }
    }
}

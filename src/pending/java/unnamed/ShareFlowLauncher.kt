/*
 * Runs the verification fetch to completion, then starts a rotating full sync in the given scope
 * without waiting for it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun shareFlowLauncher(
    scope: CoroutineScope,
    chat: ChatViewModel,
    items: List<ShareListItem>,
    params: ShareParams,
    verified: MutableState<Boolean?>,
    checking: MutableState<Boolean>,
) {
    fetchVerifizierung(chat, items, params, verified, checking)
    scope.launch { chat.syncAll(rotation = true) }
}

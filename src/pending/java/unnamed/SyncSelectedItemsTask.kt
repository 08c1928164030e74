/*
 * Collects the selected conversations from both lists and the selected chat ids from the view
 * model. It hands them, with groups, to updateSelectedItems and reports true on success. Any other
 * exception becomes a message in errorState, while cancellation is rethrown. Loading is cleared in
 * every case.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class SyncSelectedItemsTask(
    private val first: List<Conversation>,
    private val second: List<Conversation>,
    private val chatViewModel: ChatViewModel,
    private val groups: List<Any?>,
    private val onResult: Function1<Boolean, Unit>,
    private val selected: MutableState<Set<String>>,
    private val selectedGroups: MutableState<Set<String>>,
    private val errorState: MutableState<String>,
    private val loading: MutableState<Boolean>,
) {
    suspend fun invokeCoroutine(scope: CoroutineScope) {
        try {
            // Only selected entries, one per id
            val currentItems = (first + second)
                .filter { it.g() in selected.value }
                .distinctBy { it.g() }
            // Each chat's id() object is kept when its g() is in selectedGroups.
            val currentGroups = chatViewModel.getChats().map { it.id() }.filter { it.g() in selectedGroups.value }
            chatViewModel.updateSelectedItems(groups, currentItems, currentGroups)
            onResult(true)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            errorState.value = chatViewModel.errorMessageFor(error)
        } finally {
            loading.value = false
        }
    }
}

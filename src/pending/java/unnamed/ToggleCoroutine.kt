package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Runs a full sync and clears the busy flag once it has completed.
class ToggleCoroutine(
    private val viewModel: ChatViewModel,
    private val busy: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Busy is cleared only after syncAll returns. If syncAll throws, setBusy is skipped and
        // busy stays true.
        viewModel.syncAll(true)
        setBusy(busy, false)
    }
}

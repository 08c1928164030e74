/*
 * Collects Boolean values, stores each one in the shared flag, and runs a locked reload when the
 * value changes from true to false.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// implements FlowCollector<Boolean>
class RefreshGuard(private val flag: Ref.BooleanRef, private val viewModel: ChatViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        checkRefresh(value)
    }

    suspend fun checkRefresh(restoredFlag: Boolean) {
        var current = restoredFlag
        // Reload only when the flag switches from set to cleared
        if (flag.element && !current && viewModel.isAutoReloadEnabled() && viewModel.activeSession() != null) {
            viewModel.runLocked {
                viewModel.reload()
            }
        }
        flag.element = current
    }
}

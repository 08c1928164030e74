/*
 * On disposal, unregisters the lifecycle observer and passes both pending maps, the selected ids,
 * the context and eight states to resetArchiveAll.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class ArchiveDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: androidx.lifecycle.LifecycleObserver,
    private val pendingFiles: PendingFileMap,
    private val pendingFilesB: PendingFileMap,
    private val selectedIds: MutableSet<String>,
    private val context: Context,
    private val states: List<MutableState<*>>,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // states needs at least eight entries, passed by index 0 to 7 in order; a shorter list
        // throws.
        resetArchiveAll(pendingFiles, pendingFilesB, selectedIds, context, states[0], states[1], states[2], states[3], states[4], states[5], states[6], states[7])
    }
}

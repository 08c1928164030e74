/*
 * Disposing this handle sets the shared byte-array state back to null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.DisposableHandle

private class ShareLockHandle(
    private val state: MutableState<ByteArray?>,
) : DisposableHandle {

    override fun dispose() {
        state.value = null
    }
}

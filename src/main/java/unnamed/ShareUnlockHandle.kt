/*
 * Disposal empties the given byte-array state by setting its value to null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.DisposableHandle

private class ShareUnlockHandle(
    private val state: MutableState<ByteArray?>,
) : DisposableHandle {

    override fun dispose() {
        state.value = null
    }
}

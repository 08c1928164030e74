/*
 * A no-argument callback: invoking it passes the held selection and state to setSelection through
 * releaseResources.
 */
package unnamed

import androidx.compose.runtime.MutableState

/** Stores the given selection in the state when invoked. */
class ImportantToggleHandler(
    val selection: GroupSelection,
    val state: MutableState<Any?>,
) : Function0<Unit> {
    override fun invoke() {
        releaseResources()
    }

    fun releaseResources() {
        setSelection(state, selection)
    }
}

/*
 * Forwards each Entry it receives to updateMuteState, along with its state holder.
 */
package unnamed

import androidx.compose.runtime.MutableState

class PersonToggleHandler(
    private val state: MutableState<Entry?>,
) : (Entry) -> Unit {
    override fun invoke(entry: Entry) {
        updateMuteState(state, entry)
    }
}

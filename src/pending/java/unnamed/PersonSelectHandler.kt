/*
 * Forwards each Entry it receives to updateDetails, along with its state holder.
 */
package unnamed

import androidx.compose.runtime.MutableState

class PersonSelectHandler(
    private val state: MutableState<Entry?>,
) : (Entry) -> Unit {
    override fun invoke(entry: Entry) {
        updateDetails(state, entry)
    }
}

/*
 * Invoking it passes the stored ChatCase and its state holder to selectEntry.
 */
package unnamed

import androidx.compose.runtime.MutableState

class PersonRemoveAction(
    private val state: MutableState<ChatCase?>,
    private val entry: ChatCase,
) : () -> Unit {
    override fun invoke() = selectEntry(state, entry)
}

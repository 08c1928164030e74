package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The list is owned by the caller; an empty list means not focused.
 */
class FocusInteractionCollector(
    private val list: MutableList<Any>,
    private val state: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is FocusInteraction.Focus) {
            list.add(value)
        } else if (value is FocusInteraction.Unfocus) {
            // Removes the paired Focus by equality; an Unfocus with no match changes nothing.
            list.remove(value.focus)
        }
        // Focused while any Focus is still unmatched; other interaction types just set the same
        // value again.
        state.value = list.isNotEmpty()
    }
}

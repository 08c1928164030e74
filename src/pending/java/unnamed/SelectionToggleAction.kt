/*
 * A click action that flips one attachment's id in the shared set: an id already present is
 * removed and a missing one is added, e.g. {a} becomes {} for a.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SelectionToggleAction(
    private val attachment: ChatMessage,
    private val selectedIds: MutableState<Set<String>>
) : Function0<Unit> {
    override fun invoke() {
        val selected = attachment.id in selectionSet(selectedIds)
        updateSelection(selectedIds, if (selected) selectionSet(selectedIds) - attachment.id else selectionSet(selectedIds) + attachment.id)
    }
}

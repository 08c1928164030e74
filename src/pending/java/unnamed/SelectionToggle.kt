/*
 * Toggles the group's id in the shared selection set. It removes the id if present, adds it
 * otherwise, and writes a new set to the state.
 */
package unnamed

import androidx.compose.runtime.MutableState

class SelectionToggle(
    private val group: GroupItem,
    private val selected: MutableState<Set<String>>,
) : Function0<Unit> {
    override fun invoke() {
        toggleSelection()
    }

    fun toggleSelection() {
        val alreadySelected = group.g() in selected.value
        selected.value = if (alreadySelected) selected.value - group.g() else selected.value + group.g()
    }
}

/*
 * Flips the group's id in selectedIds, removing it when present and adding it otherwise.
 */
package unnamed

internal class ToggleSelectionAction(
    private val selectedIds: MutableSet<String>,
    private val group: ArchiveGroup,
) : () -> Unit {
    override fun invoke() {
        if (selectedIds.contains(group.id)) selectedIds.remove(group.id) else selectedIds.add(group.id)
    }
}

/*
 * Draws one group tag as a selectable sheet row with a badge. Each tap toggles the tag's id in the
 * shared selectedIds set.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TagItemRenderer(
    private val tags: List<GroupItem>,
    private val chatViewModel: ChatViewModel,
    private val selectedIds: MutableState<Set<String>>
) : ItemRenderer {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val tag = tags[index]
        // Rows are disabled while chatViewModel.enabled is true, the reverse of that flag.
        showTextSheet(title = tag.label,
            subtitle = tag.description,
            selected = tag.id in selectedSet(selectedIds),
            enabled = !chatViewModel.enabled,
            leading = { GroupBadge(tag.label) },
            onClick = {
                selectedIds.value = selectedSet(selectedIds).toggle(tag.id)
            })
    }

}

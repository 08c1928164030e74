/*
 * Draws one case summary as a selectable sheet row through showTextSheet. The row is always
 * enabled, and each tap toggles its id in the shared selectedIds set.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class LabeledItemRenderer(
    private val conversations: List<CaseSummary>,
    private val selectedIds: MutableState<Set<String>>
) : ItemRenderer {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val item = conversations[index]
        // Archived items get a suffix, e.g. role "Admin" becomes "Admin · abgelegt".
        val subtitle = if (item.archived) "${item.role} · abgelegt" else item.role
        showTextSheet(title = item.name,
            subtitle = subtitle,
            selected = item.id in selectedIds2(selectedIds),
            enabled = true,
            leading = { LabeledBadge(item.archived) },
            onClick = {
                selectedIds.value = selectedIds2(selectedIds).toggle(item.id)
            })
    }

}

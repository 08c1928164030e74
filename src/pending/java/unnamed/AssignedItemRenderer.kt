/*
 * Casts the list element at an index to ListRowItem and draws it with renderEntryRow and the view
 * model.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AssignedItemRenderer(
    private val list: List<Any?>,
    private val viewModel: ChatViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = list[index] as ListRowItem
        renderEntryRow(viewModel, item)
    }
}

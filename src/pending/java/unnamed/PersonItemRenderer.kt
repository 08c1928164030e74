/*
 * Shows the ChatCase at an index via confirmDelete, passing an action that selects that case in
 * selectState.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class PersonItemRenderer(
    private val list: List<Any?>,
    private val viewModel: ChatViewModel,
    private val selectState: MutableState<ChatCase?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = list[index] as ChatCase
        // remember keyed on item keeps the same action object until the item changes.
        val onRemove = remember(item) { PersonRemoveAction(selectState, item) }
        confirmDelete(viewModel, item, onRemove)
    }
}

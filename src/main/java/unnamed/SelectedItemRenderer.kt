/*
 * Renders the FilterItem at a list index through applyFilterState. It passes whether any search
 * text is present, plus callbacks that put a chosen conversation into the pin or archive state.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SelectedItemRenderer(
    private val list: List<Any?>,
    private val viewModel: ChatViewModel,
    private val searchText: String,
    private val pinState: MutableState<Conversation?>,
    private val archiveState: MutableState<Conversation?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any other element type throws ClassCastException.
        val item = list[index] as FilterItem
        applyFilterState(
            viewModel,
            item,
            searchText.isNotEmpty(),
            { conversation -> pinChat(pinState, conversation) },
            { conversation -> archiveChat(archiveState, conversation) },
        )
    }
}

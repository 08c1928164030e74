/*
 * Hands the FilterItem at a list index to applyFilterState. The boolean is true only when
 * searchText is non-empty, and the lambdas route a conversation to pinChat or archiveChat with
 * their state holders.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ChatSearchItemRenderer(
    private val list: List<Any?>,
    private val viewModel: ChatViewModel,
    private val searchText: String,
    private val pinState: MutableState<Conversation?>,
    private val archiveState: MutableState<Conversation?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A non-FilterItem element throws ClassCastException here.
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

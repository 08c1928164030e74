/*
 * Draws the GroupHeaderItem at an index through renderGroupHeader. Its two callbacks pass a chosen
 * Entry to updateDetails or to updateMuteState, each with the matching state holder.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ChatItemRenderer(
    private val list: List<Any?>,
    private val viewModel: ChatViewModel,
    private val detailsState: MutableState<Entry?>,
    private val muteState: MutableState<Entry?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any other element type throws ClassCastException.
        val item = list[index] as GroupHeaderItem
        renderGroupHeader(
            viewModel,
            item,
            { entry -> updateDetails(detailsState, entry) },
            { entry -> updateMuteState(muteState, entry) },
        )
    }
}

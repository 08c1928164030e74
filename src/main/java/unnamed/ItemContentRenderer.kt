/*
 * Draws one row of a lazy list of case summaries. The item is checked when its id is in the shared
 * selection, and it gets a suffix when the session lists it as active.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

private class ItemContentRenderer(
    private val items: List<CaseSummary>,
    private val session: CallSession,
    private val selectedSet: MutableState<Set<String>>,
) {
    @Composable
    fun LazyItemScope.render(index: Int) {
        val item = items[index]
        val contains = item.id in selectedSet.value
        showNamePrompt(
            item,
            contains,
            if (session.activeParticipants.any { it.id == item.id }) " · ist gerade drin" else "",
            remember(selectedSet, item) { ParticipantToggleHandler(item, selectedSet) },
        )
    }
}

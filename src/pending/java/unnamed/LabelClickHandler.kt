/*
 * A click callback that adds the conversation's id to the selected-id set in state, or removes it
 * if it is already there.
 */
package unnamed

import androidx.compose.runtime.MutableState

/** Toggles whether the conversation's id is in the selected set. */
class LabelClickHandler(
    val conversation: Conversation,
    val state: MutableState<Set<Any?>>,
) : Function0<Unit> {
    override fun invoke() {
        toggleFavorite()
    }

    fun toggleFavorite() {
        val isFav = conversation.id in getSelectedIds2(state)
        // Set plus and minus return new sets, so the state receives a new value rather than a
        // mutated one.
        setSelectedIds(
            state = state,
            value = if (isFav)
                getSelectedIds2(state) - conversation.id
            else
                getSelectedIds2(state) + conversation.id,
        )
    }
}

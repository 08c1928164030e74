/*
 * Within launchSending, reads the selected group from state, deletes it through ApiCalls, then
 * calls onResult with null and resets the view model; an exception from the delete skips both.
 */
package unnamed

import androidx.compose.runtime.MutableState

/** Deletes the selected group, then reports null and resets the view model. */
suspend fun refreshData(
    onResult: Function1<Any?, Any?>,
    viewModel: ChatViewModel,
    selected: MutableState<Any?>,
    stateA: MutableState<Any?>,
    stateB: MutableState<Any?>,
) {
    launchSending(viewModel, stateA, stateB) { sl ->
        val item = getSnapshot(selected)
        ApiCalls.deleteGroup(sl, item.id)
        onResult(null)
        viewModel.resetState()
    }
}

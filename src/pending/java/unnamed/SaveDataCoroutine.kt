/*
 * Inside launchSending, removes the member identified by selection from the selected group via
 * ApiCalls, then signals the view model with an empty event.
 */
package unnamed

import androidx.compose.runtime.MutableState

/** Removes the selected member from the group and stores the updated group, if any. */
suspend fun saveData(
    selection: GroupSelection,
    viewModel: ChatViewModel,
    selected: MutableState<Any?>,
    stateA: MutableState<Any?>,
    stateB: MutableState<Any?>,
) {
    launchSending(viewModel, stateA, stateB) { sl ->
        val item = getSnapshot(selected)
        val updated =
            ApiCalls.removeGroupMember(sl, item.id, selection.id)
        // A null result leaves the selected state unchanged; otherwise the returned group replaces
        // it.
        updated?.let { result ->
            setGroupItem(selected, result)
        }
        viewModel.dispatchEvent {
        }
    }
}

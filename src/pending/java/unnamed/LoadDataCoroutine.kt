/*
 * Inside launchSending, calls setGroupExpiry with the item id and index, then writes the item,
 * updated with the server's expiry, into stateA.
 */
package unnamed

import androidx.compose.runtime.MutableState

/** Sets the group's expiry on the server and stores the updated group in stateA. */
suspend fun loadData(
    item: GroupItem,
    index: Int,
    viewModel: ChatViewModel,
    stateA: MutableState<Any?>,
    stateB: MutableState<Any?>,
    stateC: MutableState<Any?>,
) {
    launchSending(viewModel, stateB, stateC) { sl ->
        val api = MessengerApi(sl.apiClient)
        val response = api.setGroupExpiry(item.id, index)
        // copy keeps every other field of item unchanged.
        setGroupItem(
            stateA,
            item.copy(expiry = response.expiry)
        )
        viewModel.dispatchEvent {
        }
    }
}

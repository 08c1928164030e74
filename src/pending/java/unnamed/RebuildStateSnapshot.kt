/*
 * Rebuilds the access state snapshot by handing the chat model, mode, API client and nine states
 * to ZugaengeUi.buildStateSnapshot.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun rebuildStateSnapshot(
    chatModell: ChatModell,
    zugaengeMode: ZugaengeMode,
    apiClient: ApiClient2,
    state0: MutableState<Any?>,
    state1: MutableState<Any?>,
    state2: MutableState<Any?>,
    state3: MutableState<Any?>,
    state4: MutableState<Any?>,
    state5: MutableState<Any?>,
    state6: MutableState<Any?>,
    state7: MutableState<Any?>,
    state8: MutableState<Any?>,
) {
    // The final argument is always false here, so callers of this function cannot choose that
    // flag.
    ZugaengeUi.buildStateSnapshot(
        chatModell,
        zugaengeMode,
        apiClient,
        state0,
        state1,
        state2,
        state3,
        state4,
        state5,
        state6,
        state7,
        state8,
        false,
    )
}

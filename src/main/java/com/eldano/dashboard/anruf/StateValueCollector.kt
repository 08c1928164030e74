package com.eldano.dashboard.anruf

import kotlinx.coroutines.flow.FlowCollector
import unnamed.MediaState

/** Applies the service's call details to the active state and the current connection. */
internal class StateValueCollector(
    private val callManager: CallManager,
) : FlowCollector<MediaState> {
    override suspend fun emit(value: MediaState) = onState(value)

    private fun onState(state: MediaState) {
        // Published before alerting is applied, so observers of the flow see every state even when
        // there is no current call.
        callManager.activeCallFlow.value = state
        // Alerting is true only for code 4; with no current call nothing is applied.
        callManager.currentCall?.applyAlerting(state.code == 4)
    }
}

/*
 * Acts as a flow collector that publishes each emitted list as the manager's participant list.
 */
package com.eldano.dashboard.anruf

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AudioRoute

class StateListCollector(private val manager: CallManager) : FlowCollector<Any?> {

    suspend fun publishList(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        manager.participantsFlow.value = list as List<AudioRoute>
    }

    override suspend fun emit(value: Any?) {
        // A non-list value throws ClassCastException here.
        val list = value as List<*>
        publishList(list)
    }
}

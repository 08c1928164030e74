package com.eldano.dashboard.anruf

import kotlinx.coroutines.flow.FlowCollector

class StateListCollector(private val manager: CallManager) : FlowCollector<Any?> {

    suspend fun publishList(list: List<*>) {
        manager.getParticipantsFlow().value = list
    }

    override suspend fun emit(value: Any?) {
        // A value that is not a list, null included, makes this cast throw.
        val list = value as List<*>
        publishList(list)
    }
}

package com.eldano.dashboard.anruf

import kotlinx.coroutines.launch

fun notifyStateLaunchCoroutine(manager: CallManager, entry: CallManager.CallEntry, state: Int) {
    // This returns at once, and the accept request runs later on the repository scope.
    manager.repository.scope.launch {
        manager.acceptCall(entry.id, entry.token)
    }
}

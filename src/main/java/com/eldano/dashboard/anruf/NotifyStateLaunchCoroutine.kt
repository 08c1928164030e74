package com.eldano.dashboard.anruf

import kotlinx.coroutines.launch

fun notifyStateLaunchCoroutine(manager: CallManager, entry: CallManager.CallEntry, state: Int) {
    // This returns at once, and the hold request runs later on the repository scope.
    manager.repository.scope.launch {
        manager.holdCall(entry.id, entry.token)
    }
}

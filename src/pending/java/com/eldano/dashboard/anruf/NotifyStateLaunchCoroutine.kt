package com.eldano.dashboard.anruf

import kotlinx.coroutines.launch

fun notifyStateLaunchCoroutine(manager: CallManager, entry: CallManager.CallEntry, state: Int) {
    // This returns at once, and the hold request runs later on the repository scope.
    manager.getRepository().getScope().launch {
        manager.holdCall(entry.getId(), entry.getToken())
    }
}

/*
 * Queues a leave request for the entry's id and token on the repository scope, returning
 * immediately.
 */
package com.eldano.dashboard.anruf

import android.telecom.DisconnectCause
import kotlinx.coroutines.launch

fun pushDisconnectLaunchCoroutine(manager: CallManager, entry: CallManager.CallEntry, cause: DisconnectCause) {
    manager.repository.scope.launch {
        manager.leaveCall(entry.id, entry.token)
    }
}

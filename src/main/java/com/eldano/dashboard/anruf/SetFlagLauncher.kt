/*
 * Asynchronously mutes the current call, if one exists, on the repository scope.
 */
package com.eldano.dashboard.anruf

import kotlinx.coroutines.launch

fun setFlagLauncher(manager: CallManager) {
    manager.repository.scope.launch {
        manager.currentCall?.setMuted(true)
    }
}

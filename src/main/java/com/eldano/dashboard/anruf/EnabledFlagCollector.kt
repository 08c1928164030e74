package com.eldano.dashboard.anruf

import kotlinx.coroutines.flow.FlowCollector
import unnamed.FlagHolder

/**
 * Passes the session's enabled state to the entry's timer, or to the manager when the timer doesn't take it.
 * Skips one value while the flag is set.
 */
internal class EnabledFlagCollector(
    private val flag: FlagHolder,
    private val entry: CallManager.CallEntry,
    private val callManager: CallManager,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = onEnabled(value)

    private fun onEnabled(on: Boolean) {
        // The flag clears itself, so one value is dropped for each time it is set.
        if (flag.skipNext) {
            flag.skipNext = false
            return
        }
        // The manager's held status is set only when the timer returns false for this value.
        if (!entry.timer.applyEnabled(on)) {
            callManager.setHeldStatus(entry.id, on)
        }
    }
}

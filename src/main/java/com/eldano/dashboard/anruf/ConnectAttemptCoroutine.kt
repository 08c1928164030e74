package com.eldano.dashboard.anruf

import unnamed.r11
import unnamed.t11
import kotlin.coroutines.cancellation.CancellationException

/**
 * Failures of the attempt are swallowed and never reach the caller; cancellation still propagates.
 */
suspend fun connectAttemptCoroutine(session: r11, target: t11) {
    try {
        session.M(target)
    } catch (e: CancellationException) {
        throw e
    } catch (ignored: Exception) {
    }
}

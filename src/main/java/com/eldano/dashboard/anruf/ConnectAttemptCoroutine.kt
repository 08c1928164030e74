package com.eldano.dashboard.anruf

import unnamed.r11
import unnamed.t11

/**
 * Failures of the attempt are swallowed and never reach the caller.
 */
suspend fun connectAttemptCoroutine(session: r11, target: t11) {
    try {
        session.M(target)
    } catch (ignored: Exception) {
    }
}

/*
 * Picks I0 or W0 by flag and copies flag to the call's self-muted state on success.
 */
package com.eldano.dashboard.anruf

import kotlinx.coroutines.CancellationException
import androidx.core.telecom.CallControlResult
import unnamed.CallSession
import unnamed.q11
import unnamed.r11

suspend fun outcomeReportCoroutine(flag: Boolean, session: r11, call: CallSession) {
    val outcome = try {
        if (flag) session.I0() else session.W0()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A failure yields null, which skips the mute update.
        null
    }
    if (outcome is CallControlResult.Success) call.setSelfMuted(flag)
}

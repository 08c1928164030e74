/*
 * Hands the session a DisconnectCause built from the code, then calls F0 on any job.
 */
package com.eldano.dashboard.anruf

import android.telecom.DisconnectCause

suspend fun disconnectCoroutine(session: unnamed.r11, causeCode: Int, entry: CallManager.CallEntry) {
    try {
        session.D1(DisconnectCause(causeCode))
    } catch (ignored: Exception) {
    }
    entry.getJob()?.F0()
}

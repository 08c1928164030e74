/*
 * Calls Q(1) on the entry's media session, doing nothing when there is none and ignoring
 * non-cancellation failures.
 */
package com.eldano.dashboard.anruf

import kotlin.coroutines.cancellation.CancellationException

suspend fun sessionStartCoroutine(entry: CallManager.CallEntry) {
    try {
        val session = entry.getMediaSession() ?: return
        session.Q(1)
    } catch (e: CancellationException) {
        throw e
    } catch (ignored: Exception) {
    }
}

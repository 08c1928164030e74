package com.eldano.dashboard.anruf

suspend fun sessionStartCoroutine(entry: CallManager.CallEntry) {
    try {
        // Without a media session there is nothing to start, so it returns quietly.
        val session = entry.getMediaSession() ?: return
        session.Q(1)
    } catch (ignored: Exception) {
    }
}

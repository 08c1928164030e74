package com.eldano.dashboard.anruf

import unnamed.r11

suspend fun awaitCompletionCoroutine(session: r11) {
    try {
        // Failures here are swallowed, so the caller always carries on.
        session.W0()
    } catch (ignored: Exception) {
    }
}

package com.eldano.dashboard.anruf

import unnamed.r11
import kotlin.coroutines.cancellation.CancellationException

suspend fun awaitCompletionCoroutine(session: r11) {
    try {
        // Failures here are swallowed, so the caller carries on; cancellation still propagates.
        session.W0()
    } catch (e: CancellationException) {
        throw e
    } catch (ignored: Exception) {
    }
}

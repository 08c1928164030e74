/*
 * Makes at most six POST attempts, stopping early whenever callback returns false.
 */
package com.eldano.dashboard.anruf

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import unnamed.ApiException

// Reports the ringing state to the server, retrying after growing delays until it succeeds.
suspend fun ringingPollCoroutine(callback: () -> Boolean, manager: CallManager, id: String) {
    // Attempts start about 0, 1, 3, 6, 10 and 16 seconds in.
    val delays = listOf(0L, 1_000L, 2_000L, 3_000L, 4_000L, 6_000L)
    for (delayMs in delays) {
        if (delayMs > 0) delay(delayMs)
        if (!callback()) return
        try {
            val client = manager.app.apiClient.api
            client.requestWithBody("POST", "/api/anrufe/$id/klingelt", null)
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException.Http) {
            // A 404 or 409 stops retrying; other failures fall through to the next delay, and
            // after the sixth the function just returns.
            if (e.statusCode == 404 || e.statusCode == 409) return
        } catch (ignored: Exception) {
        }
    }
}

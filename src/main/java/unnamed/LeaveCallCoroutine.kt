/*
 * Leaves a call: it ignores empty ids or a failed availability check and ends the session for the
 * own account id. It closes matching flagged participants locally with a pending deadline;
 * otherwise it posts a leave request, then disconnects or notifies and syncs.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun CallSession.leaveCall(callId: String) {
    if (callId.isEmpty()) return
    if (!checkAvailability()) return

    getApi().reset()

    if (getAccountId() == callId) {
        handleCallEnded()
        return
    }

    // Room calls are only closed locally; no request is sent for them.
    val remote = getParticipants().any { it.id == callId && it.raum }
    if (remote) {
        getClosedIds().add(callId)
        getPendingRequests()[callId] = getClock().invoke() + awaitDelayValue(15_000)
        if (getCurrentCall()?.id == callId) setCallRecord(null)
        getListener()?.invoke(CallEvent.Left(callId))
        return
    }

    try {
        getApi().request(
            "POST",
            "/api/anrufe/$callId/verlassen",
            buildJsonObject { put("geraet", getDeviceId()) },
        )
    } catch (error: CancellationException) {
        // Rethrown so cancellation propagates; other failures are ignored so the local teardown
        // below still runs.
        throw error
    } catch (_: Exception) {
    }

    if (getCurrentCall()?.id == callId) disconnectCall()
    else getListener()?.invoke(CallEvent.Left(callId))
    syncState()
}

/*
 * Joins the call named by sessionId as a suspending action run against a shared CallSession, which
 * holds all state it reads and writes. It first skips calls already held or joined, waits for a
 * connection, and leaves any other active call. It then pauses if needed, queries peers, prepares
 * media, and posts the join request. Afterwards it applies the returned call, notifies listeners
 * and starts media. Nested finally blocks always clear statusText and undo the temporary pause.
 */
package unnamed

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Tritt dem Anruf [sessionId] bei. Ein anderer laufender Anruf wird vorher
 * verlassen; schlägt der Beitritt fehl, wird der Zustand zurückgesetzt.
 */
internal class CallSessionContinuation(
    private val sessionId: String,
    private val session: CallSession,
    private val ringing: Boolean,
    private val forced: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An empty id or the session's own localId means there is nothing to join.
        if (sessionId.isEmpty() || session.localId == sessionId) return

        // Ein schon angenommener Anruf wird nicht erneut betreten
        val current = session.currentCall
        // Only returns when this call is both the account's call and its status is "dabei"; a
        // known call in any other status is joined again.
        if (session.accountId == sessionId && current?.status == "dabei") return

        // Cleared by the outer finally on every exit path after this point, including thrown
        // errors.
        session.statusText = sessionId
        try {
            var mayPause = false
            try {
                if (!session.awaitConnection()) {
                    throw CallSession.CallException("Noch nicht angemeldet – bitte anmelden und dann annehmen.")
                }
                session.api.ensureReady()
                // Einen anderen laufenden Anruf zuerst beenden
                if (session.accountId.isNotEmpty() && session.accountId != sessionId) {
                    session.handleCallEnded()
                }

                val caller = session.calls.firstOrNull { it.id == sessionId }
                    ?: session.currentCall?.takeIf { it.id == sessionId }
                val wasMuted = (caller != null && caller.selfMuted) || session.mutedCallIds.contains(sessionId)
                // For example, ringing=false, forced=false and a caller with selfMuted=true give
                // wasMuted=true, so the session pauses during the join.
                mayPause = ringing || forced || wasMuted
                if (mayPause) session.paused = true

                // Teilnehmer, die nicht "weg" sind, vorab abfragen
                if (caller != null) {
                    // Peers labelled "weg" are excluded from both the availability check and the
                    // list fetch.
                    val peers = caller.participants.filter { it.label != "weg" }.map { it.name }
                    session.checkAvailability(peers, 8000L)
                    session.fetchList(peers)
                }

                try {
                    session.prepareMedia()
                } catch (e: Exception) {
                    session.reportJoinFailure(sessionId)
                    throw e
                }

                // When forced, a leave request with "ueberall" set is sent before joining, so both
                // requests share the failure handling below.
                val response = try {
                    if (forced) {
                        session.api.request(
                            "POST",
                            "/api/anrufe/$sessionId/verlassen",
                            buildJsonObject { put("ueberall", true) },
                        )
                    }
                    // Set before the request so the join is marked pending while it runs; the
                    // catch resets it to empty.
                    session.pendingJoinId = sessionId
                    session.api.request(
                        "POST",
                        "/api/anrufe/$sessionId/beitreten",
                        buildJsonObject {
                            put("geraet", session.deviceId)
                            put("entstummen", true)
                        },
                    )
                } catch (e: Exception) {
                    session.pendingJoinId = ""
                    // The call state is cleared only when no other call is current, so a failed
                    // join never discards a different active call.
                    if (session.currentCall == null || session.currentCall?.id == sessionId) {
                        session.clearCall()
                    }
                    session.syncState()
                    throw e
                }

                val joined = Call.fromJson(response["anruf"])
                // A response without a parseable "anruf" skips applying and notifying but still
                // marks the session joined.
                if (joined != null) {
                    session.applyCall(joined)
                    if (joined.selfMuted) session.paused = true
                    session.notifyCallChanged()
                }
                // A recorded id makes wasMuted true on the next join of this call.
                if (session.muteOnJoin) session.mutedCallIds.add(sessionId)
                session.errorMessage = ""
                session.joined = true

                // Hinweis, dass das Mikrofon nach dem Wiedereintritt stumm ist
                if (session.rejoining || forced || wasMuted || session.currentCall?.selfMuted == true) {
                    if (session.currentCall?.muted != true && session.currentCall?.ended != true) {
                        session.showHint(
                            "Du bist wieder im Gespräch und zur Sicherheit stumm. Tippe auf das Mikrofon, um zu sprechen."
                        )
                    }
                }

                session.api.onJoined()
                session.eventListener?.invoke(CallEvent.Joined(sessionId))
                session.updateCallNotification()
                // Skipped when the call is already selfMuted, avoiding a second mute.
                if (session.muteOnJoin && session.currentCall?.selfMuted != true) {
                    session.muteCall(sessionId)
                }
                session.syncParticipants()
                session.startMedia()
                session.syncState()
            } finally {
                // The pause is kept only if this call is now the account's call; otherwise it is
                // lifted.
                if (mayPause && session.accountId != sessionId) session.paused = false
            }
        } finally {
            session.statusText = ""
        }
    }
}

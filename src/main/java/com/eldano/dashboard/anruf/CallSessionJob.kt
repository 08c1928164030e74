/*
 * Starts a media session for one call entry and, when the session enters, stores its runner on the
 * entry and launches coroutines that forward its connection state, call state and enabled flag to
 * the CallManager. A failed start marks the entry pending instead of propagating. The runner
 * reference is cleared afterwards, but only while the manager still maps the id to this same
 * entry.
 */
package com.eldano.dashboard.anruf

import android.net.Uri
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import unnamed.CallRequest
import unnamed.CallRunner
import unnamed.FlagHolder
import unnamed.MediaSession

/**
 * Starts a call session for an entry and wires the running session's flows to the [CallManager].
 * If starting fails, the entry is marked pending and the manager's audio mode may be switched on.
 */
internal class CallSessionJob(
    private val entry: CallManager.CallEntry,
    private val sessionId: Int,
    private val session: MediaSession,
    private val callManager: CallManager,
) {
    suspend fun run() {
        try {
            session.start(
                request =
                    CallRequest(
                        displayName = entry.label,
                        address = Uri.fromParts("hla", entry.id, null),
                        direction = sessionId,
                        word1 = 1,
                        word2 = 2,
                    ),
                state = NotifyStateLaunchCoroutine(callManager, entry),
                connection = PushDisconnectLaunchCoroutine(callManager, entry),
                hold = ResetFlagLauncher(callManager),
                resume = SetFlagLauncher(callManager),
                enter = { ended -> launchChildren(entry, callManager, ended) },
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of counting as a failed
            // start.
            throw e
        } catch (e: Exception) {
            entry.setPending(true)
            // Identity check: audio mode is switched on only while this entry is still the one
            // registered under its id and is connected.
            if (callManager.entries[entry.id] === entry && entry.isConnected) {
                callManager.setAudioMode(true)
            }
        } finally {
            // Runs after both outcomes; if another entry now holds this id, this entry's runner
            // reference is left as it is.
            if (callManager.entries[entry.id] === entry) entry.mediaSession = null
        }
    }

    private companion object {
        fun launchChildren(
            entry: CallManager.CallEntry,
            callManager: CallManager,
            ended: CallRunner,
        ) {
            entry.mediaSession = ended
            if (entry.isOutgoing) ended.launch { ended.dial() }
            ended.launch {
                ended.connectionStateFlow.collect { callManager.enterCall(it) }
            }
            ended.launch {
                ended.stateFlow.collect(StateValueCollector(callManager))
            }
            ended.launch {
                // A fresh holder for each runner, so only the first value this runner emits is
                // skipped.
                val flag = FlagHolder()
                // The first value the flow emits is skipped.
                flag.skipNext = true
                ended.enabledFlow.collect(EnabledFlagCollector(flag, entry, callManager))
            }
        }
    }
}

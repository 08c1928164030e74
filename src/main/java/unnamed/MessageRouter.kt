/*
 * Runs concurrent collectors in one scope that only ends by cancellation or failure: connection
 * state, incoming events sorted by kind, and notifications. Events and notifications queue refresh
 * requests in a bounded channel. A single consumer debounces that channel and merges the requests
 * into at most one messages refresh and one status refresh per round. Every callback swallows
 * ordinary exceptions but rethrows cancellation, so one failing callback leaves the collectors
 * running. The connection is started after the collectors are launched, and it is stopped on exit.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MessageKind.MsgType
import unnamed.MessageKind.MsgType.ANRUF
import unnamed.MessageKind.MsgType.KEINE
import unnamed.MessageKind.MsgType.MAIL
import unnamed.MessageKind.MsgType.MELDUNG
import unnamed.MessageKind.MsgType.NACHRICHT
import unnamed.UiState.ConnectionState
import unnamed.UiState.ConnectionState.OFFEN

class NachrichtenRouter(
    private val connection: UiState,
    private val dispatcher: Dispatcher,
    private val delayMillis: Long,
    private val onAlarm: suspend () -> Unit,
    private val onState: (ConnectionState) -> Unit,
    private val onCall: (GetMessage) -> Unit,
    private val shouldHandle: (MsgType) -> Boolean,
    private val onMessages: suspend () -> Unit,
    private val onStatus: suspend () -> Unit,
    private val onAlert: (GetMessage) -> Unit,
) {
    suspend fun collectAll(): Nothing = coroutineScope {
        // When the buffer is full, the oldest request is dropped and trySend still succeeds. For
        // example, the 65th request sent while the consumer waits evicts the first.
        val counts = Channel<MsgType>(64, BufferOverflow.DROP_OLDEST)

        // UNDISPATCHED runs each collector immediately up to its first suspension, so it is
        // already collecting before start() is reached.
        launch(start = CoroutineStart.UNDISPATCHED) {
            connection.observeState().collect { state ->
                if (state == OFFEN) {
                    // Reset runs before onState, so the callback sees the dispatcher already
                    // reset.
                    dispatcher.resetState()
                }
                try {
                    onState(state)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                }
            }
        }

        launch(start = CoroutineStart.UNDISPATCHED) {
            connection.observeEvents().collect { event ->
                when (val type = MessageKind.fromCode(event.code())) {
                    ANRUF -> try {
                        onCall(event)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                    }

                    NACHRICHT,
                    MAIL,
                    -> if (shouldHandle(type)) counts.trySend(type)

                    MELDUNG -> if (shouldHandle(type)) {
                        try {
                            onAlert(event)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                        }
                    }
                    KEINE -> Unit
                }
            }
        }

        launch(start = CoroutineStart.UNDISPATCHED) {
            connection.observeNotifications().collect {
                // A notification requests both kinds, so both refreshes run.
                counts.trySend(NACHRICHT)
                counts.trySend(MAIL)
            }
        }

        launch(start = CoroutineStart.UNDISPATCHED) {
            for (first in counts) {
                // A first request of MAIL sets only refreshStatus. If NACHRICHT arrives during the
                // delay, both refreshes run.
                var refreshMessages = first == NACHRICHT
                var refreshStatus = first != NACHRICHT
                delay(delayMillis)

                // Merge requests that queued up during the delay into one refresh
                while (true) {
                    // tryReceive does not suspend. Its null result on an empty channel ends the
                    // merge.
                    when (counts.tryReceive().getOrNull() ?: break) {
                        NACHRICHT -> refreshMessages = true
                        else -> refreshStatus = true
                    }
                }

                if (refreshMessages) {
                    try {
                        onMessages()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                    }
                }
                if (refreshStatus) {
                    try {
                        onStatus()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                    }
                }
            }
        }

        try {
            try {
                // A failing onAlarm still lets the connection start.
                onAlarm()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
            connection.start()
            // Suspends until cancelled, which gives the Nothing return type.
            awaitCancellation()
        } finally {
            // Runs on every exit, including cancellation.
            connection.stop()
        }
    }
}

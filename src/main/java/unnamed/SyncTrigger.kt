/*
 * Starts a single background worker that calls ConnectivityHub.drain whenever its registered
 * callback fires, merging callbacks that arrive before the worker runs into one drain.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal object SyncTrigger {
    private val started = AtomicBoolean(false)
    private val pending = AtomicBoolean(false)
    const val SIZE: Int = 8

    fun start() {
        // Later calls return at once, so only one worker and one callback exist.
        if (!started.compareAndSet(false, true)) return
        val wake = Channel<Unit>(1)
        CoroutineScope(AppDispatchers.background).launch {
            wake.consumeEach {
                // Clearing the flag before draining lets a callback that fires mid-drain queue
                // another pass.
                pending.set(false)
                ConnectivityHub.drain()
            }
        }
        // At most one wake-up is queued until the worker picks it up.
        ConnectivityHub.register {
            if (pending.compareAndSet(false, true)) wake.trySend(Unit)
        }
    }
}

package unnamed

import androidx.compose.runtime.MonotonicFrameClock

/**
 * Reicht [withFrameNanos] an [upstream] weiter, wartet aber zuvor an [gate].
 */
class GuardedFlow(private val upstream: MonotonicFrameClock) : MonotonicFrameClock {

    private val gate = Gate()

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        // Each frame request suspends here until the gate lets it through. acquire closes the gate
        // and release opens it.
        gate.await()
        return upstream.withFrameNanos(onFrame)
    }

    fun acquire() = gate.close()

    fun release() = gate.open()
}

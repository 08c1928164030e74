// Joins names that the Kotlin files use to the real libraries (Compose, kotlinx.coroutines):
// typealiases and forwarding members, only those the files use.
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

/** kotlinx-internal `FlowCollector.ensureActive()` under its own name: checks the collecting coroutine. */
suspend fun FlowCollector<*>.ensureActive() = currentCoroutineContext().ensureActive()

/** kotlinx-internal `ReceiveChannel.cancelConsumed(cause)`. */
fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
    cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
}

/** kotlinx-internal `ChannelAsFlow(channel, consume)`: collects the channel via collectImpl. */
class ChannelBackedFlow<T>(private val channel: ReceiveChannel<T>, private val consume: Boolean) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = collectImpl(collector, channel, consume)
}

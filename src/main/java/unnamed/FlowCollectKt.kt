/*
 * Drains a receive channel into a flow collector, emitting each element in order, then optionally
 * cancels the channel with whatever exception ended the loop. One public entry point passes that
 * choice through, and the other always cancels.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T> collectImpl(
  collector: FlowCollector<T>,
  channel: ReceiveChannel<T>,
  cancelConsumerOnCompletion: Boolean,
) {
  collectCore(collector = collector, channel = channel, cancelConsumerOnCompletion = cancelConsumerOnCompletion)
}

public suspend fun <T> collectFlow(
  collector: FlowCollector<T>,
  channel: ReceiveChannel<T>,
) {
  collectCore(collector = collector, channel = channel, cancelConsumerOnCompletion = true)
}

private suspend fun <T> collectCore(
  collector: FlowCollector<T>,
  channel: ReceiveChannel<T>,
  cancelConsumerOnCompletion: Boolean,
) {
  collector.ensureActive()
  var cause: Throwable? = null
  try {
    for (element in channel) {
      collector.emit(element)
    }
  } catch (e: Throwable) {
    // Recording the exception before rethrowing lets the finally block cancel the channel with the
    // real cause. On normal completion the cause stays null.
    cause = e
    throw e
  } finally {
    if (cancelConsumerOnCompletion) {
      channel.cancelConsumed(cause)
    }
  }
}

public fun <T> channelAsFlow(channel: ReceiveChannel<T>): Flow<T> =
  ChannelBackedFlow(channel, false)

/*
 * A cold onEach: each collect runs the source through a TransformCollector, which calls transform
 * before forwarding each value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T> Flow<T>.onEach(transform: suspend (T) -> Unit): Flow<T> =
  object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
      this@onEach.collect(TransformCollector(collector, transform))
    }
  }

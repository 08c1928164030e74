/*
 * Wraps a collector so that each value first awaits onEach and is then emitted downstream
 * unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TransformCollector<T>(
  private val downstream: FlowCollector<T>,
  private val onEach: suspend (T) -> Unit,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    onEach(value)
    downstream.emit(value)
  }
}

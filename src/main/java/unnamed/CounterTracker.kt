package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds a fixed number of integer counters as a state flow.
 */
class CounterTracker(
  size: Int
) {
  private val _counters = MutableStateFlow(IntArray(size))

  /** Collects the counter snapshots; never returns normally. */
  suspend fun collect(collector: FlowCollector<IntArray>): Nothing = _counters.collect(collector)

  /**
   * Increments the counters at the given indices.
   * Uses a CAS (compare-and-swap) loop so it never blocks.
   */
  fun incrementCounters(entityIds: Set<Int>) {
    // An empty set returns early and emits no new array.
    if (entityIds.isEmpty()) return
    _counters.update {
      // A new array is needed because the flow compares arrays by reference, and an array changed
      // in place would not be emitted. Indices outside the array are ignored.
      IntArray(it.size) { index -> if (index in entityIds) it[index] + 1 else it[index] }
    }
  }
}

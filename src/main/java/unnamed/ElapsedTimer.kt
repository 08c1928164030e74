/*
 * Holds an elapsed value and a paused value in two state flows, each exposed read-only. ticks
 * turns every elapsed value into startMillis minus that value, and hasElapsed checks the same
 * difference against a threshold.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ElapsedTimer(override val startMillis: Long) : TimeSource {
    val elapsedFlow = MutableStateFlow(0L)
    private val elapsedState = elapsedFlow.asStateFlow()

    class ElapsedFlow(private val source: StateFlow<Long>, private val timeSource: ElapsedTimer) : Flow<Long> {

        override suspend fun collect(collector: FlowCollector<Long>) {
            // Each collector subscribes separately to the state flow, which never completes, so
            // collecting ticks suspends until it is cancelled.
            source.collect(ElapsedCollector(collector, timeSource))
        }
    }

    class ElapsedCollector(
        private val delegate: FlowCollector<Long>,
        private val timeSource: ElapsedTimer
    ) : FlowCollector<Long> {

        override suspend fun emit(value: Long) {
            val startValue = timeSource.startMillis
            // With startMillis 10000 and value 4000, this emits 6000.
            delegate.emit(startValue - value)
        }
    }

    val elapsedMillis: StateFlow<Long>
        get() = elapsedState

    private val elapsedTicks = ElapsedFlow(elapsedFlow, this)

    val ticks: Flow<Long>
        get() = elapsedTicks

    val pausedFlow = MutableStateFlow(0L)
    private val pausedState = pausedFlow.asStateFlow()

    val pausedMillis: StateFlow<Long>
        get() = pausedState

    override fun hasElapsed(ms: Long): Boolean {
        val elapsedValue = elapsedFlow.value
        val startTime = startMillis
        // With startMillis 10000, elapsed 4000 and ms 5000, the difference is 6000, so the result
        // is true.
        return startTime - elapsedValue >= ms
    }
}

/*
 * Adapts a plain delta function into a ScrollBehavior. scroll runs the caller's block under a
 * PriorityMutex with sliderAdapter as receiver, and isScrolling stays true for the whole block.
 * Each consumed delta updates the increasing and decreasing flags.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class SwitchController(
    private val source: (Float) -> Float
) : ScrollBehavior {
    // Applies each delta and records the direction of the last one
    private val sliderAdapter: ScrollDeltaScope = object : ScrollDeltaScope {
        override fun consumeDelta(y: Float): Float {
            // A NaN delta consumes nothing and leaves both direction flags as they were.
            if (y.isNaN()) return 0f
            val newScrollValue = source(y)
            // A consumed value of zero clears both flags.
            increasingState.value = newScrollValue > 0
            decreasingState.value = newScrollValue < 0
            return newScrollValue
        }
    }
    private val mutex = PriorityMutex()
    private val valueState = StateFactory.createState(false)
    private val increasingState = StateFactory.createState(false)
    private val decreasingState = StateFactory.createState(false)

    override val isScrolling: Boolean
        get() = valueState.value

    override suspend fun scroll(
        priority: MutationPriority,
        block: suspend ScrollDeltaScope.() -> Unit
    ) {
        coroutineScope {
            // The reset happens in finally, so cancellation or an exception inside block still
            // sets isScrolling back to false.
            mutex.mutate(sliderAdapter, priority) {
                valueState.value = true
                try {
                    block()
                } finally {
                    valueState.value = false
                }
            }
        }
    }

    /**
     * A fling passes the velocity straight to source, without the mutex or the direction flags.
     */
    override fun dispatchFling(initialVelocity: Float): Float {
        return source(initialVelocity)
    }

    fun getSource(): (Float) -> Float {
        return source
    }
}

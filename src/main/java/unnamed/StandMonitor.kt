package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.max

/**
 * Holds the latest [Stand] of a live value. Every load is numbered with a tick,
 * so a result that arrives after a newer one never overwrites it.
 */
class StandMonitor(
    private val clock: () -> Long = System::currentTimeMillis,
) {
    /**
     * stand is the clock time of the last published value, null until a load lands or after a
     * reset; gescheitert is cleared by every published value.
     */
    data class Stand(
        val live: ShiftDisplayFormatter.Live? = null,
        val stand: Long? = null,
        val gescheitert: Boolean = false,
    )

    private val mutableState = MutableStateFlow(Stand())
    val state: StateFlow<Stand> = mutableState.asStateFlow()

    private var tick = 0
    private var lastLiveTick = 0
    private var lastStandTick = 0

    /**
     * Runs one load under its own tick. Without [updateLive] the state is reset.
     * Otherwise [block] is run: a loaded value is published with the current time
     * unless a newer load already published one; a failure marks the current stand
     * as failed unless a newer load already landed; a cancelled load changes nothing.
     */
    suspend fun runTick(
        updateLive: Boolean,
        block: suspend () -> ShiftDisplayFormatter.LoadState,
    ) {
        // Ticks are taken before block suspends, so they follow call order, not completion order.
        val myTick = ++tick
        if (!updateLive) {
            // Reset and mark this tick as the newest for both watermarks.
            mutableState.value = Stand()
            lastLiveTick = myTick
            lastStandTick = myTick
            return
        }
        when (val outcome = block()) {
            is ShiftDisplayFormatter.LoadState.Loaded -> {
                if (myTick <= lastLiveTick) return // a newer live load published, newer value wins
                mutableState.value = mutableState.value.copy(
                    live = outcome.live,
                    stand = clock(),
                    gescheitert = false,
                )
                lastLiveTick = myTick
                // max keeps the watermark from moving back when a newer failure has already been
                // flagged.
                lastStandTick = max(lastStandTick, myTick)
            }
            is ShiftDisplayFormatter.LoadState.Cancelled -> {
                // nothing to publish
            }
            is ShiftDisplayFormatter.LoadState.Failed -> {
                // A failure is dropped when any newer load, failure or reset has already landed.
                if (myTick <= lastLiveTick || myTick <= lastStandTick) return
                // Keep the current values and only flag the failure.
                mutableState.value = mutableState.value.copy(gescheitert = true)
                lastStandTick = myTick
            }
        }
    }
}

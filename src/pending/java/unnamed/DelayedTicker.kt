/*
 * Adjusts motion through an optional delay source: while disabled, both calls report zero;
 * otherwise offsets come from source and velocities are reduced by the share source takes.
 */
package unnamed

/**
 * [Ticker] that forwards to [source] while [delayEnabled] is `true` and
 * reports zero otherwise.
 */
class DelayedTicker(
    private val source: DelaySource,
    private var delayEnabled: Boolean
) : Ticker {

    override fun readDelayed(position: PixelOffset, value: PixelOffset, flags: Int): PixelOffset {
        if (!delayEnabled) return PixelOffset.zero
        return source.offsetFor(value)
    }

    /**
     * Returns what is left of [value] after [source] has taken its share,
     * or zero when [delayEnabled] is false.
     */
    override suspend fun awaitDelay(position: PixelVelocity, value: PixelVelocity): PixelVelocity {
        if (!delayEnabled) return PixelVelocity.zero
        // An idle source takes nothing, so value 10 comes back as 10.
        val delayedValue =
            if (source.isIdle()) PixelVelocity.zero
            else source.velocityFor(value)
        return value - delayedValue
    }

    fun setDelayEnabled(delayEnabled: Boolean) {
        this.delayEnabled = delayEnabled
    }
}

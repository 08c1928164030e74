package unnamed

/** A start time in ms plus the check whether a span has passed since it (ElapsedTimer). */
interface TimeSource {
    val startMillis: Long
    fun hasElapsed(ms: Long): Boolean
}

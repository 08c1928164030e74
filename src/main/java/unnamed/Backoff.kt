package unnamed

/**
 * Counts render crashes of one profile's page: the page is reloaded on its own until
 * [maxFailures] crashes in a row, then the user has to retry (ProfileManager.retry resets it).
 */
class Backoff(private val maxFailures: Int = 3) {
    private var failures = 0

    /** Records a crash; false when no automatic reload is left. */
    fun recordFailure(): Boolean {
        failures++
        return failures < maxFailures
    }

    fun reset() {
        failures = 0
    }
}

/*
 * Stores the given minimum and maximum times as one pair in rangeMs.
 */
package unnamed

fun updateProgressRange(minTimeMs: Long, maxTimeMs: Long, rangeMs: pd8<Pair<Long, Long>?>) {
    rangeMs.value = minTimeMs to maxTimeMs
}

package unnamed

/**
 * Coroutine body that flushes [systemSyncer] to completion and then flushes
 * [insuranceSyncer].
 */
suspend fun SequentialDispatchJob(systemSyncer: PairingSyncer, insuranceSyncer: PairingSyncer) {
    systemSyncer.flush()
    // Starts only after the first flush returns. If that one throws, this flush never runs.
    insuranceSyncer.flush()
}

package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs [doWork] once: callers are serialized by a mutex, and after the work has
 * completed successfully later calls return at once.
 */
abstract class MutexGuardedTask {
    private val mutex = Mutex()
    // Completed after the work has finished successfully.
    private val job = CompletableDeferred<Unit>()

    protected abstract suspend fun doWork()

    suspend fun runExclusive() {
        // Fast path that skips the mutex once the work is done.
        if (job.isCompleted) return // already ran
        mutex.withLock {
            if (job.isCompleted) return // double-checked after acquire
            // If doWork throws, job stays incomplete, so the next caller retries and join keeps
            // waiting.
            doWork()
            job.complete(Unit)
        }
    }

    /** Suspends until the work has completed successfully. */
    suspend fun join() = job.await()
}

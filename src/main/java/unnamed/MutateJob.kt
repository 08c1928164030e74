/*
 * Claims the guard's current slot for this coroutine's Job, cancelling any holder of equal or
 * lower priority, then runs block under the mutex.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

internal class MutateJob<T>(
    private val priority: Priority,
    private val guard: MutationGuard,
    private val block: suspend () -> T,
) {
    suspend operator fun invoke(scope: CoroutineScope): T {
        val job = MutationGuard.Mutation(priority, scope.coroutineContext[Job]!!)
        guard.cancelCurrent(job)
        return guard.mutex.withLock {
            try {
                block()
            } finally {
                // Clears the slot only if no newer mutation has already taken it.
                guard.current.compareAndSet(job, null)
            }
        }
    }
}

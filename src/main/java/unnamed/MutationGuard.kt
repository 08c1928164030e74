/*
 * Serializes prioritized suspending mutations through one shared slot and a mutex. runMutation
 * opens a coroutineScope and records that scope's Job as current. A previous holder of equal or
 * lower priority is cancelled, while a new mutation of lower priority fails with
 * CancellationException. Only after that does the block wait for the mutex, so it starts once the
 * cancelled holder has left the lock.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

internal class MutationGuard {
    internal val current = AtomicReference<Mutation?>(null)
    internal val mutex = kotlinx.coroutines.sync.Mutex()

    class Mutation(private val priority: Priority, private val job: Job) {
        fun hasHigherPriorityThan(other: Mutation): Boolean = priority >= other.priority

        fun cancel() {
            job.cancel()
        }
    }

    suspend fun <T> runMutation(priority: Priority, block: suspend () -> T): T =
        coroutineScope { MutateJob(priority, this@MutationGuard, block)(this) }

    // Runs the action only if no other mutation currently holds the lock
    fun tryMutate(action: () -> Unit): Boolean {
        val locked = mutex.tryLock()
        if (locked) {
            try {
                action()
            } finally {
                mutex.unlock()
            }
        }
        return locked
    }

    fun cancelCurrent(mutation: Mutation) {
        // If another mutation swaps in between get and compareAndSet, the loop rereads the slot
        // and checks priority against that mutation instead.
        while (true) {
            val suspend = current.get()
            if (suspend != null && !mutation.hasHigherPriorityThan(suspend)) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(suspend, mutation)) {
                suspend?.cancel()
                return
            }
        }
    }
}

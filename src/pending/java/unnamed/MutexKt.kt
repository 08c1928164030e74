/*
 * Runs a block in a new coroutine while holding a mutex taken from the provider, unlocking it in
 * finally. The coroutine starts undispatched, but lockInternal makes sure it resumes through its
 * dispatcher once the lock is held.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** Acquires the lock and always resumes the caller through its dispatcher, even when the lock was free. */
private suspend fun Mutex.lockInternal() = suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
    if ((Mutex::lockWithoutOwner).startCoroutineUninterceptedOrReturn(this, cont) !== COROUTINE_SUSPENDED) {
        // The lock was taken without suspending, so the caller is resumed by hand through its
        // interceptor.
        cont.intercepted().resume(Unit)
    }
    COROUTINE_SUSPENDED
}

private suspend fun Mutex.lockWithoutOwner() {
    lock(null)
}

fun launchLocked(
    provider: NullProvider,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // UNDISPATCHED runs the body in the caller's thread up to its first suspension. ensureActive
    // quits early if the scope is already cancelled.
    return scope.launch(start = CoroutineStart.UNDISPATCHED) {
        ensureActive()
        val mutex = provider.mutex()
        mutex.lockInternal()
        try {
            // coroutineScope waits for every child of block, so the unlock happens only after they
            // finish.
            coroutineScope(block)
        } finally {
            mutex.unlock()
        }
    }
}

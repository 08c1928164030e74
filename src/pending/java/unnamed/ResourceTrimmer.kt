/*
 * Runs one background coroutine that waits on a conflated signal. On each signal it calls x0() on
 * every listener, then sums their V() values. If the sum is positive and budget.a(sum) returns
 * false, it calls trim, which asks listeners to f() until budget.a accepts the recomputed sum. The
 * scope is a child of the given job and is cancelled by the lifecycle callback registered in init.
 */
package unnamed

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class ResourceTrimmer(
    private val budget: p18,
    dispatchers: zic,
    lifecycle: kc1,
    job: Job,
) {
    private val scope = CoroutineScope(SupervisorJob(job) + (dispatchers.i() + CoroutineName("CXCP-ResourceTrimmer")))
    private val lock = Any()
    private val listeners = CopyOnWriteArrayList<a45>()
    /**
     * CONFLATED: several requestTrim calls before the loop reads collapse into one pass, and
     * trySend never suspends.
     */
    private val trimSignal = Channel<Unit>(Channel.CONFLATED)
    private val indexSource = u20.c(0)
    private val lastTrimmed = u20.g(null)

    private val trimJob: Job = scope.launch(CoroutineName("CXCP-ResourceTrimmer-TrimJob")) {
        for (msg in trimSignal) {
            listeners.forEach { it.x0() }

            var pool = 0L
            listeners.forEach { pool += it.V() }

            if (pool > 0L && !budget.a(pool)) {
                trim(pool)
            }
        }
    }

    init {
        lifecycle.e(kc1.b.SCOPE) {
            trimJob.cancel()
            scope.cancel()
        }
    }

    fun requestTrim() {
        trimSignal.trySend(Unit)
    }

    private fun trim(targetBytes: Long) {
        var total = targetBytes
        // Ends when budget.a accepts the total, when there are no listeners, or when no listener's
        // f() returned true.
        while (!budget.a(total)) {
            val n = listeners.size
            if (n == 0) return

            val excluded = lastTrimmed.c() as a45?
            var trimmed = false
            // Makes up to n picks via indexSource and ad1.a. The excluded listener is skipped here
            // and is only tried afterwards, when no other listener's f() returned true.
            for (attempt in 0 until n) {
                val i = indexSource.c()
                val l = ad1.a(listeners, i, n) as a45?
                if (l != null && l != excluded && l.f()) {
                    trimmed = true
                    break
                }
            }

            if (!trimmed && excluded != null &&
                listeners.contains(excluded) && excluded.f()
            ) {
                trimmed = true
            }

            if (!trimmed) return

            // Recomputed from V() after each successful f(), so the budget check sees the effect
            // of that call.
            total = 0L
            listeners.forEach { total += it.V() }
        }
    }
}

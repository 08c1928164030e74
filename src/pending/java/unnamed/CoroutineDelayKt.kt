package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the coroutine is cancelled.
suspend fun awaitCancellation(): Nothing {
    suspendCancellableCoroutine<Nothing> { }
}

suspend fun delay(millis: Long) {
    // Non-positive delays return without suspending.
    if (millis <= 0L) return
    suspendCancellableCoroutine<Unit> { continuation ->
        if (millis < Long.MAX_VALUE) {
            continuation.context.delay.scheduleResumeAfterDelay(millis, continuation)
        }
    }
}

suspend fun delay(duration: Duration) {
    delay(duration.toDelayMillis())
}

// Delay of the context's interceptor, or the default one.
val CoroutineContext.delay: Delay
    get() = get(ContinuationInterceptor) as? Delay ?: DefaultDelay

// Whole milliseconds, rounded up; zero for non-positive durations.
fun Duration.toDelayMillis(): Long = when (isPositive()) {
    // Adding 999,999 ns rounds up, so 1.5 ms gives 2 ms and 1 ns gives 1 ms.
    true -> plus(999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
    false -> 0L
}

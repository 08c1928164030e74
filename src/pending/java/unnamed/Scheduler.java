/*
 * Delays work: implementers resume continuations; runnables default to the main delay provider.
 */
package unnamed;

public interface Scheduler {
    void scheduleResume(long delayMillis, PendingContinuation continuation);

    default TimeoutHandle schedule(long delayMillis, Runnable runnable, ExecutionContext context) {
        return DelayProvider.getMainDelay().schedule(delayMillis, runnable, context);
    }
}

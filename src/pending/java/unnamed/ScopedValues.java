/*
 * Computes cachedValue once during class initialization by passing
 * CoroutineSupport.getCoroutineSuspended() to Result.makeValue; evaluate wraps a ScopedBlock's
 * block and argument in a new SuspendContinuation and returns its resumeLoop result.
 */
package unnamed;

public abstract class ScopedValues {
    public static final Object cachedValue;

    public static final Object getCachedValue() {
        return cachedValue;
    }

    public static final Object evaluate(ScopedBlock block, Object argument) {
        SuspendContinuation continuation = new SuspendContinuation(block.getBlock(), argument);
        return continuation.resumeLoop();
    }

    static {
        Object suspended;
        Result.Companion companion = Result.COMPANION;
        suspended = CoroutineSupport.getCoroutineSuspended();
        cachedValue = (Object)Result.makeValue(suspended);
    }

}

/*
 * Pairs a ThreadLocal with a value as a kotlinx coroutine context element through
 * ThreadLocalElement.
 */
package unnamed;

public abstract class ThreadLocalStateKt {
    public static final kotlinx.coroutines.ThreadContextElement create(ThreadLocal threadLocal, Object value) {
        return new kotlinx.coroutines.internal.ThreadLocalElement(value, threadLocal);
    }
}

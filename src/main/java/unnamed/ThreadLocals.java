/*
 * Creates a fresh, empty ThreadLocal on every call.
 */
package unnamed;

public abstract class ThreadLocals {
    public static final ThreadLocal newThreadLocal(kotlinx.coroutines.internal.Symbol key) {
        return new ThreadLocal();
    }
}

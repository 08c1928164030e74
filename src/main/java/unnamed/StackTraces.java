/*
 * Shares one zero-length stack trace array instead of allocating a new one.
 */
package unnamed;

public abstract class StackTraces {

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final StackTraceElement[] getEmptyStackTrace() {
        return StackTraces.EMPTY_STACK_TRACE;
    }
}

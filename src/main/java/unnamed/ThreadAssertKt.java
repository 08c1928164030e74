/*
 * Always throws an AssertionError whose message is "Thread " followed by the three arguments.
 */
package unnamed;

public final class ThreadAssertKt {
    public static void failWithThreads(Object first, Object second, Object third) {
        String message = "Thread " + first + second + third;
        throw new AssertionError(message);
    }
}

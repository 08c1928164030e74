/*
 * Helper whose single method always throws an IllegalStateException with no message.
 */
package unnamed;

public final class IllegalStates {
    public static void fail() {
        throw new IllegalStateException();
    }
}

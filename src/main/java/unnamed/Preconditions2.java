/*
 * Each method throws unconditionally with the given message: IllegalArgumentException,
 * IllegalStateException (two methods) or IndexOutOfBoundsException.
 */
package unnamed;

public abstract class Preconditions2 {
    public static final void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Declared to return Void, but it never returns normally.
     */
    public static final Void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void checkIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}

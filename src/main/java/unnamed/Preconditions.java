/*
 * Throws IllegalArgumentException with the message prefix followed by the value's string form; it
 * never returns normally.
 */
package unnamed;

public final class Preconditions {
    public static void failWith(String message, Object value) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }
}

/*
 * Throws IllegalArgumentException with the text joined to the number; for example, "x" and 3 give
 * "x3".
 */
package unnamed;

public final class Errors {
    public static void throwWithValue(String longName, int lastBit) {
        throw new IllegalArgumentException((longName + lastBit).toString());
    }
}

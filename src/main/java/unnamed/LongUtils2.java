/*
 * Holds one static helper that returns its long argument unchanged.
 */
package unnamed;

public abstract class LongUtils2 {
    public static long identity(long x) {
        return x;
    }
}

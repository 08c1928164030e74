/*
 * Static accessor whose Provider result is null, so callers must null-check it.
 */
package unnamed;

public abstract class NullProvider {
    /**
     * Always returns null.
     */
    public static final Provider provide() {
        return null;
    }
}

/*
 * A one-method source that returns one value of any type.
 */
package unnamed;

/**
 * Supplies a value.
 */
public interface ValueProvider {
    Object provide();
}

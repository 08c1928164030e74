/*
 * A one-method callback that takes one value of any type.
 */
package unnamed;

/**
 * Receives a single value.
 */
public interface ValueSink {
    void accept(Object value);
}

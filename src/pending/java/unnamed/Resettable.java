/*
 * Contract for an object that can be reset and can register listeners for its state.
 */
package unnamed;

public interface Resettable {
    void addListener(StateListener listener);

    void reset();
}

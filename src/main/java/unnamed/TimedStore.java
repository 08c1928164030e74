/*
 * Contract for a key-value store in which put, remove and history calls each carry a time.
 */
package unnamed;

import java.util.List;

public interface TimedStore {
    void put(Object key, Object value, long time);

    void remove(Object key, long time);

    List history(Object key, long time);
}

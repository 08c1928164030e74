package unnamed;

import java.util.List;
import java.util.Set;

public interface MessageStore {
    /**
     * Adds one entry for each value in the set, each paired with the given key.
     */
    default void addAll(String from, Set messages) {
        // An empty set adds nothing, and entries follow the set's iteration order.
        for (String str : (Set<String>) messages) {
            add(new g2f(str, from));
        }
    }

    void add(g2f message);

    List get(String from);
}

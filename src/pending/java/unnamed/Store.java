/*
 * Key-based lookup store. Its Factory builds a MemoryStore and, when asked, wraps it in a
 * SynchronizedStore; findBy maps a Query to a Key through KeyMapper and then calls find.
 */
package unnamed;

import java.util.List;

public interface Store {
    Factory FACTORY = Factory.INSTANCE;

    static Store create() {
        return FACTORY.create();
    }

    static Store createWithThreadSafety(boolean shared) {
        return FACTORY.createWithThreadSafety(shared);
    }

    Handle find(Key lookup);

    default Handle findBy(Query value) {
        return this.find(KeyMapper.toKey(value));
    }

    Handle lookup(Key query);

    boolean contains(Key key);

    List remove(String key);

    final class Factory {
        public static final Factory INSTANCE = new Factory();

        // Defaults to the thread-safe store.
        public final Store create() {
            return createDefault(this, false, 1, null);
        }

        public final Store createWithThreadSafety(final boolean shared) {
            final MemoryStore delegate = new MemoryStore();
            // The unshared store is the bare MemoryStore, with no wrapper.
            return shared ? (Store) new SynchronizedStore(delegate) : (Store) delegate;
        }


        /**
         * Mask bit 0 forces shared to true whatever was passed; create() passes mask 1, so its
         * false argument never reaches createWithThreadSafety.
         */
        public static Store createDefault(Factory factory, boolean shared, int mask, Object marker) {
            if ((mask & 1) != 0) {
                shared = true;
            }

            return factory.createWithThreadSafety(shared);
        }
    }
}

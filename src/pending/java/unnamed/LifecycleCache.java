/*
 * Keeps one Entry per key and a set of active owners, both changed only while holding lock. The
 * first getOrCreate for a key stores a new Entry and marks the key's other owners active. Each
 * later call removes the caller from active. If another owner of the key is still active, it
 * returns the cached entry; otherwise, or when the key has no owners, it removes the entry from
 * the cache and returns it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class LifecycleCache {
    public final Object lock = new Object();
    public final Map cache = new LinkedHashMap();
    public final Set active = new LinkedHashSet();

    public final Entry getOrCreate(Owner owner, Key2 key) {
        Entry entry;
        Owner owner2;

        synchronized (lock) {
            if (!cache.containsKey(key)) {
                Entry entry2 = new Entry();
                cache.put(key, entry2);
                // The calling owner is left out, so only the others wait to claim the entry.
                active.addAll((Collection) SetOps.minus(key.getOwners(), owner));
                entry = entry2;
            } else {
                // The caller is removed before the search, so it never counts itself as active.
                active.remove(owner);
                Iterable iterable = (Iterable) key.getOwners();
                // An empty owner collection ends the entry at once.
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    Object obj = cache.remove(key);
                    if (obj == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    entry = (Entry) obj;
                } else {
                    Iterator it = iterable.iterator();
                    boolean found = false;
                    while (it.hasNext()) {
                        owner2 = (Owner) it.next();
                        if (active.contains(owner2)) {
                            found = true;
                            break;
                        }
                    }

                    // Example: the key has owners A and B, and A calls first, which leaves active
                    // as {B}. When B calls, active becomes empty, so the entry is removed and
                    // returned.
                    if (found) {
                        Object obj = cache.get(key);
                        // This cannot be null: the key is present and only non-null Entry values
                        // are stored.
                        if (obj == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        entry = (Entry) obj;
                    } else {
                        // No remaining owner is active: drop the entry.
                        Object obj = cache.remove(key);
                        if (obj == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        entry = (Entry) obj;
                    }
                }
            }
        }
        return entry;
    }
}

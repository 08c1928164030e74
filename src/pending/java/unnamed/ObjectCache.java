/*
 * Adds a HashMap index over BaseCache entries so that entries can be found and tested by key
 * directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ObjectCache extends BaseCache {
    public final HashMap entries = new HashMap();

    @Override
    public BaseCache.Entry findEntry(Object key) {
        return (BaseCache.Entry) this.entries.get(key);
    }

    public boolean contains(Object key) {
        return this.entries.containsKey(key);
    }

    @Override
    public Object put(Object key, Object value) {
        // An existing key keeps its entry: its current value is returned and the new value is
        // discarded. Only a missing key gets a new entry, and then put returns null.
        BaseCache.Entry entry = this.findEntry(key);
        if (entry != null) {
            return entry.value;
        } else {
            this.entries.put(key, this.createEntry(key, value));
            return null;
        }
    }

    @Override
    public Object remove(Object key) {
        Object removed = super.remove(key);
        // The map entry is dropped after the base removal, so the index and the base cache stay in
        // step.
        this.entries.remove(key);
        return removed;
    }

    public Map.Entry getEntry(Object key) {
        return this.contains(key) ? ((BaseCache.Entry) this.entries.get(key)).linked : null;
    }
}

/*
 * Keeps one CachedValue per int in a static map. The value is created on the first request, under
 * a lock on that map, and every later request gets the same instance.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ValueCache {

  public static final ValueCache INSTANCE = new ValueCache();
  public static final Map cache = new LinkedHashMap();

  public static final CachedValue getOrCreate(int payload) {
    Map cacheInstance = cache;
    CachedValue result;
    // Holding the lock across both get and put keeps two callers from creating separate instances
    // for the same payload.
    synchronized (cacheInstance) {
      Integer key = payload;
      Object instance = cacheInstance.get(key);
      if (instance == null) {
        instance = new CachedValue(payload);
        cacheInstance.put(key, instance);
      }

      result = (CachedValue) instance;
    }
    return result;
  }
}

/*
 * Returns read-only views: the set variant passes its input through CollectionExtensions.toSet
 * before wrapping it, and the map variant wraps the given map directly.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class ReadOnlyViews {
    public static final Set asReadOnlySet(Set set) {
        return Collections.unmodifiableSet(CollectionExtensions.toSet((Iterable) set));
    }

    public static final Map asReadOnlyMap(Map map) {
        return Collections.unmodifiableMap(map);
    }
}

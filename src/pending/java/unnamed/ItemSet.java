/*
 * Wraps a Set as an ElementGroup; the set is stored by reference, not copied.
 */
package unnamed;

import java.util.Set;

public final class ItemSet implements ElementGroup {

    public final Set items;

    public ItemSet(Set items) {
        this.items = items;
    }

    public final Set getItems() {
        return this.items;
    }
}

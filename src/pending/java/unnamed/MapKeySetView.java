/*
 * Exposes the keys of a br7 map as a Set whose reads and removals go through that map. Size,
 * membership, emptiness, clearing, iteration and single removal all delegate to the map. add and
 * addAll always throw UnsupportedOperationException, since a key alone cannot be inserted.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView extends x1 implements Set, qh6 {
    public final br7 map;

    public MapKeySetView(br7 map) {
        this.map = map;
    }

    @Override
    public boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int b() {
        return this.map.size();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        // The iterator is whatever map.G() returns; the set keeps no iteration state of its own.
        return this.map.G();
    }

    @Override
    public boolean remove(Object obj) {
        return this.map.P(obj);
    }

    @Override
    public boolean removeAll(Collection collection) {
        // map.p() is called before delegating to x1's removeAll, so it always runs ahead of the
        // bulk removal; retainAll keeps the same order.
        this.map.p();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        this.map.p();
        return super.retainAll(collection);
    }
}

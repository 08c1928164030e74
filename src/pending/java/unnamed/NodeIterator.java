/*
 * Walks an Object array split into two zones. Entries before limit are plain values, read by
 * currentValue and stepped two at a time by skipPair. Entries from limit to the array's end are
 * cast to htc by currentNode and stepped one by one by advance. hasNext reports only the value
 * zone, and reset or setState swap in a new array and bounds.
 */
package unnamed;

import java.util.Iterator;

public abstract class NodeIterator implements Iterator, jh6 {
    public Object[] array;
    public int index;
    public int limit;

    public NodeIterator() {
        Object[] initialArray = htc.e.a().p();
        this.array = initialArray;
    }

    public final Object currentValue() {
        t12.a(hasCurrent());
        return this.array[this.index];
    }

    public final htc currentNode() {
        t12.a(isInBounds());
        Object obj = this.array[this.index];
        // getClass() throws NullPointerException on a null slot before the cast is reached.
        obj.getClass();
        return (htc) obj;
    }

    public final Object[] getArray() {
        return this.array;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean hasCurrent() {
        return this.index < this.limit;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return hasCurrent();
    }

    public final boolean isInBounds() {
        // Passes to t12.a whether index has left the value zone, then reports whether a node slot
        // remains.
        t12.a(this.index >= this.limit);
        return this.index < this.array.length;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void skipPair() {
        t12.a(hasCurrent());
        this.index += 2;
    }

    public final void advance() {
        t12.a(isInBounds());
        this.index++;
    }

    public final void reset(Object[] array, int limit) {
        // reset always starts at index 0 of the new array.
        setState(array, limit, 0);
    }

    public final void setState(Object[] array, int limit, int index) {
        this.array = array;
        this.limit = limit;
        this.index = index;
    }

    public final void setIndex(int i) {
        this.index = i;
    }
}

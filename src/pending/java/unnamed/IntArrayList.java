/*
 * Growable int buffer: data holds the elements, size counts the used prefix, and toArray copies
 * just that prefix.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayList extends PrimitiveArrayBuilder {
    public int[] data;
    public int size;

    public IntArrayList(int[] data, int size) {
        this.data = data;
        this.size = size;
    }

    @Override
    public void ensureCapacity(int newSize) {
        int[] buffer = this.data;
        if (buffer.length < newSize) {
            // Grows only when the buffer is shorter than newSize, copying into a length that
            // RangeMath.max picks from newSize and twice the old length.
            this.data = Arrays.copyOf(buffer, RangeMath.max(newSize, buffer.length << 1));
        }
    }

    @Override
    public int getSize() {
        return this.size;
    }

    public final void push(int value) {
        grow$default(this, 0, 1, null);
        int[] buffer = this.data;
        int size = getSize();
        this.size = size + 1;
        buffer[size] = value;
    }

    public IntArrayList(int[] data) {
        // Treats the whole given array as filled.
        this(data, data.length);
    }

    @Override
    public int[] toArray() {
        return Arrays.copyOf(this.data, getSize());
    }

    public IntArrayList(int capacity) {
        this(new int[capacity], 0);
    }

    public IntArrayList() {
        this(new int[10], 0);
    }
}

/*
 * Growable list of primitive floats: values is the backing array and size counts its used prefix,
 * so the slots from size onward are spare capacity.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList extends oj9 {
    public float[] values;
    public int size;

    public FloatList(float[] values, int size) {
        super();
        this.values = values;
        this.size = size;
    }

    @Override
    public void b(int requiredCapacity) {
        float[] current = this.values;
        // The array is copied only when it is too small, into the length jt9.e returns for the
        // request and twice the current length. Existing elements survive the copy.
        if (current.length < requiredCapacity) {
            this.values = Arrays.copyOf(current, jt9.e(requiredCapacity, current.length << 1));
        }
    }

    @Override
    public int d() {
        return this.size;
    }

    public final void add(float value) {
        oj9.c(this, 0, 1, null);
        // values is read only after oj9.c returns, so if that call replaced the array, the new one
        // is written.
        float[] current = this.values;
        int position = d();
        this.size = position + 1;
        current[position] = value;
    }

    @Override
    public float[] a() {
        // The result is a copy cut to size, so changes to it never reach the list.
        return Arrays.copyOf(this.values, d());
    }

    public FloatList(float[] storage) {
        // The given array itself is kept, with every slot counted as filled.
        this(storage, storage.length);
    }

    public FloatList(int initialCapacity) {
        this(new float[initialCapacity], 0);
    }

    public FloatList() {
        this(new float[10], 0);
    }
}

/*
 * Provides a shared empty int set and int array, plus a factory that builds a fresh mutable empty
 * set.
 */
package unnamed;

import androidx.collection.MutableIntSet;

public abstract class EmptyValues {
    public static final MutableIntSet EMPTY = new MutableIntSet(0);
    public static final int[] EMPTY_INTS = new int[0];

    public static final MutableIntSet createEmpty() {
        return new MutableIntSet();
    }

    public static final int[] getEmptyInts() {
        return EMPTY_INTS;
    }

}

/*
 * Shared empty long array and empty GrowableLongArray constants that callers can reuse instead of
 * allocating their own.
 */
package unnamed;

public abstract class EmptyLongs {

    public final static GrowableLongArray EMPTY = new GrowableLongArray(0);
    public final static long[] EMPTY_LONGS = {};

    public static long[] emptyLongs() {
        return EMPTY_LONGS;
    }

}

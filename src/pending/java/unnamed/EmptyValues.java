package unnamed;

public abstract class EmptyValues {
    public static final jc8 EMPTY = new jc8(0);
    public static final int[] EMPTY_INTS = new int[0];

    /**
     * Returns a fresh instance each call, unlike the shared EMPTY.
     */
    public static final jc8 createEmpty() {
        return new jc8(0, 1, null);
    }

    public static final int[] getEmptyInts() {
        return EMPTY_INTS;
    }

}

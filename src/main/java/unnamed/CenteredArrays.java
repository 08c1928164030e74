/*
 * Reads and writes int arrays by offset from the middle slot; identity returns its argument
 * unchanged.
 */
package unnamed;

public abstract class CenteredArrays {
    public static int[] identity(int[] src) {
        return src;
    }

    public static final int getAtCenter(int[] array, int index) {
        return array[index + centerIndex(array)];
    }

    public static final int centerIndex(int[] array) {
        // Length 4 gives center 2, so offsets -2 to 1 are valid; length 5 allows -2 to 2.
        return array.length / 2;
    }

    public static final void setAtCenter(int[] array, int index, int value) {
        array[index + centerIndex(array)] = value;
    }
}

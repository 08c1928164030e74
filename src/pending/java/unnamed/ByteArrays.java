/*
 * Joins byte arrays end to end in argument order, summing lengths as a long so the total is
 * checked against int range before allocating.
 */
package unnamed;

public abstract class ByteArrays {
    public static int toIntChecked(long value) {
        // E.g. 3000000000 casts to -1294967296, which differs from the long, so the check fails.
        int i = (int) value;
        Assertions.checkArgument(((long) i) == value, "the total number of elements (%s) in the arrays must fit in an int", value);
        return i;
    }

    public static byte[] concat(byte[]... arrays) {
        long totalLength = 0;
        for (byte[] array : arrays) {
            totalLength += array.length;
        }
        byte[] result = new byte[toIntChecked(totalLength)];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}

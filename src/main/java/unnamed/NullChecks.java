/*
 * Static helpers that reject null array elements by index and copy arrays to a given length.
 */
package unnamed;

public abstract class NullChecks {
	public static Object requireNotNullAt(Object value, int index) {
		if (value == null) {
			throw new NullPointerException("at index " + index);
		}
		return value;
	}

	public static Object[] requireAllNotNull(Object... array) {
		requireAllNotNullUpTo(array, array.length);
		return array;
	}

	/**
	 * Checks only the first size elements; a size larger than the array length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Object[] requireAllNotNullUpTo(Object[] array, int size) {
		for (int i = 0; i < size; i++) {
			requireNotNullAt(array[i], i);
		}
		return array;
	}

	public static Object[] copyOfSize(Object[] array, int size) {
		return java.util.Arrays.copyOf(array, size);
	}
}

/*
 * Null-tolerant equality and varargs hashing; equal(null, null) is true, equal(null, x) false.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectUtils2 {
	public static int hashOf(Object... objects) {
		return Arrays.hashCode(objects);
	}

	public static boolean equal(Object a, Object b) {
		return (a == b) || (a != null && a.equals(b));
	}
}

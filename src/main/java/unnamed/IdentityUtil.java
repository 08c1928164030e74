/*
 * Returns whatever object it is given, unchanged, including null.
 */
package unnamed;

public abstract class IdentityUtil {
	public static Object identity(Object obj) {
		return obj;
	}
}

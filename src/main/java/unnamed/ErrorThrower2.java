/*
 * Always throws IllegalStateException whose message joins a prefix and four appended values.
 */
package unnamed;

public final class ErrorThrower2 {
	public static void fail(String prefix, Object first, Object second, Object third, Object last) {
		throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).append(last).toString());
	}
}

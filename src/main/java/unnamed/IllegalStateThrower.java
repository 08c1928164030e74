/*
 * Throws an IllegalStateException whose message is the prefix followed by the string forms of the
 * three values.
 */
package unnamed;

public final class IllegalStateThrower {
    public static void fail(String prefix, Object a, Object b, Object c) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        throw new IllegalStateException(sb.toString());
    }
}

/*
 * Appends four values to a prefix in order and always throws the result as an
 * IllegalStateException, so a call never returns normally.
 */
package unnamed;

public final class ErrorThrower {
    public static void failWith(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        StringBuilder buffer = new StringBuilder(str);
        buffer.append(obj);
        buffer.append(obj2);
        buffer.append(obj3);
        buffer.append(obj4);
        throw new IllegalStateException(buffer.toString());
    }
}

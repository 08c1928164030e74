/*
 * Packs two ints into one long, the first in the high 32 bits and the second in the low, with
 * helpers to hash and compare such values.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class LongUtils {
    public static long wrap(long j) {
        return j;
    }

    public static int hash(long j) {
        return Long.hashCode(j);
    }

    public static final boolean valuesEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * Masking i2 keeps its sign bits from overwriting i; create(1, -1) gives 0x00000001FFFFFFFF.
     */
    public static long create(int i, int i2) {
        return wrap(((long) i << 32) | (i2 & 0xFFFFFFFFL));
    }

    public static long create$default(int i, int i2, int i3, DefaultConstructorMarker marker) {
        // Mask bit 2 means i2 was omitted, so hob.a.a() supplies it.
        return create(i, (i3 & 2) != 0 ? hob.a.a() : i2);
    }
}

/*
 * Packs a 2D velocity into one long, with float bits for x and y. Static helpers unpack, add,
 * subtract, scale and format these raw longs. The boxed object only carries the long; its equals,
 * hashCode and toString delegate to the same helpers.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class PixelVelocity {

    public static final Companion Companion = new Companion(null);

    /**
     * All-zero bits unpack to +0.0f for both x and y.
     */
    public static final long ZERO = fromBits(0);

    public final long packed;

    public PixelVelocity(long j) {
        this.packed = j;
    }

    public static final PixelVelocity wrap(long j) {
        return new PixelVelocity(j);
    }

    public static long fromBits(long j) {
        return j;
    }

    // x goes into the high 32 bits, y into the low 32 bits
    public static final long fromComponents(long j, float f, float f2) {
        // The mask on y matters: a negative y such as -1.0f has its sign bit set, and widening it
        // to long would sign-extend and overwrite x's half with ones.
        return fromBits(((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f2) & 0xFFFFFFFFL));
    }

    /**
     * Bit 1 of i keeps the current x and bit 2 keeps the current y; for example, i = 2 replaces
     * only x.
     */
    public static long copy$default(long j, float f, float f2, int i, Object obj) {
        if ((i & 1) != 0) {
            f = getX(j);
        }
        if ((i & 2) != 0) {
            f2 = getY(j);
        }
        return fromComponents(j, f, f2);
    }

    public boolean equals(Object obj) {
        return matches(this.packed, obj);
    }

    public int hashCode() {
        return hashBits(this.packed);
    }

    public final long getPacked() {
        return this.packed;
    }

    public String toString() {
        return format(this.packed);
    }

    public static final class Companion {

        public final long getZero() {
            return PixelVelocity.getZero();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final long getZero() {
        return ZERO;
    }

    public static boolean matches(long j, Object obj) {
        // Compares raw bits, so NaNs with equal bits match, while 0.0f and -0.0f do not.
        return (obj instanceof PixelVelocity) && j == ((PixelVelocity) obj).getPacked();
    }

    public static final boolean sameBits(long j, long j2) {
        return j == j2;
    }

    public static final float getX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        return Float.intBitsToFloat((int) (j & 0xFFFFFFFFL));
    }

    public static int hashBits(long j) {
        return Long.hashCode(j);
    }

    public static final long minus(long j, long j2) {
        return fromComponents(j, getX(j) - getX(j2), getY(j) - getY(j2));
    }

    public static final long plus(long j, long j2) {
        // Example: (1, 2) plus (3, 4) is unpacked, added per component and repacked as (4, 6).
        return fromComponents(j, getX(j) + getX(j2), getY(j) + getY(j2));
    }

    public static final long times(long j, float f) {
        return fromComponents(j, getX(j) * f, getY(j) * f);
    }

    public static String format(long j) {
        return "(" + getX(j) + ", " + getY(j) + ") px/sec";
    }
}

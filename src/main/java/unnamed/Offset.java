/*
 * Packs a 2D float pair into one long, with x's raw float bits in the high 32 bits and y's in the
 * low 32. The static methods take and return that long, so arithmetic needs no object. An Offset
 * instance only wraps the long for equals, hashCode and toString, and the Companion forwards to
 * the static constants. Each arithmetic method unpacks the halves with Float.intBitsToFloat,
 * applies the float operation to each component and repacks with floatToRawIntBits.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class Offset {
    public static final Companion Companion = new Companion(null);
    /**
     * All 64 bits are zero, so both halves decode to +0.0f.
     */
    public static final long Zero = packValue(0L);
    public static final long Infinite = packValue(9187343241974906880L);
    public static final long Unspecified = packValue(9205357640488583168L);
    /**
     * equals compares these bits directly, so +0.0f against -0.0f in a component makes two offsets
     * unequal.
     */
    public final long packedValue;

    public static final long getInfinite() {
        return Infinite;
    }

    public static final long getUnspecified() {
        return Unspecified;
    }

    public static final long getZero() {
        return Zero;
    }

    public static final Offset box(long value) {
        return new Offset(value);
    }

    /**
     * Identity: the bits are neither checked nor normalised.
     */
    public static long packValue(long v) {
        return v;
    }

    /**
     * Divides both components by operand, so (4, -2) divided by 2 gives (2, -1). Dividing by 0
     * follows IEEE float rules and yields infinities or NaN.
     */
    public static final long div(long value, float operand) {
        float x = Float.intBitsToFloat((int) (value >> 32)) / operand;
        float y = Float.intBitsToFloat((int) (value & 0XFFFFFFFFL)) / operand;
        // The low half is masked because a negative y has negative int bits. Widened to a long,
        // those bits would set the upper 32 bits and overwrite x in the OR.
        return packValue((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0XFFFFFFFFL);
    }

    @Override
    public boolean equals(Object other) {
        return equalsOffset(this.packedValue, other);
    }

    /**
     * Only another Offset can be equal, and only when its packed bits match exactly. Two NaN
     * components with identical bits therefore compare equal.
     */
    public static boolean equalsOffset(long value, Object other) {
        if (!(other instanceof Offset)) {
            return false;
        } else {
            return value == ((Offset) other).unbox();
        }
    }

    public static final boolean packedEquals(long value, long other) {
        return value == other;
    }

    @Override
    public int hashCode() {
        return packedHashCode(this.packedValue);
    }

    public static int packedHashCode(long value) {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return toDisplayString(this.packedValue);
    }

    /**
     * Each component is printed through toStringAsFixed with one fractional digit.
     */
    public static String toDisplayString(long value) {
        // Unspecified is the NaN bit pattern in both components, ignoring the sign bits
        if ((value & 0x7fffffff7fffffffL) != 9205357640488583168L) {
            float x = Float.intBitsToFloat((int) ((value >> 32) & 0XFFFFFFFFL));
            float y = Float.intBitsToFloat((int) (value & 0XFFFFFFFFL));
            StringBuilder builder = new StringBuilder();
            builder.append("Offset(");
            builder.append(androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(x, 1));
            builder.append(", ");
            builder.append(androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(y, 1));
            builder.append(")");
            return builder.toString();
        } else {
            return "Offset.Unspecified";
        }
    }

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Componentwise difference: (3, 4) minus (1, 1) gives (2, 3).
     */
    public static final long minus(long value, long other) {
        float x = Float.intBitsToFloat((int)(value >> 32 & 0XFFFFFFFFL)) - Float.intBitsToFloat((int)(other >> 32 & 0XFFFFFFFFL));
        float y = Float.intBitsToFloat((int)(value & 0XFFFFFFFFL)) - Float.intBitsToFloat((int)(other & 0XFFFFFFFFL));
        return packValue((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0XFFFFFFFFL);
    }

    /**
     * Componentwise sum: (3, 4) plus (1, -1) gives (4, 3).
     */
    public static final long plus(long value, long other) {
        float x = Float.intBitsToFloat((int)(value >> 32 & 0XFFFFFFFFL)) + Float.intBitsToFloat((int)(other >> 32 & 0XFFFFFFFFL));
        float y = Float.intBitsToFloat((int)(value & 0XFFFFFFFFL)) + Float.intBitsToFloat((int)(other & 0XFFFFFFFFL));
        return packValue((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0XFFFFFFFFL);
    }

    /**
     * Scales both components: (3, 4) times 2 gives (6, 8).
     */
    public static final long times(long value, float operand) {
        float x = Float.intBitsToFloat((int)(value >> 32 & 0XFFFFFFFFL)) * operand;
        float y = Float.intBitsToFloat((int)(value & 0XFFFFFFFFL)) * operand;
        return packValue((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0XFFFFFFFFL);
    }

    public static final float getX(long value) {
        return Float.intBitsToFloat((int)(value >> 32 & 0XFFFFFFFFL));
    }

    public static final float getY(long value) {
        return Float.intBitsToFloat((int)(value & 0XFFFFFFFFL));
    }

    /**
     * Euclidean length from the origin: (3, 4) gives 5. The squares are summed in float before
     * Math.sqrt, so very large components can overflow to infinity first.
     */
    public static final float getDistance(long value) {
        float x = Float.intBitsToFloat((int)(value >> 32 & 0XFFFFFFFFL));
        float y = Float.intBitsToFloat((int)(value & 0XFFFFFFFFL));
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * The same sum without the square root, for cheaper comparisons: (3, 4) gives 25.
     */
    public static final float getDistanceSquared(long value) {
        float x = Float.intBitsToFloat((int)(value >> 32 & 0XFFFFFFFFL));
        float y = Float.intBitsToFloat((int)(value & 0XFFFFFFFFL));
        return (x * x) + (y * y);
    }

    /**
     * Bit 1 of mask replaces the passed x with the current x, and bit 2 does the same for y. The
     * last argument is ignored. With value (3, 4), x = 7 and mask 2, the result is (7, 4).
     */
    public static long copy$default(long value, float x, float y, int mask, Object unused) {
        if ((mask & 1) != 0) {
            x = Float.intBitsToFloat((int)(value >> 32 & 0XFFFFFFFFL));
        }

        if ((mask & 2) != 0) {
            y = Float.intBitsToFloat((int)(value & 0XFFFFFFFFL));
        }

        return copy(value, x, y);
    }

    /**
     * value is never read; the result depends only on x and y.
     */
    public static final long copy(long value, float x, float y) {
        return packValue((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0XFFFFFFFFL);
    }

    public final long unbox() {
        return this.packedValue;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final long getInfinite() {
            return Offset.getInfinite();
        }

        public final long getUnspecified() {
            return Offset.getUnspecified();
        }

        public final long getZero() {
            return Offset.getZero();
        }

        public Companion() {
        }
    }
}

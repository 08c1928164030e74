/*
 * Wraps a plain int as an axis value and defines three constants, 0, 1 and 2, which can be read
 * statically or through Companion. equals, hashCode and toString each forward to a static helper
 * that takes the raw int, so callers holding only the int get the same results without creating an
 * instance. The constructor and of() accept any int, not just the three constants.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class PrimaryDirectionalMotionAxis {
    public static final Companion Companion = new Companion(null);

    /**
     * Going through identity() makes these fields ordinary static finals rather than compile-time
     * constants, so other classes read them at run time instead of copying the literal.
     */
    public static final int X = identity(0);

    public static int identity(int v) {
        return v;
    }

    public static final int y = identity(1);

    public static final int Z = identity(2);

    public final int value;

    /**
     * No range check is made; of(7) builds an instance just as of(1) does.
     */
    public PrimaryDirectionalMotionAxis(int value) {
        this.value = value;
    }

    public static final int getX() {
        return X;
    }

    public static final int getY() {
        return y;
    }

    public static final int getZ() {
        return Z;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    /**
     * Forwards each getter to the static one so Companion.getY() and getY() return the same 1.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final int getX() {
            return PrimaryDirectionalMotionAxis.getX();
        }

        public final int getY() {
            return PrimaryDirectionalMotionAxis.getY();
        }

        public final int getZ() {
            return PrimaryDirectionalMotionAxis.getZ();
        }
    }

    public static final PrimaryDirectionalMotionAxis of(final int value) {
        return new PrimaryDirectionalMotionAxis(value);
    }

    /**
     * Returns false for null and for other types; otherwise only the wrapped int is compared, so
     * equalsImpl(2, of(2)) is true.
     */
    public static boolean equalsImpl(final int value, final Object other) {
        if (!(other instanceof PrimaryDirectionalMotionAxis)) return false;
        else return value == ((PrimaryDirectionalMotionAxis) other).getValue();
    }

    /**
     * Compares two raw values directly, with no instance involved.
     */
    public static final boolean equalsValue(final int value, final int other) {
        return value == other;
    }

    public static int hashCodeImpl(final int value) {
        // Integer.hashCode returns the value itself, so the hash of the axis with value 2 is 2.
        return (Integer.hashCode(value));
    }

    public static String toStringImpl(final int value) {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + value + ")";
    }
}

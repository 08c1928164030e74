/*
 * Wraps an int scope with four named values: None 0, Weight 1, Style 2 and All 0xFFFF. Static
 * helpers on raw ints do the equality, hashing and naming, and the instance methods and the
 * Companion getters only forward to them. describe maps the four values to their names and any
 * other int, e.g. 3, to "Invalid". Equality depends on the value alone, so two wrappers of 2 are
 * equal and share a hash.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class FontVariationScope {
    public static final FontVariationScope wrap(int value) {
        return new FontVariationScope(value);
    }

    public static int raw(int value) {
        return value;
    }

    public static final int getNone() {
        return NONE;
    }

    public static final int getWeight() {
        return WEIGHT;
    }

    public static final int getStyle() {
        return STYLE;
    }

    public static final int getAll() {
        return ALL;
    }



    public final int value;

    public FontVariationScope(int value) {
        this.value = value;
    }

    /**
     * Forwards each getter to the matching static accessor, so both routes return the same
     * constants.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getNone() {
            return FontVariationScope.getNone();
        }

        public final int getWeight() {
            return FontVariationScope.getWeight();
        }

        public final int getStyle() {
            return FontVariationScope.getStyle();
        }

        public final int getAll() {
            return FontVariationScope.getAll();
        }

        public Companion() {
        }
    }

    public static final Companion COMPANION = new Companion(null);

    /**
     * raw returns its argument unchanged, so each constant is exactly the literal shown.
     */
    public static final int NONE = FontVariationScope.raw(0x0);
    public static final int WEIGHT = FontVariationScope.raw(0x1);
    public static final int STYLE = FontVariationScope.raw(0x2);
    public static final int ALL = FontVariationScope.raw(0xFFFF);

    public static boolean valueEquals(int lhs, Object other) {
        // Any object that is not a FontVariationScope, a boxed Integer included, is unequal, so a
        // wrapper never equals a bare int.
        if (!(other instanceof FontVariationScope)) {
            return false;
        }
        return lhs == ((FontVariationScope) other).getValue();
    }

    public static final boolean sameValue(int lhs, int rhs) {
        return lhs == rhs;
    }

    public static int hashValue(int value) {
        return java.lang.Integer.hashCode(value);
    }

    public static String describe(int value) {
        // Checks run in a fixed order against the four constants, and the first match wins.
        return sameValue(value, NONE)
                ? "None"
                : sameValue(value, WEIGHT)
                    ? "Weight"
                    : sameValue(value, STYLE)
                        ? "Style"
                        : sameValue(value, ALL)
                            ? "All"
                            : "Invalid";
    }

    @Override
    public boolean equals(Object other) {
        return valueEquals(value, other);
    }

    @Override
    public int hashCode() {
        return hashValue(value);
    }

    public final int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return describe(value);
    }
}

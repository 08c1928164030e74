/*
 * Wraps an int mode code in a value object and keeps a fixed table of seven known codes, built
 * once in the static initializer. The int constants hold the raw codes, and VALUES holds AeMode
 * wrappers made from them. Companion.fromValue searches that list to turn a code back into a
 * wrapper. Equality, hashing and text all go through static helpers that take the raw int, so two
 * wrappers with the same code are equal.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class AeMode {
    public static final AeMode.Companion Companion = new AeMode.Companion(null);
    public static final int OFF;
    public static final int ON;
    public static final int ON_ALWAYS_FLASH;
    public static final int ON_AUTO_FLASH;
    public static final int ON_AUTO_FLASH_REDEYE;
    public static final int EXTERNAL_FLASH;
    public static final int EXTERNAL_FLASH_ALT;
    public static final List VALUES;
    public final int value;

    static {
        AeMode[] modes = new AeMode[7];
        OFF = normalize(0);
        ON = normalize(1);
        ON_ALWAYS_FLASH = normalize(3);
        // ON_AUTO_FLASH is code 2 and ON_ALWAYS_FLASH is code 3, so they are assigned out of code
        // order here.
        ON_AUTO_FLASH = normalize(2);
        ON_AUTO_FLASH_REDEYE = normalize(4);
        EXTERNAL_FLASH = normalize(5);
        EXTERNAL_FLASH_ALT = normalize(6);
        // The list is filled in ascending code order 0 to 6, so index i holds the wrapper for code
        // i.
        modes[0] = of(OFF);
        modes[1] = of(ON);
        modes[2] = of(ON_AUTO_FLASH);
        modes[3] = of(ON_ALWAYS_FLASH);
        modes[4] = of(ON_AUTO_FLASH_REDEYE);
        modes[5] = of(EXTERNAL_FLASH);
        modes[6] = of(EXTERNAL_FLASH_ALT);
        VALUES = ListFactory.listOf(modes);
    }

    public AeMode(int value) {
        this.value = value;
    }

    public static final int off() {
        return OFF;
    }

    public static final int on() {
        return ON;
    }

    public static final List allValues() {
        return VALUES;
    }

    public static final AeMode of(int value) {
        return new AeMode(value);
    }

    /**
     * Returns the code unchanged, so any int, including one outside 0 to 6, is accepted.
     */
    public static int normalize(int value) {
        return value;
    }

    /**
     * Compares only the int code; null or any non-AeMode object gives false.
     */
    public static boolean equalsImpl(int value, Object other) {
        if (!(other instanceof AeMode)) {
            return false;
        }
        return value == ((AeMode) other).getValue();
    }

    public static final boolean valuesEqual(int first, int second) {
        return first == second;
    }

    public static int hashCodeImpl(int value) {
        return Integer.hashCode(value);
    }

    /**
     * Only code 0 (OFF) counts as disabled; every other code, even an unknown one such as 9,
     * returns true.
     */
    public static final boolean isEnabled(int value) {
        return value != 0;
    }

    public static String toStringImpl(int value) {
        return "AeMode(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the seven known modes linearly and returns the first whose code matches, or null
         * for an unknown code; for example, fromValue(9) is null.
         */
        public final AeMode fromValue(int value) {
            Iterator iterator = this.getAllModes().iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (((AeMode) element).getValue() == value) {
                    return (AeMode) element;
                }
            }
            return null;
        }

        public final int getOffMode() {
            return AeMode.off();
        }

        public final int getOnMode() {
            return AeMode.on();
        }

        public final List getAllModes() {
            return AeMode.allValues();
        }

        public Companion() {
        }
    }
}

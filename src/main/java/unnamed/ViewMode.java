/*
 * Defines six int mode constants whose values are simply 1 to 6, because ofCode returns its
 * argument unchanged. Static getters expose them, and the Modes object offers the same getters by
 * forwarding to the static ones. sameMode compares two codes with ==.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class ViewMode {
    public static final int modeOne = ofCode(1);
    public static final int modeTwo = ofCode(2);
    public static final int modeThree = ofCode(3);
    public static final int modeFour = ofCode(4);
    public static final int modeFive = ofCode(5);
    public static final int modeSix = ofCode(6);
    /**
     * This object is created after the six ints during static initialisation, and its getters read
     * them only when called.
     */
    public static final Modes modes = new Modes(null);

    public static final int getModeOne() {
        return modeOne;
    }

    public static final int getModeTwo() {
        return modeTwo;
    }

    public static final int getModeSix() {
        return modeSix;
    }

    public static final int getModeThree() {
        return modeThree;
    }

    public static final int getModeFour() {
        return modeFour;
    }

    public static final int getModeFive() {
        return modeFive;
    }

    public static int ofCode(int value) {
        return value;
    }

    /**
     * This is plain value equality with no range check: sameMode(7, 7) is true even though 7 is
     * none of the six constants.
     */
    public static final boolean sameMode(int a, int b) {
        return a == b;
    }

    public static final class Modes {
        public Modes(DefaultConstructorMarker marker) {
            this();
        }

        public final int getModeOne() {
            return ViewMode.getModeOne();
        }

        public final int getModeTwo() {
            return ViewMode.getModeTwo();
        }

        public final int getModeSix() {
            return ViewMode.getModeSix();
        }

        public final int getModeThree() {
            return ViewMode.getModeThree();
        }

        public final int getModeFour() {
            return ViewMode.getModeFour();
        }

        public final int getModeFive() {
            return ViewMode.getModeFive();
        }

        public Modes() {
        }
    }
}

/*
 * requirePositiveStep calls sy7.a with its message and the step when the condition is false;
 * createRange returns a ux1 built from both bounds.
 */
package unnamed;

public abstract class Ranges {
    public static final void requirePositiveStep(boolean condition, Number step) {
        if (!condition) {
            sy7.a("Step must be positive, was: ", step, 46);
        }
    }

    public static final vx1 createRange(float from, float to) {
        return new ux1(from, to);
    }
}

/*
 * Singleton whose toPixels passes a float through rb0.a().a and returns the result.
 */
package unnamed;

public final class DisplayScale {
    public static final DisplayScale instance = new DisplayScale();

    public DisplayScale() {
    }

    public final float toPixels(float dps) {
        return rb0.a().a(dps);
    }
}

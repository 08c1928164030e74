/*
 * Interpolates between the weights of two TextStyleHolder values by fraction f and clamps the
 * result to 1..1000 before wrapping it in a new TextStyleHolder.
 */
package unnamed;

public abstract class ColorInterpolation {
    public static final TextStyleHolder lerp(TextStyleHolder textStyleHolder, TextStyleHolder textStyleHolder2, float f) {
        return new TextStyleHolder(RangeMath.clamp(MathHelper.lerp(textStyleHolder.getWeight(), textStyleHolder2.getWeight(), f), 1, 1000));
    }
}

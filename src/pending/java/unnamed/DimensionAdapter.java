/*
 * Single static wrapper that turns a float into a DimensionSpec.
 */
package unnamed;

public abstract class DimensionAdapter {

    public static final DimensionSpec toSpec(float f) {
        return DimensionSpecs.of(f);
    }
}

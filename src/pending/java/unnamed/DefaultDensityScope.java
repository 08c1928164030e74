/*
 * Singleton DensityScope that returns fixed values: a zero size, left-to-right layout direction
 * and a density built from 1.0f and 1.0f. The values are created once in static fields and shared
 * by every caller.
 */
package unnamed;

public final class DefaultDensityScope implements DensityScope {
    public static final DefaultDensityScope INSTANCE = new DefaultDensityScope();
    /**
     * The size stays a packed long, and getSize returns it unchanged.
     */
    public static final long size = Size.Companion.zero();
    public static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public static final Density density = DensityKt.density(1.0f, 1.0f);

    @Override // unnamed.DensityScope
    public long getSize() {
        return size;
    }

    @Override // unnamed.DensityScope
    public Density getDensity() {
        return density;
    }

    @Override // unnamed.DensityScope
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}

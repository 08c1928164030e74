/*
 * Memoizes a measure function, returning the previous MeasureOutcome when constraints and density
 * both equal those of the last call.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
public final class CachedMeasurer implements ConstraintsMeasurer {

    public MeasureOutcome cachedResult;

    /**
     * The initial value alone never produces a hit, because the check also needs a non-null
     * cachedResult.
     */
    public long constraints;

    public float density;

    public final Function2 measureBlock;

    public CachedMeasurer(Function2 measureBlock) {
        super();
        this.measureBlock = measureBlock;
        this.constraints = ConstraintsFactory.create(0, 0, 0, 0, 15, null);
    }

    @Override
    public MeasureOutcome measure(yu3 density, long constraints) {
        // reuse the last result while constraints and density are unchanged
        if (this.cachedResult != null && ConstraintsValue.isEqual(this.constraints, constraints) && this.density == density.getDensity()) {
            MeasureOutcome result = this.cachedResult;
            return result;
        }
        // Inputs are stored before measureBlock runs, so the next call compares against them;
        // density must match exactly as a float.
        this.constraints = constraints;
        this.density = density.getDensity();
        this.cachedResult = (MeasureOutcome) this.measureBlock.invoke(density, ConstraintsValue.box(constraints));
        return this.cachedResult;
    }
}

/*
 * Pairs an int count with a float ratio as an immutable value whose equality and hash cover both
 * fields.
 */
package unnamed;

public final class IntFloatPair {
    public final float ratio;
    public final int count;

    public IntFloatPair(int count, float ratio) {
        this.count = count;
        this.ratio = ratio;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || IntFloatPair.class != object.getClass()) {
            return false;
        }
        IntFloatPair pair = (IntFloatPair)object;
        if (this.count != pair.count) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // floatToIntBits in hashCode.
        return Float.compare(pair.ratio, this.ratio) == 0;
    }

    public int hashCode() {
        return (527 + this.count) * 31 + Float.floatToIntBits(this.ratio);
    }
}

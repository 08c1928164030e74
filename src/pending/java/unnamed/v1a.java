/*
 * Holds three plain longs, two longs compared through PackedValue, optional gradient stops and a
 * shape. equals and hashCode are defined over all seven fields: the plain longs by value,
 * borderWidth and shadowElevation through PackedValue, and the stops by array content.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class v1a {
    public final long borderWidth;
    /**
     * Kept as the array passed in; changing its contents later changes the results of equals and
     * hashCode.
     */
    public final float[] gradientStops;
    public final eu3 shape;
    public final long containerColor;
    public final long contentColor;
    public final long disabledColor;
    public final long shadowElevation;

    /**
     * Parameter order differs from field order: borderWidth and shadowElevation come before
     * disabledColor, so positional callers must follow this signature.
     */
    public v1a(long containerColor, long contentColor, long borderWidth, long shadowElevation, long disabledColor, float[] gradientStops, eu3 shape) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderWidth = borderWidth;
        this.shadowElevation = shadowElevation;
        this.disabledColor = disabledColor;
        this.gradientStops = gradientStops;
        this.shape = shape;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || v1a.class != other.getClass()) return false;
        v1a that = (v1a) other;
        if (this.containerColor != that.containerColor) return false;
        if (this.contentColor != that.contentColor) return false;
        if (this.disabledColor != that.disabledColor) return false;
        if (!PackedValue.same(this.borderWidth, that.borderWidth)) return false;
        if (!PackedValue.same(this.shadowElevation, that.shadowElevation)) return false;
        // Null stops equal only null stops; otherwise both arrays must match element by element
        // through FloatArrays.contentEquals.
        if (this.gradientStops != null ? that.gradientStops == null || !FloatArrays.contentEquals(this.gradientStops, that.gradientStops) : that.gradientStops != null) return false;
        if (!ObjectUtils.safeEquals(this.shape, that.shape)) return false;
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = Long.hashCode(this.containerColor);
        // Null stops contribute 0; the other fields are folded with multiplier 31 in the order
        // that equals checks them.
        return (((((((((((result * 31) + Long.hashCode(this.contentColor)) * 31) + Long.hashCode(this.disabledColor)) * 31) + PackedValue.hash(this.borderWidth)) * 31) + PackedValue.hash(this.shadowElevation)) * 31) + (this.gradientStops != null ? FloatArrays.contentHashCode(this.gradientStops) : 0)) * 31) + this.shape.hashCode();
    }

    /**
     * The marker argument is ignored; the values go straight to the main constructor.
     */
    public v1a(long containerColor, long contentColor, long borderWidth, long shadowElevation, long disabledColor, float[] gradientStops, eu3 shape, DefaultConstructorMarker marker) {
        this(containerColor, contentColor, borderWidth, shadowElevation, disabledColor, gradientStops, shape);
    }
}

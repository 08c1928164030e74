/*
 * Value object holding a current zoom ratio, its minimum and maximum, an active intrinsic ratio
 * and an optional linear zoom, exposed through the ZoomRange getters. The copy helpers build new
 * instances rather than altering fields. equals and hashCode both cover all five fields.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class ZoomValue implements ZoomRange {
    public final float zoomRatio;
    public final float minZoomRatio;
    public final float maxZoomRatio;
    public final float activeIntrinsicZoomRatio;
    /**
     * May be null; the four-argument constructor leaves it null.
     */
    public final Float linearZoom;

    public ZoomValue(float f, float f2, float f3, float f4, Float f5) {
        this.zoomRatio = f;
        this.minZoomRatio = f2;
        this.maxZoomRatio = f3;
        this.activeIntrinsicZoomRatio = f4;
        this.linearZoom = f5;
    }

    /**
     * Defaults-mask constructor: when bit 8 of i2 is set, activeIntrinsicZoomRatio becomes 1.0f
     * whatever f4 holds, and linearZoom ends up null.
     */
    public ZoomValue(float f, float f2, float f3, float f4, int i2, DefaultConstructorMarker marker) {
        this(f, f2, f3, (i2 & 8) != 0 ? 1.0f : f4);
    }

    public ZoomValue(float f, float f2, float f3, float f4) {
        this(f, f2, f3, f4, null);
    }

    @Override
    public float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override
    public float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override
    public float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override
    public float getActiveIntrinsicZoomRatio() {
        return this.activeIntrinsicZoomRatio;
    }

    /**
     * Each set bit of i2 (1, 2, 4, 8, 16, in field order) keeps the existing field instead of the
     * argument; for example, i2 = 30 keeps everything except zoomRatio, which is taken from f.
     */
    public static ZoomValue copy$default(ZoomValue zoomValue, float f, float f2, float f3, float f4, Float f5, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            f = zoomValue.zoomRatio;
        }
        if ((i2 & 2) != 0) {
            f2 = zoomValue.minZoomRatio;
        }
        float f6 = f2;
        if ((i2 & 4) != 0) {
            f3 = zoomValue.maxZoomRatio;
        }
        float f7 = f3;
        if ((i2 & 8) != 0) {
            f4 = zoomValue.activeIntrinsicZoomRatio;
        }
        float f8 = f4;
        if ((i2 & 16) != 0) {
            f5 = zoomValue.linearZoom;
        }
        return zoomValue.copy(f, f6, f7, f8, f5);
    }

    public final ZoomValue copy(float f, float f2, float f3, float f4, Float f5) {
        return new ZoomValue(f, f2, f3, f4, f5);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoomValue)) {
            return false;
        }
        ZoomValue zoomValue = (ZoomValue) obj;
        // Float.compare counts NaN as equal to itself and tells 0.0f apart from -0.0f, unlike ==.
        if (Float.compare(this.zoomRatio, zoomValue.zoomRatio) != 0) {
            return false;
        }
        if (Float.compare(this.minZoomRatio, zoomValue.minZoomRatio) != 0) {
            return false;
        }
        if (Float.compare(this.maxZoomRatio, zoomValue.maxZoomRatio) != 0) {
            return false;
        }
        if (Float.compare(this.activeIntrinsicZoomRatio, zoomValue.activeIntrinsicZoomRatio) != 0) {
            return false;
        }
        // linearZoom, the only nullable field, is compared last through ValueChecks.equal.
        return ValueChecks.equal(this.linearZoom, zoomValue.linearZoom);
    }

    public int hashCode() {
        // A 31-multiplier chain over the four floats; the nullable linearZoom then adds 0 when it
        // is null.
        int iHashCode = ((((((Float.hashCode(this.zoomRatio) * 31) + Float.hashCode(this.minZoomRatio)) * 31) + Float.hashCode(this.maxZoomRatio)) * 31) + Float.hashCode(this.activeIntrinsicZoomRatio)) * 31;
        Float f = this.linearZoom;
        return iHashCode + (f == null ? 0 : f.hashCode());
    }

    public String toString() {
        return "ZoomValue(zoomRatio=" + this.zoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", activeIntrinsicZoomRatio=" + this.activeIntrinsicZoomRatio + ", linearZoom=" + this.linearZoom + ")";
    }
}

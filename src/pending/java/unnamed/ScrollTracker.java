/*
 * Tracks an accumulated drag offset as two floats packed into one long, x in the high 32 bits and
 * y in the low 32 bits, and decides when it passes a threshold. applyDelta combines a delta with
 * the stored offset and, once the component along orientation reaches the threshold, returns
 * computeOffset's result. With no orientation, the value from dn8.k is checked instead.
 * isBeyondAngle checks whether a drag's direction fits the orientation.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class ScrollTracker {
    /**
     * A null orientation makes applyDelta and computeOffset use dn8 on the whole offset instead of
     * picking one half of the long.
     */
    public DragAxis orientation;
    public long packedOffset;

    public final long computeOffset(float threshold) {
        long offset;

        if (this.orientation == null) {
            offset = dn8.r(dn8.h(this.packedOffset, dn8.k(this.packedOffset)), threshold);
            return dn8.p(this.packedOffset, offset);
        } else {
            // Moves the main component toward zero by threshold: 12 with threshold 8 gives 4 and
            // -12 gives -4, while the other component is kept.
            float primaryComponent = this.getMainComponent(this.packedOffset) - Math.signum(this.getMainComponent(this.packedOffset)) * threshold;
            float secondaryComponent = this.getComponent(this.packedOffset);
            int targetOrientation = this.orientation == DragAxis.Horizontal ? 1 : 0;

            long confirmedOffset;
            if (targetOrientation != 0) {
                // The main component goes back into the half it came from, high (x) for Horizontal
                // and low (y) otherwise; masking with 4294967295L stops the low float's sign
                // extension from overwriting the high half.
                confirmedOffset = (long)Float.floatToRawIntBits(primaryComponent) << 32 | (long)Float.floatToRawIntBits(secondaryComponent) & 4294967295L;
            } else {
                confirmedOffset = (long)Float.floatToRawIntBits(secondaryComponent) << 32 | (long)Float.floatToRawIntBits(primaryComponent) & 4294967295L;
            }

            confirmedOffset = dn8.e(confirmedOffset);
            return confirmedOffset;
        }
    }

    public final float getComponent(long packedOffset) {
        boolean resolveVertically;
        // Horizontal picks the low half (y) and any other value, null included, the high half (x),
        // so this returns the component across the drag axis.
        if (orientation == DragAxis.Horizontal) {
            resolveVertically = true;
        } else {
            resolveVertically = false;
        }

        long rawBits;
        if (resolveVertically) {
            rawBits = packedOffset & 0xFFFFFFFFL;
        } else {
            rawBits = packedOffset >> 32;
        }

        float finalFloatValue = Float.intBitsToFloat((int)rawBits);
        return finalFloatValue;
    }

    public static long applyDelta$default(ScrollTracker tracker, long delta, float scaleFactor, boolean applyScale, int mask, Object marker) {
        // Bit 4 marks applyScale as omitted and defaults it to true.
        return tracker.applyDelta(delta, scaleFactor, (mask & 4) != 0 ? true : applyScale);
    }

    /**
     * With applyScale true the combined value is stored; with false the stored offset stays
     * unchanged, and since computeOffset reads the stored offset, its result then leaves out
     * delta. Below the threshold the result is dn8.b.b().
     */
    public final long applyDelta(long delta, float scaleFactor, boolean applyScale) {
        long combined;
        float magnitude;
        if (applyScale) {
            combined = dn8.q(packedOffset, delta);
            packedOffset = combined;
        } else {
            combined = dn8.q(packedOffset, delta);
        }

        if (orientation == null) {
            magnitude = dn8.k(combined);
        } else {
            magnitude = Math.abs(this.getMainComponent(combined));
        }

        long computedResult;
        if (magnitude >= scaleFactor) {
            computedResult = this.computeOffset(scaleFactor);
        } else {
            computedResult = dn8.b.b();
        }

        return computedResult;
    }

    public static void setPacked$default(ScrollTracker tracker, long packedValue, int mask, Object marker) {
        if ((mask & 1) != 0) {
            // Bit 1 means no value was given, and the offset is reset to dn8.b.c().
            packedValue = dn8.b.c();
        }

        tracker.setPacked(packedValue);
    }

    public final boolean isBeyondAngle(long delta) {
        long combined = dn8.q(this.packedOffset, delta);

        // The high half of the combined offset is x and the low half is y.
        float magnitudeX = Math.abs(Float.intBitsToFloat((int) (combined >> 32)));
        float magnitudeY = Math.abs(Float.intBitsToFloat((int) (combined & 0xFFFFFFFFL)));

        // angle to the horizontal axis in degrees
        double splitFactor = (float) Math.atan2(magnitudeY, magnitudeX) * 180.0F / Math.PI;

        // Example: x 10, y 2 gives about 11.3 degrees, true for Horizontal; x 10, y 10 gives 45,
        // true only for Vertical. Exactly 30 degrees gives false for both, and no orientation
        // always gives false.
        if (orientation == null) return false;

        switch (orientation) {
            case Horizontal:
                return splitFactor < 30.0;
            case Vertical:
                return splitFactor > 30.0;
            default:
                return false;
        }
    }

    public ScrollTracker(DragAxis orientation, long packedOffset) {
        this.orientation = orientation;
        this.packedOffset = packedOffset;
    }

    public ScrollTracker(DragAxis orientation, long packedOffset, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults orientation to null and bit 2 the offset to dn8.b.c().
        this((mask & 1) != 0 ? null : orientation, (mask & 2) != 0 ? dn8.b.c() : packedOffset, null);
    }

    public ScrollTracker(DragAxis orientation, long packedOffset, DefaultConstructorMarker marker) {
        this(orientation, packedOffset);
    }

    public final float getMainComponent(long packedOffset) {
        int resolvedMode;
        // Horizontal reads the high half (x); every other value, null included, reads the low half
        // (y).
        if (orientation == DragAxis.Horizontal) {
            resolvedMode = 1;
        } else {
            resolvedMode = 0;
        }
        float intComponent;

        if (resolvedMode != 0) {
            intComponent = Float.intBitsToFloat((int)(packedOffset >> 32));
        } else {
            intComponent = Float.intBitsToFloat((int)(packedOffset & 0xFFFFFFFFL));
        }

        float floatResult = intComponent;
        return floatResult;
    }

    public final void setPacked(long newPackedValue) {
        packedOffset = newPackedValue;
    }

    public final void setOrientation(DragAxis or) {
        this.orientation = or;
    }
}

/*
 * Turns a list of pointer positions into a scroll offset. The positions are added into one packed
 * offset, and each axis is then multiplied by a negated scroll factor for that axis before being
 * packed again. Above API 26 the factors come from ViewConfiguration, and on older versions they
 * are 64 dp converted to pixels.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

import java.util.List;

public final class ScrollVelocityBehavior implements NestedFlingConsumer {
    public final ViewConfiguration viewConfiguration;

    public ScrollVelocityBehavior(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    @Override
    public long consumeVelocity(PixelDensity density, MotionEventState velocity, long lastEvent) {
        // The factors are negated, so each axis flips sign: a summed position of (2, -1) with a
        // factor of 10 gives (-20, 10).
        float horizontalScrollFactor = -getHorizontalScrollFactor(density);
        float verticalScrollFactor = -getVerticalScrollFactor(density);

        List pointers = velocity.getPointers();
        // With an empty pointer list the sum stays zero, so both axes of the result are zero.
        long accumulatedOffset = PackedOffset.Companion.getZero();
        long sum = accumulatedOffset;
        int i = 0;

        for (int size = pointers.size(); i < size; size = size)
            {
                PointerInfo pointerInputChange = (PointerInfo) pointers.get(i);
                long position = pointerInputChange.getPosition();
                sum = PackedOffset.plus(sum, position);
                i++;
            }

        // Packed offsets keep x as float bits in the upper 32 bits and y in the lower 32. They are
        // reinterpreted with intBitsToFloat, not cast numerically.
        int velocityXInt = (int) (sum >> 32);
        int velocityYInt = (int) (sum & 4294967295L);
        float velocityX = Float.intBitsToFloat(velocityXInt) * horizontalScrollFactor;
        float velocityY = Float.intBitsToFloat(velocityYInt) * verticalScrollFactor;
        int x = Float.floatToRawIntBits(velocityX);
        int y = Float.floatToRawIntBits(velocityY);

        // y is masked to its low 32 bits so that sign extension of a negative y cannot overwrite
        // the x bits above it.
        return PackedOffset.packValue((((long) x) << 32) | (y & 4294967295L));
    }

    public final float getVerticalScrollFactor(PixelDensity density) {
        // Above API 26 the factors come from ViewConfiguration; older versions fall back to 64 dp
        // in pixels for both axes.
        if (Build.VERSION.SDK_INT > 26) {
            return ScrollFactors.INSTANCE.verticalScrollFactor(this.viewConfiguration);
        }
        return density.toPx(DpUnits.dp(64.0f));
    }

    public final float getHorizontalScrollFactor(PixelDensity density) {
        if (Build.VERSION.SDK_INT > 26) {
            return ScrollFactors.INSTANCE.horizontalScrollFactor(this.viewConfiguration);
        }
        return density.toPx(DpUnits.dp(64.0f));
    }
}

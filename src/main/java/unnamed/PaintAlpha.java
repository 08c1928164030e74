/*
 * Converts a fractional alpha to a 0–255 paint alpha, clamping it and skipping NaN; 0.5 becomes
 * 128.
 */
package unnamed;

import android.text.TextPaint;

public abstract class PaintAlpha {

    public static final void setPaintAlpha(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {

            if (alpha < 0.0F)
                alpha = 0.0F;

            int paintAlpha = Math.round(255f * Math.min(alpha, 1.0F));
            paint.setAlpha(paintAlpha);
        }
    }

}

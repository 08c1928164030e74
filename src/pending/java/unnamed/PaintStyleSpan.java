/*
 * Applies a fill or stroke style to the text paint whenever the span is drawn, so spanned text can
 * be drawn outlined. Only Fill and StrokeStyle are handled; any other style reaches
 * Unreachable.fail.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.internal.Intrinsics;
public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final PaintStyle style;

    public PaintStyleSpan(PaintStyle paintStyle) {
        this.style = paintStyle;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // A null paint is ignored instead of failing.
        if (paint != null) {
            PaintStyle style = this.style;
            if (Intrinsics.areEqual(style, Fill.INSTANCE)) {
                // Fill only switches the paint style; stroke settings already on the paint stay as
                // they are.
                paint.setStyle(Paint.Style.FILL);
                return;
            }
            if (style instanceof StrokeStyle) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(((StrokeStyle) this.style).getWidth());
                paint.setStrokeMiter(((StrokeStyle) this.style).getMiter());
                // Join and cap are converted to Android paint enums through PaintMappers.
                paint.setStrokeJoin(PaintMappers.toStrokeJoin(((StrokeStyle) this.style).getJoin()));
                paint.setStrokeCap(PaintMappers.toStrokeCap(((StrokeStyle) this.style).getCap()));
                PathEffectSpec pathEffect = ((StrokeStyle) this.style).getPathEffect();
                // A missing path effect clears any effect already on the paint instead of keeping
                // it.
                paint.setPathEffect(pathEffect != null ? PathEffectFactory.toPathEffect(pathEffect) : null);
                return;
            }
            Unreachable.fail();
        }
    }
}

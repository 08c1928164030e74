/*
 * Applies one font-feature settings string to the TextPaint both when text is measured and when it
 * is drawn, so measurement and rendering use the same features.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontFeatureSpan extends MetricAffectingSpan {
   public final String fontFeatures;

   public FontFeatureSpan(String fontFeatures) {
      this.fontFeatures = fontFeatures;
   }

   @Override
   public void updateDrawState(TextPaint tp) {
      tp.setFontFeatureSettings(this.fontFeatures);
   }

   @Override
   public void updateMeasureState(TextPaint tp) {
      tp.setFontFeatureSettings(this.fontFeatures);
   }
}

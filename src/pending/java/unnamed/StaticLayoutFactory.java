/*
 * Builds Android StaticLayout objects from TextLayoutParams and reports ellipsizing, gating each
 * setter by the running API level.
 */
package unnamed;

import android.os.Build;
import android.text.StaticLayout;

public final class StaticLayoutFactory implements LayoutFactory {

    @Override
    public boolean isEllipsized(StaticLayout layout, boolean wasEllipsized) {
        // From API 33 the layout itself reports whether it was ellipsized; on 28 to 32 the
        // caller's flag is returned, and below 28 the result is always false.
        if (Build.VERSION.SDK_INT >= 33) {
            return LayoutApi33.isEllipsized(layout);
        }

        if (Build.VERSION.SDK_INT >= 28) {
            return wasEllipsized;
        }

        return false;
    }

    @Override
    public StaticLayout buildLayout(TextLayoutParams params) {


        // Every builder setting comes from params, and all of them must be applied before build(),
        // which creates the layout from the builder's state.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(
                params.getText(),
                params.getStart(),
                params.getEnd(),
                params.getPaint(),
                params.getWidth()
        );
        builder.setTextDirection(params.getTextDirection());
        builder.setAlignment(params.getAlignment());
        builder.setMaxLines(params.getMaxLines());
        builder.setEllipsize(params.getEllipsize());
        builder.setEllipsizedWidth(params.getEllipsizedWidth());
        builder.setLineSpacing(params.getLineSpacingExtra(), params.getLineSpacingMultiplier());
        builder.setIncludePad(params.getIncludePadding());
        builder.setBreakStrategy(params.getBreakStrategy());
        builder.setHyphenationFrequency(params.getHyphenationFrequency());
        builder.setIndents(params.getLeftIndents(), params.getRightIndents());
        JustificationHelper.setJustificationMode(builder, params.getJustificationMode());
        // setUseLineSpacingFromFallbacks exists only from API 28 and line-break configuration only
        // from API 33, so these calls sit behind version checks; LayoutApi35.configure runs only
        // on 35 and up.
        if (Build.VERSION.SDK_INT >= 28) {
            LayoutApi28.setUseLineSpacingFromFallbacks(builder, params.getUseFallbackLineSpacing());
        }

        if (Build.VERSION.SDK_INT >= 33) {
            LayoutApi33.setLineBreakConfig(builder, params.getLineBreakStyle(), params.getLineBreakWordStyle());
        }

        if (Build.VERSION.SDK_INT >= 35) {
            LayoutApi35.configure(builder);
        }

        StaticLayout layout = builder.build();

        return layout;
    }
}

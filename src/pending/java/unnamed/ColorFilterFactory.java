/*
 * Builds a platform BlendModeColorFilter after BlendModeFilterSupport.verify, converting the
 * packed color to ARGB and the blend-mode code to platform form.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

public final class ColorFilterFactory {

    public static final ColorFilterFactory INSTANCE = new ColorFilterFactory();

    public final BlendModeColorFilter createFilter(long color, int blendMode) {
        BlendModeFilterSupport.verify();
        BlendModeColorFilter filter = BlendModeFilters.create(ColorUtils.toArgb(color), BlendModeMapper.toPlatform(blendMode));
        return filter;
    }
}

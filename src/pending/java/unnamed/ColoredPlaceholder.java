/*
 * Reuses one ColorDrawable and resets it only when the color actually changes. A color passed to
 * the constructor or to setColorFixed pins the color, and later onColorChanged calls are then
 * ignored.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Placeholder whose background is a solid color.
 */
public class ColoredPlaceholder extends PlaceholderBase {

    public final ColorDrawable drawable;
    public int curColor;
    public boolean colorFixed;

    public ColoredPlaceholder(int size) {
        super(size);
        this.drawable = new ColorDrawable();
        this.curColor = Color.TRANSPARENT;
    }

    public ColoredPlaceholder(int size, int color) {
        this(size);
        setColorFixed(color);
    }

    @Override
    public boolean hasBackground() {
        return true;
    }

    @Override
    public void onColorChanged(int color) {
        // Once the color is fixed, theme or parent color updates no longer apply.
        if (!colorFixed) {
            applyColor(color);
        }
    }

    public void setColorFixed(int color) {
        this.colorFixed = true;
        applyColor(color);
    }

    public final void applyColor(int color) {
        // curColor starts as TRANSPARENT, so applying TRANSPARENT first sets no drawable until a
        // different color arrives.
        if (this.curColor != color) {
            this.curColor = color;
            drawable.setColor(color);
            setDrawable(drawable);
        }
    }
}

/*
 * Defines two shared static state handlers made with CompositionLocalFactory.create: one whose
 * default is a solid brush in the ColorDefaults color, and one that uses DefaultColorSupplier. It
 * also offers a helper that replaces a brush only when its color changes.
 */
package unnamed;
import androidx.compose.ui.graphics.Brush;

public abstract class BrushSaversKt {
    public static final BaseStateHandler brushSaver = CompositionLocalFactory.create(null, BrushSaversKt::createDefaultBrush, 1, null);
    public static final BaseStateHandler defaultColorSaver = CompositionLocalFactory.create(null, DefaultColorSupplier.INSTANCE, 1, null);

    public static Brush createDefaultBrush() {
        return new SolidPaintBrush(ColorDefaults.getDefault(), null);
    }

    // Keeps the given brush unless the color changed.
    public static final Brush updateBrushColor(Brush brush, long newColor, long previousColor) {
        // Returning the same instance when the colors match lets callers detect "no change" by
        // identity.
        return !IdGenerator.isSameColor(newColor, previousColor) ? new SolidPaintBrush(newColor, null) : brush;
    }

    public static final BaseStateHandler getBrushSaver() {
        return brushSaver;
    }

    public static final BaseStateHandler getDefaultColorSaver() {
        return defaultColorSaver;
    }
}

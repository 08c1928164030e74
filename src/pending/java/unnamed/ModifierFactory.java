/*
 * Appends a PainterElement, built from the painter and its drawing options, to a Modifier2 chain
 * through then.
 */
package unnamed;

public abstract class ModifierFactory {
    public static final Modifier2 applyModifier(Modifier2 modifier2, Painter painter, boolean z, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter) {
        return modifier2.then(new PainterElement(painter, z, alignment, contentScale, f, colorFilter));
    }

    /**
     * Mask bits 2, 4, 8, 16 and 32 mark z, alignment, contentScale, f and colorFilter as omitted,
     * which then default to true, center, fit, 1.0f and null. Bit 1 is never checked, so painter
     * is always used as passed. Example: mask 6 defaults only z and alignment.
     */
    public static Modifier2 applyModifier$default(Modifier2 modifier2, Painter painter, boolean z, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, int i, Object obj) {
        if ((i & 2) != 0) {
            z = true;
        }
        if ((i & 4) != 0) {
            alignment = Alignment.INSTANCE.getCenter();
        }
        if ((i & 8) != 0) {
            contentScale = ContentScale.INSTANCE.getFit();
        }
        if ((i & 16) != 0) {
            f = 1.0f;
        }
        if ((i & 32) != 0) {
            colorFilter = null;
        }
        return applyModifier(modifier2, painter, z, alignment, contentScale, f, colorFilter);
    }
}

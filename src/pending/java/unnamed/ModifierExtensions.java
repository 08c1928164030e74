/*
 * Adds offset and padding elements to a Modifier2 chain through then, each paired with an
 * inspectable that records its arguments.
 */
package unnamed;


import kotlin.Unit;
public abstract class ModifierExtensions {
    public static final Modifier2 offset(final Modifier2 $this$offset, final float x, final float y) {
        // The same x and y go both to the layout element and to its OffsetInspectable.
        return $this$offset.then(new fn8(x, y, true, new OffsetInspectable(x, y), null));
    }

    public static Unit paddingValuesOf(final Transformer paddingValues, final ValueContext context) {
        throw null;
    }

    public static final Modifier2 padding(final Modifier2 $this$padding, final Transformer paddingValues) {
        return $this$padding.then(new on8(paddingValues, true, new PaddingInspectable(paddingValues)));
    }

    // Bits 0 and 1 of the mask replace x and y with a zero offset.
    public static Modifier2 offsetOrDefault(final Modifier2 modifier, float x, float y, final int mask, final Object marker) {
        // Example: mask 1 zeroes only x, mask 2 only y, and mask 3 both; the marker argument is
        // ignored.
        if ((mask & 1) != 0) {
            x = h44.j(0.0F);
        }

        if ((mask & 2) != 0) {
            y = h44.j(0.0F);
        }

        return offset(modifier, x, y);
    }

    public static Unit paddingOf(float horizontal, float vertical, ValueContext context) {
        throw null;
    }
}

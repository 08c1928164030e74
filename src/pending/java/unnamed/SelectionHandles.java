/*
 * Constants and helpers for text selection handles: a 25 dp width and height, the
 * "SelectionHandleInfo" semantics key, a one-pixel offset nudge and the direction logic that
 * decides which side a handle sits on.
 */
package unnamed;

public abstract class SelectionHandles {
    public static final float handleWidth = DpKt.dp(25.0F);
    public static final float handleHeight = DpKt.dp(25.0F);
    public static final SemanticsConfigurationKey selectionHandleInfo = new SemanticsConfigurationKey("SelectionHandleInfo", null, 2, null);

    // Moves the packed offset up by one pixel.
    public static final long adjustOffset(long offset) {
        // The packed offset holds x's float bits in the high 32 bits and y's in the low 32. y is
        // unpacked, reduced by 1 and repacked, and the 0xffffffff mask keeps y's sign bits out of
        // x. Example: (3.0, 10.0) becomes (3.0, 9.0).
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL)) - 1.0F;
        return Offset.constructorImpl((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static final float getHandleHeight() {
        return handleHeight;
    }

    public static final float getHandleWidth() {
        return handleWidth;
    }

    public static final SemanticsConfigurationKey getSelectionHandleInfo() {
        return selectionHandleInfo;
    }

    /**
     * z flips the layout direction: Ltr with z false, or Rtl with z true, counts as left-to-right.
     */
    public static final boolean isLeftToRight(LayoutDirection layoutDirection, boolean z) {
        return (layoutDirection == LayoutDirection.Ltr && !z) || (layoutDirection == LayoutDirection.Rtl && z);
    }

    /**
     * With z true this is the isLeftToRight result, and with z false its negation. Example: Ltr
     * with z2 false gives true for z true and false for z false.
     */
    public static final boolean isHandleOnLeft(boolean z, LayoutDirection layoutDirection, boolean z2) {
        return z ? isLeftToRight(layoutDirection, z2) : !isLeftToRight(layoutDirection, z2);
    }
}

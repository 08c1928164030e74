/*
 * A u39 subclass built from a packed width and height; K0 does nothing and c0 always returns
 * Integer.MIN_VALUE.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
public final class PackedIntSize extends u39 {
    public PackedIntSize(int width, int height) {
        super();
        // Width fills the high 32 bits and height the low 32 bits; the mask stops a negative
        // height from overwriting the width bits.
        final long size = (long) width << 32 | (long) height & 0xffffffffL;
        N0(db6.c(size));
    }

    @Override
    public void K0(long position, float zIndex, Function1 layerBlock) {
    }

    @Override
    public int c0(s7 alignmentLine) {
        return Integer.MIN_VALUE;
    }
}

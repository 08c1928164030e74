/*
 * Answers a wrapper's offset and alignment-line queries from its delegate layout. Offsets get the
 * delegate's position added, and alignment lines are read from the delegate's measure result.
 */
package unnamed;

import java.util.Map;

/**
 * Reads the position and alignment lines of a wrapper's delegate layout.
 */
public final class AlignmentLineOffset extends AlignmentLinesCalculator {

    public AlignmentLineOffset(AlignmentLineOwner alignmentLine) {
        super(alignmentLine, null);
    }

    @Override
    public long calculateOffset(LayoutWrapper wrapper, long offset) {
        DelegateLayout delegate = wrapper.getDelegate();
        long position = delegate.getPosition();
        float x = IntPosition.getX(position);
        float y = IntPosition.getY(position);
        // x goes into the upper 32 bits and y into the lower 32 bits, both as raw float bits. The
        // mask stops y's sign bit from spreading into x's half.
        return Offset.plus(Offset.packValue((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL), offset);
    }

    @Override
    public Map calculateAlignmentLines(LayoutWrapper wrapper) {
        DelegateLayout delegate = wrapper.getDelegate();
        return delegate.getMeasureResult().getAlignmentLines();
    }

    @Override
    public int measureAlignmentLine(LayoutWrapper wrapper, AlignmentLine line) {
        MeasuredLayout measured = wrapper.getDelegate();
        return measured.alignmentLinePosition(line);
    }
}

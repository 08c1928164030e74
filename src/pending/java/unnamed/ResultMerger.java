/*
 * A Shape whose outline combines two other shapes' outlines into one generic path. Each
 * createOutline call resets three reusable Path buffers and turns each source outline into a path.
 * It then moves the secondary path by the packed value unboxed from valueProvider's current
 * OffsetBox. Finally it combines the two paths with the operation from
 * PathOperationType.Companion.mergeOperation().
 */
package unnamed;

public final class ResultMerger implements Shape {
    /**
     * Read on every createOutline call, so a new value moves the secondary shape in the next
     * outline.
     */
    public final ValueState valueProvider;
    public final Shape primarySource;
    public final Shape secondarySource;
    public final Path primaryBuffer;
    public final Path mergedBuffer;
    public final Path secondaryBuffer;

    public ResultMerger(ValueState valueProvider, Shape primarySource, Shape secondarySource) {
        this.valueProvider = valueProvider;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.primaryBuffer = PathFactory.create();
        this.mergedBuffer = PathFactory.create();
        this.secondaryBuffer = PathFactory.create();
    }

    @Override
    public Outline createOutline(long playHead, LayoutDirection glyphSet, Density density) {
        // Without these resets, contours from the previous call would pile up in the buffers.
        this.primaryBuffer.reset();
        this.mergedBuffer.reset();
        this.secondaryBuffer.reset();
        Outline primaryOutline = this.primarySource.createOutline(playHead, glyphSet, density);

        Outline secondaryOutline = this.secondarySource.createOutline(playHead, glyphSet, density);
        // A Generic outline contributes its path, a Rounded one its rounded rectangle and a
        // Rectangle its rectangle. Any other type ends in Unreachable.fail().
        if (primaryOutline instanceof Outline.Generic) {
            Path.addPath$default(this.primaryBuffer, ((Outline.Generic)primaryOutline).getPath(), 0L, 2, null);
        } else if (primaryOutline instanceof Outline.Rounded) {
            Path.addRoundRect$default(this.primaryBuffer, ((Outline.Rounded)primaryOutline).getRoundRect(), null, 2, null);
        } else {
            if (!(primaryOutline instanceof Outline.Rectangle)) {
                Unreachable.fail();
                return null;
            }

            Path.addRect$default(this.primaryBuffer, ((Outline.Rectangle)primaryOutline).getRect(), null, 2, null);
        }

        if (secondaryOutline instanceof Outline.Generic) {
            Path.addPath$default(this.secondaryBuffer, ((Outline.Generic)secondaryOutline).getPath(), 0L, 2, null);
        } else if (secondaryOutline instanceof Outline.Rounded) {
            Path.addRoundRect$default(this.secondaryBuffer, ((Outline.Rounded)secondaryOutline).getRoundRect(), null, 2, null);
        } else {
            if (!(secondaryOutline instanceof Outline.Rectangle)) {
                Unreachable.fail();
                return null;
            }

            Path.addRect$default(this.secondaryBuffer, ((Outline.Rectangle)secondaryOutline).getRect(), null, 2, null);
        }

        // Only the secondary path is shifted; the primary stays where its own shape placed it.
        this.secondaryBuffer.translate(((OffsetBox)this.valueProvider.getValue()).unbox());
        this.mergedBuffer.op(this.primaryBuffer, this.secondaryBuffer, PathOperationType.Companion.mergeOperation());
        // The returned outline wraps mergedBuffer itself, so the next createOutline call resets
        // and rebuilds the path inside it.
        return new Outline.Generic(this.mergedBuffer);
    }
}

/*
 * Describes a painter draw modifier as plain values: create builds a PainterModifierNode from them
 * and update copies them onto an existing node. equals and hashCode cover all six values so an old
 * and a new element can be compared, and updateNode decides whether the node needs a new
 * measurement or only a redraw.
 */
package unnamed;

/**
 * Modifier-Element, das einen Painter zeichnet; erzeugt den zugehörigen
 * Knoten und gleicht ihn bei Änderungen ab.
 */
final class PainterElement extends ModifierElement {

    public final DrawPainter painter;
    public final boolean sizeToIntrinsics;
    public final ContentAlignment alignment;
    public final ScaleMode contentScale;
    public final float alpha;
    public final TintFilter colorFilter;

    public PainterElement(
        DrawPainter painter,
        boolean sizeToIntrinsics,
        ContentAlignment alignment,
        ScaleMode contentScale,
        float alpha,
        TintFilter colorFilter
    ) {
        this.painter = painter;
        this.sizeToIntrinsics = sizeToIntrinsics;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PainterElement)) return false;

        PainterElement that = (PainterElement) other;
        if (!Equality.areEqual(painter, that.painter)) return false;
        if (sizeToIntrinsics != that.sizeToIntrinsics) return false;
        if (!Equality.areEqual(alignment, that.alignment)) return false;
        if (!Equality.areEqual(contentScale, that.contentScale)) return false;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
        // keeping equals consistent with Float.hashCode.
        if (Float.compare(alpha, that.alpha) != 0) return false;
        if (!Equality.areEqual(colorFilter, that.colorFilter)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // painter, alignment and contentScale must be non-null here; only colorFilter may be null.
        int result = painter.hashCode();
        result = 31 * result + Boolean.hashCode(sizeToIntrinsics);
        result = 31 * result + alignment.hashCode();
        result = 31 * result + contentScale.hashCode();
        result = 31 * result + Float.hashCode(alpha);
        result = 31 * result + (colorFilter == null ? 0 : colorFilter.hashCode());
        return result;
    }

    @Override
    public void update(UiModifier.Node node) {
        updateNode((PainterModifierNode) node);
    }

    @Override
    public PainterModifierNode create() {
        return new PainterModifierNode(painter, sizeToIntrinsics, alignment, contentScale, alpha, colorFilter);
    }

    /**
     * The remeasure decision is taken before the setters run because it reads the painter still
     * held by the node; sizeToIntrinsics false before and after never remeasures, while true with
     * a different intrinsic size does. Drawing is invalidated on every update.
     */
    public void updateNode(PainterModifierNode node) {
        // Neu messen nur, wenn sich die Größenbindung oder die Eigengröße geändert hat.
        boolean invalidation = !(node.getSizeToIntrinsics() == sizeToIntrinsics
            && (!sizeToIntrinsics || SizeValues.sizesEqual(node.getPainter().getIntrinsicSize(), painter.getIntrinsicSize())));
        node.setPainter(painter);
        node.setSizeToIntrinsics(sizeToIntrinsics);
        node.setAlignment(alignment);
        node.setContentScale(contentScale);
        node.setAlpha(alpha);
        node.setColorFilter(colorFilter);
        if (invalidation) LayoutNodes.invalidateMeasurement(node);
        DrawNodes.invalidateDraw(node);
    }

    @Override
    public String toString() {
        return "PainterElement(painter=" + painter +
            ", sizeToIntrinsics=" + sizeToIntrinsics +
            ", alignment=" + alignment +
            ", contentScale=" + contentScale +
            ", alpha=" + alpha +
            ", colorFilter=" + colorFilter +
            ")";
    }
}

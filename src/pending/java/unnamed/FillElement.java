/*
 * Describes a fill-size modifier as a value that can be compared, created and applied. Equality
 * and hash use only direction and fraction. create builds a ScaledSizeModifier from them, and
 * update pushes both into an existing node so it can be reused. The companion offers one factory
 * per axis choice, and each factory also sets the inspector name.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
final class FillElement extends NodeElement {
    public static final FillElement.Companion companion = new FillElement.Companion(null);
    public final Direction direction;
    /**
     * Stored as given, with no range check applied here.
     */
    public final float fraction;
    /**
     * Left out of equals and hashCode, so two elements that differ only in this label still
     * compare equal.
     */
    public final String inspectorName;

    public FillElement(Direction direction, float fraction, String inspectorName) {
        this.direction = direction;
        this.fraction = fraction;
        this.inspectorName = inspectorName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FillElement)) {
            return false;
        } else {
            Direction direction = this.direction;
            FillElement element = (FillElement) other;
            if (direction != element.direction) {
                return false;
            } else {
                return fraction == element.fraction;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares. For a direction hash h and a fraction
        // of 1.0f, the result is h * 31 + Float.hashCode(1.0f).
        return direction.hashCode() * 31 + Float.hashCode(fraction);
    }

    @Override
    public void update(Modifier2.Node node) {
        // The cast throws a ClassCastException unless node is a ScaledSizeModifier, such as one
        // made by create.
        applyTo((ScaledSizeModifier) node);
    }

    @Override
    public ScaledSizeModifier create() {
        return new ScaledSizeModifier(direction, fraction);
    }

    /**
     * Writes the direction first and then the scale. inspectorName is never carried into the node.
     */
    public void applyTo(ScaledSizeModifier node) {
        node.setDirection(direction);
        node.setScale(fraction);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FillElement fillHeight(float fraction) {
            return new FillElement(Direction.Vertical, fraction, "fillMaxHeight");
        }

        public final FillElement fillSize(float fraction) {
            return new FillElement(Direction.Both, fraction, "fillMaxSize");
        }

        public final FillElement fillWidth(float fraction) {
            return new FillElement(Direction.Horizontal, fraction, "fillMaxWidth");
        }

        public Companion() {
        }
    }
}

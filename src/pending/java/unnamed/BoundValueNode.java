/*
 * Element that holds a two-argument function, creates a ValueNode with it, and on update pushes
 * the function into an existing node. Equality compares the function by reference, so a new lambda
 * instance counts as a change.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
final class BoundValueNode extends NodeElement {
    public final Function2 value;

    public BoundValueNode(Function2 value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        return this == other ? true : other instanceof BoundValueNode && this.value == ((BoundValueNode)other).value;
    }

    public int hashCode() {
        Function2 value = this.value;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public void update(NodeChain.Node node) {
        this.applyTo((ValueNode) node);
    }

    @Override
    public ValueNode create() {
        return new ValueNode(this.value);
    }

    public void applyTo(ValueNode node) {
        node.setValue(this.value);
    }
}

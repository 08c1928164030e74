/*
 * Binds a node's value to a source mapped through a StateMapper. createState builds a ValueNode
 * holding mapper.map(source), and update maps again and writes the result into the existing node,
 * so each update reflects the source's current state. equals and hashCode use only source and
 * mapper, so bindings with equal parts compare as the same element.
 */
package unnamed;

final class StateBinding extends StatefulElement {
    public final Provider source;
    public final StateMapper mapper;

    public StateBinding(Provider source, StateMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateBinding)) return false;

        StateBinding that = (StateBinding) other;

        return Equality.areEqual(source, that.source) &&
               Equality.areEqual(mapper, that.mapper);
    }

    @Override
    public int hashCode() {
        int result = source.hashCode();
        result = 31 * result + mapper.hashCode();
        return result;
    }

    @Override
    public void update(NodeModifier.Node state) { applyState((ValueNode) state); }

    @Override
    public ValueNode createState() {
        return new ValueNode(mapper.map(source));
    }

    public void applyState(ValueNode node) {
        node.setValue(mapper.map(source));
    }
}

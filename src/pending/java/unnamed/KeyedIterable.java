/*
 * Iterable tied to one node, keeping its parent, depth and context, with the node's key read once
 * at construction. Each iterator() call builds a new KeyedIterator from those values. Equality and
 * hashing use parent, depth and context, but not node or key.
 */
package unnamed;

import java.util.Iterator;

public final class KeyedIterable implements Keyed, Iterable, KMappedMarker {
	public final Source2 parent;
	public final int depth;
	public final NodeEntry node;
	public final AbstractBase context;
	public final Object key;
	public final Iterable self;

	public KeyedIterable(Source2 parent, int depth, NodeEntry node, AbstractBase context) {
		this.parent = parent;
		this.depth = depth;
		this.node = node;
		this.context = context;
		this.key = this.node.getKey();
		this.self = this;
	}

	public boolean equals(final Object other) {
		if (other instanceof KeyedIterable) {
			KeyedIterable that = (KeyedIterable) other;
			// Instances over different nodes compare equal when depth, parent and context match;
			// hashCode mixes the same three, so the two stay consistent.
			if (that.depth == this.depth && ObjectUtils.safeEquals(that.parent, this.parent) && ObjectUtils.safeEquals(that.context, this.context)) {
				return true;
			}
		}
		return false;
	}

	public int hashCode() {
		int result = this.parent.hashCode();
		result = this.depth * 31 + result;
		result = result * 31 + this.context.hashCode();
		return result;
	}

	public Iterator iterator() {
		NodeEntry childNode = this.node;
		AbstractBase context = this.context;
		return new KeyedIterator(this.parent, this.depth, childNode, context);
	}
}

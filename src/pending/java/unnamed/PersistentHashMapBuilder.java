/*
 * Mutable builder over a hash trie that starts from an existing PersistentHashMap and produces a
 * new one from build. Edits call the TrieNode mutable operations and pass this builder to them.
 * put and remove reset oldValue to null first and return whatever it holds after the call. build
 * returns the original map when the root node is unchanged; otherwise it wraps the current node
 * and size in a new map and takes a new ownership token.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMapBuilder extends AbstractMutableMap implements ImmutableMap.Builder {

  /**
   * The source map, or the map returned by the last build; build compares node against this map's
   * root to detect changes.
   */
  public PersistentHashMap hashMap;
  public TrieNode node;
  public Object oldValue;
  public MutabilityOwnership mutabilityOwnership;
  /**
   * Incremented by updateSize on every call, including the call from clear.
   */
  public int modCount;
  public int size;

  public PersistentHashMapBuilder(PersistentHashMap hashMap) {
    this.hashMap = hashMap;
    this.mutabilityOwnership = new MutabilityOwnership();
    this.node = hashMap.getNode();
    // The size starts as the source map's size and is then kept in step through updateSize.
    this.size = this.hashMap.size();
  }

  @Override
  public Set createEntrySet() {
    return new EntrySet(this);
  }

  @Override
  public Object put(Object key, Object value) {
    // Reset so that a put of a new key returns null, not a value left over from an earlier call.
    this.oldValue = null;
    this.node =
        this.node.mutablePut(
            key != null ? key.hashCode() : 0,
            key,
            value,
            /* shift= */ 0,
            this);
    return this.oldValue;
  }

  @Override
  public void clear() {
    // Records size 0 through updateSize, which also increments modCount.
    this.node = TrieNode.Companion.empty();
    this.updateSize(/* value= */ 0);
  }

  @Override
  public int getSize() {
    return this.size;
  }

  @Override
  public Set createKeySet() {
    return new KeySet(this);
  }

  public void updateSize(int value) {
    this.size = value;
    this.modCount += 1;
  }

  @Override
  public Collection createValues() {
    return new ValuesCollection(this);
  }

  @Override
  public void putAll(Map from) {
    PersistentHashMap x;
    // A PersistentHashMap, or another builder frozen with build, is merged node by node. Any other
    // Map falls back to the inherited per-entry putAll.
    if (from instanceof PersistentHashMap) {
      x = (PersistentHashMap) from;
    } else {
      x = null;
    }

    if (x == null) {
      PersistentHashMapBuilder z;
      if (from instanceof PersistentHashMapBuilder) {
        z = (PersistentHashMapBuilder) from;
      } else {
        z = null;
      }

      if (z != null) {
        x = z.build();
      } else {
        x = null;
      }
    }

    if (x != null) {
      ChangeCounter changeCounter = new ChangeCounter(/* value= */ 0, 1, null);
      int oldSize = this.size();
      TrieNode thisNode = this.node;
      TrieNode fromNode = x.getNode();
      fromNode.getClass();
      this.node = thisNode.mutablePutAll(fromNode, /* shift= */ 0, changeCounter, this);
      // The counter's value is subtracted from the sum of both sizes. For example, sizes 3 and 4
      // with a count of 2 give 5.
      int newSize = oldSize + x.size() - changeCounter.getCount();
      // updateSize, and so modCount, changes only when the size actually changes.
      if (oldSize != newSize) {
        this.updateSize(newSize);
      }
    } else {
      super.putAll(from);
    }
  }

  @Override
  public final boolean remove(Object key, Object value) {
    int oldSize = this.size();
    TrieNode newNode =
        this.node.mutableRemove(key != null ? key.hashCode() : 0, key, value, 0, this);
    // A null result from mutableRemove is replaced with the empty node, so node is never null.
    if (newNode == null) {
      newNode = TrieNode.Companion.empty();
      newNode.getClass();
    }
    this.node = newNode;
    // Removal is detected only by comparing sizes before and after the call.
    return oldSize != this.size();
  }

  @Override
  public boolean containsKey(Object key) {
    return this.node.containsKey(key != null ? key.hashCode() : 0, key, 0);
  }

  @Override
  public Object remove(Object key) {
    this.oldValue = null;
    TrieNode newNode =
        this.node.mutableRemove(key != null ? key.hashCode() : 0, key, 0, this);
    if (newNode == null) {
      newNode = TrieNode.Companion.empty();
      newNode.getClass();
    }
    this.node = newNode;
    return this.oldValue;
  }

  @Override
  public PersistentHashMap build() {
    PersistentHashMap newHashMap;
    // Identity check: when the root node is unchanged, the same map instance is returned.
    if (this.node == this.hashMap.getNode()) {
      newHashMap = this.hashMap;
    } else {
      // The ownership token is replaced whenever a new map is handed out.
      this.mutabilityOwnership = new MutabilityOwnership();
      newHashMap = new PersistentHashMap(this.node, this.size());
    }

    this.hashMap = newHashMap;
    return newHashMap;
  }

  @Override
  public Object get(Object key) {
    return this.node.get(key != null ? key.hashCode() : 0, key, 0);
  }

  public final int getModCount() {
    return this.modCount;
  }

  public final TrieNode getNode() {
    return this.node;
  }

  public final MutabilityOwnership getOwnership() {
    return this.mutabilityOwnership;
  }

  public final void setModCount(int modCount) {
    this.modCount = modCount;
  }

  public final void setOldValue(Object oldValue) {
    this.oldValue = oldValue;
  }

  public final void setOwnership(MutabilityOwnership ownership) {
    this.mutabilityOwnership = ownership;
  }
}

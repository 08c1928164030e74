/*
 * Forwards each Map operation to whatever getDelegate returns at the moment of the call, so the
 * backing map can differ from one call to the next. containsValueOf and containsEntryOf pass this
 * map to MapUtils, and computeSize counts over entrySet, which again reaches the delegate.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A Map that forwards its operations to the instance returned by {@link #getDelegate()}.
 */
public abstract class DelegatingMap extends AbstractMapBase implements Map {
  /**
   * Called again on every operation. It must return a non-null map, or each forwarding method
   * throws NullPointerException.
   */
  public abstract Map getDelegate();

  @Override
  public void clear() {
    getDelegate().clear();
  }

  @Override
  public boolean containsKey(Object key) {
    return getDelegate().containsKey(key);
  }

  @Override
  public Set entrySet() {
    return getDelegate().entrySet();
  }

  @Override
  public Object get(Object key) {
    return getDelegate().get(key);
  }

  public boolean containsValueOf(Object value) {
    return MapUtils.containsValue(this, value);
  }

  @Override
  public boolean isEmpty() {
    return getDelegate().isEmpty();
  }

  public boolean containsEntryOf(Object entry) {
    return MapUtils.containsEntry(this, entry);
  }

  /**
   * Counts through CollectionUtils over entrySet, rather than asking the delegate for its size
   * directly.
   */
  public int computeSize() {
    return CollectionUtils.computeSize(entrySet());
  }

  @Override
  public Set keySet() {
    return getDelegate().keySet();
  }

  @Override
  public Object put(Object key, Object value) {
    return getDelegate().put(key, value);
  }

  @Override
  public void putAll(Map from) {
    getDelegate().putAll(from);
  }

  @Override
  public Object remove(Object key) {
    return getDelegate().remove(key);
  }

  @Override
  public int size() {
    return getDelegate().size();
  }

  @Override
  public Collection values() {
    return getDelegate().values();
  }
}

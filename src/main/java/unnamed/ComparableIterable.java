/*
 * Extends Iterable with a comparator over the same element type T.
 */
package unnamed;

import java.util.Comparator;

public interface ComparableIterable<T> extends Iterable<T> {
   Comparator<T> comparator();
}

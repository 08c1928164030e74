/*
 * Single-method test that accepts or rejects a whole List at once.
 */
package unnamed;

import java.util.List;

public interface ListPredicate {
    boolean test(List list);
}

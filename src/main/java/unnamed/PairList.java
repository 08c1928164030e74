/*
 * Builds a two-element list from the given objects via ArrayLists.asList.
 */
package unnamed;

import java.util.List;

public abstract class PairList {
    public static List of(Object obj, Object obj2) {
        return ArrayLists.asList(new Object[]{obj, obj2});
    }
}

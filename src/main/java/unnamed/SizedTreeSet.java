/*
 * A TreeSet sorted by the given comparator whose final size() forwards to getSize(), which returns
 * the TreeSet's own element count.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class SizedTreeSet extends TreeSet {
    public SizedTreeSet(Comparator comparator) {
        super(comparator);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int size() {
        return getSize();
    }
}

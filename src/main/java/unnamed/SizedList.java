/*
 * Subclasses supply size and index removal through computeSize and removeAt; the final size() and
 * remove(int) forward to them.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class SizedList<E> extends AbstractList<E> implements List<E>, kotlin.jvm.internal.markers.KMutableList {
    @Override
    public final int size() {
        return computeSize();
    }

    @Override
    public final E remove(int i) {
        return removeAt(i);
    }

    public abstract int computeSize();

    public abstract E removeAt(int i);
}

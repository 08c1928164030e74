/*
 * Measures a source by the size of its collection. The element weigher must be non-null and is
 * handed to the base with a null second argument, and sizeOfSource casts the source to the
 * collection type.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;

public abstract class CollectionSizer<E, C extends Collection<? extends E>> extends CollectionLikeBase<E, C> {

    public CollectionSizer(
            ElementHandler<? super E> elementWeigher
    ) {
        super(Objects.requireNonNull(elementWeigher), null);
    }

    @Override
    public int sizeOfSource(Object source) {
        return sizeOf((C) source);
    }

    public int sizeOf(C collection) {
        return collection.size();
    }
}

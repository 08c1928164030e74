/*
 * Gives static collection helpers and two live views over a backing collection.
 * TransformedCollection passes size, emptiness and clear straight to its source and applies its
 * Transform only while iterating. FilteredCollection shows only the source elements that satisfy
 * its Predicate2. Its writes go through to the source, and its adds are refused for any element
 * the predicate rejects. Both views keep a reference to the source, so later changes to the source
 * show up in them.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionFilters {
    /**
     * True when every element of the second collection is in the first, and so also true when the
     * second collection is empty. It goes through the first collection's own contains, so a
     * FilteredCollection applies its filter here.
     */
    public static boolean containsAllElements(Collection collection, Collection collection2) {
        for (Object obj : collection2) {
            if (!collection.contains(obj)) {
                return false;
            }
        }
        return true;
    }

    public static StringBuilder newSizedStringBuilder(int size) {
        IntChecks.checkNonNegative(size, "size");
        // Reserves 8 chars per element and caps the result at 2^30. The shift is done in long so
        // that large sizes cannot wrap. Example: 10 gives 80, and 200,000,000 gives 1,600,000,000,
        // which is capped to 1,073,741,824.
        return new StringBuilder((int) Math.min(((long) size) << 3, 1073741824L));
    }

    /**
     * Collections that reject an element's type or reject null make this report "not contained"
     * instead of throwing.
     */
    public static boolean safeContains(Collection collection, Object obj) {
        Assertions.checkNotNull(collection);
        try {
            return collection.contains(obj);
        }catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    public static Collection transform(Collection collection, Transform transform) {
        return new TransformedCollection(collection, transform);
    }



    /**
     * Only iteration applies the function, and it does so again on each pass. Size and emptiness
     * come from the source unchanged.
     */
    public static class TransformedCollection extends AbstractCollection {
        public final Collection source;
        public final Transform function;

        public TransformedCollection(Collection collection, Transform transform) {
            this.source = (Collection) Assertions.checkNotNull(collection);
            this.function = (Transform) Assertions.checkNotNull(transform);
        }

        @Override
        public void clear() {
            source.clear();
        }

        @Override
        public boolean isEmpty() {
            return source.isEmpty();
        }

        @Override
        public Iterator iterator() {
            return IteratorOps.transform((Iterator) source.iterator(), (Transform)function);
        }

        @Override
        public int size() {
            return source.size();
        }
    }

    public static abstract class FilteredCollection extends AbstractCollection {
        public final Collection source;
        public final Predicate2 predicate;

        public FilteredCollection(Collection collection, Predicate2 predicate) {
            this.source = collection;
            this.predicate = predicate;
        }

        @Override
        public boolean add(Object obj) {
            // An element that fails the predicate is rejected before the source is touched.
            Assertions.checkArgument(predicate.apply(obj));
            return source.add(obj);
        }

        @Override
        public boolean addAll(Collection collection) {
            for (Object obj : collection) {
                Assertions.checkArgument(predicate.apply(obj));
            }
            return source.addAll(collection);
        }

        @Override
        public void clear() {
            // Removes only the matching elements from the source. Elements the filter hides stay
            // in place.
            CollectionOps.removeIf(source, (Predicate2)predicate);
        }

        @Override
        public boolean contains(Object obj) {
            // Membership is checked before the predicate, so the predicate runs only on objects
            // that are actually in the source.
            if (safeContains((Collection) source, obj)) {
                return predicate.apply(obj);
            }
            return false;
        }

        @Override
        public boolean containsAll(Collection collection) {
            return containsAllElements(this, collection);
        }

        @Override
        public boolean isEmpty() {
            // Empty means that no source element matches, even if the source itself has elements.
            return !CollectionOps.anyMatch(source, (Predicate2)predicate);
        }

        @Override
        public Iterator iterator() {
            return IteratorOps.filter((Iterator) source.iterator(),(Predicate2)predicate);
        }

        @Override
        public boolean remove(Object obj) {
            return contains(obj) && source.remove(obj);
        }


        @Override
        public boolean removeAll(Collection collection) {

            boolean z = false;

            // Removes through the source iterator, so the source's iterator must support remove.
            for (Iterator iterator = source.iterator(); iterator.hasNext(); ) {
                Object next = iterator.next();
                if (predicate.apply(next) && collection.contains(next)) {
                    iterator.remove();
                    z = true;
                }
            }
            return z;
        }

        @Override
        public boolean retainAll(Collection collection) {

            boolean z = false;

            for (Iterator iterator = source.iterator(); iterator.hasNext(); ) {
                Object next = iterator.next();
                if (predicate.apply(next) && !collection.contains(next)) {
                    iterator.remove();
                    z = true;
                }
            }
            return z;
        }

        @Override
        public int size() {

            // Scans the whole source on each call, because the matching count is not cached.
            int i = 0;

            for (Object next : source) {
                if (predicate.apply(next)) {
                    i++;
                }
            }
            return i;
        }

        @Override
        public Object[] toArray() {
            // Copies the filtered elements into a list first, since their count is only known
            // after a scan.
            return ListCopies.newArrayListFrom(iterator()).toArray();
        }

        @Override
        public Object[] toArray(Object[] objArr) {
            return ListCopies.newArrayListFrom(iterator()).toArray(objArr);
        }

    }
}

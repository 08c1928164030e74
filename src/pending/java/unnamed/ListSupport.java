/*
 * Static list helpers in three groups. transform returns a lazy view that maps each source element
 * through a function; it picks the random-access or the sequential view by whether the source
 * implements RandomAccess. equalsImpl, indexOfImpl and lastIndexOfImpl implement List semantics
 * with index loops for RandomAccess lists and iterators otherwise. The newArrayList overloads
 * build mutable ArrayLists from nothing, from an Iterable or from an Iterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ListSupport {

    /**
     * Nothing is copied: later changes to fromList show through the view, and the function runs
     * again on each access.
     */
    public static List transform(List fromList, final Transform function) {
        return (fromList instanceof RandomAccess) ? new TransformingList(fromList, function) : new TransformingSequentialList(fromList, function);
    }

    public static boolean equalsImpl(List<?> thisList, Object other) {
        // checkNotNull makes a null thisList fail at once; the same list passed as other returns
        // true without comparing elements.
        if (other == Checks.checkNotNull(thisList)) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        List<?> otherList = (List<?>) other;
        int size = thisList.size();
        // Lists of different sizes are rejected before any element is compared.
        if (size != otherList.size()) {
            return false;
        }
        // The index loop is used only when both lists are random access; otherwise iterators avoid
        // the cost of get on linked lists.
        if (thisList instanceof RandomAccess && otherList instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectEquality.equal(thisList.get(i), otherList.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return IteratorSupport.elementsEqual(thisList.iterator(), otherList.iterator());
        }
    }

    public static int indexOfImpl(List<?> thisList, Object element) {
        if (thisList instanceof RandomAccess) {
            return indexOfRandomAccess(thisList, element);
        } else {
            ListIterator<?> listIterator = thisList.listIterator();
            while (listIterator.hasNext()) {
                if (ObjectEquality.equal(element, listIterator.next())) {
                    // After next(), previousIndex() is the index of the element just returned, so
                    // a match on the first element gives 0.
                    return listIterator.previousIndex();
                }
            }
            return -1;
        }
    }

    public static int indexOfRandomAccess(List<?> list, Object element) {
        int size = list.size();
        // A null element is matched by identity; otherwise element.equals is used, so the
        // argument's equals decides, not each entry's.
        if (element == null) {
            for (int i = 0; i < size; i++) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                if (element.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    public static int lastIndexOfImpl(List<?> thisList, Object element) {
        if (thisList instanceof RandomAccess) {
            return lastIndexOfRandomAccess(thisList, element);
        } else {
            // Starts the iterator past the last element and walks backward; after previous(),
            // nextIndex() is that element's index, so in a size-3 list a match on the last element
            // gives 2.
            ListIterator<?> listIterator = thisList.listIterator(thisList.size());
            while (listIterator.hasPrevious()) {
                if (ObjectEquality.equal(element, listIterator.previous())) {
                    return listIterator.nextIndex();
                }
            }
            return -1;
        }
    }

    public static int lastIndexOfRandomAccess(List<?> list, Object element) {
        if (element == null) {
            // Scans from the end so the highest matching index wins, and returns -1 when nothing
            // matches or the list is empty.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (element.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static <E> ArrayList<E> newArrayList(Iterable<? extends E> elements) {
        Checks.checkNotNull(elements);
        // A Collection is copied in one step by the ArrayList constructor; any other Iterable is
        // drained through its iterator.
        return (elements instanceof Collection)
                ? new ArrayList<E>((Collection<? extends E>) elements)
                : newArrayList(elements.iterator());
    }

    public static <E> ArrayList<E> newArrayList(Iterator<? extends E> elements) {
        ArrayList<E> list = newArrayList();
        // Consumes the iterator; it is exhausted when this returns.
        IteratorSupport.addAll(list, elements);
        return list;
    }

    /**
     * Random-access view: size, emptiness and indexes are those of the source, and each element is
     * mapped on demand.
     */
    public static class TransformingList
            extends AbstractList
            implements RandomAccess, Serializable {
        public final List source;
        public final Transform function;

        public TransformingList(List source, Transform function) {
            this.source = (List) Checks.checkNotNull(source);
            this.function = (Transform) Checks.checkNotNull(function);
        }

        @Override
        public boolean isEmpty() {
            return source.isEmpty();
        }

        @Override
        public Object get(int index) {
            // Results are not cached, so two get calls at the same index apply the function twice.
            return function.apply(source.get(index));
        }

        @Override
        public int size() {
            return source.size();
        }

        @Override
        public Object remove(int index) {
            // The element is removed from the source, and the caller gets its mapped form.
            return function.apply(source.remove(index));
        }

        @Override
        public Iterator iterator() {
            // Goes through listIterator so that iteration uses the same mapping as positional
            // reads.
            return listIterator();
        }

        @Override
        public ListIterator listIterator(int index) {
            // Wraps the source's list iterator at the same index and maps each element it returns
            // through the function.
            return new MappingListIterator(source.listIterator(index)) {
                @Override
                public Object transform(Object from) {
                    return function.apply(from);
                }
            };
        }

        @Override
        public void removeRange(int fromIndex, int toIndex) {
            // Clears the range through the source's subList view; AbstractList.clear calls
            // removeRange, so clearing this view empties the source.
            source.subList(fromIndex, toIndex).clear();
        }

    }

    /**
     * Sequential view: AbstractSequentialList implements get and remove through listIterator, so
     * positional access walks the source's iterator.
     */
    public static class TransformingSequentialList
            extends AbstractSequentialList
            implements Serializable {
        public final List source;
        public final Transform function;

        public TransformingSequentialList(List source, Transform function) {
            this.source = (List) Checks.checkNotNull(source);
            this.function = (Transform) Checks.checkNotNull(function);
        }

        @Override
        public boolean isEmpty() {
            return source.isEmpty();
        }

        @Override
        public ListIterator listIterator(int index) {
            return new MappingListIterator(source.listIterator(index)) {
                @Override
                public Object transform(Object from) {
                    return function.apply(from);
                }
            };
        }

        @Override
        public void removeRange(int fromIndex, int toIndex) {
            // As in the random-access view, range removal acts on the source directly.
            source.subList(fromIndex, toIndex).clear();
        }

        @Override
        public int size() {
            return source.size();
        }
    }

}

/*
 * Filters a wrapped sequence lazily. Each iterator pulls items from sequence.iterator() only when
 * hasNext or next needs one, runs the predicate on each item and buffers the first match. hasNext
 * and next share the state and nextItem fields, so repeated hasNext calls look ahead only once and
 * skip nothing.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
/**
 * A sequence that yields only the values whose predicate result equals {@code sendWhen}.
 */
public final class FilteringSequence<T> implements Sequence<T> {
    public final Sequence<T> sequence;
    public final boolean sendWhen;
    public final Function1<T, Boolean> predicate;

    public FilteringSequence(Sequence<T> sequence, boolean sendWhen, Function1<T, Boolean> predicate) {
        super();
        this.sequence = sequence;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private final Iterator<T> iterator;

            // -1 means no lookahead has been done yet, 1 means nextItem holds a match, and 0 means
            // the source is exhausted.
            private int state;

            private T nextItem;

            {
                iterator = sequence.iterator();
                state = -1;
            }

            private final void computeNext() {
                while (iterator.hasNext()) {
                    T item = iterator.next();
                    Boolean keep = predicate.invoke(item);
                    // The predicate result is unboxed here, so a predicate that returns null
                    // throws. Example: with source 1, 2, 3, 4, predicate "is even" and sendWhen
                    // false, the iterator yields 1 and then 3.
                    if (keep != sendWhen) {
                        continue;
                    }
                    nextItem = item;
                    state = 1;
                    return;
                }
                state = 0;
            }

            public boolean hasNext() {
                if (state == -1) {
                    computeNext();
                }
                return state == 1;
            }

            public T next() {
                if (state == -1) {
                    computeNext();
                }
                if (state == 0) {
                    j47.a();
                    return null;
                }
                T result = nextItem;

                // Dropping the buffered item and resetting to -1 makes the following hasNext or
                // next pull a fresh match.
                nextItem = null;

                state = -1;

                return result;
            }

            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }

    public static final Function1 getPredicate(FilteringSequence<?> filter) {
        return filter.predicate;
    }

    public static final boolean getSendWhen(FilteringSequence<?> filter) {
        return filter.sendWhen;
    }

    public static final Sequence getSequence(FilteringSequence<?> filter) {
        return filter.sequence;
    }
}

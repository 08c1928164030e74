/*
 * A lazy sequence that yields the source's elements after the first count of them. Nothing is
 * skipped until the iterator's first hasNext or next call. Chained drops add their counts onto the
 * same source instead of nesting wrappers, unless the sum overflows.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class DropSequence implements LazySequence, DroppableSequence {

    public final LazySequence source;

    public final int count;

    public DropSequence(LazySequence source, int count) {
        Objects.requireNonNull(source);
        this.source = source;
        this.count = count;
        // The fields are assigned before this check; any count below zero is reported through
        // Failures.invalidArgument.
        if (count < 0) {
            Failures.invalidArgument("count must be non-negative, but was ", count, 46);
            throw null;
        }
    }

    @Override
    public LazySequence drop(int n) {
        // For example, count 3 followed by drop(4) gives one sequence over the same source with
        // count 7; Integer.MAX_VALUE plus 1 goes negative and takes the wrapping branch.
        var newCount = this.count + n;
        // on overflow, wrap this sequence instead of merging the counts
        if (newCount < 0) {
            return new DropSequence(this, n);
        }
        return new DropSequence(this.source, newCount);
    }

    @Override
    public Iterator iterator() {
        return new DropIterator(this);
    }

    private static final class DropIterator implements Iterator, MappedMarker {

        public final Iterator iterator;

        /**
         * Elements still to be skipped; it falls to 0 after the first skip and stays there.
         */
        public int left;

        /**
         * Works on a local copy and writes it back once; it stops early if the source runs out, so
         * a source shorter than count leaves left above 0 and an empty result.
         */
        public final void skip() {
            var left = this.left;
            while (left > 0 && iterator.hasNext()) {
                iterator.next();
                left -= 1;
            }
            this.left = left;
        }

        @Override
        public boolean hasNext() {
            // Skipping here as well as in next means whichever of the two is called first does the
            // dropping.
            skip();
            return iterator.hasNext();
        }

        @Override
        public Object next() {
            skip();
            return iterator.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        public DropIterator(final DropSequence sequence) {
            // Each iterator() call asks the source for a fresh iterator and starts again with the
            // full count.
            this.iterator = getSource(sequence).iterator();
            this.left = getCount(sequence);
        }
    }

    public static final int getCount(DropSequence sequence) {
        return sequence.count;
    }

    public static final LazySequence getSource(DropSequence sequence) {
        return sequence.source;
    }
}

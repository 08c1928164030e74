/*
 * Holds FlowSource nodes waiting to be processed and flushes them in depth order. attach and
 * replaceWith queue only sources with a positive active count and mark them queued. flushPending
 * sorts the queue with DepthComparator, copies it into a reusable array and empties the queue. It
 * then runs removeRecursive on each still-attached source, which dispatches it, clears its queued
 * flag and walks its children. The array is kept in cachedItems between flushes.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class NodeQueue {
    /**
     * Starts with room for 16 sources and a size of 0.
     */
    public final FSDepthFirstQueue pendingNodes = new FSDepthFirstQueue(new FlowSource[16], 0);

    /**
     * Scratch array reused from one flush to the next.
     */
    public FlowSource[] cachedItems;

    public final void enqueue(FlowSource source) {
        this.pendingNodes.remove(source);
    }

    public final void flushPending() {
        this.pendingNodes.sortWith(Companion.DepthComparator.instance);

        int numItems = this.pendingNodes.size();

        FlowSource[] currentItems = this.cachedItems;
        if (currentItems == null || currentItems.length < numItems) {
            // Example: with no cached array and 5 pending sources the new array holds 16; with 20
            // pending it holds 20.
            currentItems = new FlowSource[Math.max(defaultCapacity * 2, this.pendingNodes.size())];
        }

        // While the walk runs, cachedItems is null, so a flush started from inside it allocates
        // its own array instead of overwriting this one.
        this.cachedItems = null;

        for (int i = 0; i < numItems; ++i) {
            currentItems[i] = (FlowSource) this.pendingNodes.content[i];
        }
        // The queue is emptied before any dispatch, so sources attached during the walk wait for
        // the next flush.
        this.pendingNodes.clear();

        // sorted deepest first, so walk from the shallowest node down
        for (int i = numItems - 1; i >= 0; --i) {
            FlowSource source = currentItems[i];
            if (source.isAttached()) {
                removeRecursive(source);
            }
            // Each slot is nulled after use, so the cached array holds no sources between flushes.
            currentItems[i] = null;
        }

        this.cachedItems = currentItems;
    }

    public final void removeRecursive(FlowSource source) {
        // A source with no active count is skipped along with its whole subtree; the child count
        // is read once, before the loop.
        if (source.getActiveCount() > 0) {
            source.dispatch();

            source.setQueued(false);
            FSDepthFirstQueue submissions = source.getChildren();
            Object[] array = submissions.content;

            int size = submissions.size();
            for (int i = 0; i < size; ++i) {
                Object child = array[i];
                removeRecursive((FlowSource) child);
            }
        }
    }

    public final boolean hasPending() {
        return this.pendingNodes.size() != 0;
    }

    public final void attach(FlowSource source) {
        if (source.getActiveCount() > 0) {
            this.pendingNodes.add(source);
            source.setQueued(true);
        }
    }

    /**
     * Drops everything already queued in favour of this one source; an inactive source leaves the
     * queue unchanged.
     */
    public final void replaceWith(FlowSource source) {
        if (source.getActiveCount() > 0) {
            this.pendingNodes.clear();
            this.pendingNodes.add(source);
            source.setQueued(true);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // deeper nodes first, ties broken by hash code
        public static final class DepthComparator implements Comparator {
            public static final DepthComparator instance = new DepthComparator();

            public final int compareByDepth(FlowSource a, FlowSource b) {
                // Depth is compared with b first, the hash tie-break with a first, so the two keys
                // run in opposite directions.
                int assertions = ed6.d(b.getDepth(), a.getDepth());
                if (assertions != 0) {
                    return assertions;
                }
                return ed6.d(a.hashCode(), b.hashCode());
            }

            @Override
            public int compare(Object first, Object second) {
                return this.compareByDepth((FlowSource) first, (FlowSource) second);
            }
        }
    }

    /**
     * Doubled, this gives the smallest size of a freshly allocated flush array.
     */
    public static final int defaultCapacity = 8;

    public static final Companion companion = new Companion(null);
}

/*
 * Schedules prefetching of the item at an index, with an optional completion callback, and returns
 * a handle for that request.
 */
package unnamed;

public interface PrefetchScheduler {
    PrefetchState.PrefetchHandle schedulePrefetch(int index, Transformer onComplete);

    /**
     * A non-null marker goes to ExceptionFactory.throwUnsupported, and null is returned after it.
     * Otherwise bit 1 (value 2) of mask marks onComplete as omitted, and null is passed in its
     * place.
     */
    static PrefetchState.PrefetchHandle schedulePrefetch$default(PrefetchScheduler prefetchScheduler, int index, Transformer onComplete,
            int mask, Object marker) {
        if (marker == null) {
            return prefetchScheduler.schedulePrefetch(index, (mask & 2) != 0 ? null : onComplete);
        }
        ExceptionFactory.throwUnsupported("Super calls with default arguments not supported in this target, function: schedulePrefetch");
        return null;
    }
}

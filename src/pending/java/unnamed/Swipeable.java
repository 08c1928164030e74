package unnamed;

/** Suspending calls take a continuation and return their result or a suspension marker. */
public interface Swipeable {

    Object animateTo(float targetValue, SuspendContinuation continuation);

    /**
     * Takes no target value, unlike animateTo.
     */
    Object animateSnap(SuspendContinuation continuation);

    float getVelocity();

    boolean isSpringing();

    Object animateDecay(SuspendContinuation continuation);
}

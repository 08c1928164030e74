package unnamed;

/**
 * Thrown when a fling animation is cancelled.
 */
public final class FlingCancelledException extends java.util.concurrent.CancellationException {
    /**
     * Only this fixed message is available, with no cause.
     */
    public FlingCancelledException() {
        super("The fling animation was cancelled");
    }
}

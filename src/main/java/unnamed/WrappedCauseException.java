/*
 * Checked exception that only wraps a cause; Exception takes its message from that cause's
 * toString.
 */
package unnamed;

public class WrappedCauseException extends Exception {

    public WrappedCauseException(final Throwable ex) {
        super(ex);
    }
}

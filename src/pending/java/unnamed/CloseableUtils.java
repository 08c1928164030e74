/*
 * Static forwarders: closeFinally passes the target and pending error to CloseSupport, and
 * applyUsing passes to UsingSupport.
 */
package unnamed;

public abstract class CloseableUtils {

    public static final void closeFinally(CloseableTarget target, Throwable error) {
        CloseSupport.closeFinally(target, error);
    }

    public static final Object applyUsing(UsingTarget target, Object value) {
        return UsingSupport.applyUsing(target, value);
    }
}

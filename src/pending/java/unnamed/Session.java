/*
 * Closeable session type whose nested listener receives start, stop and release callbacks.
 */
package unnamed;

public interface Session extends m81, xzc, AutoCloseable {
    public interface Listener extends s3b {
        void onStart(Session session);

        void onStop(Session session);

        void onRelease(Session session);
    }
}

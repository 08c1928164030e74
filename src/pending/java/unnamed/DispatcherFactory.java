/*
 * Creates a ThreadDispatcher bound to whichever thread calls createThreadDispatcher.
 */
package unnamed;

public abstract class DispatcherFactory {

    public static final Dispatcher createThreadDispatcher() {
        return new ThreadDispatcher(Thread.currentThread());
    }
}

/*
 * Runs callback at most once, when runner executes while activeCount is 0 and the queue is still
 * open, and then closes the queue. lock guards every flag and the listener list. Callback and
 * listeners run while lock is held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;

/**
 * Runs its callback once nothing is active and notifies the registered listeners when closed.
 */
public final class TaskQueue {
    public final Executor executor;

    public final Function0 callback;

    public final Object lock;

    public final List listeners;

    public boolean scheduled;

    public int activeCount;

    public boolean closed;

    public final Runnable runner;

    public TaskQueue(Executor executor, Function0 callback) {
        super();
        this.executor = executor;
        this.callback = callback;
        this.lock = new Object();
        this.listeners = new ArrayList();
        this.runner = () -> runScheduled(this);
    }

    /**
     * Clears scheduled on every run. The callback and close happen only when nothing is active and
     * the queue is not closed, and close sets closed, so any later run does nothing.
     */
    public static void runScheduled(TaskQueue queue) {
        synchronized (queue.lock) {
            queue.scheduled = false;
            if (queue.activeCount == 0 && !queue.closed) {
                queue.callback.invoke();
                queue.close();
            }
        }
    }

    public final void close() {
        synchronized (lock) {
            closed = true;
            for (Object listener : listeners) {
                ((Function0) listener).invoke();
            }
            // Clearing after the loop means a second close does not invoke earlier listeners
            // again.
            listeners.clear();
        }
    }

    public final boolean isClosed() {
        synchronized (lock) {
            return closed;
        }
    }
}

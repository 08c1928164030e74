package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Class that wraps accessing the wrapped value. Namely, it allows notifying listeners of changes.
 */
public abstract class ObservableValue implements nm8 {
    /**
     * Holds either a plain value or a Failure wrapping an error, never both.
     */
    public final AtomicReference<Object> value = new AtomicReference<>();
    public final Object mLock = new Object();
    /**
     * Guarded by mLock. It goes up only when the stored value actually changes.
     */
    public int mVersion = 0;
    /**
     * Guarded by mLock. While true, other setters only bump mVersion and leave the dispatch loop
     * to the thread already running it.
     */
    public boolean mDispatching = false;
    /**
     * Guarded by mLock. There is at most one notifier per listener.
     */
    public final Map<nm8.a, ListenerNotifier> mListeners = new HashMap<>();

    // Iterated outside the lock while notifying.
    public final CopyOnWriteArraySet<ListenerNotifier> mNotifiers = new CopyOnWriteArraySet<>();

    /**
     * Creates a new holder initialized with the given initial value.
     *  @param initial  The initial value, or the error if {@code isError} is true..
     * @param isError If true, the given initial value is an error that will be set as the initial
     *                value as a {@link Failure}.
     */
    public ObservableValue(Object initial, boolean isError) {
        if (isError) {
            wg9.b(initial instanceof Throwable,
                    "Initial errors must be Throwable");
            // Wrap the given error in a Failure so that it differentiates it from successful values.
            initial = Failure.of((Throwable) initial);
        }
        value.set(initial);
    }


    @Override
    public t57 b() {
        Object value = this.value.get();
        // A stored Failure is unwrapped to its error; any other value is passed on as is.
        return (value instanceof Failure)
                ? s85.f(((Failure) value).getError())
                : s85.h(value);
    }

    @Override
    public void a(Executor executor, nm8.a listener) {
        ListenerNotifier notifier;
        synchronized (mLock) {
            // Re-adding a listener cancels its old notifier first, so it never gets two parallel
            // streams of updates.
            removeNotifier(listener);
            notifier = new ListenerNotifier(
                    value,
                    executor,
                    listener);
            mListeners.put(listener, notifier);
            mNotifiers.add(notifier);
        }
        // Called outside the lock. Version 0 is above the initial lastVersion of -1, so the
        // current value is always delivered once.
        notifier.scheduleNotify(0); // Call with the initial value.
    }

    @Override
    public void c(nm8.a listener) {
        synchronized (mLock) {
            removeNotifier(listener);
        }
    }

    public final void removeNotifier(nm8.a listener) {
        ListenerNotifier notifier = mListeners.remove(listener);
        if (notifier != null) {
            notifier.cancel();
            mNotifiers.remove(notifier);
        }
    }

    /**
     * Sets the value and schedule a notification.
     *
     *
     * @param value The new value.
     */
    public void set(Object value) {
        setAndNotify(value);
    }

    /**
     * Stores the given value in {@link #value} and notifies the listeners.
     */
    public final void setAndNotify(Object newValue) {
        int currentVersion;
        Iterator<ListenerNotifier> notifierIterator;
        synchronized (mLock) {
            // A value equal to the stored one changes nothing: no version bump and no
            // notification.
            if(Objects.equals(value.getAndSet(newValue),newValue)){
                return ;
            }
            currentVersion = ++mVersion;
            if (mDispatching) {
                return;
            }
            mDispatching = true;
            notifierIterator = mNotifiers.iterator();
        }
        // Keeps dispatching until a full pass ends with no newer version. Each repeat walks a
        // fresh snapshot, and notifiers ignore versions they have already seen.
        while (true) {
            while (notifierIterator.hasNext()) {
                notifierIterator.next().scheduleNotify(currentVersion);
            }
            synchronized (mLock) {
                if (mVersion == currentVersion) {
                    mDispatching = false;
                    break;
                }
                notifierIterator = mNotifiers.iterator();
                currentVersion = mVersion;
            }
        }
    }

    /**
     * Wraps an error stored as the value.
     */
    public abstract static class Failure{
        public abstract Throwable getError();
        public static Failure of(Throwable t){
            return new ErrorFailure(t);
        }
    }

    public static final class ListenerNotifier
            implements Runnable {
        /**
         * Sentinel that equals no real value, null included, so the first value, even null, is
         * always delivered.
         */
        public static final Object UNSET = new Object();

        public final AtomicReference<Object> source;

        public final AtomicBoolean active = new AtomicBoolean(true);
        public final Executor executor;
        public final nm8.a listener;

        /**
         * The last {@link #mVersion} value notified to an listener.
         *
         * <p>Used to track {@link ListenerNotifier} needs to be notified.
         */
        public int lastVersion = -1;

        /**
         * Whether or not this instance is running in the executor.
         *
         * <p>Used to ensure single-thread execution of {@link #run()}.
         */
        public boolean running = false;
        // The last value reported to the listener.
        public Object lastValue = UNSET;

        public ListenerNotifier(AtomicReference<Object> source, Executor executor, nm8.a listener) {
            this.source = source;
            this.executor = executor;
            this.listener = listener;
        }

        /**
         * Cancel this listener.
         *
         * <p>This listener won't receive any further updates after this call returns.
         */
        public void cancel() {
            active.set(false);
        }

        /**
         * Notifies the listener with the latest value since the last call to {@link #scheduleNotify(int)}.
         *
         * <p>If {@link #cancel()} is called on this notifier or the values have been
         * notified already, it will skip the notifying request.
         *
         * <p>This method can be called from any thread, but will only {@link Runnable#run()}
         * on a configured {@link #executor}.
         *
         * <p>It is assumed the notified value can be retrieved from {@link #source}, at any time
         * when the notification is scheduled.
         */
        public void scheduleNotify(int version) {
            synchronized (this) {
                if (!active.get()) {
                    // This observer would be already removed, so don't notify it.
                    return;
                }
                // Versions only grow, so a late or repeated schedule with an older version is
                // ignored.
                if (version <= lastVersion) {
                    // We were already notified with this version.
                    return;
                }
                lastVersion = version;
                // The running loop rereads lastVersion before it exits, so it picks up this
                // version.
                if (running) {
                    // Another thread is calling notify. Let that thread finish.
                    return;
                }
                running = true;
            }

            // Notify the listeners of the value change. Note that this code path may be
            // called on multiple threads.
            try {
                executor.execute(this);
            } catch (Throwable e) {
                // If the executor rejects the task, running is cleared so a later schedule can
                // start again. This version is not delivered, because lastVersion already holds
                // it.
                synchronized (this) {
                    running = false;
                }
            }
        }

        /**
         * Keeps polling the source to determine when the latest value needs to be notified
         * to the listener.
         */
        @Override
        public void run() {
            Object valueToNotify;
            int currentVersion;
            synchronized (this) {
                if (!active.get()) {
                    running = false;
                    return;
                }
                valueToNotify = source.get();
                currentVersion = lastVersion;
            }

            while (true) {
                // Consecutive equal values reach the listener only once.
                if (!Objects.equals(lastValue, valueToNotify)) {
                    lastValue = valueToNotify;
                    if (valueToNotify instanceof Failure) {
                        listener.onError(((Failure) valueToNotify).getError());
                    } else {
                        listener.a(valueToNotify);
                    }
                }

                // Poll the latest value. If the value has changed, go back to the top.
                synchronized (this) {
                    // If lastVersion moved during the callback, the latest value is fetched and
                    // the loop runs again.
                    if (currentVersion == lastVersion || !active.get()) {
                        // Either there was no new value to notify or it has been canceled. We're
                        // done.
                        running = false;
                        return;
                    }
                    valueToNotify = source.get();
                    currentVersion = lastVersion;
                }
            }
        }
    }
}

/*
 * Keeps two copies of a value, one read on the primary looper and one on the secondary, and
 * reports changes of the primary copy to the listener. setSecondaryValue and applyTransform change
 * the secondary copy and post the result back to the primary thread. There pendingCount lets only
 * the last outstanding transform overwrite the primary copy. Tasks posted to a looper whose thread
 * has died are dropped.
 */
package unnamed;

import android.os.Looper;

public final class ThreadBoundState {

    public final ValueChangeListener listener;
    public final io5 secondaryQueue;
    public final io5 primaryQueue;
    public int pendingCount;
    public Object secondaryValue;
    public Object primaryValue;

    /** Interface for a listener to be notified when the state has changed. */
    public interface ValueChangeListener {
        /**
         * Called when the value has changed.
         *
         * @param oldValue The old value.
         * @param newValue The new value.
         */
        void onValueChanged(Object oldValue, Object newValue);
    }

    public ThreadBoundState(Object initialValue, Looper secondaryLooper, Looper primaryLooper, fx1 clock, ValueChangeListener listener) {
        this.secondaryQueue = clock.d(secondaryLooper, null);
        this.primaryQueue = clock.d(primaryLooper, null);
        this.primaryValue = initialValue;
        this.secondaryValue = initialValue;
        this.listener = listener;
    }

    /**
     * Returns the copy owned by the calling thread; a caller on neither looper reaches the ug9.s
     * check with false.
     */
    public Object getValue() {
        Looper myLooper = Looper.myLooper();
        if (myLooper == primaryQueue.n()) {
            return primaryValue;
        }
        ug9.s(myLooper == secondaryQueue.n());
        return secondaryValue;
    }

    public void postToSecondary(Runnable task) {
        if (!secondaryQueue.n().getThread().isAlive()) {
            return;
        }
        secondaryQueue.d(task);
    }

    public final void postToPrimary(Runnable task) {
        if (!primaryQueue.n().getThread().isAlive()) {
            return;
        }
        primaryQueue.d(task);
    }

    public void setSecondaryValue(Object newValue) {
        secondaryValue = newValue;
        postToPrimary(
                () -> {
                    // An outstanding transform wins: the value is applied only if no
                    // applyTransform result is still on its way.
                    if (pendingCount == 0) {
                        setPrimaryValue(newValue);
                    }
                });
    }

    /**
     * Must be called on the primary thread, since pendingCount is only touched there. Example: two
     * calls raise it to 2; the first result brings it to 1 and is ignored, and the second brings
     * it to 0 and replaces the primary copy.
     */
    public void applyTransform(u75 primaryTransform, u75 secondaryTransform) {
        ug9.s(Looper.myLooper() == primaryQueue.n());
        pendingCount++;
        postToSecondary(
                () -> {
                    Object computedSecondaryValue = secondaryTransform.apply(secondaryValue);
                    secondaryValue = computedSecondaryValue;
                    postToPrimary(
                            () -> {
                                pendingCount--;
                                if (pendingCount == 0) {
                                    setPrimaryValue(computedSecondaryValue);
                                }
                            });
                });
        setPrimaryValue(primaryTransform.apply(primaryValue));
    }

    public final void setPrimaryValue(Object newValue) {
        Object oldValue = this.primaryValue;
        this.primaryValue = newValue;
        // Calls equals on the old value, so the primary copy must never be null.
        if (!oldValue.equals(newValue)) {
            listener.onValueChanged(oldValue, newValue);
        }
    }
}

/*
 * Wraps the main-thread Looper in an async Handler so that scheduled work runs on the main thread
 * after a delay, and cancel removes the pending Runnable again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.HandlerCompat;
import androidx.work.RunnableScheduler;

public class MainThreadScheduler implements RunnableScheduler {
    public final Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());

    @Override
    public void scheduleWithDelay(long delay, Runnable task) {
        this.mainHandler.postDelayed(task, delay);
    }

    @Override
    public void cancel(Runnable task) {
        this.mainHandler.removeCallbacks(task);
    }
}

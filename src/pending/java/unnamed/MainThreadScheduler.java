package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler implements kaa {
    public final Handler mainHandler = zn5.a(Looper.getMainLooper());

    @Override // unnamed.kaa
    public void a(long delay, Runnable task) {
        // delay is in milliseconds, per Handler.postDelayed. The task runs on the main looper.
        this.mainHandler.postDelayed(task, delay);
    }

    @Override // unnamed.kaa
    public void b(Runnable task) {
        // Cancels every pending post of this same Runnable instance. A different instance is not
        // matched.
        this.mainHandler.removeCallbacks(task);
    }
}

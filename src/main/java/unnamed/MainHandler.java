/*
 * Lazily builds one shared Handler on the main looper. Double-checked locking on the volatile
 * field means concurrent first calls create it only once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {
    public static volatile Handler handler;

    public static Handler getMainHandler() {
        if (handler != null) {
            return handler;
        }

        synchronized (MainHandler.class) {
            if (handler == null) {
                handler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());
            }
        }
        return handler;
    }
}

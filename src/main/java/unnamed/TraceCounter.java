/*
 * Sets a named system trace counter, doing nothing below API level 29.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

public abstract class TraceCounter {

    public static final void setCounter(String counter, long value) {
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.setCounter(counter, value);
        }

    }
}

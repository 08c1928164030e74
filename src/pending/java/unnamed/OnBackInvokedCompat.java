/*
 * Hands a platform OnBackInvokedDispatcher to OnBackInvokedBase with 0 and null.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class OnBackInvokedCompat extends OnBackInvokedBase {
    public OnBackInvokedCompat(OnBackInvokedDispatcher dispatcher) {
        super(dispatcher, 0, null);
    }

}

/*
 * Ends a network subscription when a Compose disposable effect leaves: dispose unregisters the
 * callback only if registration succeeded, and ignores runtime errors from the manager.
 */
package unnamed

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectResult

class NetworkCallbackDisposable(
    private val registered: Boolean,
    private val manager: ConnectivityManager?,
    private val callback: NetworkStateCallback,
) : DisposableEffectResult {
    override fun dispose() {
        if (registered) {
            try {
                manager?.unregisterNetworkCallback(callback)
            } catch (e: RuntimeException) {
                // Failure to unregister is ignored.
            }
        }
    }
}

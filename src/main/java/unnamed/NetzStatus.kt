package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun netzOnline(): Boolean {
    // The application context is used, so the manager does not depend on the calling screen.
    val context = LocalContext.current.applicationContext
    val manager = remember { context.getSystemService(ConnectivityManager::class.java) }
    // Starts from the state read now, and the callback keeps it current afterwards.
    val online = remember { mutableStateOf(isOnline(manager)) }
    DisposableEffect(manager) {
        val callback = NetworkStateCallback(online)
        val registered = if (manager != null) {
            try {
                manager.registerDefaultNetworkCallback(callback)
                true
            } catch (e: RuntimeException) {
                // If registration throws, registered is false, so disposal does not try to
                // unregister.
                false
            }
        } else {
            true
        }
        NetworkCallbackDisposable(registered, manager, callback)
    }
    return online.value
}

fun isOnline(manager: ConnectivityManager?): Boolean {
    // With no manager, or with no active network (capabilities are null), this reports offline.
    if (manager == null) return false
    return try {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } catch (e: RuntimeException) {
        // Assume online when the network state cannot be read.
        true
    }
}

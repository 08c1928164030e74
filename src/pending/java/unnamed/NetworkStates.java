/*
 * Builds snapshots of the device's active network from ConnectivityManager. currentState packs the
 * connected flag, isValidated, n33.a and a not-roaming flag together with the caller's extra flag
 * into a zh8. When access is refused, a fixed fallback snapshot is returned instead. createTracker
 * only wires a context and an executor into a bi8.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStates {

    public static final String TAG = u87.i("NetworkStateTracker");

    /**
     * Passes both arguments straight to the bi8 constructor.
     */
    public static final y33 createTracker(Context context, t3c workManagerTaskExecutor) {
        return new bi8(context, workManagerTaskExecutor);
    }

    public static final String getTAG() {
        return TAG;
    }

    /**
     * The caller's extra flag is put into the result unchanged, on success and on failure.
     */
    public static final zh8 currentState(ConnectivityManager connectivityManager, boolean extra) {
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // The connected and not-roaming values are both false when there is no active network.
            return new zh8(activeNetworkInfo != null && activeNetworkInfo.isConnected(), isValidated(connectivityManager), n33.a(connectivityManager), activeNetworkInfo != null && !activeNetworkInfo.isRoaming(), extra);
        } catch (SecurityException e) {
            u87.e().d(TAG, "Unable to get active network state", e);
            // Only the fourth value is true in the fallback.
            return new zh8(false, false, false, true, extra);
        }
    }

    /**
     * Returns false when the active network reports no capabilities or the lookup throws
     * SecurityException.
     */
    public static final boolean isValidated(ConnectivityManager connectivityManager) {
        try {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                // True only when the active network reports capability 16.
                return networkCapabilities.hasCapability(16);
            }
            return false;
        } catch (SecurityException e) {
            u87.e().d(TAG, "Unable to validate active network", e);
            return false;
        }
    }
}

/*
 * Reports which capability and transport ids a NetworkRequest carries, as int arrays. On API 31
 * and above the request is asked directly. Below that, each id from a fixed candidate list is
 * probed through the NetworkRequest28 helper, and the matches are collected in candidate order.
 */
package unnamed;

import android.net.NetworkRequest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;

public abstract class NetworkCapabilityIds {
    public static final int[] defaultCapabilities = {13, 15, 14};

    public static final int[] getDefaultCapabilities() {
        return defaultCapabilities;
    }

    public static final int[] getRequestCapabilities(NetworkRequest networkRequest) {
        // Throws NullPointerException for a null request before any platform check.
        networkRequest.getClass();
        if (Build.VERSION.SDK_INT >= 31) {
            return networkRequest.getCapabilities();
        }
        // Older platforms: probe the request for each known capability id.
        int[] knownCapabilityIds = {17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14, 16, 6, 9};
        Collection found = new ArrayList();
        // The bound 30 is the candidate count; it must change with the array, or ids are skipped
        // or the index overflows.
        for (int i = 0; i < 30; i++) {
            int id = knownCapabilityIds[i];
            if (androidx.work.impl.utils.NetworkRequest28.INSTANCE.hasCapability$work_runtime_release(networkRequest, id)) {
                found.add(Integer.valueOf(id));
            }
        }
        return IterableUtils.toIntArray(found);
    }

    public static final int[] getRequestTransports(NetworkRequest networkRequest) {
        networkRequest.getClass();
        if (Build.VERSION.SDK_INT >= 31) {
            return networkRequest.getTransportTypes();
        }
        // Older platforms: probe the request for each known transport id.
        int[] knownTransports = {2, 0, 3, 6, 10, 9, 8, 4, 1, 5};
        Collection found = new ArrayList();
        // Same rule here: 10 is the length of knownTransports.
        for (int i = 0; i < 10; i++) {
            int id = knownTransports[i];
            if (androidx.work.impl.utils.NetworkRequest28.INSTANCE.hasTransport$work_runtime_release(networkRequest, id)) {
                found.add(Integer.valueOf(id));
            }
        }
        return IterableUtils.toIntArray(found);
    }
}

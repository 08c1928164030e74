/*
 * Sets a NetworkRequest as a JobInfo.Builder's required network; getClass() makes a null builder
 * fail first.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public abstract class JobInfoNetworkKt {
    public static final void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.getClass();
        builder.setRequiredNetwork(networkRequest);
    }
}
